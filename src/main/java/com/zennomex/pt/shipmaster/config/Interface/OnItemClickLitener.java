/*
 * Listener contract for click and long-click events on a view at a given position.
 */
package com.zennomex.pt.shipmaster.config.Interface;

import android.view.View;

public interface OnItemClickLitener {

    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);

}

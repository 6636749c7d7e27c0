/*
 * Forwards each click to the fragment's dingwei, whichever view was clicked.
 */
package com.zennomex.pt.shipmaster.fragment

import android.view.View

class DingweiClickListener(private val scope: OrderFragmentGetDataScope) : View.OnClickListener {
    override fun onClick(v: View) {
        // scope and request lead to the fragment that owns dingwei().
        scope.request.fragment.dingwei()
    }
}

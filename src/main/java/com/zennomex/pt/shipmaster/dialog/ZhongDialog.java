/*
 * Shows the zhong_dialog layout in the theme the caller passes and closes when its tv_tongyi view
 * is tapped.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zennomex.pt.shipmaster.R;

/**
 * The notice shown before the first order is taken.
 */
public class ZhongDialog extends Dialog {

    public ZhongDialog(Context context, int themeResId, String xieyi, String info) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhong_dialog);
        // Must follow setContentView, because before it findViewById finds nothing and this call
        // would throw.
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> dismiss());
    }
}

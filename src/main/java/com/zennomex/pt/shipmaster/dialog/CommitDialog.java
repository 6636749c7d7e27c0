/*
 * Shows a fixed notice with a single button that only closes it; no event or request goes out.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zennomex.pt.shipmaster.R;

/**
 * The notice shown on a waybill whose shipment time is more than half an hour past.
 */
public class CommitDialog extends Dialog {

    public CommitDialog(Context context, int themeResId, String yundanId, String xieyi) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commit_dialog);
        // There is no cancel button, so this is the only way out besides any dismissal the theme
        // allows.
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> dismiss());
    }
}

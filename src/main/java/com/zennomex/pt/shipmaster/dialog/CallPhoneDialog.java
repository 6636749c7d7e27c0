/*
 * Shows a phone number and, on confirm, hands it to the dialer and closes.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;

/**
 * Shows a phone number and opens the dialer with it.
 */
public class CallPhoneDialog extends Dialog {
    private final Context context;
    private final String phone;

    public CallPhoneDialog(Context context, int themeResId, String phone, String xieyi) {
        super(context, themeResId);
        this.context = context;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_phone_dialog);
        ((TextView) findViewById(R.id.tv_dialog_info)).setText(phone);
        findViewById(R.id.tv_jujue).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in but places no call, so the
            // user still has to press call; the number goes into the tel: URI as given.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            // Closes only after the dialer has been asked to start, and cancel closes with no
            // intent sent.
            dismiss();
        });
    }
}

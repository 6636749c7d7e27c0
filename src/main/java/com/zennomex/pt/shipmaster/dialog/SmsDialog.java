/*
 * Reads a phone number typed into the dialog and opens the messaging app addressed to it, with a
 * prefilled invitation message that ends in the user's own id. Nothing is sent by this code; the
 * user sends it from the messaging app.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.utils.SpHelper;
import com.zennomex.pt.transport.config.KeyUitls;

/**
 * Invites a friend by SMS: the phone's messaging app opens with the invitation link.
 */
public class SmsDialog extends Dialog {
    private final Context context;

    public SmsDialog(Context context, int themeResId, String xieyi, String info) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_dialog);
        EditText etPhone = findViewById(R.id.et_phone);
        findViewById(R.id.tv_jujue).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> {
            // The id comes from the appSeeting preferences; with none stored, the link ends right
            // after the base URL.
            String id = new SpHelper(context, "appSeeting").getSharedPreference(KeyUitls.INSTANCE.getId(), "") + "";
            // The typed text goes into the smsto: URI without checks, so an empty field leaves no
            // recipient.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + etPhone.getText()));
            // The body is sharedmess, a full-width comma, sharedcontent, a space, then the base
            // URL with the id appended directly.
            intent.putExtra("sms_body", context.getString(R.string.sharedmess) + "，" + context.getString(R.string.sharedcontent)
                    + " " + KeyUitls.INSTANCE.getSHAREDURL() + id);
            context.startActivity(intent);
            dismiss();
        });
    }
}

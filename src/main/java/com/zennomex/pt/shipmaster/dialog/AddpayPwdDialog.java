/*
 * Shows the pay-password dialog and, on confirm, sends the stored user id with the typed password
 * for checking. Only the reply decides what follows, and which of the three follow-ups runs is
 * fixed by the from string given at construction. The dialog closes as soon as a reply arrives,
 * but stays open if the request itself errors.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.act.WithdrawalActivity;
import com.zennomex.pt.shipmaster.bean.BlankBindBean;
import com.zennomex.pt.shipmaster.eventBusBean.PayPwdBean;
import com.zennomex.pt.shipmaster.utils.SpHelper;
import com.zennomex.pt.transport.config.KeyUitls;
import com.zennomex.pt.transport.mvp.ApiClient;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Asks the pay password and checks it (user/checkPayPW). from "-1": adding a card, the result goes out as
 * a PayPwdBean; "-2": withdrawing, opens WithdrawalActivity; else a card id to unbind, posts BlankBindBean.
 * A wrong password goes out as a PayPwdBean with the server's message.
 */
public class AddpayPwdDialog extends Dialog {
    private final Context context;
    private final String from;

    /**
     * from is only compared with "-1" and "-2", so any other value, such as a card id, selects the
     * unbind branch.
     */
    public AddpayPwdDialog(Context context, int themeResId, String from) {
        super(context, themeResId);
        this.context = context;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_pwd_dialog);
        EditText etPwd = findViewById(R.id.et_pay_pwd);
        findViewById(R.id.tv_jujue).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> {
            // Reads the user id from the appSeeting preferences; the + "" turns the stored value
            // into a String, and when no id is stored the empty default is sent.
            String id = new SpHelper(context, "appSeeting").getSharedPreference(KeyUitls.INSTANCE.getId(), "") + "";
            // The password goes out as typed, even when empty; observeOn makes both callbacks run
            // on the main thread, so the UI steps below run there.
            new ApiClient().getInstance().getApi().checkPayPW(id, etPwd.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // Closing first means each follow-up, including a new activity, appears
                        // without this dialog on top.
                        dismiss();
                        // Any code other than "0" wins over from, so a failed check never reaches
                        // the add, withdraw or unbind steps.
                        if (!"0".equals(result.getCode())) {
                            EventBus.getDefault().post(new PayPwdBean(result.getMsg()));
                        } else if ("-1".equals(from)) {
                            EventBus.getDefault().post(new PayPwdBean("验证成功"));
                        } else if ("-2".equals(from)) {
                            context.startActivity(new Intent(context, WithdrawalActivity.class));
                        } else {
                            // Any from other than "-1" or "-2" ends here, null included, because
                            // equals is called on the literals.
                            EventBus.getDefault().post(new BlankBindBean());
                        }
                    }, e -> EventBus.getDefault().post(new PayPwdBean(e.toString())));
        });
    }
}

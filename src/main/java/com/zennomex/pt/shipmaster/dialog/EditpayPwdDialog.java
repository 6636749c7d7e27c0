/*
 * Shows the pay-password dialog and, on confirm, sends the stored user id, the amount fixed at
 * construction and the typed password in one withdrawal call. Its reply becomes one EditBean; a
 * request error posts the exception text and leaves the dialog open.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.eventBusBean.EditBean;
import com.zennomex.pt.shipmaster.utils.SpHelper;
import com.zennomex.pt.transport.config.KeyUitls;
import com.zennomex.pt.transport.mvp.ApiClient;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Asks the pay password for a withdrawal of money (trade/insertSelective); the result goes out as an
 * EditBean: "提现成功" or the server's message.
 */
public class EditpayPwdDialog extends Dialog {
    private final Context context;
    private final String money;

    public EditpayPwdDialog(Context context, int themeResId, String type, String money) {
        super(context, themeResId);
        this.context = context;
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_pwd_dialog);
        EditText etPwd = findViewById(R.id.et_pay_pwd);
        findViewById(R.id.tv_jujue).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> {
            // The user id comes from the appSeeting preferences; with no stored id the empty
            // default is sent.
            String id = new SpHelper(context, "appSeeting").getSharedPreference(KeyUitls.INSTANCE.getId(), "") + "";
            // The amount is sent exactly as the caller passed it; no parsing or range check
            // happens here.
            new ApiClient().getInstance().getApi().insertSelective(id, money, etPwd.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        dismiss();
                        // Code "0" posts the fixed success text, any other code posts the server's
                        // msg, so one event type carries both outcomes.
                        EventBus.getDefault().post(new EditBean("0".equals(result.getCode()) ? "提现成功" : result.getMsg()));
                    }, e -> EventBus.getDefault().post(new EditBean(e.toString())));
        });
    }
}

/*
 * Shows an amount and, on confirm, posts a RedPager event and closes; cancel closes without
 * posting.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.eventBusBean.RedPager;

import org.greenrobot.eventbus.EventBus;

/**
 * Offers the red packet of the order; using it goes out as a RedPager.
 */
public class TongYongDialog extends Dialog {
    private final String money;

    public TongYongDialog(Context context, int themeResId, String xieyi, String money) {
        super(context, themeResId);
        this.money = money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tongyong_dialog);
        ((TextView) findViewById(R.id.tv_dialog_info)).setText(money + "元");
        findViewById(R.id.tv_jujue).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> {
            // RedPager carries no data, so subscribers must already know which amount was offered.
            EventBus.getDefault().post(new RedPager());
            dismiss();
        });
    }
}

/*
 * Offers two choices and posts the one picked as a sticky ChuanZhuBean, then closes. Tapping
 * outside the buttons posts nothing.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.eventBusBean.ChuanZhuBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether the user is the ship's owner; the answer goes out as a sticky ChuanZhuBean.
 */
public class ChuanZhuDialog extends Dialog {

    public ChuanZhuDialog(Context context, int themeResId, String info) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chuanzhu_dialog);
        // "0" goes with tv_chuanzhu and "1" with tv_fei_chuanzhu; subscribers read only this
        // string.
        findViewById(R.id.tv_chuanzhu).setOnClickListener(v -> choose("0"));
        findViewById(R.id.tv_fei_chuanzhu).setOnClickListener(v -> choose("1"));
    }

    private void choose(String type) {
        // A sticky post stays stored, so a subscriber that registers later still gets the last
        // choice until it is removed.
        EventBus.getDefault().postSticky(new ChuanZhuBean(type));
        dismiss();
    }
}

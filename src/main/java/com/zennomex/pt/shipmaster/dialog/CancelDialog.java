/*
 * Asks for confirmation and, on confirm, posts the waybill id to the refund endpoint, then closes
 * at once. The reply is parsed as JSON and turned into one CancelBean; a failed request or
 * unreadable reply posts nothing.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.bean.CancelBean;
import com.zennomex.pt.shipmaster.utils.NetUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks whether to cancel the waybill; the answer of waybill/refund goes out as a CancelBean.
 */
public class CancelDialog extends Dialog {
    private final String yundanId;

    public CancelDialog(Context context, int themeResId, String yundanId, String xieyi) {
        super(context, themeResId);
        this.yundanId = yundanId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_dialog);
        findViewById(R.id.tv_jujue).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tongyi).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            // The "" + prefix turns a null id into the text "null" instead of throwing.
            params.put("id", "" + yundanId);
            NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/waybill/refund", params, new NetUtils.MyNetCall() {
                @Override
                public void success(Call call, Response response) throws IOException {
                    try {
                        // The body is read whole into a String before parsing, so a non-JSON body
                        // throws JSONException here.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String code = jsonObject.getString("code");
                        // Code "0" posts the fixed success text, any other code posts the server's
                        // msg; a missing code or msg key throws JSONException, which is only
                        // printed, so no CancelBean goes out.
                        EventBus.getDefault().post(new CancelBean(code.equals("0") ? "取消成功" : jsonObject.getString("msg")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void failed(Call call, IOException e) {
                }
            });
            // Runs right after postDataAsynToNet returns, without waiting for the reply, so any
            // CancelBean arrives after the dialog is gone.
            dismiss();
        });
    }
}

/*
 * Asks whether to settle a waybill's freight at the tonnage held in xieyi. Both buttons send the
 * same asynchronous POST for yundanId through NetUtils and close the dialog straight away.
 * Accepting sends status3 "1" with ton set to xieyi, and declining sends status3 "0" with no ton.
 * The reply reaches the app only as an UpdateTon event: "0" on success, otherwise the server msg
 * or the IOException text.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.eventBusBean.UpdateTon;
import com.zennomex.pt.shipmaster.utils.NetUtils;
import com.zennomex.pt.shipmaster.utils.SpHelper;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class UpTonDialog extends Dialog {

    private String url;
    private TextView tvOk;
    private TextView tvCancel;
    private WebView webview;
    private String type;
    private String youhuiid;
    private int errorTime = 1;
    private Context context;
    private VideoView videoView;
    // the new tonnage to settle the freight with
    String xieyi;
    /**
     * sent as the id of both requests, joined to "" first, so null goes out as "null".
     */
    String yundanId;
    String status;
    private TextView tvDialogTitle;
    private com.zennomex.pt.shipmaster.utils.SpHelper sp;

    /**
     * the only constructor that sets xieyi and yundanId, which initView and both handlers read.
     */
    public UpTonDialog(Context context, int themeResId, String xieyi, String yundanId, String status) {
        super(context, themeResId);
        this.context = context;
        this.xieyi = xieyi;
        this.yundanId = yundanId;
        this.status = status;
        sp = new SpHelper(context, "appSeeting");
    }

    /**
     * sets only context, so xieyi and yundanId stay null.
     */
    protected UpTonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.up_ton_item, null, false);
        setContentView(view);
        // back press and outside taps are ignored, so the user must choose one of the two buttons
        // and one of the two requests is always sent.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        view.findViewById(R.id.view_line);
        TextView tvJujue = view.findViewById(R.id.tv_jujue);
        TextView tvTongyi = view.findViewById(R.id.tv_tongyi);
        tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        // xieyi is inserted as given, with no number parsing; for example "32.5" shows as 32.5 in
        // the prompt and is sent unchanged as ton when accepted.
        tvDialogTitle.setText("同意后，将以"+xieyi +"吨结算运费");
        tvJujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", "" + yundanId);
                // a decline sends status3 "0" and no ton, so the server gets only the refusal for
                // this waybill.
                params.put("status3", "0");
                NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/waybill/updateWaybillByTon", params, new NetUtils.MyNetCall() {
                    @Override
                    public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                        String json = response.body().string();
                        Log.e("dapushan", "ss" + json);
                        try {
                            // getString throws when msg or code is missing, and then no UpdateTon
                            // is posted at all.
                            JSONObject jsonObject = new JSONObject(json);
                            String msg = jsonObject.getString("msg");
                            String code = jsonObject.getString("code");
                            // subscribers treat "0" as success; any other string is the server msg
                            // to show.
                            if (code.equals("0")) {
                                EventBus.getDefault().post(new UpdateTon("0"));
                            } else {
                                EventBus.getDefault().post(new UpdateTon(msg));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failed(@NotNull Call call, @NotNull IOException e) {
                        // a network failure still posts, carrying the exception text, so a
                        // subscriber can tell that the request ended.
                        EventBus.getDefault().post(new UpdateTon(e.toString()));
                    }
                });
                // called right after queuing, so the dialog is gone before the reply arrives.
                dismiss();
            }
        });

        tvTongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", "" + yundanId);
                // for example xieyi "32.5" sends id, status3 "1" and ton "32.5"; the reply is
                // handled the same way as a decline.
                params.put("status3", "1");
                params.put("ton", "" + xieyi);
                NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/waybill/updateWaybillByTon", params, new NetUtils.MyNetCall() {
                    @Override
                    public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                        String json = response.body().string();
                        Log.e("dapushan", "ss" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String msg = jsonObject.getString("msg");
                            String code = jsonObject.getString("code");
                            if (code.equals("0")) {
                                EventBus.getDefault().post(new UpdateTon("0"));
                            } else {
                                EventBus.getDefault().post(new UpdateTon(msg));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failed(@NotNull Call call, @NotNull IOException e) {
                        EventBus.getDefault().post(new UpdateTon(e.toString()));
                    }
                });

                dismiss();
            }
        });


    }


}

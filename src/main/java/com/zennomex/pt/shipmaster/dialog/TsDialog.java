/*
 * A bottom-anchored, full-window confirmation dialog whose prompt and button actions depend on the
 * code string xieyi. onCreate builds the view through initView, which sets the texts for that code
 * and wires both buttons. A click may queue an asynchronous POST through NetUtils, carrying
 * yundanId, the saved location or the saved user id, and then closes the dialog at once. Server
 * replies never come back to this dialog: they are turned into EventBus events (DianJiBean,
 * CloseOrderBean, CancelBean, DelectOrder) for whichever screen subscribes. Code "9" with status
 * "0" chains into a second TsDialog with code "10", whose button then sends the request.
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
import com.zennomex.pt.shipmaster.bean.CancelBean;
import com.zennomex.pt.shipmaster.eventBusBean.AddCardBean;
import com.zennomex.pt.shipmaster.eventBusBean.CloseOrderBean;
import com.zennomex.pt.shipmaster.eventBusBean.DelectOrder;
import com.zennomex.pt.shipmaster.eventBusBean.DianJiBean;
import com.zennomex.pt.shipmaster.utils.NetUtils;
import com.zennomex.pt.shipmaster.utils.SpHelper;
import com.zennomex.pt.transport.config.KeyUitls;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class TsDialog extends Dialog {

    private String url;
    private TextView tvOk;
    private TextView tvCancel;
    private WebView webview;
    private String type;
    private String youhuiid;
    private int errorTime = 1;
    private Context context;
    private VideoView videoView;
    // selects the prompt text and the action of the buttons
    String xieyi;
    /**
     * sent as the id parameter by every per-waybill request; it is joined to "" first, so a null
     * id goes out as the text "null".
     */
    String yundanId;
    /**
     * read only by the tvJujue handler for code "9", where "0" shows the warning dialog instead of
     * sending at once.
     */
    String status;
    private TextView tvDialogTitle;
    /**
     * backed by the "appSeeting" preferences, read for the saved longitude, latitude and user id.
     */
    private com.zennomex.pt.shipmaster.utils.SpHelper sp;


    /**
     * the only constructor that sets xieyi, yundanId, status and sp; initView calls xieyi.equals
     * and the handlers read sp, so a dialog that is shown needs these values set.
     */
    public TsDialog(Context context, int themeResId, String xieyi, String yundanId, String status) {
        super(context, themeResId);
        this.context = context;
        this.xieyi = xieyi;
        this.yundanId = yundanId;
        this.status = status;
        sp = new SpHelper(context, "appSeeting");

    }

    /**
     * sets only context and leaves xieyi, yundanId, status and sp null.
     */
    protected TsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the view is built here rather than in the constructor, so the buttons and texts exist
        // only once show() has run onCreate.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.buy_xieyi_item, null, false);
        setContentView(view);
        // back press and outside taps can't close it; every path through either button handler
        // ends in dismiss, so the buttons are the way out.
        setCancelable(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // the MATCH_PARENT size takes effect when the changed attributes are written back with
        // setAttributes.
        window.setAttributes(lp);
        View viewLine = view.findViewById(R.id.view_line);
        TextView tvJujue = view.findViewById(R.id.tv_jujue);
        TextView tvTongyi = view.findViewById(R.id.tv_tongyi);
        tvDialogTitle = view.findViewById(R.id.tv_dialog_title);

        // codes with no branch here keep the layout's default texts, and their buttons only
        // dismiss. "1", "8" and "11" share the same prompt, but tvTongyi acts differently for
        // each: "1" only closes, "8" deletes the waybill, "11" sends the refund request.
        if (xieyi.equals("1")) {
            tvDialogTitle.setText("是否取消申请订单？");
            tvJujue.setText("否");
            tvTongyi.setText("是");
        } else if (xieyi.equals("2")) {
            tvDialogTitle.setText("确定删除吗？");
            tvJujue.setText("否");
            tvTongyi.setText("是");
        } else if (xieyi.equals("4")) {
            tvDialogTitle.setText("停止发布订单吗？");
            tvJujue.setText("否");
            tvTongyi.setText("是");
        } else if (xieyi.equals("5")) {
            tvDialogTitle.setText("确定发布订单？");
            tvJujue.setText("取消");
            tvTongyi.setText("发布");
        } else if (xieyi.equals("6")) {
            tvDialogTitle.setText("要放弃此次编辑订单吗？");
            tvJujue.setText("放弃");
            tvTongyi.setText("继续");
        } else if (xieyi.equals("3")) {
            tvDialogTitle.setText("是否放弃实名认证？");
            tvJujue.setText("放弃");
            tvTongyi.setText("继续");
        } else if (xieyi.equals("7")) {
            tvDialogTitle.setText("是否放弃添加银行卡？");
            tvJujue.setText("否");
            tvTongyi.setText("是");
        } else if (xieyi.equals("8")) {
            tvDialogTitle.setText("是否取消申请订单？");
            tvJujue.setText("否");
            tvTongyi.setText("是");
        } else if (xieyi.equals("9")) {
            tvDialogTitle.setText("未到达装货地\r\n请到达点击？");
            tvJujue.setText("忘记点击");
            tvTongyi.setText("确定");
        } else if (xieyi.equals("10")) {
            tvDialogTitle.setText("运输过程中请准时点击对应按钮\r\n 否则，将产生50元/次违规扣款！");
            tvTongyi.setText("知道了");
            // with the divider and tvJujue hidden, code "10" has one button, and tvTongyi sends
            // the same request that code "9" sends from tvJujue.
            viewLine.setVisibility(View.GONE);
            tvJujue.setVisibility(View.GONE);
        }else if (xieyi.equals("11")) {
            tvDialogTitle.setText("是否取消申请订单？");
            tvJujue.setText("否");
            tvTongyi.setText("是");
        }else if (xieyi.equals("12")) {
            tvDialogTitle.setText("确定取消全部订单吗？");
            tvJujue.setText("否");
            tvTongyi.setText("是");
        } else if (xieyi.equals("13")) {
            tvDialogTitle.setText("确定删除吗？");
            tvJujue.setText("否");
            tvTongyi.setText("是");
        }

        tvJujue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only code "9" does anything on this button; every other code falls through to
                // dismiss.
                if (xieyi.equals("9")) {
                    Log.e("msssd", "***" + status);
                    // with status "0", the code "10" notice opens for the same yundanId instead of
                    // a request; pressing its button sends the identical request, so both paths
                    // end in one call. It is given an empty status because its handlers never read
                    // status for code "10".
                    if (status.equals("0")) {
                        TsDialog tsDialog10 = new TsDialog(context, R.style.MyDialogStyle, "10", "" + yundanId, "");
                        tsDialog10.show();
                    } else {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("id", "" + yundanId);
                        // coordinates come from preferences with "" as the default, so a missing
                        // saved location is sent as empty lng and lat rather than stopping the
                        // call.
                        params.put("lng", "" + sp.getSharedPreference(KeyUitls.INSTANCE.getLng(), ""));
                        params.put("lat", "" + sp.getSharedPreference(KeyUitls.INSTANCE.getLat(), ""));


                        // the callback runs after this handler has already dismissed the dialog,
                        // so the result can only travel by EventBus.
                        NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/waybill/forgetClick", params, new NetUtils.MyNetCall() {
                            @Override
                            public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                                // getString throws when a key is absent, so a reply lacking msg
                                // posts no event even when code is "0"; malformed JSON likewise
                                // only prints a stack trace.
                                String json = response.body().string();
                                Log.e("dapushan", "ss" + json);
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    String msg = jsonObject.getString("msg");
                                    String code = jsonObject.getString("code");
                                    // subscribers receive "0" for success and any other string as
                                    // text to show: the server msg here, or the exception text
                                    // from failed().
                                    if (code.equals("0")) {
                                        EventBus.getDefault().post(new DianJiBean("0"));
                                    } else {
                                        EventBus.getDefault().post(new DianJiBean(msg));
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void failed(@NotNull Call call, @NotNull IOException e) {
                                // a network failure still posts an event, so the subscriber hears
                                // back unless the reply can't be parsed.
                                EventBus.getDefault().post(new DianJiBean(e.toString()));
                            }
                        });
                    }
                }
                // runs as soon as the request is queued, not when it returns.
                dismiss();
            }
        });

        tvTongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2, 8 and 13 delete by yundanId and report through CloseOrderBean. 10 repeats the
                // code "9" request, 11 reports through CancelBean, and 12 uses the saved user id
                // and reports through DelectOrder. 7 posts AddCardBean with no request. 1, 3, 4,
                // 5, 6 and 9 only close.
                if (xieyi.equals("2")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", "" + yundanId);
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/message/deleteByKey", params, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            String json = response.body().string();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String msg = jsonObject.getString("msg");
                                String code = jsonObject.getString("code");
                                if (code.equals("0")) {
                                    // on code "0" the event carries the fixed success text, not
                                    // the server msg; any other code passes msg through.
                                    EventBus.getDefault().post(new CloseOrderBean("删除成功"));
                                } else {
                                    EventBus.getDefault().post(new CloseOrderBean(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // nothing is posted on an IOException, here and in the 8, 11, 12 and 13
                        // branches, so a subscriber waiting on those events gets no reply.
                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {

                        }
                    });
                } else if (xieyi.equals("7")) {
                    // all of the work is left to the AddCardBean subscriber; the dialog sends
                    // nothing.
                    EventBus.getDefault().post(new AddCardBean());
                } else if (xieyi.equals("8")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", "" + yundanId);
                    // same request and CloseOrderBean outcome as code "13".
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/waybill/deleteWaybill", params, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            String json = response.body().string();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String msg = jsonObject.getString("msg");
                                String code = jsonObject.getString("code");
                                if (code.equals("0")) {
                                    EventBus.getDefault().post(new CloseOrderBean("删除成功"));
                                } else {
                                    EventBus.getDefault().post(new CloseOrderBean(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {

                        }
                    });
                } else if (xieyi.equals("10")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", "" + yundanId);
                    // same parameters, request and DianJiBean handling as the code "9" path in
                    // tvJujue, but status isn't checked here.
                    params.put("lng", "" + sp.getSharedPreference(KeyUitls.INSTANCE.getLng(), ""));
                    params.put("lat", "" + sp.getSharedPreference(KeyUitls.INSTANCE.getLat(), ""));


                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/waybill/forgetClick", params, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            String json = response.body().string();
                            Log.e("dapushan","ss"+json);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String msg = jsonObject.getString("msg");
                                String code = jsonObject.getString("code");
                                if (code.equals("0")) {
                                    EventBus.getDefault().post(new DianJiBean("0"));
                                } else {
                                    EventBus.getDefault().post(new DianJiBean(msg));
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {
                            EventBus.getDefault().post(new DianJiBean(e.toString()));
                        }
                    });
                } else if (xieyi.equals("11")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", "" + yundanId);
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/waybill/refund", params, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            String json = response.body().string();
                            Log.e("返回的订单信息","****"+json);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String msg = jsonObject.getString("msg");
                                String code = jsonObject.getString("code");
                                if (code.equals("0")) {
                                    // success is reported with the fixed success text in a
                                    // CancelBean rather than a CloseOrderBean, so a different
                                    // subscriber handles it.
                                    EventBus.getDefault().post(new CancelBean("取消成功"));
                                } else {
                                    EventBus.getDefault().post(new CancelBean(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {

                        }
                    });
                } else if (xieyi.equals("12")) {
                    HashMap<String, String> params = new HashMap<>();
                    // keyed by the saved user id, not yundanId; with no saved id the request goes
                    // out with an empty uid.
                    params.put("uid", "" + sp.getSharedPreference(KeyUitls.INSTANCE.getId(), ""));
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/waybill/delectByList", params, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            String json = response.body().string();
                            Log.e("返回的订单信息","****"+json);
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String msg = jsonObject.getString("msg");
                                String code = jsonObject.getString("code");
                                if (code.equals("0")) {
                                    // reported through DelectOrder, with the fixed text on success
                                    // and the server msg otherwise.
                                    EventBus.getDefault().post(new DelectOrder("删除成功"));
                                } else {
                                    EventBus.getDefault().post(new DelectOrder(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {

                        }
                    });
                } else if (xieyi.equals("13")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", "" + yundanId);
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/app/waybill/deleteWaybill", params, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            String json = response.body().string();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                String msg = jsonObject.getString("msg");
                                String code = jsonObject.getString("code");
                                if (code.equals("0")) {
                                    EventBus.getDefault().post(new CloseOrderBean("删除成功"));
                                } else {
                                    EventBus.getDefault().post(new CloseOrderBean(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {

                        }
                    });
                }
                dismiss();
            }
        });



    }


}

/*
 * Shows a centered red-packet popup whose artwork and claim action both depend on xieyi, from "1"
 * to "6". Tapping the claim image does one of three things. It opens an activity for feedback,
 * certification, ship info or recommendation. For "3" it posts a RedFrom event. For "1" and "2" it
 * sends a coupon-claim request with the coupon id and the stored user id. The dialog dismisses
 * right after the tap, while a running request goes on and reports its result in a toast through
 * the stored context.
 */
package com.zennomex.pt.shipmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zennomex.pt.shipmaster.R;
import com.zennomex.pt.shipmaster.act.AddShipInfoActivity;
import com.zennomex.pt.shipmaster.act.CertificationActivity;
import com.zennomex.pt.shipmaster.act.FeedBackActivity;
import com.zennomex.pt.shipmaster.act.RecommendActivity;
import com.zennomex.pt.shipmaster.eventBusBean.RedFrom;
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

public class RedPageDialog extends Dialog {
    String xieyi;
    private TextView tvCancel;
    private TextView tvOk;
    private int errorTime = 1;
    private SpHelper sp;
    private TextView tvDialogTitle;
    private VideoView videoView;
    private String url;
    private String type;
    private WebView webview;
    private String youhuiid;
    /**
     * Its meaning depends on xieyi. For "1" and "2" it is sent as couponid. For "5" it only
     * chooses between two target activities, depending on whether it is empty.
     */
    String yundanId;

    /**
     * Both xieyi and yundanId must be non-null, because initView calls equals on them. A null
     * yundanId would instead be sent as the string "null" in the "1" and "2" requests.
     */
    public RedPageDialog(Context context, int themeResId, String xieyi, String yundanId) {
        super(context, themeResId);
        this.context = context;
        this.xieyi = xieyi;
        this.yundanId = yundanId;
        this.sp = new SpHelper(context, "appSeeting");
    }

    protected RedPageDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.red_pager_layout, null, false);
        setContentView(view);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Both dimensions are WRAP_CONTENT, so the popup takes the size of its artwork instead of
        // the screen width.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        ImageView iv_lingqu = view.findViewById(R.id.iv_lingqu);
        ImageView iv_bg = view.findViewById(R.id.iv_bg);
        ImageView iv_guanbi = view.findViewById(R.id.iv_guanbi);
        // Chooses a background and claim image per type. A value outside "1" to "6" keeps the
        // layout's default images, and a tap then only dismisses.
        if (xieyi.equals("1")) {
            iv_bg.setBackgroundResource(R.mipmap.xinrenlibao3);
            iv_lingqu.setBackgroundResource( R.mipmap.xinrenlibao_lingqu);
        } else if (xieyi.equals("2")) {
            iv_bg.setBackgroundResource(R.mipmap.manjianhongbao2);
            iv_lingqu.setBackgroundResource(R.mipmap.manjianhongbao1);
        } else if (xieyi.equals("3")) {
            iv_bg.setBackgroundResource(R.mipmap.tongyonghongbao3);
            iv_lingqu.setBackgroundResource(R.mipmap.tongyonghongbao1);
        } else if (xieyi.equals("4")) {
            iv_bg.setBackgroundResource(R.mipmap.yaoqingquan3);
            iv_lingqu.setBackgroundResource(R.mipmap.yaoqingquan1);
        } else if (xieyi.equals("5")) {
            iv_bg.setBackgroundResource(R.mipmap.renzheng3);
            iv_lingqu.setBackgroundResource(R.mipmap.renzheng1);
        } else if (xieyi.equals("6")) {
            iv_bg.setBackgroundResource(R.mipmap.fankui3);
            iv_lingqu.setBackgroundResource(R.mipmap.fankui1);
        }
        iv_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_lingqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same xieyi values as the artwork chain pick the action, so each image always
                // matches its behaviour.
                if (xieyi.equals("6")) {
                    Intent intent = new Intent(context, FeedBackActivity.class);
                    context.startActivity(intent);
                } else if (xieyi.equals("5")) {
                    // An empty yundanId opens CertificationActivity. Any other value opens
                    // AddShipInfoActivity with from set to "1".
                    if (yundanId.equals("")) {
                        Intent intent = new Intent(context, CertificationActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AddShipInfoActivity.class);
                        intent.putExtra("from", "1");
                        context.startActivity(intent);
                    }
                } else if (xieyi.equals("4")) {
                    Intent intent = new Intent(context, RecommendActivity.class);
                    intent.putExtra("from", "1");
                    context.startActivity(intent);
                } else if (xieyi.equals("3")) {
                    // Only posts RedFrom("1") on the default EventBus; whatever follows depends on
                    // its subscribers.
                    EventBus.getDefault().post(new RedFrom("1"));
                } else if (xieyi.equals("2")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("couponid", "" + yundanId);
                    // The user id comes from SpHelper under the key from KeyUitls.INSTANCE.getId()
                    // and defaults to "" when absent, so a missing id is sent as an empty uid.
                    params.put("uid", sp.getSharedPreference(KeyUitls.INSTANCE.getId(), "") + "");
                    // The request is asynchronous. Each callback posts its toast through a
                    // main-looper Handler, so the toast shows on the UI thread whatever thread
                    // delivers the callback.
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/api/coupon/insertUserCoupon", params, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            // string() reads the whole body at once, so the body is consumed here
                            // and parsed from this copy only.
                            String mres = response.body().string();
                            Log.e("mres", "***" + mres);
                            try {
                                JSONObject mjs = new JSONObject(mres);
                                // A code of "0" gives the success text; otherwise the server's msg
                                // is shown. For example, {"code":"0"} shows "领取成功" and
                                // {"code":"1","msg":"x"} shows "x". getString also turns a numeric
                                // 0 into "0". A missing key or a non-JSON body throws
                                // JSONException and leads to the failure toast.
                                final String msg = mjs.getString("code").equals("0") ? "领取成功" : mjs.getString("msg");
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "领取失败", Toast.LENGTH_SHORT).show());
                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {
                            // A transport-level failure, such as no connection, shows the same
                            // failure text as a bad response.
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "领取失败", Toast.LENGTH_SHORT).show());
                        }
                    });
                } else if (xieyi.equals("1")) {
                    // Same request and handling as the "2" branch; the two types differ only in
                    // the artwork chosen above.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("couponid", "" + yundanId);
                    params.put("uid", sp.getSharedPreference(KeyUitls.INSTANCE.getId(), "") + "");
                    NetUtils.Companion.getInstance().postDataAsynToNet("http://203.0.113.10:80/api/coupon/insertUserCoupon", params, new NetUtils.MyNetCall() {
                        @Override
                        public void success(@NotNull Call call, @NotNull Response response) throws IOException {
                            String mres = response.body().string();
                            Log.e("mres", "***" + mres);
                            try {
                                JSONObject mjs = new JSONObject(mres);
                                final String msg = mjs.getString("code").equals("0") ? "领取成功" : mjs.getString("msg");
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
                            } catch (JSONException e) {
                                e.printStackTrace();
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "领取失败", Toast.LENGTH_SHORT).show());
                            }
                        }

                        @Override
                        public void failed(@NotNull Call call, @NotNull IOException e) {
                            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "领取失败", Toast.LENGTH_SHORT).show());
                        }
                    });
                }
                // Runs after every branch, including unknown types. It does not wait for the
                // network reply, which arrives after the popup is gone.
                dismiss();
            }
        });
    }

}

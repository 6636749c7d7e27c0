/*
 * Handles Baidu push SDK broadcasts and ignores any intent with a different action. The
 * "event_type" extra selects the handling. Registration sets the static sShowedInitSuccess flag,
 * connection and message events are only logged, and a received notification logs its "extra"
 * text. An opened notification parses its "extra" JSON to post a MessType event or to open the
 * order, coupon or activity screen.
 */
package com.zennomex.pt.shipmaster.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zennomex.pt.shipmaster.act.ActionCenterActivity;
import com.zennomex.pt.shipmaster.act.DiscountActivity;
import com.zennomex.pt.shipmaster.act.OrderInfoActivity;
import com.zennomex.pt.shipmaster.eventBusBean.MessType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String PUSH_ACTION = "com.baidu.techain.push.action.PUSH_EVENT";

    /**
     * These codes are compared with the "event_type" extra; when that extra is absent, getInt
     * yields -1 and the default branch does nothing.
     */
    private static final int TYPE_REGISTRATION = 1;
    private static final int TYPE_CONNECTION = 2;
    private static final int TYPE_MESSAGE_RECEIVED = 3;
    private static final int TYPE_NOTIFICATION_RECEIVED = 4;
    private static final int TYPE_NOTIFICATION_OPENED = 5;

    /**
     * Static, so it is shared by every receiver instance in the process; this class sets it true
     * on a registration event and never resets it.
     */
    public static boolean sShowedInitSuccess;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PUSH_ACTION.equals(intent.getAction())) {
            return;
        }

        Bundle bundle = intent.getExtras();
        int type = bundle.getInt("event_type", -1);
        switch (type) {
            case TYPE_REGISTRATION:
                String uid = bundle.getString("push_uid");
                Log.d("Push_Demo", "receive TYPE_REGISTRATION, uid=" + uid);
                // The net effect is that the flag becomes true after the first registration event
                // and stays true.
                if (!sShowedInitSuccess) {
                    sShowedInitSuccess = true;
                }
                break;

            case TYPE_CONNECTION:
                boolean success = bundle.getBoolean("conn_status");
                Log.d("Push_Demo", "receive TYPE_CONNECTION, "
                        + "status=" + success);
                break;

            case TYPE_MESSAGE_RECEIVED:
                String id = bundle.getString("id");
                String description = bundle.getString("description");
                String content = bundle.getString("content");

                Log.d("Push_Demo", "receive TYPE_MESSAGE_RECEIVED, id=" + id +
                        ", des=" + description + ", content=" + content);
                break;

            case TYPE_NOTIFICATION_RECEIVED:
                // id and content were declared in the previous case; all cases share the switch
                // block's scope, so they are assigned here before use instead of being declared
                // again.
                id = bundle.getString("id");
                String title = bundle.getString("title");
                content = bundle.getString("content");

                Log.d("Push_Demo", "receive TYPE_NOTIFICATION_RECEIVED, id="
                        + id + ", title=" + title + ", content=" + content);
                final String extra = bundle.getString("extra");
                if (!TextUtils.isEmpty(extra)) {
                    Log.d("Push_Demo", "TYPE_NOTIFICATION_RECEIVED extra=" + extra);
                }

                break;
            case TYPE_NOTIFICATION_OPENED:
                id = bundle.getString("id");
                title = bundle.getString("title");
                content = bundle.getString("content");

                // A missing or empty extra means the notification is acknowledged with a log entry
                // only and no screen opens.
                final String extra1 = bundle.getString("extra");
                Log.e("fanhui数据","****点开通知");
                if (!TextUtils.isEmpty(extra1)) {
                    try {
                        JSONObject jsonExtra = new JSONObject(extra1);

                        // getString throws when "type" is missing, which lands in the catch below.
                        // Values other than "0" to "3" match no branch and do nothing.
                        String type1=jsonExtra.getString("type");
                        if(type1.equals("0")){
                            // Type "0" opens nothing and only posts a MessType carrying "1" to the
                            // default EventBus.
                            EventBus.getDefault().post(new MessType("1"));
                            Log.e("fanhui数据","****"+type1);
                        }else if(type1.equals("1")){//跳转至订单详情界面
                            // The order id comes from the "identifier" field, and "-2" is passed
                            // as the "from" extra.
                            String pid = jsonExtra.getString("identifier");
                            Intent i_getMessage = new Intent(context, OrderInfoActivity.class);
                            i_getMessage.putExtra("orderid", "" + pid);
                            i_getMessage.putExtra("from","-2");
                            // The receiver's context is not an Activity, so Android requires
                            // FLAG_ACTIVITY_NEW_TASK to start one from it.
                            i_getMessage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i_getMessage);

                        }else if(type1.equals("2")){//跳转至优惠卷界面
                            Log.e("fanhui数据","****"+type1);
                            Intent i_getMessage = new Intent(context, DiscountActivity.class);
                            i_getMessage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i_getMessage);

                        }else if(type1.equals("3")){//跳转至活动界面
                            Log.e("fanhui数据","****"+type1);
                            Intent i_getMessage = new Intent(context, ActionCenterActivity.class);
                            i_getMessage.putExtra("from","1");
                            i_getMessage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i_getMessage);

                        }

                    } catch (JSONException e) {
                    e.printStackTrace();
                        Log.e("你好世界","****"+e.toString());

                    }
                }

                break;

            default:
                break;
        }
    }
}

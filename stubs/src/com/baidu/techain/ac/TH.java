// Stand-in for Baidu TH push (the SDK is not served; no push service is run): keeps the context and answers getPushUid and isPushEnabled.
package com.baidu.techain.ac;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class TH {
    private static Context context;

    public static void init(Context context, String appId, String appKey, int... plugins) {
        TH.context = context.getApplicationContext();
    }

    public static void setAgreePolicy(Context context, boolean agree) {
        TH.context = context.getApplicationContext();
    }

    /** "getPushUid" answers this install's id (made once, then kept); "isPushEnabled" answers true. */
    public static void tinvoke(int plugin, String method, Callback callback) {
        if ("isPushEnabled".equals(method)) {
            callback.onEnd(true);
        } else if ("getPushUid".equals(method) && context != null) {
            callback.onEnd(pushUid(context));
        } else {
            callback.onError(context == null ? "TH.init was not called" : "unknown method " + method);
        }
    }

    private static synchronized String pushUid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("techain_push", Context.MODE_PRIVATE);
        String id = prefs.getString("push_uid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("push_uid", id).apply();
        }
        return id;
    }
}

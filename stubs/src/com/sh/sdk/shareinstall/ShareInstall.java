// Stand-in for ShareInstall (the install-attribution SDK is not served): reads the parameters from the launch link itself.
package com.sh.sdk.shareinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sh.sdk.shareinstall.listener.AppGetInfoListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInstall {
    private static final ShareInstall INSTANCE = new ShareInstall();

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: getInfo reads the launch link it is given. */
    public void init(Context context) {
    }

    /** Answers the query parameters of the intent's link as a JSON object of strings, "{}" when it has none. */
    public void getInfo(Intent intent, AppGetInfoListener listener) {
        JSONObject info = new JSONObject();
        Uri link = intent == null ? null : intent.getData();
        if (link != null && link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) {
                try {
                    info.put(name, link.getQueryParameter(name));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        listener.onGetInfoFinish(info.toString());
    }
}

// Stand-in for Baidu TH push's Huawei-channel receiver base (the SDK is not served): hands a broadcast's payload to onPushMsg.
package com.baidu.techain.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class HWPushReceiver extends BroadcastReceiver {
    /** A broadcast carrying the byte array extra "msg_data" is a message; its extras go along. */
    @Override
    public void onReceive(Context context, Intent intent) {
        byte[] data = intent.getByteArrayExtra("msg_data");
        if (data != null) onPushMsg(context, data, intent.getExtras());
    }

    public boolean onPushMsg(Context context, byte[] data, Bundle extras) {
        return false;
    }

    public void onPushMsg(Context context, byte[] data, String token) {
    }
}

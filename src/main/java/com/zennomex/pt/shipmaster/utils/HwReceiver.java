/*
 * Receives messages from the Baidu push SDK's Huawei channel and only logs them. The raw bytes are
 * decoded with the platform default charset.
 */
package com.zennomex.pt.shipmaster.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.baidu.techain.push.HWPushReceiver;

public class HwReceiver extends HWPushReceiver {
    private static final String PUSH_ACTION = "com.baidu.techain.push.action.PUSH_EVENT";

    private static final int TYPE_REGISTRATION = 1;
    private static final int TYPE_CONNECTION = 2;
    private static final int TYPE_MESSAGE_RECEIVED = 3;
    private static final int TYPE_NOTIFICATION_RECEIVED = 4;
    private static final int TYPE_NOTIFICATION_OPENED = 5;

    public static boolean sShowedInitSuccess;
    
    @Override
    public boolean onPushMsg(Context context, byte[] rawData, Bundle bundle) {
    	Log.e("华为消息通道","*****MyReceiver3 onPushMsg->msg:" + new String(rawData) + ", extras:" + bundle);
        System.out.println("MyReceiver3 onPushMsg->msg:" + new String(rawData) + ", extras:" + bundle);
        return true;
    }

	@Override
	public void onPushMsg(Context context, byte[] rawData, String tag) {
		Log.e("华为消息通道","1111*****MyReceiver3 onPushMsg->msg:" + new String(rawData) + ", token:" + tag);
        System.out.println("MyReceiver3 onPushMsg->msg:" + new String(rawData) + ", token:" + tag);
	}

}

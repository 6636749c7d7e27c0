/*
 * Handles a push-ID request: on success it copies the first result to the clipboard on the UI
 * thread, and both success and error clear the activity's mIsCallingPushId flag.
 */
package com.zennomex.pt.shipmaster

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import com.baidu.techain.ac.Callback

class InitDataPushCallback(var activity: MainActivity) : Callback() {


    override fun onEnd(vararg results: Any?): Any? {
        // Throws if results is empty or its first item is not a String.
        val  pushId=results[0] as String
        activity.runOnUiThread {

            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
            val clip = ClipData.newPlainText("push_id", pushId)
            //把数据集设置（复制）到剪贴板
            clipboard.setPrimaryClip(clip)
        }

        activity.mIsCallingPushId=false
        Log.e("Push_Demo","dddddd${pushId}")

        return null
    }

    override fun onError(vararg results: Any?): Any? {
        activity.mIsCallingPushId=false


        return null
    }

}

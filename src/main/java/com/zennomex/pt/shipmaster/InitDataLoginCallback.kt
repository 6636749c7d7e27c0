/*
 * Logs the outcome of a JPush IM login: code 0 logs both the code and the message, and any other
 * code logs only the message.
 */
package com.zennomex.pt.shipmaster

import android.util.Log
import cn.jpush.im.api.BasicCallback

class InitDataLoginCallback : BasicCallback() {
    override fun gotResult(responseCode: Int, responseMessage: String?) {
        if (responseCode==0){
            Log.e("登录结果过返回",responseCode.toString()+"****"+responseMessage)
        }else{
            Log.e("登录结果返回","***"+responseMessage)

        }
    }

}

package com.zennomex.pt.shipmaster

import android.util.Log
import cn.jpush.im.api.BasicCallback

class InitDataLoginCallback : BasicCallback() {
    override fun gotResult(p0: Int, p1: String?) {
        // A result code of 0 is taken as success. Any other code logs only the message.
        if (p0==0){
            Log.e("登录结果过返回",p0.toString()+"****"+p1)
        }else{
            Log.e("登录结果返回","***"+p1)

        }
    }

}

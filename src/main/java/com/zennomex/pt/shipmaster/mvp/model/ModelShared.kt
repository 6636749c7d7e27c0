/*
 * Declares one request keyed by id that returns a nullable Observable of SendBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelShared : Model {
//    获取自己的分享信息接口
    fun shred(id:String):Observable<SendBean>?
}

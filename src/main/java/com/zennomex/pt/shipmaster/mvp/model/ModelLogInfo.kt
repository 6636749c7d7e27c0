/*
 * Declares a single request keyed by id that returns a nullable Observable of SendBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelLogInfo : Model {
    fun getLogInfo(id:String):Observable<SendBean>?
}

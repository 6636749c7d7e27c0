/*
 * Declares one request that sends an id, paypasswd and password as Strings and emits SendBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelView : Model {
    fun seetPwd(id :String,paypasswd :String,password :String):Observable<SendBean>?
}

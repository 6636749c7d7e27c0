/*
 * Model contract pairing a one-argument senndCodee request with a five-argument changPhone
 * request. Each returns a nullable SendBean Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ChangModel : Model {

    fun senndCodee(id: String): Observable<SendBean>?

    fun changPhone(id: String, mobile: String, mobile1: String, code: String, pwd: String): Observable<SendBean>?
}

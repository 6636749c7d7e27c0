/*
 * Declares getLogBookInfo, which maps an id to a nullable SendBean Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelLogBook : Model {
    fun getLogBookInfo(id: String): Observable<SendBean>?
}

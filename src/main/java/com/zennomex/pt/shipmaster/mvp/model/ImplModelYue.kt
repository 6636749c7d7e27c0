/*
 * Implements ModelYue so that tixian ignores id and money and returns null instead of an
 * Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

class ImplModelYue : ModelYue {
    override fun tixian(id: String, money: String): Observable<SendBean>? {
        return null
    }
}

/*
 * Declares getDiscountFromUrl, which maps an id to a nullable ReultBean Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.ReultBean

import io.reactivex.Observable

interface ModelDiscount : Model {
    fun getDiscountFromUrl(id: String): Observable<ReultBean>?
}

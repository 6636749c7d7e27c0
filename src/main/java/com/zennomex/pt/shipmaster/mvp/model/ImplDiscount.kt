/*
 * Implements ModelDiscount so that getDiscountFromUrl returns null for every id and never contacts
 * the API.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.ReultBean

import io.reactivex.Observable

class ImplDiscount : ModelDiscount {
    override fun getDiscountFromUrl(id: String): Observable<ReultBean>? {
        return null
    }
}

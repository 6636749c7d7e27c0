/*
 * Implements ModelLogBook so that getLogBookInfo returns null for every id and makes no API call.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

class ImplLogBook : ModelLogBook {
    override fun getLogBookInfo(id: String): Observable<SendBean>? {
        return null
    }
}

/*
 * Implements ModelAddLog so that addLogBook returns null for any id and makes no request.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

class ImplAddLog : ModelAddLog {
    override fun addLogBook(id: String): Observable<SendBean>? {
        return null
    }
}

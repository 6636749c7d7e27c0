/*
 * Implements ModelShared, but shred ignores its id, makes no request and always returns null.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

class ImplShared : ModelShared {
    override fun shred(id: String): Observable<SendBean>? {

        return null

    }
}

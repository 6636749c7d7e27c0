/*
 * Implements ModelBlank by passing the id to the API client's one-argument getByList call and
 * returning its BlankListBean Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.BlankListBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplBlank : ModelBlank {
    override fun GetBlankFromUrl(id: String): Observable<BlankListBean>? {
        // The ?. chain returns null instead of throwing when getInstance() or its api is null, so
        // callers must handle a null Observable.
        return ApiClient().getInstance()?.api?.getByList(id)
    }

}

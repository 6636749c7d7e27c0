/*
 * Implements ModelBlankBind: bindBlank forwards the id to the API's deleteBank endpoint and
 * returns that call's SendBean Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplBlankBind : ModelBlankBind {
    override fun bindBlank(id: String): Observable<SendBean>? {
        // A new ApiClient is built on every call. The result is null if getInstance() or api is
        // null.
        return ApiClient().getInstance()?.api?.deleteBank(id)
    }

}

/*
 * Loads a TiXianListBean by forwarding the id to selectByUid, returning null when ApiClient's
 * instance or getApi() is null.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.TiXianListBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplTixianInfo :ModelTixianInfo {
    override fun getData(id: String): Observable<TiXianListBean>? {
        return ApiClient().instance?.getApi()?.selectByUid(id)
    }
}

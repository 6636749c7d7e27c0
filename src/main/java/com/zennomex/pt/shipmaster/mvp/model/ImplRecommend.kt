/*
 * Forwards the id to the API's share call and returns null when ApiClient's instance or getApi()
 * is null.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SharedBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplRecommend : ModelRecommend {
    override fun modelRecommend(id: String): Observable<SharedBean>? {
        return ApiClient().instance?.getApi()?.share(id)
    }
}

/*
 * commit forwards only the id to getByList and returns a BlankListBean Observable, or null when
 * the ApiClient chain gives null.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.BlankListBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplWithdrawal : ModelWithdrawal {
    override fun commit(id: String): Observable<BlankListBean>? {
        return ApiClient().instance?.getApi()?.getByList(id)
    }
}

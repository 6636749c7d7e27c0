/*
 * Forwards id, paypasswd and password to updatePasswd in that order. All three are positional
 * Strings, so swapping them still compiles.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplSeetPwd : ModelView {
    override fun seetPwd(id: String, paypasswd: String, password: String): Observable<SendBean>? {
        return ApiClient().instance?.getApi()?.updatePasswd(id, paypasswd, password)
    }
}

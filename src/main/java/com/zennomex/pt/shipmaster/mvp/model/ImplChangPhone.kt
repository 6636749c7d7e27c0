/*
 * Implements ChangModel by forwarding to the API client. changPhone passes its five arguments
 * unchanged to changePhone, and senndCodee sends the id to the sms endpoint.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplChangPhone : ChangModel {
    override fun changPhone(id: String, mobile: String, mobile1: String, code: String, pwd: String): Observable<SendBean>? {
        return ApiClient().getInstance()?.api?.changePhone(id, mobile, mobile1, code, pwd)
    }

    override fun senndCodee(id: String): Observable<SendBean>? {
        // The id argument is used directly as the sms target.
        return ApiClient().getInstance()?.api?.sms(id)
    }

}

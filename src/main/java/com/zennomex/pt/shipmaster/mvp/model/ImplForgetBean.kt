/*
 * Implements ModelForgetBean with two API calls. sendCode asks the sms endpoint for a code sent to
 * tel, and updatePhone posts type, mobile, paypasswd, code and password to payPassWD.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplForgetBean : ModelForgetBean {
    override fun updatePhone(type: String, mobile: String, paypasswd: String, code: String, password: String): Observable<SendBean>? {
        // The five arguments go to payPassWD positionally, in the order received.
        return ApiClient().getInstance()?.api?.payPassWD(type, mobile, paypasswd, code, password)
    }

    override fun sendCode(tel: String): Observable<SendBean>? {
        return ApiClient().getInstance()?.api?.sms(tel)
    }

}

/*
 * Implements LoginModel by forwarding each call unchanged to the API taken from a newly built
 * ApiClient. Because of the safe calls, either method returns null when getInstance() or getApi()
 * yields null.
 */
package com.zennomex.pt.transport.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class LoginModels : LoginModel {

    override fun sendCode(phone: String): Observable<SendBean>? {
        return ApiClient().getInstance()?.getApi()?.sms(phone)
    }

    override fun login(phone: String, code: String, pwd: String, recommend: String, aliasname: String, type: String): Observable<UserInfobean>? {
        return ApiClient().getInstance()?.getApi()?.userLogin(phone, code, pwd, recommend, aliasname, type)
    }
}

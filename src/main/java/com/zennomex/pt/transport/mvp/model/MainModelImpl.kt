/*
 * Backs the main screen's model with a fixed string and two network requests. Login and SMS code
 * requests go to the API from a newly built ApiClient. Either request returns null when the client
 * instance or its API is null.
 */
package com.zennomex.pt.transport.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.mvp.model.MainModel
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class MainModelImpl : MainModel {

    override fun getDataFromString(): String {
        // Returns a constant; nothing is read or fetched.
        return "string data"
    }

    override fun loginFromNet(phone: String, code: String, pwd: String, recommend: String, aliasname: String, type: String): Observable<UserInfobean>? {
        return ApiClient().getInstance()?.getApi()?.userLogin(phone, code, pwd, recommend, aliasname, type)
    }

    override fun getDataFromNet(phone: String): Observable<SendBean>? {
      return ApiClient().getInstance()?.getApi()?.sms(phone)
    }

    /**
     * Has no body; MainPresenter.onViewDestroy calls it right after disposing its subscriptions.
     */
    override fun stopRequest() {

    }


}

/*
 * Implements ModelFindPhone with two API calls. sendCode requests an sms for the old number, and
 * commitFind submits the old and new numbers, code, name, cardid and passwd to findNumber.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplFindNumber : ModelFindPhone {

    override fun sendCode(oldTel: String): Observable<SendBean>? {
        // The code is requested for oldTel, not for the new number.
        return ApiClient().getInstance()?.api?.sms(oldTel)
    }

    override fun commitFind(oldTel: String, newTel: String, code: String, name: String, cardid: String, passwd: String): Observable<SendBean>? {
        return ApiClient().getInstance()?.api?.findNumber(oldTel, newTel, code, name, cardid, passwd)
    }
}

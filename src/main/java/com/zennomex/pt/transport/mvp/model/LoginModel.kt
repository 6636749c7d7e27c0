/*
 * Declares the login data contract: a login call and an SMS code request, each giving a nullable
 * RxJava Observable of the server reply.
 */
package com.zennomex.pt.transport.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.mvp.model.Model

import io.reactivex.Observable

interface LoginModel : Model {
    fun login(phone: String, code: String, pwd: String, recommend: String, aliasname: String, type: String):Observable<UserInfobean>?
    fun sendCode(phone: String):Observable<SendBean>?
}

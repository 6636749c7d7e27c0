/*
 * Declares the login model: a code request by phone, a login call with six positional Strings
 * returning UserInfobean, a plain String getter, and stopRequest.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean

import io.reactivex.Observable

interface MainModel : Model {
    fun getDataFromNet(phone: String): Observable<SendBean>?//获取验证码
    fun getDataFromString(): String
    fun loginFromNet(phone: String, code: String, pwd: String, recommend: String, aliasname: String, type: String): Observable<UserInfobean>?//获取网络接口登录;
    fun stopRequest()
}

package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelForgetBean :Model{
    /**
     * type, mobile and the two passwords are all positional Strings, so a mix-up still
     * compiles.
     */
    fun updatePhone(type: String, mobile: String, paypasswd: String, code: String, password: String): Observable<SendBean>?
    fun sendCode(tel: String): Observable<SendBean>?
}

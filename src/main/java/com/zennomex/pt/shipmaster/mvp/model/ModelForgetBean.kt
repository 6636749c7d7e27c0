package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelForgetBean :Model{
    /**
     * tel, mobile and the two passwords are all positional strings of one type, so a mix-up still
     * compiles.
     */
    fun updatePhone(tel: String, mobile: String, paypasswd: String, code: String, password: String): Observable<SendBean>?
    fun sendCode(tel: String): Observable<SendBean>?
}

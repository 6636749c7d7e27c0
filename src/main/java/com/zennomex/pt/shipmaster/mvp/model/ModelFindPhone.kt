/*
 * Declares a phone change. sendCode takes the old number, and commitFind sends both numbers with
 * the code, name, cardid and passwd.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelFindPhone:Model{
    fun commitFind(oldTel: String, newTel: String, code: String, name: String, cardid: String, passwd: String): Observable<SendBean>?
    fun sendCode(oldTel: String): Observable<SendBean>?
}

/*
 * Declares one call that sends an id and a money amount, both as Strings, and emits SendBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelYue : Model {
    //   提交提现
    fun tixian(id: String, money: String): Observable<SendBean>?
}

/*
 * Declares one call keyed by id whose nullable Observable emits a BlankListBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.BlankListBean

import io.reactivex.Observable

interface ModelWithdrawal : Model {
    fun commit(id: String): Observable<BlankListBean>?
}

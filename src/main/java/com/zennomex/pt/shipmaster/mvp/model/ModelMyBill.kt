/*
 * Declares one request that takes five String arguments and returns a nullable Observable of
 * YunDanListBean; PresentMyBill passes its own parameters through in this order.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.YunDanListBean

import io.reactivex.Observable

interface ModelMyBill : Model {
    fun getDataFromUrl(uid: String, closingdate: String, log: String, num: String, size: String): Observable<YunDanListBean>?
}

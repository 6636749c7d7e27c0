/*
 * Implements ModelMyBill by passing uid, closingdate, log, num and size to the five-argument
 * getByList overload. That overload returns a YunDanListBean Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplMyBill : ModelMyBill {

    override fun getDataFromUrl(uid: String, closingdate: String, log: String, num: String, size: String): Observable<YunDanListBean>? {
        // num and size are forwarded as strings unchanged, with no paging arithmetic done here.
        return ApiClient().getInstance()?.api?.getByList(uid, closingdate, log, num, size)
    }
}

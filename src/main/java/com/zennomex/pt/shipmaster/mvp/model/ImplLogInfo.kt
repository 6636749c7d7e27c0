/*
 * Implements ModelLogInfo so that getLogInfo returns null for every id and makes no API call.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

class ImplLogInfo : ModelLogInfo {
    override fun getLogInfo(id: String): Observable<SendBean>? {
        return null
    }
}

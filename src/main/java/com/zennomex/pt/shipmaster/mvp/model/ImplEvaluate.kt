/*
 * Implements ModelEvaluate by handing all ten evaluation fields straight to the API's addPingJia
 * call. These fields include three fraction values, a photo, a type, and the wid and eid
 * identifiers.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplEvaluate : ModelEvaluate {
    override fun getFromUrlData(uid: String, username: String, comment: String, fraction1: String, fraction2: String, fraction3: String, photo: String, type: String, wid: String, eid: String): Observable<SendBean>? {
        // The arguments are positional and must keep addPingJia's parameter order.
        return ApiClient().getInstance()?.api?.addPingJia(uid, username, comment, fraction1, fraction2, fraction3, photo, type, wid, eid)
    }

}

/*
 * Declares one evaluation submit with ten positional Strings, including three fractions, a photo
 * and two ids, yielding a SendBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelEvaluate : Model {
    fun getFromUrlData(uid: String, username: String, comment: String, fraction1: String, fraction2: String, fraction3: String, photo: String, type: String, wid: String, eid: String): Observable<SendBean>?
}

/*
 * Declares commitFankui, which submits a whole Feedback object and yields a nullable SendBean
 * Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.Feedback
import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelFanKui : Model {

    fun commitFankui(feedBackBean: Feedback): Observable<SendBean>?
}

/*
 * Implements ModelFanKui by submitting the whole Feedback object to the API's insert call. It
 * returns the resulting SendBean Observable, or null if the client chain yields null.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.Feedback
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplFanKui : ModelFanKui {
    override fun commitFankui(feedBackBean: Feedback): Observable<SendBean>? {
        return ApiClient().getInstance()?.api?.insert(feedBackBean)
    }

}

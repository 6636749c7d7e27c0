/*
 * Declares one call that sends seven String fields, three of them photo values, and emits an
 * UpdateNameBean. PresentUpdate forwards its arguments in exactly this order.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.UpdateNameBean

import io.reactivex.Observable

interface UpdateModel : Model {
    fun UpdateName(
            id: String,
            mobile: String,
            headphoto: String,
            photo1: String,
            photo2: String,
            name: String,
            username: String
    ): Observable<UpdateNameBean>?
}

/*
 * Declares two calls. renzheng takes a path and an id for a ReultBean. certification takes the
 * same seven profile Strings as UpdateModel.UpdateName for an UpdateNameBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean

import io.reactivex.Observable

interface ModelCertification : Model {
    fun renzheng(path: String, id: String): Observable<ReultBean>?
    fun certification(id: String, mobile: String, headphoto: String, photo1: String, photo2: String, name: String, username: String): Observable<UpdateNameBean>?
}

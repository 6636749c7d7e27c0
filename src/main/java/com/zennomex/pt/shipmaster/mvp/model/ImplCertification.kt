/*
 * Implements ModelCertification as two pass-through calls on a newly built ApiClient.
 * certification sends seven user fields to updateUser, and renzheng sends a path and an id to the
 * API's certification endpoint.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplCertification : ModelCertification {
    override fun certification(
        id: String,
        mobile: String,
        headphoto: String,
        photo1: String,
        photo2: String,
        name: String,
        username: String
    ): Observable<UpdateNameBean>? {
        // The arguments go to updateUser positionally, in the order received. Reordering the
        // parameters here would silently swap fields such as photo1 and photo2.
        return ApiClient().getInstance()?.api?.updateUser(id, mobile, headphoto, photo1, photo2, name, username)
    }

    override fun renzheng(path: String, id: String): Observable<ReultBean>? {
        return ApiClient().getInstance()?.api?.certification(path, id)
    }
}

/*
 * Implements MineModel with two API pass-throughs. loadHead sends seven user fields to updateUser,
 * the same call ImplCertification.certification makes, and getToken fetches a GetTokenBean from
 * getmToken.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplMine : MineModel {
    override fun loadHead(id: String, mobile: String, headphoto: String, photo1: String, photo2: String, name: String, username: String): Observable<UpdateNameBean>? {
        return ApiClient().getInstance()?.api?.updateUser(id, mobile, headphoto, photo1, photo2, name, username)
    }

    override fun getToken(): Observable<GetTokenBean>? {
        // getToken takes no arguments, so its result depends only on the API response.
        return ApiClient().getInstance()?.api?.getmToken()
    }
}

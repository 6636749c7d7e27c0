/*
 * Sends a user profile update. UpdateName passes its seven Strings to updateUser in the same order
 * and returns that Observable of UpdateNameBean, or null if the ApiClient chain gives null.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplUpdate : UpdateModel {
    override fun UpdateName(id: String, mobile: String, headphoto: String, photo1: String, photo2: String,
                            name: String, username: String): Observable<UpdateNameBean>? {
        return ApiClient().instance?.getApi()?.updateUser(id, mobile, headphoto, photo1, photo2, name, username)
    }
}

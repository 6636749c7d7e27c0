/*
 * Declares the account model. getToken takes no arguments and yields a GetTokenBean, and loadHead
 * sends seven profile Strings for an UpdateNameBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean

import io.reactivex.Observable

interface MineModel : Model {
    fun getToken(): Observable<GetTokenBean>?
    fun loadHead(id: String, mobile: String, headphoto: String, photo1: String, photo2: String, name: String, username: String): Observable<UpdateNameBean>?
}

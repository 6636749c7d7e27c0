/*
 * Implements ModelKeFu. setData takes no input and always queries selectListById with the fixed id
 * "1".
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.KeFuBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplKeFu : ModelKeFu {
    override fun setData(): Observable<KeFuBean>? {
        return ApiClient().getInstance()?.api?.selectListById("1")
    }

}

/*
 * Declares setData, which takes no arguments and yields a nullable KeFuBean Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.KeFuBean

import io.reactivex.Observable

interface ModelKeFu :Model{
    fun setData():Observable<KeFuBean>?
}

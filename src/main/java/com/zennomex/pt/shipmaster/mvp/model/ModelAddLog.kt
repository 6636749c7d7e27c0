/*
 * Declares addLogBook, which maps an id to a nullable SendBean Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observable

interface ModelAddLog :Model{
    fun addLogBook(id:String):Observable<SendBean>?
}

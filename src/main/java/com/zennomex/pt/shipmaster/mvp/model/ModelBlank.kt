/*
 * Declares GetBlankFromUrl, which maps an id to a nullable BlankListBean Observable.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.BlankListBean

import io.reactivex.Observable

interface ModelBlank:Model{
    fun GetBlankFromUrl(id:String):Observable<BlankListBean>?
}

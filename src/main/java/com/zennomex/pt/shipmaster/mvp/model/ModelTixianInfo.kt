/*
 * Declares one request keyed by id that returns a nullable Observable of TiXianListBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.TiXianListBean

import io.reactivex.Observable

interface ModelTixianInfo : Model {
    fun getData(id: String): Observable<TiXianListBean>?
}

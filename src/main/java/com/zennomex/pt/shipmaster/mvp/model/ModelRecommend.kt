/*
 * Declares a single request keyed by id that yields a nullable Observable of SharedBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SharedBean

import io.reactivex.Observable

interface ModelRecommend : Model {
    //    获取推荐好友列表
    fun modelRecommend(id: String): Observable<SharedBean>?
}

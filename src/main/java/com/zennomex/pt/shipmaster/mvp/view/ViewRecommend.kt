/*
 * Extends View with one method, recommend, which receives a SharedBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.SharedBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewRecommend : View {
    fun recommend(result:SharedBean)
}

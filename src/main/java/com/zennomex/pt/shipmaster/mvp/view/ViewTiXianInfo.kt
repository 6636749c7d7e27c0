/*
 * Extends View with one method, getData, which receives a TiXianListBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.TiXianListBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewTiXianInfo : View {
    fun getData(result: TiXianListBean)
}

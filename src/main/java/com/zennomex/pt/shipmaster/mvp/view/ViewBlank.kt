/*
 * Extends View with one method, resultBack, which receives a BlankListBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.BlankListBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewBlank : View {
    fun resultBack(result: BlankListBean)
}

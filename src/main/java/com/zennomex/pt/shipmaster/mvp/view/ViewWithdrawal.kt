/*
 * Extends View with one method, commit, which receives a BlankListBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.BlankListBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewWithdrawal : View {
    fun commit(result: BlankListBean)
}

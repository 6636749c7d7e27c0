/*
 * Extends View with one method, getByList, which receives a YunDanListBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewMyBill : View {
    fun getByList(billList: YunDanListBean)
}

/*
 * Extends View with five methods, each receiving one result object. getOrderInfo and
 * getJiOrderInfo both take an OrderInfoBean, so an implementer can tell those two results apart
 * only by which method is called.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import com.zennomex.pt.shipmaster.bean.PingJiaListBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.YunDanInfoBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewOrderInfo : View {
    fun getOrderInfo(result: OrderInfoBean)
    fun CommitOrder(result: SendBean)
    fun getFromInfo(result: PingJiaListBean)
    fun getYunDanOrderInfo(result: YunDanInfoBean)
    fun getJiOrderInfo(result: OrderInfoBean)
}

/*
 * View contract through which a presenter hands the SendBean result of tixian to the screen.
 */
package com.zennomex.pt.shipmaster.mvp

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.view.View

interface YueView : View {

    fun tixian(result: SendBean)

}

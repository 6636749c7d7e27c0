/*
 * Extends View with sendCode and updatePhone, both receiving a SendBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewForgetPwd : View {
    fun sendCode(result: SendBean)
    fun updatePhone(result: SendBean)
}

/*
 * Extends View with getResult and sendCode, each receiving a SendBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.view.View

interface ChangPhoneView : View {
    fun getResult(result: SendBean)
    fun sendCode(result: SendBean)
}

/*
 * Extends View with fromFindData and sendCode, both receiving a SendBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewFindPhone : View {
    fun fromFindData(result: SendBean)
    fun sendCode(result: SendBean)
}

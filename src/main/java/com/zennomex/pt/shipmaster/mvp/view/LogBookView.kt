/*
 * Extends View with one method, getLogFromUrl, which receives a SendBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.transport.mvp.view.View

interface LogBookView : View {
    fun getLogFromUrl(result: SendBean)
}

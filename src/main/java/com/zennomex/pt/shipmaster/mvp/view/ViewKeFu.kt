/*
 * Extends View with one method, setData, which receives a KeFuBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.KeFuBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewKeFu : View {

    fun setData(kefu: KeFuBean)

}

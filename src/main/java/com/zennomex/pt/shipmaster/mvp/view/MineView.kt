/*
 * Extends View with getToken, which receives a GetTokenBean, and loadHead, which receives an
 * UpdateNameBean.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.transport.mvp.view.View

interface MineView : View {
    fun getToken(result: GetTokenBean)
    fun loadHead(result: UpdateNameBean)
}

/*
 * Extends View with one method, UpdateName, which receives an UpdateNameBean result.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.transport.mvp.view.View

interface UpdateView : View{
    fun UpdateName(result: UpdateNameBean)
}

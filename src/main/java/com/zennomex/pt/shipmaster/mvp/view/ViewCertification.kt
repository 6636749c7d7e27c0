/*
 * Extends View with getResult, which takes a ReultBean, and certificationResult, which takes an
 * UpdateNameBean, so an implementer handles two distinct result types.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.transport.mvp.view.View

interface ViewCertification : View {
    fun getResult(result: ReultBean)
    fun certificationResult(result: UpdateNameBean)
}

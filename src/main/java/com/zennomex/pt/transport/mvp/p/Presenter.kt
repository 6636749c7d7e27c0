/*
 * Sets the presenter contract: give back the view, register a model and a view, and destroy.
 */
package com.zennomex.pt.transport.mvp.p

import com.zennomex.pt.shipmaster.mvp.model.Model
import com.zennomex.pt.transport.mvp.view.View

/**
 * MVP结构中P层
*/
interface Presenter<M : Model, V : View> {


    fun getView():V?

    fun registerModel(model:M)

    fun registerView(view:V)

    fun destroy()
}

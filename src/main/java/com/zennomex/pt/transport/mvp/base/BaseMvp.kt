/*
 * A contract through which an activity supplies the model, view and presenter that it wires
 * together.
 */
package com.zennomex.pt.transport.mvp.base

import com.zennomex.pt.shipmaster.mvp.model.Model
import com.zennomex.pt.transport.mvp.view.View

interface BaseMvp<M: Model,V: View,P: BasePresenter<M, V>> {
    fun createModel(): M?
    fun createView(): V?
    fun createPresenter(): P?
}

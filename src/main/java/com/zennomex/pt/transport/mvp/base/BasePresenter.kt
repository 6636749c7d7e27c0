/*
 * Base presenter that holds a strong reference to its model but only a weak one to its view, so
 * the presenter alone does not keep a finished screen alive.
 */
package com.zennomex.pt.transport.mvp.base

import com.zennomex.pt.shipmaster.mvp.model.Model
import com.zennomex.pt.transport.mvp.p.Presenter
import com.zennomex.pt.transport.mvp.view.View

import java.lang.ref.WeakReference

abstract class BasePresenter<M : Model, V : View> : Presenter<M,V> {
    private var wrf: WeakReference<V>? = null
    @get:JvmName("model")
    var model: M?=null
    fun getModel(): M? = model
    val view: V?
        @JvmName("view") get() = getView()
    /**
     * Returns null before registerView, after destroy, or once the view has been
     * garbage-collected, so callers must check.
     */
    override fun getView(): V? {
        return if (wrf != null && wrf?.get() != null) {
            wrf!!.get();
        } else null
    }
    protected abstract fun onViewDestroy()
    override fun registerModel(model: M) {
        this.model = model
    }
    override fun registerView(view: V) {
        this.wrf = WeakReference(view)
    }
    override fun destroy() {
        //释放view
        if (wrf != null) {
            wrf?.clear()
            this.wrf = null
        }
        // This is called even when no view was registered.
        onViewDestroy()
    }
}

/*
 * Runs the bind request for an id and reports the outcome to the view. The model's Observable is
 * observed on the Android main thread. Progress is shown on subscribe, a SendBean goes to the
 * view's bindBlank, and any error is shown as a toast of its toString. The Disposable captured on
 * subscribe lets onViewDestroy cancel the request.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ModelBlankBind
import com.zennomex.pt.shipmaster.mvp.view.ViewBlankBind
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresentBindBlank : BasePresenter<ModelBlankBind, ViewBlankBind>() {
    /**
     * Only the most recent call's Disposable is kept here; calling commitBindBlank again replaces
     * it.
     */
    private var disable: Disposable? = null
    fun commitBindBlank(id: String) {
        // If getModel() or bindBlank returns null, the chain never subscribes and nothing reaches
        // the view, not even the progress indicator.
        getModel()?.bindBlank(id)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SendBean> {
                    override fun onSubscribe(d: Disposable) {
                        getView()?.showProgress()
                        disable = d
                    }

                    override fun onNext(t: SendBean) {
                        if (getView() != null) {
                            getView()?.bindBlank(t)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (getView() != null) {
                            getView()?.showToast(e.toString())
                        }
                    }

                    override fun onComplete() {

                    }

                })

    }

    override fun onViewDestroy() {
        // When subscribe has never happened, disable is still null and destruction does nothing.
        if (disable != null) {
            disable?.dispose()
        }
    }

}

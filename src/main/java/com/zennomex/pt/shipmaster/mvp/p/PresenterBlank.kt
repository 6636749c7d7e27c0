/*
 * Fetches a BlankListBean for an id through ModelBlank and hands it to ViewBlank on the Android
 * main thread. getBlank subscribes, shows progress and keeps the Disposable. onViewDestroy
 * disposes it, so no later callback reaches the view.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.BlankListBean
import com.zennomex.pt.shipmaster.mvp.model.ModelBlank
import com.zennomex.pt.shipmaster.mvp.view.ViewBlank
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterBlank : BasePresenter<ModelBlank, ViewBlank>() {

    /**
     * Only the latest subscription is kept; calling getBlank again replaces it.
     */
    private var disposable: Disposable? = null
    public fun getBlank(id: String) {
        // With no model attached, nothing is requested and the view gets no callback.
        if (getModel() != null) {
            getModel()?.GetBlankFromUrl(id)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<BlankListBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        getView()?.showProgress()
                        disposable = d
                    }

                    override fun onNext(t: BlankListBean) {
                        if (getView() != null) {
                            getView()?.resultBack(t)
                        }
                    }

                    // Shows the throwable's toString, that is, its class name followed by its
                    // message, such as "java.net.SocketTimeoutException: timeout".
                    override fun onError(e: Throwable) {
                        if (getView() != null) {
                            getView()?.showToast(e.toString())
                        }
                    }

                })

        }
    }

    override fun onViewDestroy() {
        if (disposable != null) {
            disposable?.dispose()
        }
    }
}

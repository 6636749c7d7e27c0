/*
 * Requests a KeFuBean from the model through setData and passes it to the view on the Android main
 * thread, or shows the exception text as a toast on failure. Progress is shown as soon as the
 * subscription starts. The Disposable captured then is kept so onViewDestroy can cancel the
 * request.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.KeFuBean
import com.zennomex.pt.shipmaster.mvp.model.ModelKeFu
import com.zennomex.pt.shipmaster.mvp.view.ViewKeFu
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterKeFu : BasePresenter<ModelKeFu, ViewKeFu>() {

    /**
     * Null until getData subscribes; each later getData call replaces it with the newer
     * Disposable.
     */
    private var disposable: Disposable? = null

    fun getData() {

        // A null model or Observable ends the safe-call chain, so nothing subscribes and the view
        // sees no progress.
        getModel()?.setData()?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<KeFuBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        getView()?.showProgress()
                        disposable = d
                    }

                    override fun onNext(t: KeFuBean) {
                        getView()?.setData(t)
                    }

                    override fun onError(e: Throwable) {
                        getView()?.showToast(e.toString())
                    }

                })
    }

    override fun onViewDestroy() {
        if (disposable != null) {
            disposable?.dispose()
        }

    }
}

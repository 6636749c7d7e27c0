/*
 * Sends a Feedback object through ModelFanKui's commitFankui and shows the SendBean reply through
 * ViewFankui.setData on the Android main thread. Progress is shown when the subscription starts,
 * and errors become a toast of the exception text. onViewDestroy disposes the stored subscription,
 * so later results are not delivered.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.Feedback
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ModelFanKui
import com.zennomex.pt.shipmaster.mvp.view.ViewFankui
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterFanKui : BasePresenter<ModelFanKui, ViewFankui>() {
    /**
     * Each feedBack call replaces this, so only the newest submission is disposed when the view is
     * destroyed.
     */
    private var disposable: Disposable? = null
    fun feedBack(feedback: Feedback) {
        // Without a model, the feedback is not sent and no callback fires.
        if (getModel() != null) {
            getModel()
                ?.commitFankui(feedback)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SendBean> {
                    override fun onError(e: Throwable) {
                        if (getView() != null) {
                            getView()?.showToast(e.toString())
                        }
                    }

                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        getView()?.showProgress()
                        disposable = d
                    }

                    override fun onNext(t: SendBean) {
                        if (getView() != null) {
                            getView()?.setData(t)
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

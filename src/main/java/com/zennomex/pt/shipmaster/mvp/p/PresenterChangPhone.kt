/*
 * Drives two ChangModel requests. senndCode calls senndCodee with an id, and changPhone submits
 * id, mobile, mobile1, code and pwd. Replies arrive as SendBean on the Android main thread and are
 * routed to ChangPhoneView's sendCode or getResult; failures go to showToast. Both requests show
 * progress when subscribed and store their Disposable in one shared field.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ChangModel
import com.zennomex.pt.shipmaster.mvp.view.ChangPhoneView
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterChangPhone : BasePresenter<ChangModel, ChangPhoneView>() {

    /**
     * Holds the latest subscription from either method; onViewDestroy in this class does not touch
     * it.
     */
    private var disposable: Disposable? = null
    fun changPhone(id: String, mobile: String, mobile1: String, code: String, pwd: String) {
        // Unlike senndCode, there is no explicit model check here; the safe calls still skip
        // everything when getModel() is null.
        getModel()
            ?.changPhone(id, mobile, mobile1, code, pwd)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<SendBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    getView()?.showProgress()
                }

                override fun onNext(t: SendBean) {
                    // Called without a null check; getView()?. simply drops the result if no view
                    // is attached.
                    getView()?.getResult(t)
                }

                override fun onError(e: Throwable) {
                    getView()?.showToast(e.toString())
                }


            })

    }

    fun senndCode(id: String) {
        // With no model, no request is made and no progress indicator appears.
        if (getModel() != null) {
            getModel()
                ?.senndCodee(id)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SendBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                        getView()?.showProgress()
                    }

                    override fun onNext(t: SendBean) {
                        if (getView() != null) {
                            getView()?.sendCode(t)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (getView() != null) {
                            getView()?.showToast(e.toString())
                        }
                    }


                })

        }
    }

    override fun onViewDestroy() {

    }
}

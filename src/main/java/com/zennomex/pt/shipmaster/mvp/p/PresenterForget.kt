/*
 * Runs ModelForgetBean requests and hands each SendBean reply to ViewForgetPwd on the Android main
 * thread. updatePhone results go to the view's updatePhone, sendCode results go to its sendCode,
 * and failures of either go to showToast. Both subscriptions begin by showing progress and storing
 * their Disposable in one shared field, which onViewDestroy disposes.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ModelForgetBean
import com.zennomex.pt.shipmaster.mvp.view.ViewForgetPwd
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * sendCode requests a code for tel. updatePhone submits type, mobile, paypasswd, that code and
 * password together.
 */
class PresenterForget : BasePresenter<ModelForgetBean, ViewForgetPwd>() {

    /**
     * Holds only the newest subscription; starting the second request replaces the first.
     */
    private var disposable: Disposable? = null

    fun updatePhone(type: String, mobile: String, paypasswd: String, code: String, password: String) {
        // There is no model check apart from the safe calls; a null model means no request, no
        // progress and no callback.
        getModel()?.updatePhone(type, mobile, paypasswd, code, password)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<SendBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    getView()?.showProgress()
                    disposable = d
                }

                override fun onNext(t: SendBean) {
                    if (getView() != null) {
                        getView()?.updatePhone(t)
                    }
                }

                // The message is the throwable's toString, so the exception's class name comes
                // before its message.
                override fun onError(e: Throwable) {
                    if (getView() != null) {
                        getView()?.showToast(e.toString())
                    }
                }


            })
    }

    fun sendCode(tel: String) {
        getModel()?.sendCode(tel)?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<SendBean> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                getView()?.showProgress()
                disposable = d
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

    override fun onViewDestroy() {
        // Disposing stops any later onNext or onError from reaching the detached view.
        if (disposable != null) {
            disposable?.dispose()
        }
    }
}

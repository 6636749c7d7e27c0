/*
 * Runs two ModelFindPhone requests and delivers each SendBean to ViewFindPhone on the Android main
 * thread. sendCode sends oldTel, and commitFind sends oldTel, newTel, code, name, cardid and
 * passwd. The sendCode reply goes to the view's sendCode and the commitFind reply to fromFindData;
 * errors from either become a toast. One disposable field holds whichever subscription started
 * last, and onViewDestroy disposes it.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ModelFindPhone
import com.zennomex.pt.shipmaster.mvp.view.ViewFindPhone
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterFindPhone : BasePresenter<ModelFindPhone, ViewFindPhone>() {

    /**
     * Overwritten by every call of sendCode or findNumber.
     */
    private var disposable: Disposable? = null
    fun sendCode(oldTel: String) {
        if (getModel() != null) {
            getModel()?.sendCode(oldTel)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SendBean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        getView()?.showProgress()
                        disposable = d
                    }

                    // Every emitted SendBean is passed on; with no view attached it is dropped.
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

    fun findNumber(
        oldTel: String, newTel: String, code: String, name: String,
        cardid: String, passwd: String
    ) {
        if (getModel() != null) {
            getModel()?.commitFind(oldTel, newTel, code, name, cardid, passwd)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SendBean> {
                    override fun onComplete() {
                    }

                    // Unlike sendCode, this subscription stores the Disposable without calling
                    // showProgress.
                    override fun onSubscribe(d: Disposable) {

                        disposable = d
                    }

                    override fun onNext(t: SendBean) {
                        if (getView() != null) {
                            getView()?.fromFindData(t)
                        }
                    }

                    // Errors from commitFind are toasted the same way as in sendCode.
                    override fun onError(e: Throwable) {
                        if (getView() != null) {
                            getView()?.showToast(e.toString())
                        }
                    }


                })


        }
    }


    override fun onViewDestroy() {
        // The safe call covers the case where neither method was ever called and the field is
        // still null.
        disposable?.dispose()
    }
}

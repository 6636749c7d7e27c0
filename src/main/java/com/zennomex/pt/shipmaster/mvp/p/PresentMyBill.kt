/*
 * Fetches a list with five String arguments through the model and hands the YunDanListBean to the
 * view's getByList on the main thread. Progress is shown when the subscription starts. Errors
 * appear as a toast of the exception text. The Disposable kept from onSubscribe is disposed of in
 * onViewDestroy.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.shipmaster.mvp.model.ModelMyBill
import com.zennomex.pt.shipmaster.mvp.view.ViewMyBill
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresentMyBill : BasePresenter<ModelMyBill, ViewMyBill>() {
    private var disposable: Disposable? = null

    fun getDataFromUrl(uid: String, closingdate: String, log: String, num: String, size: String) {
        getModel()?.getDataFromUrl(uid, closingdate, log, num, size)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<YunDanListBean> {
                    // Nothing here hides the progress shown in onSubscribe; after it, only
                    // getByList or showToast reach the view.
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        getView()?.showProgress()
                        // Holds only the latest request's Disposable, so a second getDataFromUrl
                        // call replaces the first one's handle.
                        disposable = d
                    }

                    override fun onNext(t: YunDanListBean) {
                        getView()?.getByList(t)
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

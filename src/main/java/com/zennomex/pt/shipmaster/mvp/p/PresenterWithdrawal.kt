/*
 * Requests a BlankListBean through model.commit for an id and shows it via view.commit on the
 * Android main thread. A progress indicator appears when the subscription starts, and a toast
 * appears on error. onViewDestroy disposes the stored subscription so no callback reaches a
 * destroyed view.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.BlankListBean
import com.zennomex.pt.shipmaster.mvp.model.ModelWithdrawal
import com.zennomex.pt.shipmaster.mvp.view.ViewWithdrawal
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterWithdrawal : BasePresenter<ModelWithdrawal, ViewWithdrawal>() {
    private var disposable: Disposable? = null
    fun getData(id: String) {
        // getData sends the request through model.commit; with a null model, the safe calls skip
        // it without any message.
        model?.commit(id)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<BlankListBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    view?.showProgress()
                    disposable = d
                }

                override fun onNext(t: BlankListBean) {
                    view?.commit(t)
                }

                override fun onError(e: Throwable) {
                    view?.showToast(e.toString())
                }
            })
    }

    override fun onViewDestroy() {
        if (disposable != null) disposable?.dispose()
    }
}

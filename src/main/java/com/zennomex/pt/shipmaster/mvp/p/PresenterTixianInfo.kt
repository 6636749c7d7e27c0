/*
 * Requests a TiXianListBean for an id and delivers it to the view on the Android main thread,
 * showing any error as a toast. The single subscription is stored so onViewDestroy can dispose it.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.TiXianListBean
import com.zennomex.pt.shipmaster.mvp.model.ModelTixianInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewTiXianInfo
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterTixianInfo : BasePresenter<ModelTixianInfo, ViewTiXianInfo>() {
    private
    var disposable: Disposable? = null

    fun commitTiXian(id: String) {
        // Despite its name, commitTiXian only calls model.getData and passes the result to
        // view.getData; no progress indicator is shown, and a null model makes the call a silent
        // no-op.
        model?.getData(id)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<TiXianListBean> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: TiXianListBean) {
                    view?.getData(t)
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

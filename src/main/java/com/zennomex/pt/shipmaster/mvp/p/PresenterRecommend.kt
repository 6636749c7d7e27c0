/*
 * Asks the model for a SharedBean for the given id through modelRecommend and passes it to the
 * view's recommend method on the Android main thread, or shows the exception text as a toast on
 * failure. The subscription's Disposable is kept for onViewDestroy.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.SharedBean
import com.zennomex.pt.shipmaster.mvp.model.ModelRecommend
import com.zennomex.pt.shipmaster.mvp.view.ViewRecommend
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterRecommend : BasePresenter<ModelRecommend, ViewRecommend>() {

    /**
     * Replaced on each recommend call, so onViewDestroy cancels only the latest request.
     */
    private var disposable: Disposable? = null

    fun recommend(id: String) {

        getModel()?.modelRecommend(id)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SharedBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(t: SharedBean) {
                        getView()?.recommend(t)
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

/*
 * Sends an evaluation made of ten String fields through the model and reports back to the view.
 * Progress is shown when the subscription starts. The returned SendBean goes to the view's
 * getFromUrlData, and an error appears as a toast. The subscription is kept so it can be disposed
 * of when the view is destroyed.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ModelEvaluate
import com.zennomex.pt.shipmaster.mvp.view.ViewEvaluate
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresentEvalute : BasePresenter<ModelEvaluate, ViewEvaluate>() {
    private var disposable: Disposable? = null
    fun commitEvaluate(uid :String ,username :String,comment: String, fraction1: String, fraction2: String, fraction3: String, photo: String, type: String, wid: String, eid: String) {
        // The arguments go to the model in the same order they arrive. Only observation moves to
        // the main thread; where the request runs depends on the Observable the model returns.
        getModel()?.getFromUrlData(uid, username, comment, fraction1, fraction2, fraction3, photo, type, wid, eid)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SendBean> {
                    override fun onSubscribe(d: Disposable) {
                        // With observeOn, onSubscribe is called on the thread that calls
                        // subscribe, so showProgress runs on the caller's thread.
                        getView()?.showProgress()
                        disposable = d
                    }

                    override fun onNext(t: SendBean) {
                        // When getView() returns null, the result is dropped without notice.
                        getView()?.getFromUrlData(t)
                    }

                    override fun onError(e: Throwable) {
                        getView()?.showToast(e.toString())
                    }

                    override fun onComplete() {

                    }

                })
    }

    override fun onViewDestroy() {
        if (disposable != null){
            disposable?.dispose()
        }
    }

}

/*
 * Fetches one ship's details by id through the model and passes the ShipDetails result to the view
 * on the Android main thread. Failures are shown as a toast with the error text. The subscription
 * is kept in a field so that onViewDestroy can dispose it and stop callbacks after the view is
 * gone.
 */
package com.zennomex.pt.shipmaster.mvp.p

import android.util.Log

import com.zennomex.pt.shipmaster.bean.ShipDetails
import com.zennomex.pt.shipmaster.mvp.model.ModelShipDetails
import com.zennomex.pt.shipmaster.mvp.view.ViewShipDetail
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterShipDetails : BasePresenter<ModelShipDetails, ViewShipDetail>() {
    private
    /**
     * Set in onSubscribe; it stays null until getDetails has started a request.
     */
    var disposable: Disposable? = null
    fun getDetails(uid :String) {
        // Without a model, no request is made and only an error log entry under the tag "model" is
        // written.
        if (model != null) {
            model?.getShipDetails(uid)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<ShipDetails> {
                    override fun onComplete() {

                    }
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }
                    override fun onNext(t: ShipDetails) {
                        view?.getShipDetails(t)
                    }
                    override fun onError(e: Throwable) {
                        view?.showToast(e.toString())
                    }
                })
        } else {
            Log.e("model", "")
        }
    }
    override fun onViewDestroy() {
        if (disposable != null) disposable?.dispose()
    }
}

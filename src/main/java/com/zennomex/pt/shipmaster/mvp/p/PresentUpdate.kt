/*
 * Submits profile fields through the model's UpdateName and returns the UpdateNameBean to the view
 * on the main thread. The model is checked before the chain is built. Progress is shown on
 * subscribe, errors are reported as a toast, and the Disposable is kept so onViewDestroy can
 * cancel an unfinished request.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.shipmaster.mvp.model.UpdateModel
import com.zennomex.pt.shipmaster.mvp.view.UpdateView
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresentUpdate : BasePresenter<UpdateModel, UpdateView>() {
    private var disposable: Disposable? = null
    fun updateName(id: String, mobile: String, headphoto: String, photo1: String, photo2: String, name: String, username: String) {
        // If UpdateName itself returns null, the ?. chain stops and showProgress is never called.
        if (getModel() != null) {
            getModel()?.UpdateName(id, mobile, headphoto, photo1, photo2, name, username)
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Observer<UpdateNameBean> {
                        override fun onSubscribe(d: Disposable) {
                            getView()?.showProgress()
                            disposable = d
                        }

                        override fun onNext(t: UpdateNameBean) {
                            getView()?.UpdateName(t)
                        }

                        override fun onError(e: Throwable) {
                            getView()?.showToast(e.toString())
                        }

                        override fun onComplete() {

                        }

                    })
        }
    }

    override fun onViewDestroy() {
        // A null disposable, meaning no subscription started, makes this a no-op.
        disposable?.dispose()
    }
}

/*
 * Sends two kinds of request through ModelCertification: certification with the identity fields
 * and photo strings, and renzheng with a path and id. Each reply goes to ViewCertification on the
 * Android main thread. Both follow one pattern: onSubscribe shows progress and stores the
 * Disposable, onNext forwards the bean, and onError toasts the exception text. Both write the same
 * disposable field, so onViewDestroy acts on whichever request subscribed last.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.shipmaster.mvp.model.ModelCertification
import com.zennomex.pt.shipmaster.mvp.view.ViewCertification
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterCertification : BasePresenter<ModelCertification, ViewCertification>() {

    /**
     * Shared by both methods; each new subscription overwrites it, so it always refers to the most
     * recently started request.
     */
    private var disposable: Disposable? = null

    fun certification(
        id: String, mobile: String, headphoto: String, photo1: String, photo2: String,
        name: String, username: String
    ) {
        // If getModel() is null, the safe calls skip the request entirely and the view is never
        // notified.
        getModel()?.certification(id, mobile, headphoto, photo1, photo2, name, username)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<UpdateNameBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    getView()?.showProgress()
                    disposable = d
                }

                // Each emitted UpdateNameBean is forwarded; it is dropped when no view is
                // attached.
                override fun onNext(t: UpdateNameBean) {
                    if (getView() != null) {
                        getView()?.certificationResult(t)
                    }
                }

                override fun onError(e: Throwable) {
                    if (getView() != null) {
                        getView()?.showToast(e.toString())
                    }
                }


            })

    }

    fun renzheng(path: String, id: String) {
        getModel()?.renzheng(path, id)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<ReultBean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                    getView()?.showProgress()
                }

                override fun onNext(t: ReultBean) {
                    if (getView() != null) {
                        getView()?.getResult(t)
                    }
                }

                // After onError, RxJava delivers no further onNext or onComplete, so this toast is
                // the last callback for the request.
                override fun onError(e: Throwable) {
                    if (getView() != null) {
                        getView()?.showToast(e.toString())
                    }
                }


            })
    }

    override fun onViewDestroy() {
        if (disposable != null) {
            disposable?.dispose()
        }
    }
}

/*
 * Sends the user's id and two password values to the model's seetPwd and returns the SendBean to
 * the view's seetResult on the Android main thread, or shows the exception text as a toast. The
 * subscription's Disposable is saved for onViewDestroy.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ModelView
import com.zennomex.pt.shipmaster.mvp.view.ViewSeetPwd
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterSeetPwd : BasePresenter<ModelView, ViewSeetPwd>() {

    private var disposable: Disposable? = null
    //修改支付密码
    fun seetPwd(userid: String, paypasswd: String, password: String){
        // With no model attached, the request is skipped silently and the view gets neither a
        // result nor an error.
        if (getModel()!=null){
            // paypasswd and password pass to the model in that order; nothing here checks their
            // content.
            getModel()?.seetPwd(userid, paypasswd, password)?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Observer<SendBean>{
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        override fun onNext(t: SendBean) {
                            if (getView()!=null){
                                getView()?.seetResult(t)

                            }
                        }

                        override fun onError(e: Throwable) {
                            if (getView()!=null){
                                getView()?.showToast(e.toString())
                            }
                        }

                    })
        }
    }


    override fun onViewDestroy() {
        if (disposable != null) {
            disposable?.dispose()
        }

    }
}

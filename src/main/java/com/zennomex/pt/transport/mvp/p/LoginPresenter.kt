/*
 * Drives the login screen by asking the registered LoginModel for an Observable and delivering its
 * callbacks on the Android main thread to the LgonView. Both requests show progress on subscribe
 * and put their Disposable into one shared CompositeDisposable. They pass the reply to the view on
 * success and the error text on failure. The model and view come from BasePresenter and may be
 * null: a null model makes a request a no-op, and a null view drops the result. onViewDestroy
 * disposes the shared container, which cancels pending callbacks.
 */
package com.zennomex.pt.transport.mvp.p

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.transport.mvp.base.BasePresenter
import com.zennomex.pt.transport.mvp.model.LoginModel
import com.zennomex.pt.transport.mvp.view.LgonView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class LoginPresenter : BasePresenter<LoginModel, LgonView>() {
    /**
     * Shared by both requests; once disposed, any Disposable added later is disposed at once, so
     * requests made after onViewDestroy are cancelled as they subscribe.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()
    /**
     * 登录
     */
    fun login(phone: String, code: String, pwd: String, recommend: String, aliasname: String, type: String) {
        // Without a model there is no Observable, so no progress is shown and no request starts.
        if (model == null) return
        // observeOn moves only the later callbacks to the main thread; onSubscribe still runs on
        // the thread that calls subscribe.
        model?.login(phone, code, pwd, recommend, aliasname, type)?.
                observeOn(AndroidSchedulers.mainThread())?.subscribe(
                        object : Observer<UserInfobean> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        view?.showProgress()
                        // Registering here is what lets onViewDestroy stop the reply from reaching
                        // the view.
                        disposable?.add(d)
                    }

                    override fun onNext(t: UserInfobean) {
                        if (view != null) {
                            view?.login(t)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            // Throwable.toString gives the class name, followed by the message
                            // when there is one.
                            view?.errorMess(e.toString())
                        }

                    }

                }
        )

    }

    /**
     * 发送验证码
     */
    fun sms(tel: String) {
        // Same guard as login: with no model, sms does nothing.
        if (model == null) return
        model?.sendCode(tel)?.
                observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<SendBean> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                view?.showProgress()
                // Same shared container as login, so one dispose cancels both kinds of request.
                disposable?.add(d)
            }

            override fun onNext(t: SendBean) {
                if (view != null) {
                    view?.sms(t)
                }
            }

            override fun onError(e: Throwable) {
                if (view != null) {
                    view?.errorMess(e.toString())
                }
            }
        })

    }

    /**
     * Cancels the login and SMS requests still under way; their callbacks stop after dispose.
     */
    override fun onViewDestroy() {
        if (disposable != null) {
            disposable?.dispose()
        }
    }
}

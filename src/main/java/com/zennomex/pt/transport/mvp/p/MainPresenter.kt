/*
 * Drives the main screen through a MainModel. sendCode and login each take an Observable from the
 * model and deliver its callbacks on the Android main thread to the MainView. Both store their
 * Disposable in one shared CompositeDisposable. Success goes to setData or login, and failures go
 * to errmess as the Throwable's text. No progress is shown while a request runs. On view
 * destruction the container is disposed and the model's stopRequest is called, both only when a
 * model is registered.
 */
package com.zennomex.pt.transport.mvp.p

import android.util.Log

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.mvp.model.MainModel
import com.zennomex.pt.transport.mvp.base.BasePresenter
import com.zennomex.pt.transport.mvp.view.MainView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MainPresenter : BasePresenter<MainModel, MainView>() {
    /**
     * Once disposed it stays disposed, so later subscriptions added to it are cancelled
     * immediately.
     */
    private var mdisposable: CompositeDisposable? = CompositeDisposable()
    fun sendCode(phone: String) {
        if (model == null) return
        model?.getDataFromNet(phone)?.
                observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<SendBean> {
            override fun onNext(result: SendBean) {
                if (view != null) {
                    view?.setData(result)
                }
            }

            // Kept so onViewDestroy can cancel it, with a login still under way.
            override fun onSubscribe(d: Disposable) {
                mdisposable?.add(d)
            }

            override fun onError(e: Throwable) {
                if (view != null) {
                    view?.errmess(e.toString())
                }
            }

            override fun onComplete() {
                // Logs completion at error level under a fixed tag; the view is not told.
                Log.e("测试世界", "你好世界complete")
            }

        }
        )

    }

    /**
     * phonr is passed as the phone argument of loginFromNet.
     */
    fun login(phonr: String, code: String, pwd: String, recommend: String, aliasname: String, type: String) {
        if (model == null) return
        model?.loginFromNet(phonr,code,pwd,recommend,aliasname,type)?.
                observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<UserInfobean> {
            override fun onSubscribe(d: Disposable) {
                mdisposable?.add(d)
            }

            override fun onNext(infobean: UserInfobean) {
                if (view != null) {
                    view?.login(infobean)
                }
            }

            override fun onError(e: Throwable) {
                if (view != null) {
                    view?.errmess(e.toString())
                }
            }

            override fun onComplete() {

            }
        })
    }


    override fun onViewDestroy() {
        // With a null model neither step runs, so the stored subscriptions are left as they are.
        if (model != null) {
            // Disposing first stops pending callbacks from reaching a destroyed view before the
            // model is asked to stop.
            mdisposable?.dispose()
            model?.stopRequest()
        }
    }
}

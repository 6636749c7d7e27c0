/*
 * Runs two model requests, getToken and loadHead, and hands each result to the matching MineView
 * method on the Android main thread, showing errors as a toast. Both subscriptions store their
 * Disposable in the one shared field, so onViewDestroy cancels whichever request subscribed last.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.shipmaster.mvp.model.MineModel
import com.zennomex.pt.shipmaster.mvp.view.MineView
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterMine : BasePresenter<MineModel, MineView>() {

    /**
     * Shared by getToken and commitPhoto; each subscription overwrites it, so only the latest
     * Disposable is kept.
     */
    private var disposable: Disposable? = null

    fun getToken() {
        // Unlike commitPhoto, this request shows no progress when it subscribes.
        getModel()?.getToken()?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<GetTokenBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(t: GetTokenBean) {
                        getView()?.getToken(t)
                    }

                    override fun onError(e: Throwable) {
                        getView()?.showToast(e.toString())
                    }
                })
    }

    fun commitPhoto(id: String, mobile: String, headphoto: String, photo1: String, photo2: String,
                    name: String,username: String){

        // Arguments pass through to loadHead unchanged and in the same order; swapping positions
        // here changes what the model receives.
        getModel()?.loadHead(id,mobile,headphoto,photo1,photo2,name,username)
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<UpdateNameBean>{
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        getView()?.showProgress()
                        disposable = d
                    }

                    override fun onNext(t: UpdateNameBean) {
                        // The view may be gone by the time the result arrives; the check skips the
                        // update then.
                        if (getView()!=null){
                            getView()?.loadHead(t)
                        }

                    }

                    override fun onError(e: Throwable) {
                        if (getView()!=null){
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

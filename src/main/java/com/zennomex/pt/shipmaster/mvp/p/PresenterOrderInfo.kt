/*
 * Fetches order data for ViewOrderInfo through five model requests: two OrderInfoBean queries
 * keyed by id and uid, an evaluation list, a YunDanInfoBean lookup by id, and an order commit
 * returning SendBean. Each request observes on the Android main thread, forwards its result to a
 * distinct view method and turns any error into a toast with the exception's text. All five store
 * their Disposable in the one field disabple, which onViewDestroy disposes.
 */
package com.zennomex.pt.shipmaster.mvp.p

import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import com.zennomex.pt.shipmaster.bean.PingJiaListBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.YunDanInfoBean
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.transport.mvp.base.BasePresenter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class PresenterOrderInfo : BasePresenter<ModelOrderInfo, ViewOrderInfo>() {

    /**
     * Holds only the Disposable of the most recent subscription; starting another request replaces
     * it, and earlier ones are no longer referenced by this class.
     */
    private var disabple : Disposable? = null
    fun getOrderInfo(id: String, uid: String) {
        // The result goes to getOrderInfo on the view, while getJiShiOrder's result of the same
        // type goes to getJiOrderInfo, so the view can tell the two queries apart.
        getModel()?.getOrderInfo(id, uid)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<OrderInfoBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disabple = d
                    }

                    override fun onNext(t: OrderInfoBean) {
                        if (getView() != null) {
                            getView()?.getOrderInfo(t)
                        }
                    }
                    override fun onError(e: Throwable) {
                        if (getView() != null) {
                            getView()?.showToast(e.toString())
                        }
                    }

                })
    }

    fun getJiShiOrder(id: String, uid: String){
        // The model call is getImmediatelyCoupon, taking the same id and uid pair as getOrderInfo.
        getModel()?.getImmediatelyCoupon(id, uid)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<OrderInfoBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disabple = d
                    }

                    override fun onNext(t: OrderInfoBean) {
                        if (getView() != null) {
                            getView()?.getJiOrderInfo(t)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (getView() != null) {
                            getView()?.showToast(e.toString())
                        }
                    }

                })
    }

    /**
     * 获取当前订单的评价列表
     */
    fun getPingJiaList(id: String,uid: String){
        // getByUidAndCoupon receives id first and uid second, matching this method's parameter
        // order.
        getModel()?.getByUidAndCoupon(id,uid)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<PingJiaListBean>{
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disabple = d
                    }

                    override fun onNext(t: PingJiaListBean) {
                        if (getView()!=null){
                            getView()?.getFromInfo(t)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (getView()!=null){
                            getView()?.showToast(e.toString())
                        }
                    }

                })
    }


    fun getYunDanOrderInfo(id: String) {
        // Unlike the three queries above, these callbacks use only the safe call on getView()
        // without a separate null check; the outcome is the same when the view is null.
        getModel()?.getYunDanOrderInfo(id)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<YunDanInfoBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disabple = d
                    }

                    override fun onNext(t: YunDanInfoBean) {
                        getView()?.getYunDanOrderInfo(t)
                    }

                    override fun onError(e: Throwable) {
                        getView()?.showToast(e.toString())
                    }

                })
    }


    fun commitOrder(uid: String, shipwoner: String, orderno: String, distance: String,
                    hour: String, lng: String, lat: String, handseldisount: String,
                    teduction: String, red2: String, couponid: String, statues11: String) {
        // All twelve strings pass positionally to the model's commitOrder in the declared order,
        // so a parameter added or moved must change both signatures together.
        getModel()?.commitOrder(uid, shipwoner, orderno, distance, hour, lng, lat, handseldisount,
                teduction, red2, couponid, statues11)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<SendBean> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disabple = d
                    }

                    override fun onNext(t: SendBean) {
                        // onComplete does nothing, so a stream that completes without emitting an
                        // item leaves the view with no result.
                        getView()?.CommitOrder(t)
                    }

                    override fun onError(e: Throwable) {
                        getView()?.showToast(e.toString())
                    }
                })

    }

    /**
     * Disposes only the stored Disposable; in RxJava, disposing one whose stream already finished
     * has no effect.
     */
    override fun onViewDestroy() {
        if (disabple != null) {
            disabple?.dispose()
        }

    }

}

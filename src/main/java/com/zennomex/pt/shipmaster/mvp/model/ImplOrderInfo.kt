/*
 * Forwards order requests to the shared API. Each method builds a new ApiClient, reads its
 * instance and getApi(), and returns the Observable that the API call gives back. A null anywhere
 * in that chain makes the method return null, so callers must handle a null result.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import com.zennomex.pt.shipmaster.bean.PingJiaListBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.YunDanInfoBean
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplOrderInfo : ModelOrderInfo {
    override fun getImmediatelyCoupon(id: String, uid: String): Observable<OrderInfoBean>? {
        return ApiClient().instance?.getApi()?.getImmediatelyCoupon(id, uid)
    }

    /**
     * All twelve Strings go to insertWaybill in the same positional order, so swapping two of them
     * still compiles.
     */
    override fun commitOrder(uid: String, shipwoner: String, orderno: String, distance: String, hour: String, lng: String, lat: String,
                             handseldisount: String, teduction: String, red2: String, couponid: String, statues11: String): Observable<SendBean>? {
        return ApiClient().instance?.getApi()?.insertWaybill(uid, shipwoner, orderno, distance, hour, lng, lat,
                handseldisount, teduction, red2, couponid, statues11)
    }

    override fun getYunDanOrderInfo(id: String): Observable<YunDanInfoBean>? {
        return ApiClient().instance?.getApi()?.getById(id)
    }

    /**
     * This calls selectByUidAndFraction, while getOrderInfo below calls getByUidAndCoupon.
     */
    override fun getByUidAndCoupon(id: String, uid: String): Observable<PingJiaListBean>? {
        return ApiClient().instance?.getApi()?.selectByUidAndFraction(id, uid)
    }

    override fun getOrderInfo(id: String, uid: String): Observable<OrderInfoBean>? {
        return ApiClient().instance?.getApi()?.getByUidAndCoupon(id, uid)
    }
}

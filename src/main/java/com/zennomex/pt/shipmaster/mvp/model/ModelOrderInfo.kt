/*
 * Declares five order-related requests, each returning a nullable Observable. Four take an id,
 * three of those also a uid, and two different calls both emit OrderInfoBean. commitOrder sends
 * twelve values and gets a SendBean back.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import com.zennomex.pt.shipmaster.bean.PingJiaListBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.YunDanInfoBean

import io.reactivex.Observable

interface ModelOrderInfo : Model {
    fun getOrderInfo(id: String , uid:String): Observable<OrderInfoBean>?
    fun commitOrder(uid: String, shipwoner: String, orderno: String, distance: String, hour: String, lng: String, lat: String, handseldisount: String, teduction: String, red2: String, couponid: String, statues11: String): Observable<SendBean>?
    fun getImmediatelyCoupon(id :String,uid :String):Observable<OrderInfoBean>?
    fun getByUidAndCoupon(id :String,uid: String):Observable<PingJiaListBean>?
    fun getYunDanOrderInfo(id:String):Observable<YunDanInfoBean>?
}

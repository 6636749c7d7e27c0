/*
 * Collects the ship requests into one model. There is a details read by id, plus create and update
 * calls that each send a whole BoatInfoBean and get a SendBean back. Six certificate calls each
 * take a single result string and emit their own bean type. Every method returns a nullable
 * Observable, so a caller must handle null before subscribing.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.BoatInfoBean
import com.zennomex.pt.shipmaster.bean.ChuanBoInfo
import com.zennomex.pt.shipmaster.bean.JYtwoBean
import com.zennomex.pt.shipmaster.bean.JianyanBean
import com.zennomex.pt.shipmaster.bean.NationalityCustom
import com.zennomex.pt.shipmaster.bean.SafetyBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.ShipDetails
import com.zennomex.pt.shipmaster.bean.TradingCardCustom

import io.reactivex.Observable

/**
 * getShipDetails has the same signature as in ModelShipDetails, so a class implementing both
 * interfaces satisfies both with one override.
 */
interface ModelShipInfo : Model {
    //    显示船舶详情
    fun getShipDetails(id: String): Observable<ShipDetails>?

    //    申请船舶录入
    fun getShipInfo(boat: BoatInfoBean): Observable<SendBean>?

    //    船舶所有权证书定制
    fun ownershipCustom(result: String): Observable<ChuanBoInfo>?

    //    船舶交易证书定制
    fun tradingCardCustom(result: String): Observable<TradingCardCustom>?

    //    国籍证定制
    fun nationalityCustom(result: String): Observable<NationalityCustom>?

    //    安全配员证书定制
    fun safetyManningCustom(result: String): Observable<SafetyBean>?

    //    船舶检验证定制
    fun testingCertificateCustom(result: String): Observable<JianyanBean>?

    //    船舶检验证定制
    fun testingCertificateCustom2(result: String): Observable<JYtwoBean>?

    //    船舶更新
    fun updateBoat(boat: BoatInfoBean): Observable<SendBean>?
}

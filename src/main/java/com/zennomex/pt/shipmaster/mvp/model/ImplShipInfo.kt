/*
 * Wraps the ship-related API calls. Each method creates an ApiClient, reaches the API through
 * instance and getApi(), and returns that call's Observable, or null if either step gives null.
 * The six Custom methods each pass one result String to the API method of the same name and get
 * back their own bean type. The boat methods send a whole BoatInfoBean and get back a SendBean.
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
import com.zennomex.pt.transport.mvp.ApiClient

import io.reactivex.Observable

class ImplShipInfo : ModelShipInfo {

    override fun ownershipCustom(result: String): Observable<ChuanBoInfo>? {
        return ApiClient().instance?.getApi()?.ownershipCustom(result)
    }

    override fun testingCertificateCustom(result: String): Observable<JianyanBean>? {
        return ApiClient().instance?.getApi()?.testingCertificateCustom(result)
    }

    override fun testingCertificateCustom2(result: String): Observable<JYtwoBean>? {
        return ApiClient().instance?.getApi()?.testingCertificateCustom2(result)
    }

    override fun tradingCardCustom(result: String): Observable<TradingCardCustom>? {
        return ApiClient().instance?.getApi()?.tradingCardCustom(result)
    }

    override fun safetyManningCustom(result: String): Observable<SafetyBean>? {
        return ApiClient().instance?.getApi()?.safetyManningCustom(result)
    }

    override fun nationalityCustom(result: String): Observable<NationalityCustom>? {
        return ApiClient().instance?.getApi()?.nationalityCustom(result)
    }

    /**
     * Sends the boat to insterBoat, while updateBoat below sends the same bean type to updateBoat.
     * Both answer with a SendBean.
     */
    override fun getShipInfo(boat: BoatInfoBean): Observable<SendBean>? {
        return ApiClient().instance?.getApi()?.insterBoat(boat)
    }

    override fun updateBoat(boat: BoatInfoBean): Observable<SendBean>? {
        return ApiClient().instance?.getApi()?.updateBoat(boat)
    }

    /**
     * Uses the same getByUid call as ImplShipDetails.getShipDetails.
     */
    override fun getShipDetails(id: String): Observable<ShipDetails>? {
        return ApiClient().instance?.getApi()?.getByUid(id)
    }
}

/*
 * Extends View with eight methods that an implementer must supply, each taking one result object
 * of a different type. Six receive their own bean types, getShipInfo takes a SendBean, and
 * getShipDetails takes a ShipDetails.
 */
package com.zennomex.pt.shipmaster.mvp.view

import com.zennomex.pt.shipmaster.bean.ChuanBoInfo
import com.zennomex.pt.shipmaster.bean.JYtwoBean
import com.zennomex.pt.shipmaster.bean.JianyanBean
import com.zennomex.pt.shipmaster.bean.NationalityCustom
import com.zennomex.pt.shipmaster.bean.SafetyBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.ShipDetails
import com.zennomex.pt.shipmaster.bean.TradingCardCustom
import com.zennomex.pt.transport.mvp.view.View

interface ShipInfoView : View{
    fun ownershipCustom(result: ChuanBoInfo)
    fun tradingCardCustom(result: TradingCardCustom)
    fun nationalityCustom(result: NationalityCustom)
    /**
     * testingCertificateCustom and testingCertificateCustom2 are separate methods taking
     * JianyanBean and JYtwoBean, so an implementer must handle each of the two types on its own.
     */
    fun testingCertificateCustom(result: JianyanBean)
    fun testingCertificateCustom2(result: JYtwoBean)
    fun safetyManningCustom(result: SafetyBean)
    fun getShipInfo(result: SendBean)
    fun getShipDetails(result: ShipDetails)
}

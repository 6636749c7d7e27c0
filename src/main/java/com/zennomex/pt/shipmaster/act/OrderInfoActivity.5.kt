package com.zennomex.pt.shipmaster.act

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import com.zennomex.pt.shipmaster.dialog.SharedOrderDialog
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import org.jetbrains.anko.startActivity

class OrderInfoActivity : BaseMvpActivity<ModelOrderInfo, ViewOrderInfo, PresenterOrderInfo>(),
        ViewOrderInfo {

    var strRed: Int? = 0//现金红包
    var reduction2: Int? = 0//满减
    var stryouhui: Int? = 0//优惠
    var couponid2: String = ""//优惠券
    var zongyunfei: Double = 0.0//总运费
    var smoney: String = ""// 吨位
    var jiShiTep: String? = ""
    var uid: String = "" //发货人id
    private var sid: String = ""
    private var suid: String = ""
    var shouhuoPhone: String = ""
    var fahuoPhone: String = ""

    override fun getOrderInfo(result: OrderInfoBean) {
        when (result.code) {
            "0" -> {
                val booking = result.result?.booking
                // A missing value is stored as the string "null", not as an empty string.
                shouhuoPhone = booking?.relationnum1.toString()
                fahuoPhone = booking?.relationnum.toString()
                smoney = result.result?.tonnage.toString()
                var d = smoney.toDouble()
                findViewById<LinearLayout>(R.id.ll_order_endtime).visibility = View.GONE //订单完成时间隐藏
                findViewById<ImageView>(R.id.iv_fenxiang).visibility = View.VISIBLE //分享图标显示
                //地图位置点击
                findViewById<ImageView>(R.id.iv_ditu)?.setOnClickListener {
                    // "from" tells the map which point it gets: "1" with the loading coordinates,
                    // "2" with the unloading ones in lng1/lat1.
                    startActivity<MapActivity>("from" to "1" ,"fahuolng" to booking?.lng.toString()
                            , "fahuolat" to booking?.lat.toString())
                }
                //地图位置点击
                findViewById<ImageView>(R.id.iv_shouhuo_ditu)?.setOnClickListener {
                    startActivity<MapActivity>("from" to "2" ,"shouhuolng" to booking?.lng1.toString()
                            , "shouhuolat" to booking?.lat1.toString())
                }
                if (d != null) {
                    //订单信息总运费=运单价*吨数
                    strRed = result.result?.red2
                    reduction2 = result.result?.reduction2
                    stryouhui = result.result?.handseldiscount2
                    val couponid2 = result.result?.couponid2
                    // The coupon ids are joined with a trailing comma, e.g. [3, 5] gives "3,5,".
                    // No ids gives "".
                    val buffer = StringBuffer()
                    if (couponid2 != null) {
                        for (couponid in couponid2) {
                            buffer.append(couponid.toString() + ",")
                        }
                    }
                    this.couponid2 = buffer.toString()
                    // Total freight is tonnage times unit price, e.g. 100 t at 30 元/吨 gives 3000.
                    // goodmoney1 must not be null or this throws.
                    zongyunfei = d * booking?.goodmoney1!!
                    // The deposit and balance split the total 20/80, e.g. 3000 gives 600 and 2400.
                    val dingjin = zongyunfei * 0.2
                    val weikuan = zongyunfei * 0.8
                    // Total income adds the discount to the freight, e.g. 3000 + 200 gives 3200.
                    // handseldiscount2 must not be null.
                    var totalshouru = zongyunfei + stryouhui!!
                    // With zero tonnage this is Infinity or NaN, not an exception. The
                    // zero-tonnage check further down blanks these fields afterwards.
                    var avgPrice = totalshouru / d
                    // String.format follows the default locale, so the decimal separator can be a
                    // comma.
                    val strZongyunfei = String.format("%.1f", (zongyunfei))
                    var strDingjin = String.format("%.1f", (dingjin))
                    val strWeikuan = String.format("%.1f", (weikuan))
                    val strtotalshouru = String.format("%.1f", (totalshouru))
                    val strdel = String.format("%.1f", (avgPrice))
                    findViewById<TextView>(R.id.tv_zongyunfei).text = strZongyunfei + "元"
                    findViewById<TextView>(R.id.tv_dingjin).text = strDingjin + "元"
                    findViewById<TextView>(R.id.tv_weikuan).text = strWeikuan + "元"
                    findViewById<TextView>(R.id.tv_youhuiquan).text = stryouhui.toString() + "元"
                    findViewById<TextView>(R.id.tv_zongshouru).text = strtotalshouru + "元"
                    findViewById<TextView>(R.id.tv_pingjun_price).text = strdel + "元/吨"
                }
                // Only status 0 leaves the accept button enabled. Any other status shows it as
                // already accepted and disables it.
                if (result.result?.status == 0) {
                    findViewById<TextView>(R.id.tv_commit).text = "接单"
                    findViewById<TextView>(R.id.tv_commit).isEnabled = true
                } else {
                    findViewById<TextView>(R.id.tv_commit).text = "已接单"
                    findViewById<TextView>(R.id.tv_commit).isEnabled = false
                }
                jiShiTep = booking?.status2
                // When status2 is "1", the freight, deposit, balance and estimate views are hidden
                // and tv_info is shown instead.
                if (booking?.status2 == "1") {
                    findViewById<TextView>(R.id.tv_zongyunfei)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_dingjin)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_weikuan)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_zong_yunfei_title)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_dingjin_title)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_weikuan_title)?.visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_yuji)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_info)?.visibility = View.VISIBLE
                }
                uid = booking?.uid.toString()
                findViewById<TextView>(R.id.tv_name).text = booking?.goodname//货物名称
                findViewById<TextView>(R.id.tv_yunshu_dunwei).text = smoney + "吨"//货物数量
                findViewById<TextView>(R.id.tv_yunfei_price).text = booking?.goodmoney1.toString() + "元/吨"//运费单价
                findViewById<TextView>(R.id.tv_fahuoren_price).text = booking?.consignor.toString() //发货人
                //发货地
                findViewById<TextView>(R.id.tv_fahuodi).text = booking?.loadingplace.toString() + booking?.loadingplace1.toString()
                findViewById<TextView>(R.id.tv_shouhuoren_price).text = booking?.consignee.toString() //收货人
                //收货地
                findViewById<TextView>(R.id.tv_shouhuodi).text = booking?.unloadingplace.toString() + booking?.unloadingplace1.toString()
                findViewById<TextView>(R.id.tv_chuanxing_price).text = booking?.packagingtype.toString() //船型
                findViewById<TextView>(R.id.tv_start_time).text = booking?.createtime.toString() //发布时间
                findViewById<TextView>(R.id.tv_end_time).text = booking?.closingdate.toString() //结束时间
                findViewById<TextView>(R.id.tv_order_no).text = booking?.id.toString() //订单号

                booking?.status

                //发货人姓名只显示首尾字
                var fahuoren = booking?.consignor
                // A two-character name keeps only its first character, e.g. "AB" gives "A*".
                // Otherwise the first and last are kept, so "ABC" gives "A*C" and "A" gives "A*A".
                // An empty name keeps the text set above, and a null name throws at the !! below.
                if (fahuoren != null && fahuoren.length == 2) {
                    var first = fahuoren.substring(0, 1)
                    findViewById<TextView>(R.id.tv_fahuoren_price).text = first + "*"
                } else {
                    if (fahuoren!!.length > 0) {
                        var first = fahuoren.substring(0, 1)
                        var end = fahuoren.substring(fahuoren.length - 1, fahuoren.length)
                        findViewById<TextView>(R.id.tv_fahuoren_price).text = first + "*" + end
                    }
                }

                //收货人姓名只显示首尾字
                var shouhuoren = booking?.consignee
                // Same masking rule as the shipper name, applied to the consignee.
                if (shouhuoren != null && shouhuoren.length == 2) {
                    var first = shouhuoren.substring(0, 1)
                    findViewById<TextView>(R.id.tv_shouhuoren_price).text = first + "*"
                } else {
                    if (shouhuoren!!.length > 0) {
                        var first = shouhuoren.substring(0, 1)
                        var end = shouhuoren.substring(shouhuoren.length - 1, shouhuoren.length)
                        findViewById<TextView>(R.id.tv_shouhuoren_price).text = first + "*" + end
                    }
                }

                // Only the exact texts "0.0" and "0" count as zero tonnage. This runs after the
                // amounts are filled in, so it overrides them.
                if (smoney == "0.0" || smoney == "0") {
                    findViewById<TextView>(R.id.tv_yunshu_dunwei).text = ""
                    findViewById<TextView>(R.id.tv_zongyunfei).text = ""
                    findViewById<TextView>(R.id.tv_dingjin).text = ""
                    findViewById<TextView>(R.id.tv_weikuan).text = ""
                    findViewById<TextView>(R.id.tv_youhuiquan).text = ""
                    findViewById<TextView>(R.id.tv_zongshouru).text = ""
                    findViewById<TextView>(R.id.tv_pingjun_price).text = ""
                }


                findViewById<ImageView>(R.id.iv_fenxiang)?.setOnClickListener {
                    SharedOrderDialog(this, R.style.MyDialogStyle, booking,sid,suid).show()
                }
            }
            else -> {
                // Any code other than "0" only shows the server message and leaves the views
                // unchanged.
                Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

}

package com.zennomex.pt.shipmaster.act

import android.util.Log
import android.view.View
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import com.zennomex.pt.shipmaster.dialog.SharedOrderDialog
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_order_info.*
import org.jetbrains.anko.startActivity

class OrderInfoActivity : BaseMvpActivity<ModelOrderInfo, ViewOrderInfo, PresenterOrderInfo>(), ViewOrderInfo {

    var uid = ""
    var zongyunfei = 0.0
    var strRed: Int? = 0
    var reduction2: Int? = 0
    var stryouhui: Int? = 0
    var couponid2 = ""
    var jiShiTep: String? = ""
    var smoney = ""

    private var sid = ""
    private var suid = ""
    var shouhuoPhone: String = ""
    var fahuoPhone: String = ""

    override fun getJiOrderInfo(result: OrderInfoBean) {
        when {
            result.code == "0" -> {
                val aresult = result.result?.booking
                iv_fenxiang.visibility = View.VISIBLE
                // toString turns a missing number into the text "null".
                shouhuoPhone = aresult?.relationnum1.toString()
                fahuoPhone = aresult?.relationnum.toString()
                smoney = "" + result.result?.tonnage
                val tonnage: Double? = smoney?.toDouble()
                // Each response sets this listener again, so it uses the latest booking, sid and
                // suid.
                iv_fenxiang?.setOnClickListener {
                    val shareOrderDialog = SharedOrderDialog(this@OrderInfoActivity, R.style.MyDialogStyle, aresult, sid, suid)
                    shareOrderDialog.show()
                }
                iv_ditu?.setOnClickListener {
                    startActivity<MapActivity>("from" to "1", "fahuolng" to aresult?.lng.toString(), "fahuolat" to aresult?.lat.toString())
                }
                iv_shouhuo_ditu?.setOnClickListener {
                    startActivity<MapActivity>("from" to "2", "shouhuolng" to aresult?.lng1.toString(), "shouhuolat" to aresult?.lat1.toString())
                }

                tv_info?.visibility = View.VISIBLE

                if (tonnage != null) {
                    strRed = result.result?.red2
                    reduction2 = result.result?.reduction2
                    stryouhui = result.result!!.handseldiscount2

                    val list = result.result?.couponid2
                    val buffer = StringBuffer()
                    // Coupon ids are joined with a trailing comma, so [3, 7] becomes "3,7,".
                    list?.forEach {
                        buffer.append(it.toString() + ",")
                    }

                    iv_jishi?.visibility = View.VISIBLE
                    tv_jishidingdan?.visibility = View.VISIBLE
                    couponid2 = buffer.toString()
                    // Deposit is 20% and balance 80% of the total freight. Example: 10 t at 50 元/吨
                    // gives 500.0, deposit 100.0 and balance 400.0.
                    zongyunfei = tonnage * aresult?.goodmoney1!!
                    val dingjin = zongyunfei * 0.2
                    val weikuan = zongyunfei * 0.8
                    // String.format uses the default locale, so the decimal separator can differ
                    // from a dot.
                    val strZongyunfei = String.format("%.1f", zongyunfei)
                    val strDingjin = String.format("%.1f", dingjin)
                    val strWeikuan = String.format("%.1f", weikuan)
                    tv_zongyunfei.text = strZongyunfei + "元"
                    tv_dingjin.text = strDingjin + "元"
                    tv_weikuan.text = strWeikuan + "元"
                    tv_youhuiquan.text = stryouhui.toString() + "元"
                    // Total income adds the handsel discount to the freight, and the average
                    // divides that by tonnage. Example: (500 + 20) / 10 gives 52.0 元/吨.
                    val tomoney = zongyunfei + stryouhui!!
                    val strZongshouru = String.format("%.1f", tomoney)
                    tv_zongshouru.text = strZongshouru + "元"
                    val price = tomoney / tonnage
                    val juny = String.format("%.1f", price)
                    tv_pingjun_price.text = juny + "元/吨"
                }
                ll_order_endtime.visibility = View.GONE
                // Only status 0 leaves the accept button enabled.
                if (result.result?.status == 0) {
                    tv_commit.text = "接单"
                    tv_commit.isEnabled = true
                } else {
                    tv_commit.text = "已接单"
                    tv_commit.isEnabled = false
                }

                jiShiTep = aresult?.status2
                // When status2 is "1", the total, deposit and balance figures and their titles are
                // hidden.
                if (aresult?.status2 == "1") {
                    tv_zongyunfei?.visibility = View.GONE
                    tv_dingjin?.visibility = View.GONE
                    tv_weikuan?.visibility = View.GONE

                    tv_zong_yunfei_title?.visibility = View.GONE
                    tv_dingjin_title?.visibility = View.GONE
                    tv_weikuan_title?.visibility = View.GONE

                    ll_yuji?.visibility = View.GONE
                }
                uid = "" + aresult?.uid
                Log.e("DevTag", "***$uid")
                tv_name.text = aresult?.goodname
                tv_yunshu_dunwei.text = "$smoney" + "吨"
                tv_yunfei_price.text = "" + aresult?.goodmoney1 + "元/吨"
                tv_fahuoren_price.text = aresult?.consignor.toString()
                tv_fahuodi.text = "" + aresult?.loadingplace + aresult?.loadingplace1
                tv_shouhuoren_price.text = aresult?.consignee.toString()
                tv_shouhuodi.text = "" + aresult?.unloadingplace + aresult?.unloadingplace1

                tv_chuanxing_price.text = aresult?.packagingtype.toString()

                tv_start_time.text = aresult?.createtime.toString()
                // An empty closing date leaves the end time text unchanged.
                if (aresult?.closingdate != null) {
                    if (aresult?.closingdate == "") {
                    } else {
                        tv_end_time.text = aresult?.closingdate.toString()
                    }
                }
                tv_order_no.text = "" + aresult?.id

                when (aresult?.status) {
                    0 -> {

                    }
                    else -> {

                    }
                }

                // 姓名头尾各留一位，中间打码
                val tempName = aresult?.consignor
                // Masks the consignor name: two characters keep the first ("AB" → "A*"), longer
                // names keep first and last ("ABC" → "A*C"), and one character comes out as "A*A".
                // A null name throws at the !! below.
                if (tempName != null && tempName.length == 2) {
                    tv_fahuoren_price.text = tempName.substring(0, 1) + "*"
                } else if (tempName!!.length > 0) {
                    tv_fahuoren_price.text = tempName.substring(0, 1) + "*" + tempName.substring(tempName.length - 1, tempName.length)
                }

                val newName = aresult?.consignee
                if (newName != null && newName.length == 2) {
                    tv_shouhuoren_price.text = newName.substring(0, 1) + "*"
                } else if (newName!!.length > 0) {
                    tv_shouhuoren_price.text = newName.substring(0, 1) + "*" + newName.substring(newName.length - 1, newName.length)
                }

                // This runs after every amount is filled in, so a zero tonnage always leaves these
                // fields blank, including the Infinity or NaN average from dividing by zero.
                if (smoney == "0.0" || smoney == "0") {
                    tv_yunshu_dunwei.text = ""
                    tv_zongyunfei.text = ""
                    tv_dingjin.text = ""
                    tv_weikuan.text = ""
                    tv_youhuiquan.text = ""
                    tv_zongshouru.text = ""
                    tv_pingjun_price.text = ""
                }
            }
            else -> {
                Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Retrofit callback that, on a reply whose body code is "0", copies booking values onto the
 * activity and fills its order detail screen. onResponse reads the booking first and stores the
 * phones and the "money" intent extra. It then wires the two map icons and computes the freight
 * figures when that extra is present. Next it sets the commit button from the order status, hides
 * the estimate views for status2 "1", stores uid just before calling activity.getShipperInfo, and
 * fills and masks the text fields. Money views are blanked last when the extra is zero, and
 * failures are ignored.
 */
package com.zennomex.pt.shipmaster.act

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the order detail views of the activity from one order-info response; it
 * also stores the phones, money, coupon and uid values on that object for later use.
 */
class OrderInfoResponseCallback(private val activity: OrderInfoActivity) : Callback<OrderInfoBean> {


    override fun onResponse(call: Call<OrderInfoBean>, result: Response<OrderInfoBean>) {
        // Only a body code of "0" is handled; any other code leaves every view and field
        // untouched.
        if (result.body()?.code == "0") {
            var bookingBean = result.body()?.result?.booking

            // Any?.toString() turns a missing booking or field into the literal text "null", so
            // these phone fields are never null after this step.
            activity.shouhuoPhone = bookingBean?.relationnum1.toString()
            activity.fahuoPhone = bookingBean?.relationnum.toString()
            // The extra can be absent, which leaves smoney null and skips the whole freight block
            // below.
            activity.smoney = activity.intent.getStringExtra("money")

            var tonnage = activity.smoney?.toDouble()
            // Both listeners receive the booking as-is, which may be null if the body has no
            // booking.
            activity.findViewById<ImageView>(R.id.iv_ditu)
                ?.setOnClickListener(SendLocationClickListener(activity, bookingBean))
            activity.findViewById<ImageView>(R.id.iv_shouhuo_ditu)
                ?.setOnClickListener(ReceiveLocationClickListener(activity, bookingBean))

            if (tonnage != null) {
                activity.strRed = result.body()?.result?.red2
                activity.reduction2 = result.body()?.result?.reduction2
                activity.stryouhui = result.body()?.result?.handseldiscount2
                var list = result.body()?.result?.couponid2
                // The ids are joined with a trailing separator, so [3, 7] becomes "3,7," and an
                // empty or null list gives "".
                var stringbuffer = StringBuffer()
                list?.forEach {
                    stringbuffer.append(it.toString() + ",")
                }
                activity.couponid2 = stringbuffer.toString()
                // goodmoney1 must be non-null whenever the "money" extra is present. With tonnage
                // = 10 and goodmoney1 = 50, the total is 500.0.
                activity.zongyunfei = tonnage * bookingBean?.goodmoney1!!
                // The deposit is 20% and the balance 80% of the total, so a total of 500.0 gives
                // 100.0 and 400.0.
                var dingjin = activity.zongyunfei * 0.2
                var weikuan = activity.zongyunfei * 0.8

                // String.format without a Locale uses the device default, so the decimal mark may
                // differ by region.
                var strZongyunfei = String.format("%.1f", activity.zongyunfei)
                var strDingjin = String.format("%.1f", dingjin)
                var strWeikuan = String.format("%.1f", weikuan)

                activity.findViewById<TextView>(R.id.tv_zongyunfei).setText(strZongyunfei + "元")
                activity.findViewById<TextView>(R.id.tv_dingjin).setText(strDingjin + "元")
                activity.findViewById<TextView>(R.id.tv_weikuan).setText(strWeikuan + "元")
                activity.findViewById<TextView>(R.id.tv_youhuiquan)
                    .setText(activity.stryouhui.toString() + "元")

                // handseldiscount2 must be non-null here or the !! throws; with a discount of 20
                // and a total of 500.0, the income is 520.0.
                var zongshouru = result.body()
                    ?.result?.handseldiscount2!!.plus(activity.zongyunfei)
                var strZongshouru = String.format("%.1f", zongshouru)
                activity.findViewById<TextView>(R.id.tv_zongshouru).setText(strZongshouru + "元")

                // Average income per ton, so 520.0 over a tonnage of 10 gives 52.0. A tonnage of 0
                // yields Infinity or NaN, which the zero-money step at the end blanks.
                var pingjunshouru = (zongshouru / tonnage)
                var strPingjunshouru = String.format("%.1f", pingjunshouru)
                activity.findViewById<TextView>(R.id.tv_pingjun_price)
                    .setText(strPingjunshouru + "元/吨")
            }

            // Only status 0 enables the button; any other value, including null, shows it as
            // already taken and disables it.
            if (result.body()?.result?.status == 0) { //接单状态 0未接
                activity.findViewById<TextView>(R.id.tv_commit).setText("接单")
                activity.findViewById<TextView>(R.id.tv_commit).isEnabled =  true
            } else {
                activity.findViewById<TextView>(R.id.tv_commit).setText("已接单")
                activity.findViewById<TextView>(R.id.tv_commit).isEnabled =  false
            }

            activity.jiShiTep = bookingBean?.status2

            // Only the exact string "1" hides the estimate views; they are never made visible
            // again here, so a reused screen keeps them hidden.
            if (bookingBean?.status2 == "1") {
                activity.findViewById<TextView>(R.id.tv_zongyunfei)?.visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_dingjin)?.visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_weikuan)?.visibility = View.GONE
                activity.findViewById<TextView>(R.id.tv_zong_yunfei_title)?.visibility =
                    View.GONE
                activity.findViewById<TextView>(R.id.tv_dingjin_title)?.visibility =
                    View.GONE
                activity.findViewById<TextView>(R.id.tv_weikuan_title)?.visibility =
                    View.GONE
                activity.findViewById<LinearLayout>(R.id.ll_yuji)?.visibility = View.GONE
            }


            // uid is assigned before getShipperInfo is called.
            activity.uid = bookingBean?.uid.toString()
            activity.getShipperInfo()
            Log.e("三是", "***" + activity.uid)
            activity.findViewById<TextView>(R.id.tv_name).setText(bookingBean?.goodname)
            activity.findViewById<TextView>(R.id.tv_yunshu_dunwei)
                .setText(bookingBean?.goodton.toString() + "吨")
            activity.findViewById<TextView>(R.id.tv_yunfei_price)
                .setText(bookingBean?.goodmoney1.toString() + "元/吨")
            // This unmasked name is overwritten by the masking rule below whenever the consignor
            // is non-empty.
            activity.findViewById<TextView>(R.id.tv_fahuoren_price)
                .setText(bookingBean?.consignor.toString())
            activity.findViewById<TextView>(R.id.tv_fahuodi)
                .setText(bookingBean?.loadingplace.toString() + bookingBean?.loadingplace1.toString())
            activity.findViewById<TextView>(R.id.tv_shouhuoren_price)
                .setText(bookingBean?.consignee.toString())
            activity.findViewById<TextView>(R.id.tv_shouhuodi)
                .setText(
                    bookingBean?.unloadingplace.toString() + bookingBean?.unloadingplace1.toString()
                )
            activity.findViewById<TextView>(R.id.tv_chuanxing_price)
                .setText(bookingBean?.packagingtype.toString())
            activity.findViewById<TextView>(R.id.tv_start_time)
                .setText(bookingBean?.createtime.toString())
            activity.findViewById<TextView>(R.id.tv_end_time)
                .setText(bookingBean?.closingdate.toString())
            activity.findViewById<TextView>(R.id.tv_order_no).setText(bookingBean?.id.toString())


            //接单状态
            when (bookingBean?.status) {

            }

            //发货人姓名展示规则
            var fahuoren = bookingBean?.consignor
            // Two-character names become "A*" from "AB"; longer ones keep first and last, so "ABC"
            // gives "A*C" and a single "A" gives "A*A". An empty name keeps the text set above,
            // and a null consignor makes the !! throw.
            if (fahuoren != null && fahuoren.length == 2) {
                var first = fahuoren.substring(0, 1)
                activity.findViewById<TextView>(R.id.tv_fahuoren_price).setText(first + "*")
            } else if (fahuoren!!.length > 0) {
                var first = fahuoren.substring(0, 1)
                var last = fahuoren.substring(fahuoren.length - 1, fahuoren.length)
                activity.findViewById<TextView>(R.id.tv_fahuoren_price)
                    .setText(first + "*" + last)
            }

            //收货人姓名展示规则
            var shouhuoren = bookingBean?.consignee
            // Same masking rule as the consignor, including the throw on a null consignee.
            if (shouhuoren != null && shouhuoren.length == 2) {
                var first = shouhuoren.substring(0, 1)
                activity.findViewById<TextView>(R.id.tv_shouhuoren_price)
                    .setText(first + "*")
            } else if (shouhuoren!!.length > 0) {
                var first = shouhuoren.substring(0, 1)
                var last = shouhuoren.substring(shouhuoren.length - 1, shouhuoren.length)
                activity.findViewById<TextView>(R.id.tv_shouhuoren_price)
                    .setText(first + "*" + last)
            }
            // Only the exact strings "0.0" and "0" clear the money views, which also removes any
            // Infinity or NaN average computed above.
            if (activity.smoney == "0.0" || activity.smoney == "0") {
                activity.findViewById<TextView>(R.id.tv_yunshu_dunwei).setText("")
                activity.findViewById<TextView>(R.id.tv_zongyunfei).setText("")
                activity.findViewById<TextView>(R.id.tv_dingjin).setText("")
                activity.findViewById<TextView>(R.id.tv_weikuan).setText("")
                activity.findViewById<TextView>(R.id.tv_youhuiquan).setText("")
                activity.findViewById<TextView>(R.id.tv_zongshouru).setText("")
                activity.findViewById<TextView>(R.id.tv_pingjun_price).setText("")
            }

        }
    }

    /**
     * Network or parsing failures leave every view and activity field as it was.
     */
    override fun onFailure(call: Call<OrderInfoBean>, t: Throwable) {
    }

}

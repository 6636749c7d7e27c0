package com.zennomex.pt.shipmaster.act

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the order detail views of outer from one order-info response; it
 * also stores the phones, money, coupon and uid values on that object for later use.
 */
class OrderInfoResponseCallback(private val outer: OrderInfoActivity) : Callback<OrderInfoBean> {


    override fun onResponse(call: Call<OrderInfoBean>, result: Response<OrderInfoBean>) {
        // Only a body code of "0" is handled; any other code leaves every view and field
        // untouched.
        if (result.body()?.code == "0") {
            var bookingBean = result.body()?.result?.booking

            outer.shouhuoPhone = bookingBean?.relationnum1.toString()
            outer.fahuoPhone = bookingBean?.relationnum.toString()
            outer.smoney = outer.intent.getStringExtra("money")

            // A missing "money" extra gives null and skips the whole price block; a non-numeric
            // extra throws here. The value is treated as tonnage, since the average below divides
            // by it to get 元/吨.
            var d = outer.smoney?.toDouble()
            outer.findViewById<ImageView>(R.id.iv_ditu)
                ?.setOnClickListener(SendLocationClickListener(outer, Ref.ObjectRef<OrderInfoBean.ResultBean.BookingBean?>().also { it.element = bookingBean }))
            outer.findViewById<ImageView>(R.id.iv_shouhuo_ditu)
                ?.setOnClickListener(ReceiveLocationClickListener(outer, Ref.ObjectRef<OrderInfoBean.ResultBean.BookingBean?>().also { it.element = bookingBean }))

            if (d != null) {
                outer.strRed = result.body()?.result?.red2
                outer.reduction2 = result.body()?.result?.reduction2
                outer.stryouhui = result.body()?.result?.handseldiscount2
                var list = result.body()?.result?.couponid2
                var stringbuffer = StringBuffer()
                list?.forEach {
                    stringbuffer.append(it.toString() + ",")
                }
                // Joins with a trailing comma: [3, 7] gives "3,7," and an empty or null list gives
                // "".
                outer.couponid2 = stringbuffer.toString()
                // goodmoney1 must be non-null whenever the "money" extra is present. With d = 10
                // and goodmoney1 = 50, the total is 500.0.
                outer.zongyunfei = d * bookingBean?.goodmoney1!!
                // The deposit is 20% and the balance 80% of the total, so 500.0 splits into 100.0
                // and 400.0.
                var dingjin = outer.zongyunfei * 0.2
                var weikuan = outer.zongyunfei * 0.8

                var zongyunfei = String.format("%.1f", outer.zongyunfei)
                var dingjin_1 = String.format("%.1f", dingjin)
                var weikuan_1 = String.format("%.1f", weikuan)

                outer.findViewById<TextView>(R.id.tv_zongyunfei).setText(zongyunfei + "元")
                outer.findViewById<TextView>(R.id.tv_dingjin).setText(dingjin_1 + "元")
                outer.findViewById<TextView>(R.id.tv_weikuan).setText(weikuan_1 + "元")
                outer.findViewById<TextView>(R.id.tv_youhuiquan)
                    .setText(outer.stryouhui.toString() + "元")

                // handseldiscount2 must be non-null. With a discount of 20, income is 520.0, and
                // the per-ton figure is 520.0 / 10 = 52.0.
                var zongshouru = result.body()
                    ?.result?.handseldiscount2!!.plus(outer.zongyunfei)
                var zongshouru_1 = String.format("%.1f", zongshouru)
                outer.findViewById<TextView>(R.id.tv_zongshouru).setText(zongshouru_1 + "元")

                var pingjunshouru = (zongshouru / d)
                var pingjunshouru_1 = String.format("%.1f", pingjunshouru)
                outer.findViewById<TextView>(R.id.tv_pingjun_price)
                    .setText(pingjunshouru_1 + "元/吨")
            }

            // A status of 0 means the order is not yet taken, so the button stays usable. Any
            // other value, including null, disables it.
            if (result.body()?.result?.status == 0) { //接单状态 0未接
                outer.findViewById<TextView>(R.id.tv_commit).setText("接单")
                outer.findViewById<TextView>(R.id.tv_commit).isEnabled =  true
            } else {
                outer.findViewById<TextView>(R.id.tv_commit).setText("已接单")
                outer.findViewById<TextView>(R.id.tv_commit).isEnabled =  false
            }

            outer.jiShiTep = bookingBean?.status2

            // A status2 of "1" hides the freight, deposit and balance rows and the estimate block,
            // but their texts are still set above.
            if (bookingBean?.status2 == "1") {
                outer.findViewById<TextView>(R.id.tv_zongyunfei)?.visibility = View.GONE
                outer.findViewById<TextView>(R.id.tv_dingjin)?.visibility = View.GONE
                outer.findViewById<TextView>(R.id.tv_weikuan)?.visibility = View.GONE
                outer.findViewById<TextView>(R.id.tv_zong_yunfei_title)?.visibility =
                    View.GONE
                outer.findViewById<TextView>(R.id.tv_dingjin_title)?.visibility =
                    View.GONE
                outer.findViewById<TextView>(R.id.tv_weikuan_title)?.visibility =
                    View.GONE
                outer.findViewById<LinearLayout>(R.id.ll_yuji)?.visibility = View.GONE
            }


            outer.uid = bookingBean?.uid.toString()
            outer.getSDPath()
            Log.e("三是", "***" + outer.uid)
            outer.findViewById<TextView>(R.id.tv_name).setText(bookingBean?.goodname)
            outer.findViewById<TextView>(R.id.tv_yunshu_dunwei)
                .setText(bookingBean?.goodton.toString() + "吨")
            outer.findViewById<TextView>(R.id.tv_yunfei_price)
                .setText(bookingBean?.goodmoney1.toString() + "元/吨")
            outer.findViewById<TextView>(R.id.tv_fahuoren_price)
                .setText(bookingBean?.consignor.toString())
            outer.findViewById<TextView>(R.id.tv_fahuodi)
                .setText(bookingBean?.loadingplace.toString() + bookingBean?.loadingplace1.toString())
            outer.findViewById<TextView>(R.id.tv_shouhuoren_price)
                .setText(bookingBean?.consignee.toString())
            outer.findViewById<TextView>(R.id.tv_shouhuodi)
                .setText(
                    bookingBean?.unloadingplace.toString() + bookingBean?.unloadingplace1.toString()
                )
            outer.findViewById<TextView>(R.id.tv_chuanxing_price)
                .setText(bookingBean?.packagingtype.toString())
            outer.findViewById<TextView>(R.id.tv_start_time)
                .setText(bookingBean?.createtime.toString())
            outer.findViewById<TextView>(R.id.tv_end_time)
                .setText(bookingBean?.closingdate.toString())
            outer.findViewById<TextView>(R.id.tv_order_no).setText(bookingBean?.id.toString())


            //接单状态
            when (bookingBean?.status) {

            }

            //发货人姓名展示规则
            var name1 = bookingBean?.consignor
            // Reaching the else branch requires a non-null consignor. Two characters keep the
            // first and add "*". Longer names keep the first and last with "*" between, so "王小明"
            // shows "王*明". A single character repeats itself, so "李" shows "李*李".
            if (name1 != null && name1.length == 2) {
                var str = name1.substring(0, 1)
                outer.findViewById<TextView>(R.id.tv_fahuoren_price).setText(str + "*")
            } else if (name1!!.length > 0) {
                var str = name1.substring(0, 1)
                var str_end = name1.substring(name1.length - 1, name1.length)
                outer.findViewById<TextView>(R.id.tv_fahuoren_price)
                    .setText(str + "*" + str_end)
            }

            //收货人姓名展示规则
            var name2 = bookingBean?.consignee
            // The same masking rule applies to the consignee, which must also be non-null here.
            if (name2 != null && name2.length == 2) {
                var str = name2.substring(0, 1)
                outer.findViewById<TextView>(R.id.tv_shouhuoren_price)
                    .setText(str + "*")
            } else if (name2!!.length > 0) {
                var str = name2.substring(0, 1)
                var str_end = name2.substring(name2.length - 1, name2.length)
                outer.findViewById<TextView>(R.id.tv_shouhuoren_price)
                    .setText(str + "*" + str_end)
            }
            var ss = "0.0"
            // This check must stay after all the setText calls, because it blanks price fields
            // they filled when the money extra is "0" or "0.0".
            if (outer.smoney == ss || outer.smoney == "0") {
                outer.findViewById<TextView>(R.id.tv_yunshu_dunwei).setText("")
                outer.findViewById<TextView>(R.id.tv_zongyunfei).setText("")
                outer.findViewById<TextView>(R.id.tv_dingjin).setText("")
                outer.findViewById<TextView>(R.id.tv_weikuan).setText("")
                outer.findViewById<TextView>(R.id.tv_youhuiquan).setText("")
                outer.findViewById<TextView>(R.id.tv_zongshouru).setText("")
                outer.findViewById<TextView>(R.id.tv_pingjun_price).setText("")
            }

        }
    }

    /**
     * Failures are ignored, so the layout keeps its default texts.
     */
    override fun onFailure(call: Call<OrderInfoBean>, t: Throwable) {
    }

}

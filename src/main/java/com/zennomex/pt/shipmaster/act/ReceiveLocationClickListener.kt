/*
 * Sends a click on the order screen to MapActivity through Anko's startActivity, which puts the
 * pairs as intent extras. With a null booking, "" + null passes the text "null" for each
 * coordinate.
 */
package com.zennomex.pt.shipmaster.act

import android.view.View
import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import org.jetbrains.anko.startActivity

/**
 * Opens MapActivity with from "2" and the booking's lng1/lat1, read when clicked.
 */
class ReceiveLocationClickListener(
    private val activity: OrderInfoActivity,
    private val booking: OrderInfoBean.ResultBean.BookingBean?
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.startActivity<MapActivity>(
            "from" to "2",
            "shouhuolng" to "" + booking?.lng1,
            "shouhuolat" to "" + booking?.lat1
        )
    }
}

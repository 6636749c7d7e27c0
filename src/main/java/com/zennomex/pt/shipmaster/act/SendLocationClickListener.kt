package com.zennomex.pt.shipmaster.act

import android.view.View
import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import org.jetbrains.anko.startActivity

/**
 * Opens MapActivity with from "1" and the booking's lng/lat, read at click time.
 */
class SendLocationClickListener(
    private val activity: OrderInfoActivity,
    private val booking: OrderInfoBean.ResultBean.BookingBean?
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity<MapActivity>(
            "from" to "1",
            "fahuolng" to "" + booking?.lng,
            "fahuolat" to "" + booking?.lat
        )
    }
}

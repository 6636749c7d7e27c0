package com.zennomex.pt.shipmaster.act

import android.view.View
import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.startActivity

/**
 * Opens MapActivity with from "1" and the booking's lng/lat. element is read at click time.
 */
class SendLocationClickListener(
    private val activity: OrderInfoActivity,
    private val aresult: Ref.ObjectRef<OrderInfoBean.ResultBean.BookingBean?>
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity<MapActivity>(
            "from" to "1",
            "fahuolng" to "" + aresult.element?.lng,
            "fahuolat" to "" + aresult.element?.lat
        )
    }
}

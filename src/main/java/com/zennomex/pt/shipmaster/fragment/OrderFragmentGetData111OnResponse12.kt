package com.zennomex.pt.shipmaster.fragment

import android.view.View
import com.zennomex.pt.shipmaster.act.EvaluateActivity
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.support.v4.startActivity

class OrderFragmentGetData111OnResponse12(private val outer: OrderFragmentGetData111) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Sticky, so subscribers registered after EvaluateActivity starts still get it; needs a
        // non-empty yundanList.
        EventBus.getDefault().postSticky(outer.outer.outer.yundanList?.get(0))
        outer.outer.outer.startActivity<EvaluateActivity>()
    }
}

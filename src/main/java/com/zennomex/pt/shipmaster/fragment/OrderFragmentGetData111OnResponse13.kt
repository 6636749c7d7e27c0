package com.zennomex.pt.shipmaster.fragment

import android.view.View
import com.zennomex.pt.shipmaster.act.EvaluateActivity
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.support.v4.startActivity

class OrderFragmentGetData111OnResponse13(private val outer: OrderFragmentGetData111) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Posted sticky before the activity starts so later subscribers still receive it; get(0)
        // needs an entry.
        EventBus.getDefault().postSticky(outer.outer.outer.yundanList?.get(0))
        outer.outer.outer.startActivity<EvaluateActivity>()
    }
}

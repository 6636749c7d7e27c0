/*
 * Hands the fragment's first yundanList entry to EventBus, then starts EvaluateActivity through
 * Anko from the fragment reached by scope.request.
 */
package com.zennomex.pt.shipmaster.fragment

import android.view.View
import com.zennomex.pt.shipmaster.act.EvaluateActivity
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.support.v4.startActivity

class EvaluateStep9ClickListener(private val scope: OrderFragmentGetDataScope) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Posted sticky before the activity starts so later subscribers still receive it; get(0)
        // needs an entry.
        EventBus.getDefault().postSticky(scope.request.fragment.yundanList?.get(0))
        scope.request.fragment.startActivity<EvaluateActivity>()
    }
}

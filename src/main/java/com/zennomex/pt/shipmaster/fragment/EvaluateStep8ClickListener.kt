/*
 * On click, publishes the first yundanList entry through EventBus, then opens EvaluateActivity
 * from the fragment with Anko's startActivity.
 */
package com.zennomex.pt.shipmaster.fragment

import android.view.View
import com.zennomex.pt.shipmaster.act.EvaluateActivity
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.support.v4.startActivity

class EvaluateStep8ClickListener(private val scope: OrderFragmentGetDataScope) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Sticky, so subscribers registered after EvaluateActivity starts still get it; needs a
        // non-empty yundanList.
        EventBus.getDefault().postSticky(scope.request.fragment.yundanList?.get(0))
        scope.request.fragment.startActivity<EvaluateActivity>()
    }
}

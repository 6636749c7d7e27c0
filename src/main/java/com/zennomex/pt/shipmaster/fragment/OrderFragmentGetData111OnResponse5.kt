package com.zennomex.pt.shipmaster.fragment

import android.view.View

class OrderFragmentGetData111OnResponse5(private val outer: OrderFragmentGetData111) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Delegates to zhuanghuoState() on the fragment reached through outer.
        outer.outer.outer.zhuanghuoState()
    }
}

package com.zennomex.pt.shipmaster.fragment

import android.view.View

class OrderFragmentGetData111OnResponse7(private val outer: OrderFragmentGetData111) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Delegates to xiehuo() on the fragment reached through outer.
        outer.outer.outer.xiehuo()
    }
}

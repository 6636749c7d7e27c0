package com.zennomex.pt.shipmaster.fragment

import android.view.View

class OrderFragmentGetData111OnResponse2(private val outer: OrderFragmentGetData111) : View.OnClickListener {
    override fun onClick(v: View) {
        // Three outer hops reach the fragment that owns dingwei().
        outer.outer.outer.dingwei()
    }
}

package com.zennomex.pt.shipmaster.fragment

import android.view.View

class CuidanClickListener(private val outer: OrderFragmentGetDataCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Follows four outer links to reach the object that owns cuidan().
        outer.outer.outer.outer.cuidan()
    }
}

package com.zennomex.pt.shipmaster.fragment

import android.view.View

class CuidanClickListener(private val callback: OrderFragmentGetDataCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Follows callback, scope and request to reach the fragment that owns cuidan().
        callback.scope.request.fragment.cuidan()
    }
}

/*
 * Runs zhuanghuoState once per tap, whatever view fired it, so repeated taps each call it again.
 */
package com.zennomex.pt.shipmaster.fragment

import android.view.View

class ZhuanghuoStateClickListener(private val scope: OrderFragmentGetDataScope) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Delegates to zhuanghuoState() on the fragment reached through scope and request.
        scope.request.fragment.zhuanghuoState()
    }
}

/*
 * Runs setStatue once per tap and ignores the clicked view, so quick repeated taps each call it
 * again.
 */
package com.zennomex.pt.shipmaster.fragment

import android.view.View

class SetStatueClickListener(private val scope: OrderFragmentGetDataScope) : View.OnClickListener {
    override fun onClick(v: View) {
        // Delegates to setStatue() on the fragment reached through scope and request.
        scope.request.fragment.setStatue()
    }
}

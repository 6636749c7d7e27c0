/*
 * Runs xiehuo once per tap and ignores the clicked view; nothing debounces repeated taps.
 */
package com.zennomex.pt.shipmaster.fragment

import android.view.View

class XiehuoClickListener(private val scope: OrderFragmentGetDataScope) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Delegates to xiehuo() on the fragment reached through scope and request.
        scope.request.fragment.xiehuo()
    }
}

/*
 * On any click, dials the relationnum of the fragment's first yundanList entry and starts the call
 * intent from that fragment; get(0) throws when the list is empty.
 */
package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

class CallRelationStep4ClickListener(private val scope: OrderFragmentGetDataScope) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        // Places the call directly, with no dialer confirmation; a null list or relationnum gives
        // "tel:null".
        intent.action = Intent.ACTION_CALL
        intent.data = Uri.parse("tel:" + scope.request.fragment.yundanList?.get(0)?.relationnum)
        scope.request.fragment.startActivity(intent)
    }
}

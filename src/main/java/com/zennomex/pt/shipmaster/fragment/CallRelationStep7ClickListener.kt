/*
 * Dials the same relationnum as the other call listeners, but reaches the fragment through the
 * callback's scope rather than a scope passed in; an empty yundanList makes get(0) throw.
 */
package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

class CallRelationStep7ClickListener(private val callback: OrderFragmentGetDataCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        // ACTION_CALL dials without confirmation and requires CALL_PHONE permission.
        val intent = Intent(Intent.ACTION_CALL)
        // Only the first yundanList entry's relationnum is dialled.
        intent.data = Uri.parse("tel:" + callback.scope.request.fragment.yundanList?.get(0)?.relationnum)
        callback.scope.request.fragment.startActivity(intent)
    }
}

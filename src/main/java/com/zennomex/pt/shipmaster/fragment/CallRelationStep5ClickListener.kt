/*
 * On click, starts the call intent from the fragment reached via scope.request; the clicked view
 * is ignored, and an empty yundanList makes get(0) throw.
 */
package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

class CallRelationStep5ClickListener(private val scope: OrderFragmentGetDataScope) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        // Requires CALL_PHONE permission; the number comes from the first yundanList entry, null
        // giving "tel:null".
        intent.action = Intent.ACTION_CALL
        intent.data = Uri.parse("tel:" + scope.request.fragment.yundanList?.get(0)?.relationnum)
        scope.request.fragment.startActivity(intent)
    }
}

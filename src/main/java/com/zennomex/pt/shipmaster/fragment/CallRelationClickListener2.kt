package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

class CallRelationClickListener2(private val outer: OrderFragmentGetDataCallback) : View.OnClickListener {

    override fun onClick(view: View?) {
        // ACTION_CALL dials without confirmation and requires CALL_PHONE permission.
        val intent = Intent(Intent.ACTION_CALL)
        // Only the first yundanList entry's relationnum is dialled.
        intent.data = Uri.parse("tel:" + outer.outer.outer.outer.yundanList?.get(0)?.relationnum)
        outer.outer.outer.outer.startActivity(intent)
    }
}

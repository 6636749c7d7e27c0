package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

class OrderFragmentGetData111OnResponse8(private val outer: OrderFragmentGetData111) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        // Requires CALL_PHONE permission; the number comes from the first yundanList entry, null
        // giving "tel:null".
        intent.action = Intent.ACTION_CALL
        intent.data = Uri.parse("tel:" + outer.outer.outer.yundanList?.get(0)?.relationnum)
        outer.outer.outer.startActivity(intent)
    }
}

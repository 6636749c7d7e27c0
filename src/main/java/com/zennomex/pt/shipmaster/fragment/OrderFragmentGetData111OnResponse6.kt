package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

class OrderFragmentGetData111OnResponse6(private val outer: OrderFragmentGetData111) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        // Places the call directly, with no dialer confirmation; a null list or relationnum gives
        // "tel:null".
        intent.action = Intent.ACTION_CALL
        intent.data = Uri.parse("tel:" + outer.outer.outer.yundanList?.get(0)?.relationnum)
        outer.outer.outer.startActivity(intent)
    }
}

package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

class CallRelationClickListener(private val outer: OrderFragmentGetDataCallback) : View.OnClickListener{

    override fun onClick(view: View?) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission.
        val intent = Intent(Intent.ACTION_CALL)
        // The number always comes from the first entry of yundanList.
        intent.data = Uri.parse("tel:" + outer.outer.outer.outer.yundanList?.get(0)?.relationnum)
        outer.outer.outer.outer.startActivity(intent)
    }

}

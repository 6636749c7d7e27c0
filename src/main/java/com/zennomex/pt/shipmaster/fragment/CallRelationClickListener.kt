/*
 * Places a phone call straight away, without opening the dialer, to the relationnum of the first
 * entry in the fragment's yundanList.
 */
package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

class CallRelationClickListener(private val callback: OrderFragmentGetDataCallback) : View.OnClickListener{

    override fun onClick(view: View?) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:" + callback.scope.request.fragment.yundanList?.get(0)?.relationnum)
        callback.scope.request.fragment.startActivity(intent)
    }

}

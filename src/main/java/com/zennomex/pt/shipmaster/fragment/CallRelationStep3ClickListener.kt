/*
 * Click listener that places a phone call to the relationnum of the first yundanList entry,
 * reaching the fragment through scope.request; an empty list makes get(0) throw
 * IndexOutOfBoundsException.
 */
package com.zennomex.pt.shipmaster.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

class CallRelationStep3ClickListener(private val scope: OrderFragmentGetDataScope) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        // ACTION_CALL dials at once and needs CALL_PHONE permission; a null number becomes
        // "tel:null".
        intent.action = Intent.ACTION_CALL
        intent.data = Uri.parse("tel:" + scope.request.fragment.yundanList?.get(0)?.relationnum)
        scope.request.fragment.startActivity(intent)
    }
}

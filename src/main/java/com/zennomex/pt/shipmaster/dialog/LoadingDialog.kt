/*
 * Shows a loading indicator in the loading_dialog style; its loading_dialog_view layout is set in
 * onCreate, which runs when the dialog is first shown.
 */
package com.zennomex.pt.shipmaster.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.zennomex.pt.shipmaster.R

class LoadingDialog(context: Context?) : Dialog(context,R.style.loading_dialog) {
    private var hint:String = "请稍后..."

    init {
        init()
    }

    private fun init() {
        // A tap outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_dialog_view)
    }

    fun setLoadingHint(hint: String) {
        this.hint = hint
    }
}

/*
 * initData runs last in onCreate, so by then the content view is set and dialog and spHelper are
 * non-null.
 */
package com.zennomex.pt.shipmaster.mvp.base

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.zennomex.pt.shipmaster.dialog.LoadingDialog
import com.zennomex.pt.shipmaster.utils.SpHelper

/**
 * Base of the screens without a presenter: the layout, the loading dialog and the prefs, as
 * BaseMvpActivity has them, then initData.
 */
abstract class BaseActivity : AppCompatActivity() {
    var dialog: LoadingDialog? = null
    var spHelper: SpHelper? = null
    abstract fun getLayoutId(): Int
    open fun initData() { }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        dialog = LoadingDialog(this)
        // Every subclass opens the same appSeeting file, so a key written by one screen is visible
        // to the rest.
        spHelper = SpHelper(this, "appSeeting")
        initData()
    }
}

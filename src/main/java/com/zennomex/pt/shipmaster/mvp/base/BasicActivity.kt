/*
 * initData runs right after super.onCreate with no content view set, so an override must build and
 * set its own views.
 */
package com.zennomex.pt.shipmaster.mvp.base

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * Base of the screens built in code (Anko): no layout of its own, only initData, which makes the views.
 */
abstract class BasicActivity : AppCompatActivity() {
    open fun initData() { }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }
}

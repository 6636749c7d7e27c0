package com.zennomex.pt.shipmaster.mvp.base

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

/**
 * Base of the screens that set up their own content: initData runs at the end of onCreate.
 */
abstract class BasicActivity : AppCompatActivity() {
    open fun initData() { }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }
}

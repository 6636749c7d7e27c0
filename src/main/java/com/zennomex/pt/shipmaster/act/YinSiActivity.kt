/*
 * Shows a bundled privacy HTML page in a web view with a fixed title. It reuses the agreement
 * screen's layout, so the back button, title and web view are the same views.
 */
package com.zennomex.pt.shipmaster.act

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.zennomex.pt.shipmaster.R
import kotlinx.android.synthetic.main.activity_xie_yi.*

class YinSiActivity : AppCompatActivity() {
    var list: MutableList<String>? = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xie_yi)
        viewLeft.setOnClickListener {
            finish()
        }
        web_views.loadUrl("file:///android_asset/yinsi.html")
        tv_title.text="示例航运隐私政策"
    }
}

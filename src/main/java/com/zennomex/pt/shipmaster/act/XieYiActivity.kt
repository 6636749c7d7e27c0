/*
 * Shows a bundled HTML agreement page in a web view. The page is the same for every caller, and
 * the "from" extra only picks the title.
 */
package com.zennomex.pt.shipmaster.act

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.zennomex.pt.shipmaster.R
import kotlinx.android.synthetic.main.activity_xie_yi.*

class XieYiActivity : AppCompatActivity() {
    var list: MutableList<String>? = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xie_yi)
        viewLeft.setOnClickListener {
            finish()
        }
        web_views.loadUrl("file:///android_asset/xieyi.html")
        var strFrom=intent.getStringExtra("from")
        // "1" selects the service-agreement title. Any other value, including a missing extra,
        // shows the privacy-agreement title.
        if (strFrom=="1") {
            tv_title.text = "示例航运用户服务协议"
        }else{
            tv_title.text = "示例航运用户隐私协议"
        }
    }
}

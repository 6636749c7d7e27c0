/*
 * Shows a screen titled for viewing a profile picture, with a white back icon and a back control
 * that closes it. Safe calls skip any view the layout lacks.
 */
package com.zennomex.pt.shipmaster.act

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.mvp.base.BaseActivity

class LookHeadActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return  R.layout.activity_look_head
    }

    override fun initData() {
        var tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle?.setText("头像")
        val viewLeft = findViewById<FrameLayout>(R.id.viewLeft)
        viewLeft?.setOnClickListener {
            finish()
        }

        val ivleft = findViewById<ImageView>(R.id.ivleft)
        ivleft?.setBackgroundResource(R.mipmap.white_back)

    }
}

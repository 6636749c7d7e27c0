/*
 * Shows the finish-evaluate layout, colours its header background with color_red1, and gives the
 * left icon a white back image that closes the screen when tapped.
 */
package com.zennomex.pt.shipmaster.act

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.zennomex.pt.shipmaster.R

import kotlinx.android.synthetic.main.activity_finish_evaluate.*

class FinishEvaluateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish_evaluate)
        ll_bg?.setBackgroundColor(resources.getColor(R.color.color_red1))
        ivleft?.setBackgroundResource(R.mipmap.white_back)
        ivleft?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}

/*
 * Shows a sharing screen with two tabs and two ways to close it. The class supplies the view
 * (itself), presenter (PresenterSharedInfo) and model (ImplShared) that BaseMvpActivity's type
 * parameters require. Selecting a tab only updates chuanTemp and the two label colours.
 */
package com.zennomex.pt.shipmaster.act

import android.graphics.Bitmap
import android.support.v4.content.ContextCompat
import android.view.View

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ImplShared
import com.zennomex.pt.shipmaster.mvp.model.ModelShared
import com.zennomex.pt.shipmaster.mvp.p.PresenterSharedInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewShared
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_shared.*

class SharedActivity : BaseMvpActivity<ModelShared, ViewShared, PresenterSharedInfo>(), ViewShared {
    // Holds the selected tab: 0 for tv_chuanzhu, 1 for tv_huozhu.
    private var chuanTemp = 0

    override fun createView(): ViewShared? =this

    override fun getLayoutId(): Int = R.layout.activity_shared

    override fun initData() {
        tv_title.text = "我的分享"
        viewLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Each tab listener sets chuanTemp and then recolours both labels, giving the selected one
        // R.color.lan and the other R.color.white, so exactly one label is highlighted after any
        // click.
        tv_chuanzhu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                chuanTemp = 0
                tv_chuanzhu.setTextColor(ContextCompat.getColor(this@SharedActivity, R.color.lan))
                tv_huozhu.setTextColor(ContextCompat.getColor(this@SharedActivity, R.color.white))
            }
        })
        tv_huozhu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                chuanTemp = 1
                tv_huozhu.setTextColor(ContextCompat.getColor(this@SharedActivity, R.color.lan))
                tv_chuanzhu.setTextColor(ContextCompat.getColor(this@SharedActivity, R.color.white))
            }
        })
        // iv_close closes the screen just like viewLeft.
        iv_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        tv_save_pic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
            }
        })
    }

    override fun createPresenter(): PresenterSharedInfo?  = PresenterSharedInfo()

    override fun showProgress() {
    }

    override fun Shred(reult: SendBean) {
    }

    override fun showToast(info: String) {

    }

    private fun convertViewToBitmap(view: View): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.isDrawingCacheEnabled = true
        return view.drawingCache
    }

    override fun createModel(): ModelShared? {
       return ImplShared()
    }
}

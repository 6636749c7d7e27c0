/*
 * Shows a log-detail screen and shows or hides its bottom bar (ll_bottm) by the "from" intent
 * extra. It plugs ImplLogInfo and PresenterLogInfo into BaseMvpActivity, with itself as the view.
 */
package com.zennomex.pt.shipmaster.act

import android.view.View

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ImplLogInfo
import com.zennomex.pt.shipmaster.mvp.model.ModelLogInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterLogInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewLogInfo
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_log_info.*

class LogInfoActivity : BaseMvpActivity<ModelLogInfo, ViewLogInfo, PresenterLogInfo>(),
    ViewLogInfo {
    override fun createModel(): ModelLogInfo? {
        return ImplLogInfo()
    }

    override fun createView(): ViewLogInfo? {
        return this
    }

    override fun createPresenter(): PresenterLogInfo? {
        return PresenterLogInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_log_info

    }

    // Holds the "from" extra read in initData, which is null if the extra is absent.
    private var from:String?=""
    override fun initData() {
        viewLeft?.setOnClickListener {
            finish()
        }
        tv_title.text = "日志详情"

        from =  intent.getStringExtra("from")
        // "1" shows the bottom bar and "2" hides it. Any other value, null included, leaves the
        // layout's own visibility.
        when(from){
            "1"->{
                ll_bottm.visibility = View.VISIBLE
            }
            "2"->{
                ll_bottm.visibility = View.GONE
            }
        }
    }

    override fun getLogInfo(result: SendBean) {

    }

    override fun showProgress() {

    }

    override fun showToast(info: String) {

    }
}

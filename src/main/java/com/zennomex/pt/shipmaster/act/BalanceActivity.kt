/*
 * Shows a balance-withdrawal screen on the MVP base activity. Its overrides supply the layout, a
 * new MainPresenter, a MainModelImpl and the activity itself as the view. initData sets the title,
 * makes the back frame finish the activity and makes the withdraw-all text show a toast.
 */
package com.zennomex.pt.shipmaster.act

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.mvp.model.MainModel
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import com.zennomex.pt.transport.mvp.model.MainModelImpl
import com.zennomex.pt.transport.mvp.p.MainPresenter
import com.zennomex.pt.transport.mvp.view.MainView

class BalanceActivity:BaseMvpActivity<MainModel, MainView, MainPresenter>(), MainView{
    override fun getLayoutId(): Int {
        return R.layout.activity_yue_ti_xian
    }

    override fun initData() {
        // The safe calls skip any view whose id is absent from the layout, so nothing is set or
        // attached for it.
        findViewById<TextView>(R.id.tv_title)?.text = "余额提现"
        findViewById<FrameLayout>(R.id.viewLeft)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<LinearLayout>(R.id.ll_bank)?.setOnClickListener {

        }
        findViewById<TextView>(R.id.tv_all)?.setOnClickListener {
            // Tapping only shows a short toast with the withdraw-all label.
            Toast.makeText(this,"全部提现",Toast.LENGTH_SHORT).show()
        }
        findViewById<TextView>(R.id.tv_ok)?.setOnClickListener {

        }
        findViewById<EditText>(R.id.et_money).setOnClickListener {

        }
    }

    override fun setData(result: SendBean) {

    }

    override fun showProgress() {

    }

    override fun login(infobean: UserInfobean) {

    }

    override fun errmess(str: String) {

    }

    override fun showToast(info: String) {

    }

    override fun createPresenter(): MainPresenter? {
        return MainPresenter()
    }

    /**
     * Returning this makes the activity the MainView that receives the callbacks overridden above.
     */
    override fun createView(): MainView? {
        return this
    }

    override fun createModel(): MainModel? {
        return MainModelImpl()
    }
}

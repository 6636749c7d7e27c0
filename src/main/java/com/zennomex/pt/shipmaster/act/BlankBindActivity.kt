/*
 * Shows one bank card, identified by the "id" extra, and lets the user unbind it. The unbind
 * button either sends the user to set a pay password or opens AddpayPwdDialog with the card id.
 * When a BlankBindBean arrives on EventBus, eventModel asks the presenter to unbind that id, and
 * bindBlank handles the reply. The activity registers with EventBus in initData and unregisters in
 * onDestroy.
 */
package com.zennomex.pt.shipmaster.act

import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.BlankBindBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.dialog.AddpayPwdDialog
import com.zennomex.pt.shipmaster.eventBusBean.PayPwdBean
import com.zennomex.pt.shipmaster.mvp.model.ImplBlankBind
import com.zennomex.pt.shipmaster.mvp.model.ModelBlankBind
import com.zennomex.pt.shipmaster.mvp.p.PresentBindBlank
import com.zennomex.pt.shipmaster.mvp.view.ViewBlankBind
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_blank_bind.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class BlankBindActivity : BaseMvpActivity<ModelBlankBind, ViewBlankBind, PresentBindBlank>(), ViewBlankBind {
    /**
     * Code "0" means the card was unbound: a toast confirms it and the activity closes, so
     * BlankActivity, which opens this screen, reloads its list in onResume. Other codes show the
     * server message and keep the screen open.
     */
    override fun bindBlank(sendBean: SendBean) {
        if (dialog != null) {
            dialog!!.dismiss()
        }

        when (sendBean.code) {
            "0" -> {
                val toa = Toast.makeText(this, "解绑成功", Toast.LENGTH_SHORT)
                toa.show()
                finish()
            }
            else -> {
                val toa = Toast.makeText(this, sendBean.msg, Toast.LENGTH_SHORT)
                toa.show()
            }
        }
    }

    override fun showToast(info: String) {
        if (dialog != null) {
            dialog!!.dismiss()
        }
        val toa = Toast.makeText(this, info, Toast.LENGTH_SHORT)
        toa.show()
    }

    override fun showProgress() {
        if (dialog != null) {
            dialog!!.show()
        }
    }

    override fun initData() {
        tv_title?.text = "银行卡"
        EventBus.getDefault().register(this)
        // If the extra is missing, strid stays null and the "" + strid calls below send the text
        // "null" as the id.
        strid = intent?.getStringExtra("id")
        strPayPwd = "" + getSpHelper()?.getSharedPreference(KeyUitls.paypasswd, "")
        viewLeft?.setOnClickListener {
            finish()
        }
        tv_bind?.setOnClickListener {
            strPayPwd = "" + getSpHelper()?.getSharedPreference(KeyUitls.paypasswd, "")
            // This is the same empty, null or "null" test as in BlankActivity. It is rechecked on
            // each tap because a password may have been set since initData.
            if (strPayPwd?.equals("") == true || strPayPwd == null || strPayPwd == "null") {
                startActivity<SeetPayPwdActivity>("from" to "1")
            } else {
                AddpayPwdDialog(this, R.style.MyDialogStyle, "" + strid).show()
            }
        }
    }

    override fun createModel(): ModelBlankBind? {
        return ImplBlankBind()
    }

    override fun createView(): ViewBlankBind? {
        return this
    }

    override fun createPresenter(): PresentBindBlank? {
        return PresentBindBlank()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private var strid: String? = ""
    private var strPayPwd: String? = ""
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBean(payPwdBean: PayPwdBean) {
        // Only failures are shown here. The unbind itself is started by eventModel, not by this
        // success message.
        if (payPwdBean.mess != "验证成功") {
            Toast.makeText(this, payPwdBean.mess, Toast.LENGTH_LONG).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventModel(bind: BlankBindBean) {
        if (presenter != null) {
            presenter!!.commitBindBlank("" + strid)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blank_bind
    }
}

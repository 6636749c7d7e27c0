/*
 * Shows a balance handed in through the "money" intent extra and routes the withdrawal button
 * according to whether a pay password is stored. It gives BaseMvpActivity an ImplModelYue, itself
 * as the view and a YuePresenter, and initData wires the back, menu and withdrawal listeners. With
 * no stored password, a withdrawal tap opens SeetPayPwdActivity; otherwise it shows
 * AddpayPwdDialog. onResume reloads the stored value, so a password set in the meantime is seen on
 * the next tap.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.dialog.AddpayPwdDialog
import com.zennomex.pt.shipmaster.mvp.YueView
import com.zennomex.pt.shipmaster.mvp.model.ImplModelYue
import com.zennomex.pt.shipmaster.mvp.model.ModelYue
import com.zennomex.pt.shipmaster.mvp.p.YuePresenter
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_yue.*

import org.jetbrains.anko.startActivity

/**
 * 余额
 */
class YueActivity : BaseMvpActivity<ModelYue, YueView, YuePresenter>(), YueView {
    private var money: String? = ""
    private var strPaypasswd = ""
    private var strPayPwd = ""
    override fun showProgress() {

    }

    override fun createModel(): ModelYue? {
        return ImplModelYue()
    }

    override fun createView(): YueView? {
        return this
    }

    override fun showToast(info: String) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yue
    }

    override fun createPresenter(): YuePresenter? {
        return YuePresenter()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        viewLeft?.setOnClickListener {
            finish()
        }
        // Concatenating with "" turns a null preference value, or a null spHelper, into the text
        // "null", which the withdrawal check treats as unset.
        strPaypasswd = "" + spHelper?.getSharedPreference(KeyUitls.paypasswd, "")
        money = intent.getStringExtra("money")
        tv_title?.text = "余额"
        tv_money.text = "¥ $money"
        iv_right?.setBackgroundResource(R.mipmap.sandian)
        iv_right?.setOnClickListener {
            startActivity<WithdrawalInfoActivity>()
        }
        tv_tixian.setOnClickListener {
            // An empty value and the text "null" both count as no password stored.
            if (strPaypasswd == null || strPaypasswd == "" || strPaypasswd == "null") {
                startActivity<SeetPayPwdActivity>("from" to "1")
            } else {
                val dialog =
                    AddpayPwdDialog(this, R.style.MyDialogStyle, "-2")
                dialog.show()
            }
        }
    }

    override fun tixian(result: SendBean) {

    }

    override fun onResume() {
        super.onResume()
        strPaypasswd = "" + spHelper?.getSharedPreference(KeyUitls.paypasswd, "")
    }
}

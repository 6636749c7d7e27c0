/*
 * Lets the user withdraw their balance to a bank card. On every resume it asks the presenter for
 * the user's cards by stored id, and commit shows the first card with a masked number and a logo.
 * Tapping the bank row opens a picker dialog built on the same list, and the chosen position comes
 * back as an EventBus event that redraws the card. The confirm button checks for a stored pay
 * password and a non-empty amount, then opens a password dialog. EventBus results then show a
 * toast, close the screen or open the add-card screen, and subscribers are live only between the
 * register in initData and the unregister in onDestroy.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.BlankListBean
import com.zennomex.pt.shipmaster.dialog.EditpayPwdDialog
import com.zennomex.pt.shipmaster.dialog.TixianDialog
import com.zennomex.pt.shipmaster.eventBusBean.EditBean
import com.zennomex.pt.shipmaster.eventBusBean.PayPwdBean
import com.zennomex.pt.shipmaster.eventBusBean.TixianDialogBean
import com.zennomex.pt.shipmaster.mvp.model.ImplWithdrawal
import com.zennomex.pt.shipmaster.mvp.model.ModelWithdrawal
import com.zennomex.pt.shipmaster.mvp.p.PresenterWithdrawal
import com.zennomex.pt.shipmaster.mvp.view.ViewWithdrawal
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_withdrawal.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WithdrawalActivity : BaseMvpActivity<ModelWithdrawal, ViewWithdrawal, PresenterWithdrawal>(), ViewWithdrawal {

    override fun getLayoutId(): Int {
        return R.layout.activity_withdrawal
    }

    override fun createModel(): ModelWithdrawal? {
        return ImplWithdrawal()
    }

    override fun createView(): ViewWithdrawal? {
        return this
    }

    override fun createPresenter(): PresenterWithdrawal? {
        return PresenterWithdrawal()
    }

    /**
     * Presenter callback with the card list. It hides the progress dialog first, then on code "0"
     * keeps the list for the picker and event handler and shows card 0. Any other code only shows
     * the server message and leaves any earlier mResult in place.
     */
    override fun commit(result: BlankListBean) {
        dialog?.dismiss()
        if (result.code == "0") {
            mResult = result
            if (mResult?.result!!.size > 0) {
                var mNumber = mResult?.result?.get(0)?.number
                var strName = mResult?.result?.get(0)?.name
                setData(strName, mNumber)
            }
        } else {
            var toast = Toast.makeText(this@WithdrawalActivity, result.msg, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData(strName: String?, mNumber: String?) {
        // Keeps only the last four characters of the card number, so "6222021234" becomes "1234"
        // and the row reads like "name(1234)".
        var strRight = if (mNumber != null) mNumber!!.substring(mNumber!!.length - 4, mNumber!!.length) else null
        tv_gongshang.text = "$strName(${strRight})"
        iv_gongshang.visibility = View.VISIBLE
        // Each bank is matched by exact name, most in both a short form and a prefixed form. An
        // unmatched name hides the logo but keeps its space, because the view is INVISIBLE rather
        // than GONE.
        if (strName.equals("中国银行")) {
            iv_gongshang.setBackgroundResource(R.mipmap.zhongguoyinhang_logo)
        } else if (strName.equals("招商银行") || strName.equals("中国招商银行")) {
            iv_gongshang.setBackgroundResource(R.mipmap.zhaoshangyinhang_logo)
        } else if (strName.equals("邮政储蓄") || strName.equals("中国邮政储蓄")) {
            iv_gongshang.setBackgroundResource(R.mipmap.youzhenginhang_logo)
        } else if (strName.equals("农业银行") || strName.equals("中国农业银行")) {
            iv_gongshang.setBackgroundResource(R.mipmap.nongyeyinhang_logo)
        } else if (strName.equals("建设银行") || strName.equals("中国建设银行")) {
            iv_gongshang.setBackgroundResource(R.mipmap.jiansheyinhang_logo)
        } else if (strName.equals("华夏银行") || strName.equals("中国华夏银行")) {
            iv_gongshang.setBackgroundResource(R.mipmap.huaxiayinhang_logo)
        } else if (strName.equals("工商银行") || strName.equals("中国工商银行")) {
            iv_gongshang.setBackgroundResource(R.mipmap.gongshangyinhang_logo)
        } else {
            iv_gongshang.visibility = View.INVISIBLE
        }
    }

    override fun showToast(info: String) {
        dialog?.dismiss()
        var toast = Toast.makeText(this@WithdrawalActivity, info, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun showProgress() {
        dialog?.show()
    }

    /**
     * Latest card list from commit. TixianDialog and getClick both use it, and getClick indexes
     * into it by position.
     */
    private var mResult: BlankListBean? = null
    private var strmoney: String? = null
    @SuppressLint("SetTextI18n")
    override fun initData() {
        tv_title.text = "余额提现"
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Balance cached in preferences. The empty-string prefix makes it always a String, so a
        // null lookup reads as "null".
        strmoney = "" + spHelper?.getSharedPreference(KeyUitls.money, "")
        viewLeft?.setOnClickListener {
            finish()
        }
        ll_bank?.setOnClickListener {
            var tixianDialog = TixianDialog(this@WithdrawalActivity, R.style.MyDialogStyle, mResult)
            tixianDialog.show()
        }
        tv_ok?.setOnClickListener {
            var payPwd = "" + spHelper?.getSharedPreference(KeyUitls.paypasswd, "")
            // The concatenation above turns a null lookup into "null", so that text counts as no
            // password, just like an empty one. Either way the user is first sent to set a
            // password, with from = "1".
            if (payPwd == "" || payPwd == "null") {
                var intent = Intent(this@WithdrawalActivity, SeetPayPwdActivity::class.java)
                intent.putExtra("from", "1")
                startActivity(intent)
            } else {
                // Only an empty field is rejected here. The amount text goes to the password
                // dialog as typed, together with the literal "1".
                if (et_money.text.toString() == "") {
                    var toast = Toast.makeText(this@WithdrawalActivity, "请输入提现金额", Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    var payPwdDialog = EditpayPwdDialog(this@WithdrawalActivity, R.style.MyDialogStyle,
                            "1", "${et_money.text.toString()}")
                    payPwdDialog.show()
                }
            }
        }
        tv_all?.setOnClickListener {
            // Fills the amount with the cached balance, the same string shown in tv_dangqian_yue.
            et_money.setText(strmoney)
        }
        tv_dangqian_yue.text = "当前余额：¥${strmoney}"
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cards on every resume, including the first one after initData, so the list
        // is fetched again whenever the screen returns to the front.
        presenter?.getData("" + spHelper?.getSharedPreference(KeyUitls.id, ""))
    }

    //选择银行卡后更新显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getClick(tixian: TixianDialogBean) {
        // pos is used as an index into mResult, the list that was handed to TixianDialog when the
        // dialog was opened.
        var strNumber = mResult?.result?.get(tixian.pos)?.number
        var strBankName = mResult?.result?.get(tixian.pos)?.name

        setData(strBankName, strNumber)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventClick(info: EditBean) {
        // Only the exact success text closes the screen. Any other message is shown and the user
        // stays on the screen.
        if (info.mess == "提现成功") {
            var toast = Toast.makeText(this@WithdrawalActivity, "提现成功", Toast.LENGTH_SHORT)
            toast.show()
            finish()
        } else {
            var toast = Toast.makeText(this@WithdrawalActivity, info.mess, Toast.LENGTH_SHORT)
            toast.show()
        }
    }


    //确认支付密码后点击
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBean(payPwdBean: PayPwdBean) {
        // A successful password check opens the add-card screen. Any other message shows as a long
        // toast.
        if (payPwdBean.mess == "验证成功") {
            var intent = Intent(this@WithdrawalActivity, AddCardActivity::class.java)
            startActivity(intent)
        } else {
            Toast.makeText(this@WithdrawalActivity, payPwdBean.mess, Toast.LENGTH_LONG).show()
        }
    }

}

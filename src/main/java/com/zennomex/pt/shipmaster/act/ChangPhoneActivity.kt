/*
 * Lets the user change the account's phone number: it shows the stored number, checks the
 * password, new-number and code fields, then passes them to the presenter. Results come back
 * through the view callbacks sendCode, getResult and showToast, and each of them dismisses the
 * progress dialog that showProgress opens. Asking for a code starts a 60-second countdown on the
 * send button. A successful change writes the new number to shared preferences and then closes the
 * screen.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ChangModel
import com.zennomex.pt.shipmaster.mvp.model.ImplChangPhone
import com.zennomex.pt.shipmaster.mvp.p.PresenterChangPhone
import com.zennomex.pt.shipmaster.mvp.view.ChangPhoneView
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity

class ChangPhoneActivity : BaseMvpActivity<ChangModel, ChangPhoneView, PresenterChangPhone>(), ChangPhoneView {

    private var password = ""

    /**
     * The countdown is made once with the activity and reused. Each tap on send calls start() on
     * the same instance, so the button stays disabled for the full minute whatever the send result
     * is.
     */
    var timer: CountDownTimer? = object : CountDownTimer(60000, 1000) { // 总时长60秒，每秒执行一次

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) { // 每秒回调一次

            if (findViewById<TextView>(R.id.tv_send) != null) {
                findViewById<TextView>(R.id.tv_send).isEnabled = false
               // Integer division drops the fraction, so 59400 ms remaining shows "59S".
               findViewById<TextView>(R.id.tv_send).setText("${millisUntilFinished / 1000}S") // 为TextView设置改变后的倒计时时间（转换为秒）
            }

        }

        override fun onFinish() { // 结束倒计时的回调
            findViewById<TextView>(R.id.tv_send).isEnabled = true
            findViewById<TextView>(R.id.tv_send).setText("获取验证码")
        }

    }


    /**
     * Answer to the code request. Code "0" is success; anything else shows the server's own
     * message.
     */
    override fun sendCode(result: SendBean) {
        dialog?.dismiss()
        if (result.code == "0") {
            Toast.makeText(this@ChangPhoneActivity, "发送成功", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this@ChangPhoneActivity, result.msg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun createModel(): ChangModel? {
        return ImplChangPhone()
    }

    override fun createView(): ChangPhoneView? {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chang_phone
    }

    override fun initData() {
        findViewById<FrameLayout>(R.id.viewLeft)?.setOnClickListener {
            finish()
        }
        password = spHelper?.getSharedPreference(KeyUitls.passwd,"").toString()
        findViewById<TextView>(R.id.tv_title)?.text = "更换手机号"
        // The current number comes from preferences, not from typing, and this label is later sent
        // as the old number.
        findViewById<TextView>(R.id.tv_now_phone)?.text = spHelper?.getSharedPreference(KeyUitls.phone,"").toString()
        // The checks run in a fixed order and stop at the first failure: password, new number
        // empty, new number length, then code. Only one message is shown per tap.
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            if (findViewById<EditText>(R.id.et_login_pwd).text.toString() =="" ){
                Toast.makeText(this@ChangPhoneActivity, "请输入登录密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_new_phone).text.toString() =="" ){
                Toast.makeText(this@ChangPhoneActivity, "请输入新手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only the character count is checked. "1380013800" (10 chars) is rejected, but any 11
            // characters pass, letters included.
            if (findViewById<EditText>(R.id.et_new_phone).text.toString().length!=11) {
                Toast.makeText(this@ChangPhoneActivity, "请输入正确新手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_code).text.toString() ==""  ){
                Toast.makeText(this@ChangPhoneActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The argument order is user id, old number, new number, code, password. The id is
            // read from preferences and cast to String.
            presenter?.changPhone(
                spHelper?.getSharedPreference(KeyUitls.id,"") as String,
                findViewById<TextView>(R.id.tv_now_phone).text.toString(),
                findViewById<EditText>(R.id.et_new_phone)?.text.toString(),
                findViewById<EditText>(R.id.et_code)?.text.toString(),
                findViewById<EditText>(R.id.et_login_pwd)?.text.toString()
            )
        }
        findViewById<TextView>(R.id.tv_send)?.setOnClickListener {
            if (findViewById<EditText>(R.id.et_new_phone)?.text.toString()==""){
                Toast.makeText(this@ChangPhoneActivity, "请输入新手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_new_phone).text.toString().length!=11) {
                Toast.makeText(this@ChangPhoneActivity, "请输入正确新手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Without a presenter, nothing happens: no countdown starts and no request is sent.
            if (presenter!=null){
                timer?.start()
                presenter?.senndCode(findViewById<EditText>(R.id.et_new_phone)?.text.toString())
            }

        }
    }

    override fun createPresenter(): PresenterChangPhone? {
        return PresenterChangPhone()
    }

    /**
     * The result of the change request. On "0", the number still in the new-number field is saved
     * as the account phone before finish(). Later screens reading that preference therefore see
     * the new number.
     */
    override fun getResult(result: SendBean) {
        dialog?.dismiss()
        when(result.code){
            "0" -> {
                Toast.makeText(this@ChangPhoneActivity, "更换成功", Toast.LENGTH_SHORT).show()
                spHelper?.put(KeyUitls.phone,findViewById<EditText>(R.id.et_new_phone)?.text.toString())
                finish()
            }
            else -> {
                Toast.makeText(this@ChangPhoneActivity, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Errors from the presenter also close the dialog, so a failed request does not leave it
     * spinning.
     */
    override fun showToast(info: String) {
            dialog?.dismiss()
            Toast.makeText(this@ChangPhoneActivity, info, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
            dialog?.show()
    }
}

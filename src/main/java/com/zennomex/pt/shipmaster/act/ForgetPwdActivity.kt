/*
 * Runs a password-reset screen. It checks the phone, code and new-password fields, asks the
 * presenter to send a verification code or to reset the password, and shows each SendBean result
 * as a toast. BaseMvpActivity gets factories for the model, the view (this activity) and the
 * presenter, and initData wires the click listeners. A result code of "0" counts as success, and
 * any other code shows result.msg. A 60-second countdown locks the send button after a code is
 * requested, and a flag tracks whether the password field is masked.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Toast

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ImplForgetBean
import com.zennomex.pt.shipmaster.mvp.model.ModelForgetBean
import com.zennomex.pt.shipmaster.mvp.p.PresenterForget
import com.zennomex.pt.shipmaster.mvp.view.ViewForgetPwd
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_forget_pwd.*

class ForgetPwdActivity : BaseMvpActivity<ModelForgetBean, ViewForgetPwd, PresenterForget>(),
    ViewForgetPwd {
    // ImplForgetBean is the concrete ModelForgetBean that the base class pairs with the presenter.
    override fun createModel(): ModelForgetBean? {

        return ImplForgetBean()
    }

    // Returning the activity itself sends presenter callbacks such as sendCode and updatePhone to
    // the methods below.
    override fun createView(): ViewForgetPwd? {
        return this
    }

    override fun createPresenter(): PresenterForget? {
        return PresenterForget()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pwd
    }

    override fun showProgress() {
        dialog?.show()
    }

    // Dismisses the dialog opened by showProgress, then shows a success toast for code "0" or
    // result.msg otherwise. The countdown started on tap keeps running either way.
    override fun sendCode(result: SendBean) {
        dialog?.dismiss()
        when (result.code) {
            "0" -> {
                Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Counts 60000 ms in 1000 ms ticks. Each tick disables tv_send and shows the seconds left, so
    // 42000 ms left reads "42S". onFinish re-enables the button and restores its label.
    private var timer: CountDownTimer? =
        object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                tv_send.isEnabled = true
                tv_send.text = "获取验证码"
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Skips the update if the view is no longer there when a tick arrives.
                if (tv_send != null) {
                    tv_send.isEnabled = false
                    tv_send.text = (millisUntilFinished / 1000).toString() + "S"
                }
            }
        }

    override fun showToast(info: String) {
        dialog?.dismiss()
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }

    // With code "0" the reset worked, so the screen closes after the toast. Otherwise the message
    // is shown and the form stays open for another try.
    override fun updatePhone(result: SendBean) {
        dialog?.dismiss()
        when (result.code) {
            "0" -> {
                Toast.makeText(this, "重置成功", Toast.LENGTH_SHORT).show()
                finish()
            }
            else -> {
                Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 0 while the password is masked, 1 while it is shown
    var yinTemp: Int = 0

    override fun initData() {
        tv_title.text = "忘记密码"

        viewLeft?.setOnClickListener {
            finish()
        }
        // The checks run in order and stop at the first failure, each with its own toast. The
        // phone must be non-empty and 11 characters, the code non-empty, the password 6 to 12
        // characters, and the repeat non-empty and equal to it. The presenter is called only when
        // every check passes.
        tv_chongzhi_pwd?.setOnClickListener {
            if (et_phone?.text.toString().isEmpty()) {
                Toast.makeText(this@ForgetPwdActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (et_phone?.text.toString().length != 11) {
                Toast.makeText(
                    this@ForgetPwdActivity, "请输入正确手机号", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (et_code?.text.toString().isEmpty()) {
                Toast.makeText(this@ForgetPwdActivity, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (et_pwd?.text.toString().isEmpty()) {
                Toast.makeText(this@ForgetPwdActivity, "请输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Both bounds are inclusive: lengths 6 and 12 pass, while 5 and 13 fail.
            if (et_pwd?.text.toString().length < 6 || et_pwd?.text.toString().length > 12) {
                Toast.makeText(
                    this@ForgetPwdActivity, "请输入6到12位密码", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (et_agin_pwd?.text.toString().isEmpty()) {
                Toast.makeText(this@ForgetPwdActivity, "请再次输入密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (et_agin_pwd?.text.toString() != et_pwd?.text.toString()) {
                Toast.makeText(this@ForgetPwdActivity, "两次输入密码不一致", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Arguments are positional: a fixed "1", the phone, an empty string, the code and the
            // new password. Their order must match PresenterForget.updatePhone.
            presenter?.updatePhone(
                "1",
                et_phone?.text.toString(),
                "",
                et_code.text.toString(),
                et_pwd?.text.toString()
            )
        }
        tv_send?.setOnClickListener {
            if (et_phone?.text.toString().isEmpty()) {
                Toast.makeText(this@ForgetPwdActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (et_phone.text.toString().length != 11) {
                Toast.makeText(
                    this@ForgetPwdActivity, "请输入正确新手机号", Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Starting the countdown before the request disables tv_send at its first tick, so
            // repeated taps can't request more codes until it finishes.
            timer?.start()
            presenter?.sendCode(et_phone?.text.toString())
        }

        // Switches et_pwd between plain text (HideReturnsTransformationMethod) and masked text
        // (PasswordTransformationMethod) and swaps the icon to match. yinTemp records the current
        // state, and et_agin_pwd is not affected.
        iv_pwd?.setOnClickListener {
            if (yinTemp == 0) {
                yinTemp = 1
                et_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                iv_pwd.setBackgroundResource(R.mipmap.xianshi)
            } else {
                yinTemp = 0
                et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                iv_pwd.setBackgroundResource(R.mipmap.yincang)

            }
        }
    }

}

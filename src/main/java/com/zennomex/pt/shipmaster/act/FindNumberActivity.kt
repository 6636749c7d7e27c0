/*
 * Lets a user move an account to a new phone number by entering the old number, name, ID-card
 * field, new number, an SMS code and a new password twice. initData wires the buttons. Commit
 * validates the fields in a fixed order and passes them to the presenter's findNumber only when
 * all pass. Send validates the new number, starts a 60-second countdown and requests a code. The
 * presenter answers through fromFindData, sendCode, showToast and showProgress, which share the
 * base class's dialog and the timer field.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ImplFindNumber
import com.zennomex.pt.shipmaster.mvp.model.ModelFindPhone
import com.zennomex.pt.shipmaster.mvp.p.PresenterFindPhone
import com.zennomex.pt.shipmaster.mvp.view.ViewFindPhone
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_find_number.*

class FindNumberActivity : BaseMvpActivity<ModelFindPhone, ViewFindPhone, PresenterFindPhone>(), ViewFindPhone {
    // Attaches the click handlers for commit, send-code and the back view.
    override fun initData() {
        super.initData()
        tv_commit?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Checks run top to bottom and stop at the first failure, showing one short
                    // toast for that field, so findNumber is reached only when every check passes.
                    if (et_phone?.text.toString().length == 0) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入旧手机号", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_phone.text.toString().length != 11) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入正确旧手机号", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_name?.text.toString().length == 0) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入姓名", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_shenfenzheng?.text.toString().length == 0) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入身份证后四位", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_new_phone?.text.toString().length == 0) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入新手机号", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_new_phone.text.toString().length != 11) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入正确新手机号", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_code?.text.toString().length == 0) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入验证码", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_new_pwd?.text.toString().length == 0) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入新密码", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_new_pwd?.text.toString().length < 6 || et_new_pwd?.text.toString().length > 12) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入6到12位密码", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_agin_pwd?.text.toString().length == 0) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请再次输入新密码", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_new_pwd?.text.toString() != et_agin_pwd?.text.toString()) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "两次输入密码不一致", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else {
                        // Arguments are old phone, new phone, code, name, ID field and password.
                        // The confirmation field is sent as the password, and by this point it
                        // equals et_new_pwd.
                        presenter?.findNumber(
                            et_phone?.text.toString(),
                            et_new_phone?.text.toString(),
                            et_code?.text.toString(),
                            et_name?.text.toString(),
                            et_shenfenzheng?.text.toString(),
                            et_agin_pwd?.text.toString()
                        )
                    }
                }
            }
        )
        tv_send?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (et_new_phone?.text.toString().length == 0) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入新手机号", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else if (et_new_phone.text.toString().length != 11) {
                        var toast: Toast = Toast.makeText(
                            this@FindNumberActivity
                            , "请输入正确新手机号", Toast.LENGTH_SHORT
                        )
                        toast.show()
                    } else {
                        // The countdown starts before the request, which disables the button at
                        // once. If the server rejects the request, sendCode cancels the countdown
                        // and re-enables the button.
                        timer?.start()
                        presenter?.sendCode(
                            et_new_phone?.text.toString()
                        )
                    }
                }
            }
        )
        viewLeft.setOnClickListener { finish() }
    }

    override fun createModel(): ModelFindPhone? {
        return ImplFindNumber()
    }

    override fun createView(): ViewFindPhone? {
        // The activity is its own view, so presenter results arrive at the overrides below.
        return this
    }

    override fun createPresenter(): PresenterFindPhone? {
        return PresenterFindPhone()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_find_number
    }


    // Handles the result of findNumber. The dialog is dismissed in both branches. Code "0" toasts
    // success and closes the screen. Any other code shows the server's msg and leaves the form
    // filled in for correction.
    override fun fromFindData(result: SendBean) {
        dialog?.dismiss()
        when (result.code) {
            "0" -> {
                var toast: Toast = Toast.makeText(
                    this
                    , "找回成功", Toast.LENGTH_SHORT
                )
                toast.show()
                finish()
            }
            else -> {
                var toast: Toast = Toast.makeText(
                    this
                    , result.msg, Toast.LENGTH_SHORT
                )
                toast.show()
            }
        }
    }

    // Handles the result of the code request. On code "0" the countdown keeps running and the
    // button stays locked until onFinish.
    override fun sendCode(result: SendBean) {
        dialog?.dismiss()
        when (result.code) {
            "0" -> {
                var toast: Toast = Toast.makeText(
                    this
                    , "发送成功", Toast.LENGTH_SHORT
                )
                toast.show()
            }
            else -> {
                var toast: Toast = Toast.makeText(
                    this
                    , result.msg, Toast.LENGTH_SHORT
                )
                toast.show()
                timer?.cancel()
                // cancel() skips onFinish(), so the send button is re-enabled here
                tv_send.isEnabled = true
                tv_send.text = "发送验证码"
            }
        }
    }

    // Reports presenter errors. It also dismisses the progress dialog so it does not stay up after
    // a failed request, and logs the text.
    override fun showToast(info: String) {
        var toast: Toast = Toast.makeText(this, info, Toast.LENGTH_SHORT)
        toast.show()
        dialog?.dismiss()
        Log.e("mmmm", "ddd$info")
    }

    // Shows the shared progress dialog, which each result callback above dismisses.
    override fun showProgress() {
        dialog?.show()
    }

    // Counts down 60,000 ms with a 1,000 ms interval. The label shows whole seconds left by
    // integer division, so 59,400 ms displays 59S. The same instance is restarted by every
    // successful send tap.
    private var timer: CountDownTimer? = object : CountDownTimer(1000 * 60, 1000) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Ticks do nothing to the button if the synthetic view lookup yields null.
            if (tv_send != null) {
                tv_send.isEnabled = false
                tv_send.text = "${millisUntilFinished / 1000}S"
            }
        }

        // Runs only when the countdown completes on its own, and re-enables the button for another
        // request.
        override fun onFinish() {
            tv_send.isEnabled = true
            tv_send.text = "获取验证码"
        }

    }

}

/*
 * Lets the user set a first password or change an existing one. initData reads the stored
 * password, and whether it is empty decides two things: the layout in init, which hides or shows
 * the old-password row, and which checks the confirm button runs. Input that passes the checks
 * goes to PresenterSeetPwd.seetPwd with the stored user id, the old password (empty for a first
 * password) and the new one. The answer arrives in seetResult, which saves the new password on
 * success so the next visit takes the change path.
 */
package com.zennomex.pt.shipmaster.act

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ImplSeetPwd
import com.zennomex.pt.shipmaster.mvp.model.ModelView
import com.zennomex.pt.shipmaster.mvp.p.PresenterSeetPwd
import com.zennomex.pt.shipmaster.mvp.view.ViewSeetPwd
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_seet_pwd.*

class SeetPwdActivity : BaseMvpActivity<ModelView, ViewSeetPwd, PresenterSeetPwd>(), ViewSeetPwd {
    // Empty or "null" means no password has been stored yet; any other value selects the
    // change-password path.
    private var password: String = ""
    override fun getLayoutId(): Int = R.layout.activity_seet_pwd

    override fun initData() {
        tv_title.text = "设置密码"
        // If spHelper is null, the safe call yields null, and adding it to "" gives the text
        // "null". That is why both branches below treat "null" like "".
        password = "" + spHelper?.getSharedPreference(KeyUitls.passwd, "")
        viewLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        tv_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The keyboard is closed before any check runs, so it is hidden whether the input
                // passes or fails.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(et_agin_pwd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
                // Without a stored password only the new one is asked for.
                when (password) {
                    "", "null" -> {
                        if (et_new_pwd?.text.toString() == "") {
                            Toast.makeText(this@SeetPwdActivity, "请输入新密码", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // Length counts UTF-16 chars: 5 or 17 chars stop here with a toast, while
                        // 6 and 16 pass.
                        if (et_new_pwd?.text.toString().length < 6 || et_new_pwd?.text.toString().length > 16) {
                            Toast.makeText(this@SeetPwdActivity, "请输入6到16位密码", Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (et_agin_pwd.text.toString() != et_new_pwd?.text.toString()) {
                            Toast.makeText(this@SeetPwdActivity, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                            return
                        }
                        // A missing id becomes the text "null" through toString. The confirmation
                        // field is sent, and it equals the new password after the check above.
                        presenter?.seetPwd(spHelper?.getSharedPreference(KeyUitls.id, "").toString(), "", et_agin_pwd.text.toString())
                    }
                    else -> {
                        // The old password is only checked for being non-empty here; it is passed
                        // to seetPwd as typed.
                        if (et_old_pwd?.text.toString() == "") {
                            Toast.makeText(this@SeetPwdActivity, "请输入旧密码", Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (et_new_pwd?.text.toString() == "") {
                            Toast.makeText(this@SeetPwdActivity, "请输入新密码", Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (et_new_pwd?.text.toString().length < 6 || et_new_pwd?.text.toString().length > 16) {
                            Toast.makeText(this@SeetPwdActivity, "请输入6到16位密码", Toast.LENGTH_SHORT).show()
                            return
                        }
                        if (et_agin_pwd.text.toString() != et_new_pwd.text.toString()) {
                            Toast.makeText(this@SeetPwdActivity, "两次密码输入不一致", Toast.LENGTH_SHORT).show()
                            return
                        }
                        presenter?.seetPwd(spHelper?.getSharedPreference(KeyUitls.id, "").toString(), et_old_pwd.text.toString(), et_agin_pwd.text.toString())
                    }

                }


            }
        })
        // init must run after password is read, because it branches on the same value as the click
        // handler.
        init()
    }

    private fun init() {
        when (password) {
            "", "null" -> {
                ll_old_pwd.visibility = View.GONE
                tv_seet_title.text = " "
            }
            else -> {
                ll_old_pwd.visibility = View.VISIBLE
                tv_seet_title.text = ""
            }
        }
    }

    override fun createView(): ViewSeetPwd? {
        return this
    }

    override fun createPresenter(): PresenterSeetPwd? {
        return PresenterSeetPwd()
    }

    override fun createModel(): ModelView? {
        return ImplSeetPwd()
    }

    override fun showProgress() {

    }

    override fun seetResult(result: SendBean) {
        // Only code "0" counts as success. Any other code shows result.msg and leaves the screen
        // open for another try.
        if (result.code == "0") {
            Toast.makeText(this@SeetPwdActivity, "设置成功", Toast.LENGTH_SHORT).show()
            // The new password is read from the field when the response arrives and stored as
            // KeyUitls.pwdMark of it. This makes password non-empty on the next visit, so the
            // old-password row will show.
            spHelper?.put(KeyUitls.passwd, KeyUitls.pwdMark(et_new_pwd.text.toString()))
            finish()
        } else {
            Toast.makeText(this@SeetPwdActivity, result.msg, Toast.LENGTH_SHORT).show()
        }

    }

    override fun showToast(info: String) {
        Toast.makeText(this@SeetPwdActivity, info, Toast.LENGTH_SHORT).show()
    }
}

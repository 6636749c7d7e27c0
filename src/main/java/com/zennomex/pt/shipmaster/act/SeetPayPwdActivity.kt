/*
 * Runs the screen for setting or changing a payment password by verifying a phone with an SMS
 * code. initData reads the "from" extra to choose the title, fills the phone field from stored
 * preferences and wires the buttons. tv_send checks the phone, starts a countdown and asks the
 * presenter for a code. tv_ok checks the inputs and submits them. The presenter reports back
 * through sendCode and updatePhone, which show the result and, on success, store a value derived
 * from the password and close the screen.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ImplForgetBean
import com.zennomex.pt.shipmaster.mvp.model.ModelForgetBean
import com.zennomex.pt.shipmaster.mvp.p.PresenterForget
import com.zennomex.pt.shipmaster.mvp.view.ViewForgetPwd
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_seet_pay_pwd.*

class SeetPayPwdActivity : BaseMvpActivity<ModelForgetBean, ViewForgetPwd, PresenterForget>(), ViewForgetPwd {

    private var mphone = ""
    private var from: String? = ""


    override fun createModel(): ModelForgetBean? = ImplForgetBean()
    override fun createView(): ViewForgetPwd? = this
    override fun createPresenter(): PresenterForget? = PresenterForget()

    override fun getLayoutId(): Int  = R.layout.activity_seet_pay_pwd

    // Presenter callback after a code request: result code "0" counts as success, and any other
    // code shows the server's msg.
    override fun sendCode(result:SendBean) {
        when(result.code){
            "0"->{
                Toast.makeText(this,"发送成功",Toast.LENGTH_SHORT).show()
            }else->{
            Toast.makeText(this,result.msg,Toast.LENGTH_SHORT).show()
        }
        }
    }

    override fun updatePhone(result: SendBean) {
        when(result.code){
            "0"->{
                Toast.makeText(this,"设置成功",Toast.LENGTH_SHORT).show()
                if(from=="1")
            {
                // Stores the output of KeyUitls.pwdMark applied to the typed password under the
                // paypasswd preference key.
                spHelper?.put(KeyUitls.paypasswd,KeyUitls.pwdMark(et_pay_pwd.text.toString()))
                finish()
            }else{
                spHelper?.put(KeyUitls.paypasswd,KeyUitls.pwdMark(et_pay_pwd.text.toString()))
                finish()
            }
            }else->{
            Toast.makeText(this,result.msg,Toast.LENGTH_SHORT).show()
        }
        }
    }

    override fun showToast(info: String) {
    }
    override fun showProgress() {
    }


    override fun initData() {
        super.initData()
        viewLeft.setOnClickListener {
            finish() }
        // getStringExtra can return null; then neither branch matches and the title keeps its
        // layout value.
        from = intent.getStringExtra("from")
        when (from) {

            "1" -> {
                tv_title.text = "设置支付密码"
            }
            "2" -> {
                tv_title.text = "修改支付密码"
            }
        }


        // Prefixing with "" makes mphone a non-null String for the assignment to et_now_phone
        // below.
        mphone = "" + spHelper?.getSharedPreference(KeyUitls.phone, "")
        tv_ok.setOnClickListener {
            // Hides the soft keyboard, using the confirmation field's window token, before any
            // check runs.
            var manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager?.hideSoftInputFromWindow(et_queren_pwd.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            // Checks run in order (code present, password present, both passwords equal), and only
            // the first failure shows a toast.
            if (et_now_code.text.toString() == "") {
                Toast.makeText(this, getString(R.string.hint_code), Toast.LENGTH_SHORT).show()
            } else if (et_pay_pwd.text.toString() == ""){
                Toast.makeText(this,"请输入支付密码",Toast.LENGTH_SHORT).show()
            }else if (et_queren_pwd.text.toString()!= et_pay_pwd.text.toString()){
                Toast.makeText(this,"两次密码输入不一致",Toast.LENGTH_SHORT).show()
            }
            else {
                // Passes the literal "1" and an empty last argument unchanged; the reply arrives
                // in updatePhone.
                presenter?.updatePhone("1", et_now_phone.text.toString(), et_pay_pwd.text.toString() + "", et_now_code.text.toString(), "")

            }
        }

        tv_send?.setOnClickListener {

            // A phone must be non-empty, 11 characters long and start with "1"; the length and
            // prefix failures do nothing visible.
            if (et_now_phone.text.toString() == "") {
                Toast.makeText(this, "当前手机号不能为空", Toast.LENGTH_SHORT).show()
            }  else if (et_now_phone.text.toString().length != 11) {

            } else if (et_now_phone.text.toString().substring(0, 1) != "1") {


            } else {
                // The countdown starts before the request, so the button is disabled whatever the
                // send result.
                timer?.start()
                presenter?.sendCode(et_now_phone.text.toString())

            }
        }
        et_now_phone.text = mphone
    }

    // Runs 60,000 ms in 1,000 ms ticks; with 42,300 ms left, integer division shows "42S".
    private var timer: CountDownTimer? = object : CountDownTimer(60 * 1000, 1000) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {

            if(tv_send!=null){
                tv_send.isEnabled = false
                tv_send.text = "${millisUntilFinished / 1000}S"
            }

        }

        override fun onFinish() {
            // Re-enables the button and restores its label so another code can be requested.
            tv_send.isEnabled = true
            tv_send.text = "获取验证码"
        }
    }

}

/*
 * Runs the phone login screen. On start it reads saved flags from spHelper, subscribes to
 * EventBus, requests a push id through TH.tinvoke, and jumps straight to MainActivity when a login
 * flag is already stored. The user switches between code login (loginTemp 0) and password login
 * (loginTemp 1). tv_login checks the matching fields with getData or getMData and passes phone,
 * code or password, the stored shareInstall id and the push id to presenter.login. The presenter
 * answers through the LgonView callbacks login, sms and errorMess; a result code "0" saves the
 * user profile into spHelper and opens MainActivity.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View

import cn.jpush.im.android.api.JMessageClient
import cn.jpush.im.api.BasicCallback

import com.baidu.techain.ac.Callback
import com.baidu.techain.ac.TH
import com.zennomex.pt.shipmaster.MainActivity
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.dialog.AgreBean
import com.zennomex.pt.shipmaster.dialog.SelectPicDialog
import com.zennomex.pt.shipmaster.eventBusBean.AgreDiaBean
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import com.zennomex.pt.transport.mvp.model.LoginModel
import com.zennomex.pt.transport.mvp.model.LoginModels
import com.zennomex.pt.transport.mvp.p.LoginPresenter
import com.zennomex.pt.transport.mvp.view.LgonView
import com.sh.sdk.shareinstall.ShareInstall
import com.sh.sdk.shareinstall.listener.AppGetInfoListener

import kotlinx.android.synthetic.main.activity_login.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast
import org.json.JSONObject

class LoginActivity:BaseMvpActivity<LoginModel,LgonView,LoginPresenter>(),LgonView{
    /**
     * Password visibility state toggled by iv_pwd: 0 masks et_pwd, 1 shows it in plain text.
     */
    var yinTemp=0
    /**
     * Chooses which form tv_login submits: 0 for SMS code, 1 for password. It starts at 0,
     * matching the code tab.
     */
    var loginTemp=0
    /**
     * Agreement checkbox state, "1" checked or "0" unchecked, kept in step with KeyUitls.select so
     * it survives restarts. Both login paths stop while it is "0".
     */
    private var selectTemp="1"
    /**
     * Becomes "1" only after login() has stored KeyUitls.login, which makes initData skip this
     * screen.
     */
    private var loginT=""
    private var mloginTemp=""
    @SuppressLint("MissingPermission")
    override fun initData() {
        // toString plus "" always yields a non-null String, so the comparisons below never see
        // null.
        selectTemp=spHelper?.getSharedPreference(KeyUitls.select,"1").toString()+""
        loginT=spHelper?.getSharedPreference(KeyUitls.login,"").toString()+""
        mloginTemp=spHelper?.getSharedPreference(KeyUitls.mLogin,"").toString()+""
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated initData from failing. Registration is what delivers events to the
        // refreshHomeEvent handlers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The flag stops overlapping push id requests. Both onEnd and onError clear it, so a later
        // call can ask again.
        if (!mIsCallingPushId) {
            mIsCallingPushId = true
            TH.tinvoke(100019, "getPushUid", object : Callback() {

                @SuppressLint("SetTextI18n")
                override fun onEnd(vararg objects: Any): Any? {
                    // The first callback argument is taken as the push id; the cast throws if it
                    // is not a String.
                    val baiduPushId = objects[0] as String

                    // Clipboard work is posted to the UI thread because this callback is not
                    // guaranteed to arrive on it.
                    runOnUiThread {
                        //复制 Push Id 到剪贴板
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager //获取剪贴板管理器
                        val mClipData = ClipData.newPlainText("push id", baiduPushId);
                        clipboard.primaryClip = mClipData

                    }

                    mIsCallingPushId = false
                    Log.e("Push_Demo","dddddd "+ baiduPushId)
                    // Stored under KeyUitls.pushid. The login handlers reload pushid from this key
                    // before each request, so the value also reaches the server when this callback
                    // has not run in the current session.
                    spHelper?.put(KeyUitls.pushid,baiduPushId+"")
                    //回调函数返回的 Push Id 保存在 baiduPushId 里

                    pushid=baiduPushId

                    return null
                }

                override fun onError(vararg objects: Any): Any? {

                    mIsCallingPushId = false

                    return null
                }
            })
        }

        // A user who is already logged in leaves at once. The listeners below are still attached
        // to this instance before finish takes effect.
        if (loginT=="1"){
            startActivity<MainActivity>()
            finish()
        }



        // Restores the checkbox image from the saved state: only "1" shows the checked image.
        if (selectTemp=="1"){
            iv_select.setBackgroundResource(R.mipmap.xuanzhong)
        }else{
            iv_select.setBackgroundResource(R.mipmap.weixuanze)
        }

           xieyi.setOnClickListener(object :View.OnClickListener{
               override fun onClick(view: View?) {
                   startActivity<XieYiActivity>("from" to "1")
               }
           })

           yinsi.setOnClickListener(object :View.OnClickListener{
               override fun onClick(view: View?) {
                   startActivity<YinSiActivity>()
               }
           })

        // Code mode: hides the password and account rows and shows the send-code row.
        tv_code_login?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                loginTemp=0
                ll_pwd?.setVisibility(View.GONE)
                ll_send_code?.setVisibility(View.VISIBLE)
                ll_zhanghao?.setVisibility(View.GONE)
                iv_fenge?.setBackgroundResource(R.mipmap.fengexian_zuo)
            }
        })

        // Password mode: the reverse of the code tab, with the account-recovery row shown.
        tv_pwd_login?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                loginTemp=1
                ll_pwd?.setVisibility(View.VISIBLE)
                ll_send_code?.setVisibility(View.GONE)
                ll_zhanghao?.setVisibility(View.VISIBLE)
                iv_fenge?.setBackgroundResource(R.mipmap.fengexiain)
            }
        })

        var paint = tv_forget_pwd.paint
        paint.flags = Paint.UNDERLINE_TEXT_FLAG
        var paint1 = tv_zhanghao.paint
        paint1.flags = Paint.UNDERLINE_TEXT_FLAG

        tv_forget_pwd?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity<ForgetPwdActivity>()
            }
        })

        tv_zhanghao?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                startActivity<FindNumberActivity>()
            }
        })


        // Each tap flips yinTemp and swaps et_pwd between plain and masked text, along with the
        // icon.
        iv_pwd.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                if (yinTemp==0){
                    yinTemp=1
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                    iv_pwd.setBackgroundResource(R.mipmap.xianshi)
                }else{
                    yinTemp=0
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    iv_pwd.setBackgroundResource(R.mipmap.yincang)
                }
            }
        })

        // Both branches follow the same order: agreement check, field validation, reload pushid,
        // then presenter.login. The credential the mode does not use is sent as "", and the last
        // argument is always "1".
        tv_login?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                when(loginTemp){
                    0->{
                        // An unchecked agreement shows SelectPicDialog and sends nothing. Besides
                        // iv_select, selectTemp returns to "1" through
                        // refreshHomeEvent(AgreDiaBean).
                        if (selectTemp=="0"){
                            val mDialog = SelectPicDialog(this@LoginActivity, R.style.MyDialogStyle)
                            mDialog.show()
                            return
                        }
                        val tosat=getData()
                        // getData returns "" only when every field passes; any other value is the
                        // message to show.
                        if (tosat!=""){
                            toast(getData())
                            return
                        }

                        pushid= spHelper?.getSharedPreference(KeyUitls.pushid,"").toString()+""


                        presenter?.login(et_phone?.text.toString(),et_code?.text.toString(),"",spHelper?.getSharedPreference(KeyUitls.shareInstall,"").toString()+"",pushid,"1")
                    }

                    1->{
                        if (selectTemp=="0"){
                            val mDialog = SelectPicDialog(this@LoginActivity, R.style.MyDialogStyle)
                            mDialog.show()
                            return
                        }
                        // Same gate as code mode, but getMData checks et_pwd instead of et_code.
                        val tosat=getMData()
                        if (tosat!=""){
                            toast(getMData())
                            return
                        }

                        pushid= spHelper?.getSharedPreference(KeyUitls.pushid,"").toString()+""

                        presenter?.login(et_phone?.text.toString(),"",et_pwd?.text.toString(),spHelper?.getSharedPreference(KeyUitls.shareInstall,"").toString()+"",pushid,"1")
                    }
                }
            }
        })

        // Applies the same phone rules as getData. The timer starts before the SMS request so the
        // button is disabled at once; sms() cancels it if the server reports failure. Nothing
        // happens while presenter is null.
        tv_send?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                    if (et_phone?.text.toString()==""){
                        toast("请输入手机号")
                    }else{
                        if (et_phone?.text.toString().length!=11){
                            toast("请输入正确手机号")
                        }else{
                            var temp=et_phone?.text.toString().substring(0,1)
                            if (temp!="1"){
                                toast("请输入正确手机号")
                            }else{
                                if (presenter!=null){
                                    timer?.start()
                                    presenter?.sms(et_phone?.text.toString())
                                }

                            }
                        }


                    }

            }
        })

        // Flips the agreement state and persists it right away, so the next initData restores the
        // same image.
        iv_select.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                if (selectTemp=="0"){
                    selectTemp="1"
                    spHelper?.put(KeyUitls.select,"1")
                    iv_select.setBackgroundResource(R.mipmap.xuanzhong)
                }else{
                    selectTemp="0"
                    spHelper?.put(KeyUitls.select,"0")
                    iv_select.setBackgroundResource(R.mipmap.weixuanze)
                }
            }
        })

        // The first call only logs through listener. The second parses the payload as JSON and
        // stores its "id" under KeyUitls.shareInstall unless the id contains "LX". For example,
        // {"id":"A12"} stores "A12", while {"id":"LX9"} leaves the stored value unchanged.
        ShareInstall.getInstance().getInfo(intent,listener)

        //通过getInfo获取参数
        ShareInstall.getInstance().getInfo(intent, object : AppGetInfoListener{
            override fun onGetInfoFinish(data: String?) {
                // Null data, bad JSON or a missing "id" all land in the empty catch, leaving the
                // stored value as it was.
                try {
                    var jaonobj=JSONObject(data)
                    var atr=jaonobj.getString("id")
                    Log.e("返回的信息",data.toString())
                    if (!atr.contains("LX")){
                        spHelper?.put(KeyUitls.shareInstall,atr)
                    }

                }catch (e:Exception){

                }
            }

        })
    }

    /**
     * Push id sent with login; it is refreshed from spHelper just before each presenter.login
     * call.
     */
    private var pushid=""

    /**
     * On a new intent only the logging listener runs, so an id arriving this way is logged but not
     * saved under KeyUitls.shareInstall.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //通过getInfo获取参数
        ShareInstall.getInstance().getInfo(intent,listener)
    }

    private val listener = object : AppGetInfoListener {
        override fun onGetInfoFinish(data: String?) {
            Log.d("ShareInstall", "info = " + data)
        }
    }

    /**
     * Returns the first failing rule's message, or "" when the form is valid. Order: phone empty,
     * length not 11, first character not "1", code empty. For example, "2123456789" fails the
     * length rule before the first-digit rule is reached. Only length and first character are
     * checked, so other characters are not tested for digits.
     */
    private fun getData():String{
        var temp=""
        if (et_phone?.text.toString()==""){
            temp="请输入手机号"
        }else{
            if (et_phone?.text.toString().length!=11){
                temp="请输入正确手机号"
            }else{
                var firstDigit=et_phone?.text.toString().substring(0,1)
                if (firstDigit!="1"){
                    temp="请输入正确手机号"
                }else{
                    if (et_code?.text.toString()==""){
                       temp="请输入验证码"
                    }
                }
            }
        }
        return temp
    }

    /**
     * Same checks as getData, but the last rule needs a non-empty password.
     */
    private fun getMData():String{
        var temp=""
        if (et_phone?.text.toString()==""){
            temp="请输入手机号"
        }else{
            if (et_phone?.text.toString().length!=11){
                temp="请输入正确手机号"
            }else{
                var firstDigit=et_phone?.text.toString().substring(0,1)
                if (firstDigit!="1"){
                    temp="请输入正确手机号"
                }else{
                    if (et_pwd?.text.toString()==""){
                        temp="请输入密码"
                    }
                }
            }
        }
        return temp
    }

    /**
     * Runs 60 s in 1 s ticks. The label shows whole seconds left through integer division: 45500
     * ms left gives "45S". onFinish re-enables tv_send and restores its label.
     */
    private var timer: CountDownTimer? = object : CountDownTimer(60000, 1000) {

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Guards against tv_send being unavailable when a tick arrives.
            if (tv_send != null){
                tv_send.setEnabled(false)
                tv_send.setText((millisUntilFinished / 1000).toString()+"S")
            }
        }

        override fun onFinish() {
            tv_send.setEnabled(true)
            tv_send.setText("获取验证码")
        }

    }

    /**
     * True while a TH push id request is outstanding; see its use in initData.
     */
    private var mIsCallingPushId = false

    /**
     * Closes the progress dialog first. A code other than "0" or "1" therefore only dismisses it.
     */
    override fun login(infobean: UserInfobean) {
        dialog?.dismiss()
        when(infobean.code){
            "0"->{
                tv_login?.setEnabled(true)
                spHelper?.put(KeyUitls.login,"1")
                // ""+ turns a null field into the text "null", so status and id store that string
                // when the result lacks them.
                spHelper?.put(KeyUitls.status,""+infobean.result?.status)
                spHelper?.put(KeyUitls.id,""+infobean.result.id)
                if (infobean.result.boatno!=null){
                    spHelper?.put(KeyUitls.chuanhao,""+infobean.result.boatno)
                }else{
                    spHelper?.put(KeyUitls.chuanhao,"")
                }
                // An empty or missing name is stored as a fixed placeholder label, while an empty
                // username is stored as "".
                if (infobean.result?.name==null||infobean.result?.name==""){
                    spHelper?.put(KeyUitls.userName,"未认证")
                }else{
                    spHelper?.put(KeyUitls.userName,""+infobean.result?.name)
                }
                if (infobean.result?.username==null||infobean.result?.username==""){
                    spHelper?.put(KeyUitls.nickname,"")
                }else{
                    spHelper?.put(KeyUitls.nickname,""+infobean.result?.username)
                }
                // Mobile and head photo are written only when non-empty, so any earlier stored
                // value stays in place otherwise.
                if (infobean.result?.mobile!=null){
                    if (infobean.result?.mobile!=""){
                        spHelper?.put(KeyUitls.phone,""+infobean.result?.mobile)
                    }
                }
                if (infobean.result?.headphoto!=null){
                    if (infobean.result?.headphoto!=""){
                        spHelper?.put(KeyUitls.headIcon,""+infobean.result?.headphoto)
                    }
                }
                // Both password fields go through KeyUitls.pwdMark before storage; the raw result
                // values are not put directly.
                spHelper?.put(KeyUitls.passwd,KeyUitls.pwdMark(infobean.result?.password))
                spHelper?.put(KeyUitls.paypasswd,KeyUitls.pwdMark(infobean.result?.paypasswd))

                // Registers the mobile number with JMessageClient. The result is only logged, and
                // navigation below does not wait for it.
                JMessageClient.register(infobean.result?.mobile.toString()+"","123456", object :
                    BasicCallback() {
                    override fun gotResult(responseCode: Int, responseMessage: String?) {
                        Log.e("登录结果过返回",responseCode.toString()+"****"+responseMessage.toString())
                    }
                })
                toast("登陆成功")
                startActivity<MainActivity>()
                finish()
            }
            "1"->{
                toast(infobean.msg)
            }
        }

    }

    /**
     * On "0" only a toast appears and the countdown keeps running. On "1" the timer is cancelled
     * and tv_send is re-enabled at once, so the user can request again.
     */
    override fun sms(result: SendBean) {
        dialog?.dismiss()
        when(result.code){
            "0"->{
                toast("发送成功")
            }

            "1"->{
                timer?.cancel()
                tv_send.setText("发送验证码")
                tv_send.setEnabled(true)
                toast(result.msg)
            }
        }
        
    }

    /**
     * Shows the presenter's error text and closes the progress dialog opened by showProgress.
     */
    override fun errorMess(str: String) {
        toast(str)
        dialog?.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Presenter, view and model factories are handed to BaseMvpActivity; this activity acts as its
     * own LgonView.
     */
    override fun createPresenter(): LoginPresenter? {
        return LoginPresenter()
    }

    override fun createView(): LgonView? {
        return this
    }

    override fun createModel(): LoginModel? {
        return LoginModels()
    }

    /**
     * Shows the shared dialog that login, sms and errorMess later dismiss.
     */
    override fun showProgress() {
        dialog?.show()
    }

    override fun showToast(info: String) {
    }

    /**
     * Receives AgreBean events on the main thread and does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  refreshHomeEvent(event:AgreBean) {
    }


    /**
     * Marks the agreement as accepted, the same end state as tapping iv_select from "0": field,
     * stored key and image all switch to the checked values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun  refreshHomeEvent(event:AgreDiaBean) {
        selectTemp="1"
        spHelper?.put(KeyUitls.select,"1")
        iv_select.setBackgroundResource(R.mipmap.xuanzhong)
    }
}

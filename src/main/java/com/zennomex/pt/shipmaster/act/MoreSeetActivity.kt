/*
 * A settings screen that shows the user's phone, real-name status and app version, opens the
 * related sub-screens, toggles a screen-dimming mode and logs the user out. initData wires the
 * click listeners and sets the first state from the "shiming" intent extra and the shared
 * preference under KeyUitls.kaiqi. onResume then re-reads the stored phone and asks the server for
 * the current real-name status. onClick routes each tap by view id. The shiming field is written
 * by initData and getUserInfo, and it is read when the real-name row is tapped.
 */
package com.zennomex.pt.shipmaster.act

import android.util.Log
import android.view.View
import android.widget.Toast

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.FinishBean
import com.zennomex.pt.shipmaster.bean.LoginBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.mvp.model.ImplSeet
import com.zennomex.pt.shipmaster.mvp.model.ModelSeet
import com.zennomex.pt.shipmaster.mvp.p.PresenterSeet
import com.zennomex.pt.shipmaster.mvp.view.ViewMoreSeet
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_more_seet.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MoreSeetActivity : BaseMvpActivity<ModelSeet, ViewMoreSeet, PresenterSeet>(), ViewMoreSeet,
    View.OnClickListener {
    override fun createModel(): ModelSeet? {
        return ImplSeet()
    }

    override fun createView(): ViewMoreSeet? {
        return this
    }

    override fun createPresenter(): PresenterSeet? {
        return PresenterSeet()
    }

    /**
     * Real-name status code; "2" is shown as verified and any other value as unverified, and it is
     * passed on to CertificationActivity.
     */
    var shiming: String? = ""
    override fun initData() {
        viewLeft?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                finish()
            }
        })
        // getStringExtra yields null when the extra is absent, which shows as unverified until
        // getUserInfo replies.
        shiming = intent.getStringExtra("shiming")
        tv_title?.setText("更多设置")
        val listener = this
        ll_jiancha.setOnClickListener(listener);
        ll_phone.setOnClickListener(listener);
        ll_pwd.setOnClickListener(listener);
        ll_weichat.setOnClickListener(listener);
        ll_heiye.setOnClickListener(listener);
        tv_login.setOnClickListener(listener);
        ll_jiancha.setOnClickListener(listener)
        ll_realname.setOnClickListener(listener)

        // The icon depends on the stored flag: "0" or a missing key shows yejianmoshi, and any
        // other value shows rijianmoshi.
        if (spHelper?.getSharedPreference(KeyUitls.kaiqi,"0") == "0"){
            iv_pic.setBackgroundResource(R.mipmap.yejianmoshi)
        }else{
            iv_pic.setBackgroundResource(R.mipmap.rijianmoshi)
        }
        if (shiming == "2") {
            tv_weirenzheng.setText("已认证")
        } else {
            tv_weirenzheng.setText("未认证")
        }
        // Shows versionName, the readable version string, not the integer versionCode.
        tv_banben.setText("版本号v"+getVersionCode())
        tv_xieyi?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                startActivity<XieYiActivity>("from" to "1")
            }
        })
        tv_yinsi?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                startActivity<YinSiActivity>()
            }
        })
    }
    private fun getVersionCode(): String {
        return packageManager.getPackageInfo(packageName, 0).versionName
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_more_seet
    }

    /**
     * The rows and tv_login all share this one listener, so each tap is told apart only by its
     * view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_realname -> {
                // Passes the status as last refreshed by getUserInfo, not only the value from the
                // intent.
                startActivity<CertificationActivity>("shiming" to shiming)
            }
            R.id.ll_phone -> {
                startActivity<ChangPhoneActivity>()
            }
            R.id.ll_pwd -> {
                startActivity<SeetPwdActivity>()
            }
            R.id.ll_weichat -> {

            }
            // Flips the stored flag between "0" and "1" and changes the window brightness and icon
            // to match, so initData shows the right icon on the next visit.
            R.id.ll_heiye -> {
                if (spHelper?.getSharedPreference(KeyUitls.kaiqi,"0") == "0"){
                    spHelper?.put(KeyUitls.kaiqi,"1")
                    val lp = getWindow().getAttributes()
                    // A small positive screenBrightness overrides the system brightness for this
                    // window only.
                    lp.screenBrightness = 0.0023529413f
                    window.setAttributes(lp)
                    iv_pic.setBackgroundResource(R.mipmap.rijianmoshi)
                    Log.e("屏幕亮度","***黑了了")

                }else{
                    spHelper?.put(KeyUitls.kaiqi,"0")
                    val lp = getWindow().getAttributes()
                    // A negative screenBrightness tells Android to use the user's preferred
                    // brightness again.
                    lp.screenBrightness = -0.003921569f
                    window.setAttributes(lp)
                    iv_pic.setBackgroundResource(R.mipmap.yejianmoshi)
                    Log.e("屏幕亮度","***亮了")
                }
            }
            R.id.ll_jiancha -> {
                val toast = Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT)
                toast.show()
            }
            // The logout request is only queued here; the rest of the steps run at once without
            // waiting for its reply.
            R.id.tv_login -> {
                setData()
                spHelper?.put(KeyUitls.login,"0")
                startActivity<LoginActivity>()
                // Posts FinishBean("10") on the default EventBus so that subscribers can react to
                // the logout.
                EventBus.getDefault().post(FinishBean("10"))
                finish()
            }

        }
    }
    /**
     * Builds the logout call on the IO dispatcher and then hands it to getData on the main thread.
     */
    private fun setData() {
        GlobalScope.launch(Dispatchers.IO) {//启动一个协程去异步操作数据
            // Creating the Retrofit Call sends nothing; the request starts only when enqueue runs.
            val logoutCall = ApiClient().getInstance()?.api?.userLogout("${spHelper?.getSharedPreference(KeyUitls.id, "")}")

            withContext(Dispatchers.Main){
                getData(logoutCall)
            }
        }
    }
    /**
     * The enqueue returns at once; the callbacks below run later with the outcome, and the
     * activity may have finished by then.
     */
    suspend fun getData(logoutCall: Call<LoginBean>?) {
        logoutCall?.enqueue(object : Callback<LoginBean>{
            override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
                // Any body code other than "0" shows the server's msg, and a null body also lands
                // here and shows "null".
                if (response.body()?.code != "0"){
                    val toast = Toast.makeText(this@MoreSeetActivity, "${response.body()?.msg}", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }

            override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                // Network or conversion failures show the throwable's text for the long duration.
                Toast.makeText(this@MoreSeetActivity, "${t.toString()}", Toast.LENGTH_LONG)
                    .show()
            }

        })

    }

    override fun showProgress() {
    }

    override fun showToast(info: String) {
    }

    override fun moreSeet() {

    }

    /**
     * Runs on every return to this screen, so the phone number and status reflect changes made in
     * the sub-screens.
     */
    override fun onResume() {
        super.onResume()
        tv_phone?.setText("${spHelper?.getSharedPreference(KeyUitls.phone,"")}")
        getUserInfo()

    }
    private fun getUserInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            val userInfo = ApiClient().getInstance()?.api?.getUserInfo("${spHelper?.getSharedPreference(KeyUitls.id,"")}")
            withContext(Dispatchers.Main) {
                userInfo?.enqueue(object : Callback<UserInfobean> {
                    override fun onFailure(call: Call<UserInfobean>, t: Throwable) {

                    }

                    override fun onResponse(call: Call<UserInfobean>, response: Response<UserInfobean>) {
                        // Only codes "0" and "1" are handled; other codes and failures leave the
                        // screen unchanged.
                        when (response.body()?.code) {
                            "0" -> {
                                // String templating turns a null status into the text "null",
                                // which then shows as unverified.
                                shiming = "${response.body()?.result?.status}"
                                if (shiming == "2") {
                                    tv_weirenzheng.setText("已认证")
                                } else {
                                    tv_weirenzheng.setText("未认证")
                                }

                            }
                            "1" -> {
                                val toast = Toast.makeText(this@MoreSeetActivity, "${response.body()?.msg}", Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        }
                    }

                })
            }


        }
    }
}

/*
 * Referral screen that sets up the header buttons, picks a title from the "from" intent extra, and
 * wires share buttons whose links join KeyUitls.SHAREDURL with the stored user id. Each time the
 * screen resumes, it asks the presenter for recommend data and fetches a picture string over
 * Retrofit, keeping it in strPic. The save-picture button passes whatever strPic holds at tap
 * time, so a tap before the first response arrives gets the starting value.
 */
package com.zennomex.pt.shipmaster.act

import android.widget.Toast

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.ErWeiMaBean
import com.zennomex.pt.shipmaster.bean.SharedBean
import com.zennomex.pt.shipmaster.dialog.SharedDialog
import com.zennomex.pt.shipmaster.dialog.SmsDialog
import com.zennomex.pt.shipmaster.mvp.model.ImplRecommend
import com.zennomex.pt.shipmaster.mvp.model.ModelRecommend
import com.zennomex.pt.shipmaster.mvp.p.PresenterRecommend
import com.zennomex.pt.shipmaster.mvp.view.ViewRecommend
import com.zennomex.pt.shipmaster.service.WXShare
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity

import kotlinx.android.synthetic.main.activity_recommend.*

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.startActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 推荐
 */
class RecommendActivity : BaseMvpActivity<ModelRecommend, ViewRecommend, PresenterRecommend>(), ViewRecommend {
    /**
     * Set by getErWeiMa only when the response code is "0", otherwise the earlier value stays, and
     * it is handed to SharedDialog with the "3" argument.
     */
    var strPic: String? = ""
    private var from: String? = ""
    override fun createModel(): ModelRecommend? {
        return ImplRecommend()
    }

    override fun createView(): ViewRecommend? {
        return this
    }

    override fun createPresenter(): PresenterRecommend? {
        return PresenterRecommend()
    }

    override fun recommend(result: SharedBean) {
    }

    override fun initData() {
        iv_right.setBackgroundResource(R.mipmap.kefu)
        iv_right.setOnClickListener {
            startActivity<KeFuActivity>()
        }
        viewLeft.setOnClickListener {
            finish()
        }
        // A missing extra or any value other than "1" falls through to the second title.
        from = intent.getStringExtra("from")
        if (from == "1"){
            tv_title?.text = "邀请好友赢现金红包"
        }else{
            tv_title?.text = "推荐有奖"
        }
        // The first argument to shareUrl is 0 here and 1 for tv_quan; the URL, title and content
        // strings are the same for both.
        tv_geren?.setOnClickListener {
            WXShare(this).shareUrl(0, this, KeyUitls.SHAREDURL + getSpHelper()?.getSharedPreference(KeyUitls.id, ""), getString(R.string.sharedmess), getString(R.string.sharedcontent))
        }
        tv_quan?.setOnClickListener {
            WXShare(this).shareUrl(1, this, KeyUitls.SHAREDURL + getSpHelper()?.getSharedPreference(KeyUitls.id, ""), getString(R.string.sharedmess), getString(R.string.sharedcontent))
        }

        tv_duanxin?.setOnClickListener {
            SmsDialog(this@RecommendActivity, R.style.MyDialogStyle, "", "").show()
        }
        tv_save_pic?.setOnClickListener {
            SharedDialog(this@RecommendActivity, R.style.MyDialogStyle,"3", strPic).show()
        }
    }

    /**
     * Runs on every return to the screen, so the presenter call and the picture fetch repeat each
     * time.
     */
    override fun onResume() {
        super.onResume()
        getPresenter()?.recommend("" + getSpHelper()?.getSharedPreference(KeyUitls.id, ""))
        getErWeiMa()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend
    }

    private fun getErWeiMa() {
        // The Call is built on the IO dispatcher, then enqueued on Main; Retrofit's enqueue runs
        // the request asynchronously, and on Android it delivers callbacks on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            val apiClient = ApiClient().getInstance()
            val api = apiClient?.api
            // When the client or its api is null, observable is null, the ?.enqueue below does
            // nothing, and strPic keeps its previous value.
            val observable = if (apiClient != null && api != null) {
                api.shareInstall("" + getSpHelper()?.getSharedPreference(KeyUitls.id, ""))
            } else {
                null
            }
            withContext(Dispatchers.Main) {
                observable?.enqueue(object : Callback<ErWeiMaBean> {
                    override fun onResponse(call: Call<ErWeiMaBean>, response: Response<ErWeiMaBean>) {
                        // Any other code, a null body, or a failure in onFailure leaves strPic
                        // unchanged.
                        if (response.body()?.code == "0") {
                            strPic = response.body()?.result
                        }
                    }

                    override fun onFailure(call: Call<ErWeiMaBean>, t: Throwable) {

                    }
                })
            }
        }
    }

    override fun showProgress() {
    }

    override fun showToast(info: String) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }
}

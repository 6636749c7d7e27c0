/*
 * Runs a two-photo identity check: the user picks a front and a back ID image, each is uploaded,
 * and the two resulting URLs are submitted together through the presenter. onResume fetches an
 * upload token and a URL prefix (realm) into fields. Tapping a photo slot sets pathTemp and opens
 * the image selector. onActivityResult previews the chosen image and uploads it, and the upload
 * callback stores the URL in urlZheng or urlFan according to pathTemp. tv_ok submits only once
 * both URLs are filled, and getResult records the verified status.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.shipmaster.mvp.model.ImplCertification
import com.zennomex.pt.shipmaster.mvp.model.ModelCertification
import com.zennomex.pt.shipmaster.mvp.p.PresenterCertification
import com.zennomex.pt.shipmaster.mvp.view.ViewCertification
import com.zennomex.pt.shipmaster.utils.HttpUtils
import com.zennomex.pt.shipmaster.utils.QiNiuCallBack
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import com.yancy.imageselector.ImageConfig
import com.yancy.imageselector.ImageLoader
import com.yancy.imageselector.ImageSelector

import kotlinx.android.synthetic.main.activity_certification.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CertificationActivity : BaseMvpActivity<ModelCertification, ViewCertification, PresenterCertification>(), ViewCertification {

    /**
     * Handles the presenter's reply to renzheng. On code "0" it stores realstatus "2" in spHelper
     * and closes the screen. Any other code only shows msg, so the user can retry with the same
     * uploaded URLs.
     */
    override fun getResult(result: ReultBean) {
        dialog?.dismiss()
        when (result.code) {
            "0" -> {
                Toast.makeText(this, "认证成功", Toast.LENGTH_SHORT).show()

                spHelper?.put(KeyUitls.realstatus,"2")

                finish()
            }
            else -> {
                Toast.makeText(this, result.msg.toString(), Toast.LENGTH_SHORT).show()

            }
        }
    }

    override fun createModel() = ImplCertification()

    override fun createView() = this

    override fun createPresenter() = PresenterCertification()

    override fun getLayoutId() = R.layout.activity_certification

    /**
     * Reads the "shiming" extra. A value of "2" starts in the already-verified layout with the
     * upload and confirm sections hidden. Any other value, including a missing extra, starts in
     * upload mode.
     */
    override fun initData() {
        tv_title?.text = "实名认证"
        shiming = intent.getStringExtra("shiming")
        viewLeft?.setOnClickListener {
            finish()
        }

        // pathTemp records which slot the picked image belongs to. onActivityResult and the upload
        // callback read it later: 0 means front and 1 means back.
        iv_zheng?.setOnClickListener {
            pathTemp = 0
            openXiangce(1,1)
        }

        iv_fan?.setOnClickListener {

            pathTemp = 1
            openXiangce(1,1)

        }

        tv_ok?.setOnClickListener {
            // Each URL stays "" until its upload succeeds, so an empty string here means that side
            // has not finished uploading.
            if (urlZheng == "") {
                Toast.makeText(this, "请上传身份证正面", Toast.LENGTH_SHORT).show()
            } else if (urlFan == "") {
                Toast.makeText(this, "请上传身份证反面", Toast.LENGTH_SHORT).show()

            } else {
                // Sends both URLs joined by a comma with the front first. For example, "r/a.jpg"
                // and "r/b.jpg" become "r/a.jpg,r/b.jpg". The user id comes from shared
                // preferences.
                presenter?.renzheng(
                    "$urlZheng,$urlFan",
                    "" + spHelper?.getSharedPreference(
                        KeyUitls.id,
                        ""
                    )
                )
            }
        }

        if (shiming == "2") {
            ll_renzheng.visibility = View.GONE
            ll_genggairenzheng.visibility = View.VISIBLE
            ll_queren.visibility = View.GONE
            tv_name.text = ""
        } else {
            ll_renzheng.visibility = View.VISIBLE
            ll_genggairenzheng.visibility = View.GONE
            ll_queren.visibility = View.VISIBLE
        }

        // Switches an already-verified user back to the upload and confirm layout so they can
        // verify again.
        tv_change?.setOnClickListener {
            ll_renzheng.visibility = View.VISIBLE
            ll_genggairenzheng.visibility = View.GONE
            ll_queren.visibility = View.VISIBLE

        }


    }

    /**
     * A message with what 0, sent after a successful upload, dismisses the progress dialog. Any
     * other what value does nothing. Returning false leaves the message unhandled by the callback.
     */
    var handle: Handler = Handler(Handler.Callback {
        when (it.what) {
            0 -> {
                dialog?.dismiss()
            }
            else -> {
                when (it.what) {
                    1 -> {
                    }

                }
            }
        }
        false
    })

    var pathTemp = 0
    private var shiming: String? = ""

    /**
     * Holds the selector's result; only the first path is ever used.
     */
    private var pathList: List<String?>? = ArrayList()


    /**
     * Runs on every resume, which includes returning from the image selector. Android calls
     * onActivityResult before onResume, so an upload started there uses the token from the
     * previous fetch.
     */
    override fun onResume() {
        super.onResume()

        GlobalScope.launch(Dispatchers.IO) {
            val tokenCall = ApiClient().getInstance()?.getApi()?.getToken()
            getData(tokenCall)

        }
    }

    var urlZheng = ""
    var urlFan = ""
    var realm: String? = ""
    var token: String? = ""
    var strPic = ""

    /**
     * Enqueues the token request from the main thread. Retrofit runs it asynchronously and returns
     * immediately. On failure, or on a code other than "0", the previous realm and token are kept.
     */
    suspend fun getData(call: Call<GetTokenBean>?) {
        withContext(Dispatchers.Main) {
            call?.enqueue(object : Callback<GetTokenBean> {
                override fun onFailure(call: Call<GetTokenBean>, t: Throwable) {

                }

                override fun onResponse(
                    call: Call<GetTokenBean>,
                    response: Response<GetTokenBean>
                ) {
                    val bean = response.body()
                    if (bean?.code == "0") {
                        realm = response.body()?.result?.realm
                        token = response.body()?.result?.token

                    }
                }
            })
        }
    }

    /**
     * On success, shows the first selected image again in whichever slot pathTemp points to.
     * Otherwise it shows the server message.
     */
    override fun certificationResult(result: UpdateNameBean) {
        dialog?.dismiss()
        when (result.code) {
            "0" -> {
                when (pathTemp) {
                    0 -> {
                        Glide.with(this).load(pathList?.get(0)).into(iv_zheng)
                        iv_zheng_cha?.visibility = View.GONE
                    }
                    1 -> {
                        Glide.with(this).load(pathList?.get(0)).into(iv_fan)
                        iv_fan_cha?.visibility = View.GONE
                    }
                }
            }
            else -> {
                Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun showToast(info: String) {
        dialog?.dismiss()
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }

    override fun showProgress() {
        dialog?.show()
    }

    /**
     * Only shu is used: it caps the selection, which is one image for both callers. The code
     * parameter has no effect on the request.
     */
    private fun openXiangce(code: Int, shu: Int) {
        ImageSelector.open(
            ImageConfig.Builder(this, GlideLoader())
                .mutiSelect()           //多选
                .mutiSelectMaxSize(shu) //最大数量
                .filePath("/ImageSelector/Pictures")   //相机拍摄地址
                .showCamera()
                .build()
        )
    }

    /**
     * Reacts to any request code as long as the result is RESULT_OK. The preview is shown before
     * the upload, and the dialog opened here is closed by the upload callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            pathList = data?.getStringArrayListExtra("select_result")

            dialog?.show()

            when (pathTemp) {
                0 -> {
                    Glide.with(this).load(pathList?.get(0)).into(iv_zheng)
                    iv_zheng_cha?.visibility = View.GONE
                }
                1 -> {
                    Glide.with(this).load(pathList?.get(0)).into(iv_fan)
                    iv_fan_cha?.visibility = View.GONE
                }
            }

            // Requires a non-empty result list. The !! operator throws if the intent or list is
            // null, and get(0) throws if the list is empty.
            val path = pathList?.get(0)!!
            uploadPic(path)
        }
    }

    /**
     * Runs the upload on an IO coroutine using the token from getData. On success, the stored URL
     * is realm plus "/" plus the returned key. For example, realm "r" and key "k.jpg" give
     * "r/k.jpg".
     */
    private fun uploadPic(path: String) {

        Log.e("七牛地址", "${realm}")
        GlobalScope.launch(Dispatchers.IO) {
            HttpUtils.upPicToQiNiu(
                path,
                token,
                object : QiNiuCallBack(this@CertificationActivity, false) {

                    override fun upPicToQiNiuSuccess(msg: String?, pics: String?) {

                        Log.e("七牛地址", "${msg}")
                        Log.e("七牛地址", "${realm}/${pics}")
                        dialog?.dismiss()
                        strPic = "$realm/$pics"
                        val message = Message()
                        message.what = 0
                        // pathTemp is read when the callback runs, not when the upload started.
                        when (pathTemp) {
                            0 -> {
                                urlZheng = strPic
                                iv_zheng_cha?.visibility = View.GONE
                            }
                            1 -> {
                                urlFan = strPic
                                iv_fan_cha?.visibility = View.GONE
                            }
                        }
                        handle.sendMessage(message)
                    }

                    @SuppressLint("LongLogTag")
                    override fun onError(msg: String?) {
                        dialog?.dismiss()
                        Toast.makeText(this@CertificationActivity, "" + msg, Toast.LENGTH_SHORT).show()

                    }
                })
            withContext(Dispatchers.Main) {

            }
        }
    }

    /**
     * Adapts the selector's ImageLoader interface to Glide, so its thumbnails load through the
     * same image library as the preview slots.
     */
    class GlideLoader : ImageLoader {

        override fun displayImage(context: Context, path: String, imageView: ImageView) {
            Glide.with(context)
                .load(path)
                .into(imageView)
        }
    }
}

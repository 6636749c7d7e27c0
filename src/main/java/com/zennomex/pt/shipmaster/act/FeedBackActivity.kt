/*
 * Runs a feedback screen where the user enters text, an optional phone number and at most one
 * picture, then submits them through the presenter. Each onResume fetches an upload token and a
 * realm and stores them in fields. Choosing a picture previews it, then uploads it with whatever
 * token is held at that moment. A successful upload sets strPic to realm + "/" + key and posts
 * message 0 to handle, which shows the remote picture. Submitting validates the text and sends a
 * Feedback bean carrying strPic; the presenter answers through setData, showToast and
 * showProgress.
 */
package com.zennomex.pt.shipmaster.act

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.Feedback
import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.mvp.model.ImplFanKui
import com.zennomex.pt.shipmaster.mvp.model.ModelFanKui
import com.zennomex.pt.shipmaster.mvp.p.PresenterFanKui
import com.zennomex.pt.shipmaster.mvp.view.ViewFankui
import com.zennomex.pt.shipmaster.utils.HttpUtils
import com.zennomex.pt.shipmaster.utils.QiNiuCallBack
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import com.yancy.imageselector.ImageConfig
import com.yancy.imageselector.ImageLoader
import com.yancy.imageselector.ImageSelector

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedBackActivity : BaseMvpActivity<ModelFanKui, ViewFankui, PresenterFanKui>(), ViewFankui {
    /**
     * Paths returned by the image selector; each RESULT_OK result replaces this list.
     */
    private var pathList: List<String>? = ArrayList()
    var pathTemp = 0
    var temp = 0
    /**
     * URL of the uploaded picture, sent as the feedback photo; stays empty until an upload
     * succeeds.
     */
    var strPic = ""
    /**
     * realm and token are overwritten only by a token response whose code is "0"; otherwise they
     * keep their earlier values.
     */
    var realm: String? = ""
    var token: String? = ""
    override fun createModel(): ModelFanKui? {
        return ImplFanKui()
    }

    override fun createView(): ViewFankui? {
        return this
    }

    /**
     * Sets the title and wires the back, add-picture and submit handlers; nothing is sent until
     * the submit button is pressed.
     */
    override fun initData() {
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "反馈建议"
        val viewLeft = findViewById<FrameLayout>(R.id.viewLeft)
        viewLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        val iv_add = findViewById<ImageView>(R.id.iv_add)
        iv_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The second argument, 1, caps the selection at one picture.
                openXiangce(1, 1)
            }
        })
        val et_content = findViewById<EditText>(R.id.et_content)
        et_content.setHint("请简要描述您的问题或建议;\r\n您的每一条建议声音，我们都认真对待。")
        val tv_ok = findViewById<TextView>(R.id.tv_ok)
        tv_ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Anything over 200 characters is rejected, so 200 is the longest text
                // accepted. Emptiness is checked before the two-character minimum so that empty
                // input gets its own message.
                if (findViewById<EditText>(R.id.et_content).getText().toString()
                        .length > 200
                ) {
                    Toast.makeText(this@FeedBackActivity, "反馈内容不超过200字", Toast.LENGTH_SHORT)
                        .show()
                } else if (findViewById<EditText>(R.id.et_content).getText()
                        .toString() == ""
                ) {
                    Toast.makeText(this@FeedBackActivity, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                } else if (findViewById<EditText>(R.id.et_content).getText()
                        .toString().length < 2
                ) {
                    Toast.makeText(this@FeedBackActivity, "反馈内容不得少于2字", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // The phone field is not validated, so mobile may be empty; uid is read from
                    // shared preferences under KeyUitls.id with an empty default.
                    val bean = Feedback()
                    bean.matter =
                        findViewById<EditText>(R.id.et_content).getText().toString()
                    bean.mobile =
                        findViewById<EditText>(R.id.et_call).getText().toString()
                    bean.photo = strPic
                    bean.uid = spHelper?.getSharedPreference(KeyUitls.id, "").toString()
                    presenter?.feedBack(bean)
                }
            }
        })
    }

    override fun createPresenter(): PresenterFanKui? {
        return PresenterFanKui()
    }

    override fun onResume() {
        super.onResume()
        // IO is used only to build the call; getData then moves to Main to enqueue it. Because
        // onActivityResult runs before onResume, an upload started after picking a picture uses
        // the token from the previous fetch while a new fetch starts.
        GlobalScope.launch(Dispatchers.IO) {
            val tokenCall = ApiClient().instance?.api?.token
            getData(tokenCall)
        }
    }

    /**
     * A null call returns without any request. enqueue is asynchronous, so this returns before the
     * response arrives. A failure is ignored and the fields keep their old values.
     */
    suspend fun getData(call: Call<GetTokenBean?>?) {
        withContext(Dispatchers.Main) {
            if (call == null) {
                return@withContext
            }
            call.enqueue(object : Callback<GetTokenBean?> {
                override fun onResponse(
                    call: Call<GetTokenBean?>,
                    response: Response<GetTokenBean?>
                ) {
                    if (response.body()?.code == "0") {
                        realm = response.body()?.result?.realm
                        token = response.body()?.result?.token
                    }
                }

                override fun onFailure(call: Call<GetTokenBean?>, t: Throwable) {}
            })
        }
    }

    /**
     * Closes the progress dialog. Code "0" shows success and closes the screen; any other code
     * shows the server's msg and leaves the form open for another try.
     */
    override fun setData(result: SendBean) {
        dialog?.dismiss()
        if (result.code == "0") {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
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
     * Opens the selector in multi-select mode with num as the maximum, a camera entry and the
     * given file path; requestCode is not passed to the selector.
     */
    private fun openXiangce(requestCode: Int, num: Int) {
        ImageSelector.open(
            ImageConfig.Builder(
                this,
                GlideLoader()
            ) //自己定义的加载器
                .mutiSelect()
                .mutiSelectMaxSize(num)
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .build()
        )
    }

    /**
     * Lets the selector load its thumbnails with Glide from a path.
     */
    class GlideLoader : ImageLoader {
        override fun displayImage(context: Context, path: String, imageView: ImageView) {
            Glide.with(context) //配置上下文
                .load(path) //设置图片路径
                .into(imageView) //设置图片控件
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the current picture and strPic
     * unchanged. Only the first selected path is used: it is previewed at once from the local
     * file, and the upload starts in parallel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            pathList = data?.getStringArrayListExtra("select_result")
            pathTemp = 0
            if (pathList!!.size > 0) {
                dialog?.show()
                Glide.with(this) //配置上下文
                    .load(pathList!![0]) //设置图片路径
                    .asBitmap() //强制转为asBitmap()
                    .into(findViewById<ImageView>(R.id.iv_add)) //设置图片控件
                uploadPic(pathList!![0])
            }
        }
    }

    /**
     * Runs the upload on IO. If the callback gets realm "r" and key "k", strPic becomes "r/k".
     * Success hands over to the main thread through handle, not by touching views directly, while
     * onError switches with runOnUiThread.
     */
    private fun uploadPic(path: String) {
        GlobalScope.launch(Dispatchers.IO) {
            HttpUtils.upPicToQiNiu(
                path,
                "" + token,
                object : QiNiuCallBack(this@FeedBackActivity, false) {
                    override fun upPicToQiNiuSuccess(
                        msg: String?,
                        pics: String?
                    ) {
                        Log.e("七牛地址", realm + "/" + pics)
                        strPic = realm + "/" + pics
                        val message = Message()
                        message.what = 0
                        handle.sendMessage(message)
                    }

                    override fun onError(msg: String?) {
                        // On error strPic keeps its earlier value, which is empty if nothing was
                        // uploaded yet; the user is told the picture did not go up.
                        Log.e("七牛地址", "1111$msg")
                        dialog?.dismiss()
                        runOnUiThread { Toast.makeText(this@FeedBackActivity, msg, Toast.LENGTH_SHORT).show() }
                    }
                })
            withContext(Dispatchers.Main) {}
        }
    }

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper, the main
     * one, and its callback can update views. Message 0 closes the dialog and replaces the local
     * preview with the uploaded URL.
     */
    var handle = Handler(
        Handler.Callback { message ->
            when (message.what) {
                0 -> {
                    dialog?.dismiss()
                    Glide.with(this@FeedBackActivity) //配置上下文
                        .load(strPic) //设置图片路径
                        .asBitmap() //强制转为asBitmap()
                        .into(findViewById<ImageView>(R.id.iv_add)) //设置图片控件
                }
            }
            // Returning false leaves the message unhandled, so Handler's own handleMessage is
            // still called after this callback.
            false
        }
    )

    /**
     * Layout the base activity inflates before initData looks up the views by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_fan_kui
    }


}

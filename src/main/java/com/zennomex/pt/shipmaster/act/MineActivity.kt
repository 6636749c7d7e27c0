/*
 * Shows the user's profile screen, filling the nickname, phone, verified name and round avatar
 * from shared preferences on every resume, then fetching fresh user info from the server and
 * writing it back into preferences so the next resume sees it. Tapping the avatar row opens a
 * one-image picker, and the chosen path comes back through onActivityResult. It is uploaded
 * through HttpUtils with the stored token, and the resulting realm/key URL goes to the presenter's
 * commitPhoto, whose answer lands in loadHead. token and realm are shared state, and the loading
 * dialog is shown before each request and dismissed by whichever callback ends it.
 */
package com.zennomex.pt.shipmaster.act

import android.Manifest
import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatDelegate
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.bean.UpdateNameBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.dialog.LoadingDialog
import com.zennomex.pt.shipmaster.mvp.model.ImplMine
import com.zennomex.pt.shipmaster.mvp.model.MineModel
import com.zennomex.pt.shipmaster.mvp.p.PresenterMine
import com.zennomex.pt.shipmaster.mvp.view.MineView
import com.zennomex.pt.shipmaster.utils.HttpUtils
import com.zennomex.pt.shipmaster.utils.QiNiuCallBack
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.qw.soul.permission.SoulPermission
import com.qw.soul.permission.bean.Permission
import com.qw.soul.permission.bean.Permissions
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener
import com.yancy.imageselector.ImageConfig
import com.yancy.imageselector.ImageLoader
import com.yancy.imageselector.ImageSelector

import java.io.File
import java.util.Date

import jp.wasabeef.glide.transformations.CropCircleTransformation

import kotlinx.android.synthetic.main.activity_mine.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.startActivity
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own MineView because createView returns this, so the presenter's callbacks
 * (getToken, loadHead, showToast, showProgress) arrive here, while ImplMine and PresenterMine come
 * from the base class factory methods.
 */
class MineActivity : BaseMvpActivity<MineModel, MineView, PresenterMine>(), MineView {
    /**
     * Created lazily in upload and reused by every later call, so its configuration is fixed by
     * the first call.
     */
    private var uploadManager: UploadManager? = null
    private var uploadFilePath: String? = null
    /**
     * upload swaps this for "test_" plus the current millis only when it is exactly the empty
     * string; a null value is passed to put unchanged.
     */
    private var keyname: String? = null
    private var uploadFileLength: Long = 0
    /**
     * Index into pathList of the image being uploaded; it is reset to 0 on every picker result, so
     * only the first selection is sent.
     */
    var pathTemp: Int = 0
    private var muserName: String? = ""
    private var muserPhone: String? = ""
    private var mnickname: String? = ""
    private var muserHead = ""
    private var mdialog: LoadingDialog? = null
    private var shiming: String? = ""
    private var realName: String? = ""

    /**
     * Kept as text read from preferences, so onResume tests it against the string "2"; it is also
     * passed to CertificationActivity under the key "shiming".
     */
    private var rz_status: String? = "" //认证状态, 2:认证通过
    /**
     * Only code "0" replaces token and realm, and the "" + prefix turns a missing result into the
     * text "null" rather than a null value; the dialog is dismissed for every code.
     */
    override fun getToken(result: GetTokenBean) {
        getDialog()?.dismiss()
        when (result.code) {
            "0" -> {
                token = "" + result.result?.token
                realm = "" + result.result?.realm
                Log.e("dddddd", "token updated")
            }
        }
    }

    /**
     * On code "0" the new photo URL is saved under headIcon, so later resumes show it, and it is
     * also drawn at once, circle-cropped; other codes only close the dialog.
     */
    override fun loadHead(result: UpdateNameBean) {
        getDialog()?.dismiss()
        when (result.code) {
            "0" -> {
                spHelper?.put(KeyUitls.headIcon, "" + result.result.headphoto)
                Glide.with(this).load("" + result.result.headphoto).centerCrop().bitmapTransform(CropCircleTransformation(this))
                        .into(iv_head)
            }
        }

    }

    override fun createModel(): MineModel? {
        return ImplMine()
    }

    override fun createView(): MineView? {
        return this
    }

    override fun createPresenter(): PresenterMine? {
        return PresenterMine()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_mine
    }

    /**
     * Reads token and realm from preferences once and wires the rows; edits made in
     * UpdateNameActivity or CertificationActivity show up here because onResume rereads
     * preferences on return.
     */
    override fun initData() {
        //关闭黑夜模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        this.tv_title?.text = "个人中心"
        this.viewLeft?.setOnClickListener {
            this.finish()
        }

        shiming = this.intent.getStringExtra("shiming")
        realName = this.intent.getStringExtra("name")
        this.token = "" + this.spHelper?.getSharedPreference(KeyUitls.token, "")
        this.realm = "" + this.spHelper?.getSharedPreference(KeyUitls.realm, "")

        this.ll_nickname?.setOnClickListener {
            this.startActivity<UpdateNameActivity>()
        }

        this.ll_touxiang?.setOnClickListener {
            openXiangce(1, 1)
        }

        this.ll_username?.setOnClickListener {
            this.startActivity<CertificationActivity>("shiming" to this.rz_status)
        }

        // Asks for call, location, camera, storage and phone-state permissions together, and both
        // outcomes are ignored, so the screen carries on either way.
        SoulPermission.getInstance()
                .checkAndRequestPermissions(Permissions.build(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                        object : CheckRequestPermissionsListener {
                            override fun onAllPermissionOk(allPermissions: Array<Permission>) {
                            }

                            override fun onPermissionDenied(refusedPermissions: Array<Permission>) {
                            }
                        })
    }

    /**
     * Also dismisses the dialog, so a message from the presenter ends any loading state.
     */
    override fun showToast(info: String) {
        var toast = Toast.makeText(this, info, Toast.LENGTH_SHORT)
        toast.show()
        getDialog()?.dismiss()


    }

    override fun showProgress() {
        getDialog()?.show()
    }


    /**
     * Rereads every field on each resume, and missing keys fall back to "未认证" for the name and
     * "未设置" for the nickname; getData then refreshes from the server and may rewrite the name
     * label.
     */
    override fun onResume() {
        super.onResume()
        muserName = "" + this.spHelper?.getSharedPreference(KeyUitls.userName, "未认证")
        muserPhone = "" + this.spHelper?.getSharedPreference(KeyUitls.phone, "")
        mnickname = "" + this.spHelper?.getSharedPreference(KeyUitls.nickname, "未设置")
        muserHead = "" + this.spHelper?.getSharedPreference(KeyUitls.headIcon, "")
        realm = "" + this.spHelper?.getSharedPreference(KeyUitls.realm, "")
        rz_status = "" + this.spHelper?.getSharedPreference(KeyUitls.realstatus, "")

        this.et_nickname.text = mnickname
        this.et_zhanghao.text = muserPhone
        Log.e("返回信息rz_status", "****" + rz_status)

        // For example, a stored realstatus of "2" shows the stored name, while "" or "1" shows
        // 未认证.
        if (rz_status == "2") {
            this.et_username.text = muserName
        } else {
            this.et_username.text = "未认证"
        }
        Glide.with(this).load("" + muserHead).centerCrop().bitmapTransform(CropCircleTransformation(this))
                .into(iv_head)
        getData()
    }

    /**
     * shu is the selection cap, and the single caller passes 1, so multi-select mode allows one
     * image; the result returns to onActivityResult under "select_result".
     */
    private fun openXiangce(code: Int, shu: Int) {
        ImageSelector.open(ImageConfig.Builder(this, GlideLoader())
                .mutiSelect()
                .mutiSelectMaxSize(shu)
                .filePath("/ImageSelector/Pictures").showCamera()
                .build())
    }


    //用户详细信息
    private fun getData() {
        // The call is built on the IO thread and enqueued on the main thread, where Retrofit on
        // Android delivers its callbacks. If ApiClient or its api is null, userInfo stays null and
        // no request is made.
        GlobalScope.launch(Dispatchers.IO) {
            var userInfo: Call<UserInfobean>? = null
            val instance = ApiClient().getInstance()
            var apiService = instance?.api
            if (instance != null && apiService != null) {
                userInfo = apiService.getUserInfo("" + spHelper?.getSharedPreference(KeyUitls.id, ""))
            }
            withContext(Dispatchers.Main) {
                userInfo?.enqueue(object : Callback<UserInfobean> {
                    override fun onFailure(call: Call<UserInfobean>, t: Throwable) {
                        Log.e("返回信息rz_status", "****对对对")
                        Toast.makeText(this@MineActivity, "" + t.toString(), Toast.LENGTH_LONG).show()
                    }

                    override fun onResponse(call: Call<UserInfobean>, response: Response<UserInfobean>) {
                        // Only code "0" is handled, and other codes or a null body change nothing.
                        when (response?.body()?.code) {
                            "0" -> {
                                var money = response?.body()?.result?.money
                                var shenfen = response?.body()?.result?.status
                                var paypass = response?.body()?.result?.password
                                var chuanhao = response?.body()?.result?.boatno
                                // A null name or username is stored as "" so the key exists, which
                                // means onResume shows an empty value instead of its default text.
                                if (response?.body()?.result?.name != null) {
                                    spHelper?.put(KeyUitls.userName, "" + response?.body()?.result?.name)
                                } else {
                                    spHelper?.put(KeyUitls.userName,"")

                                }
                                if(response?.body()?.result?.username!=null){
                                    spHelper?.put(KeyUitls.nickname, "" + response?.body()?.result?.username)
                                }else{
                                    spHelper?.put(KeyUitls.nickname,"")
                                }

                                var xname = response?.body()?.result?.name
                                Log.e("返回信息rz_status", "****" + xname)
                                var paypasswd = response?.body()?.result?.paypasswd
                                // Both password values are stored as whatever KeyUitls.pwdMark
                                // returns for them.
                                spHelper?.put(KeyUitls.paypasswd, KeyUitls.pwdMark(paypasswd))


                                spHelper?.put(KeyUitls.passwd, KeyUitls.pwdMark(paypass))

                                spHelper?.put(KeyUitls.money, "" + money)
                                if (response?.body()?.result?.boatno != null) {
                                    spHelper?.put(KeyUitls.chuanhao, "" + chuanhao)
                                } else {
                                    spHelper?.put(KeyUitls.chuanhao, "")

                                }

                                // The status is saved as text, so 2 becomes "2", which is what
                                // onResume compares; a null status is saved as "null" and shows
                                // 未认证.
                                spHelper?.put(KeyUitls.realstatus, "" + shenfen)
                                if (shenfen != 2) {
                                    this@MineActivity.et_username.text = "未认证"
                                } else {
                                    this@MineActivity.et_username.text = xname
                                }
                            }

                        }
                    }
                })
            }
        }

    }

    /**
     * Only RESULT_OK is acted on. The dialog opened here is closed by the upload callbacks in
     * uploadPic.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            pathList = data?.getStringArrayListExtra("select_result")
            pathTemp = 0
            getDialog()?.show()
            uploadPic(pathList!![pathTemp])
        }
    }

    //上传的图片集合
    private var pathList: List<String>? = ArrayList()
    /**
     * Full URL of the last uploaded picture, built as realm + "/" + key; for example, realm "cdn"
     * and key "a.jpg" give "cdn/a.jpg".
     */
    var strPic = ""
    var token = ""
    /**
     * Domain prefix joined to the uploaded key; set from preferences in initData and onResume and
     * replaced by getToken.
     */
    var realm: String? = ""//域名

    //上传图片
    private fun uploadPic(path: String) {
        // Runs the upload with the current token off the main thread. On success it builds strPic
        // and asks the presenter to commitPhoto with the stored id, phone, the URL and four empty
        // strings, and the reply arrives in loadHead. On error it closes the dialog and toasts the
        // message.
        GlobalScope.launch(Dispatchers.IO) {
            HttpUtils.upPicToQiNiu(path, token, object : QiNiuCallBack(this@MineActivity, false) {
                override fun upPicToQiNiuSuccess(msg: String?, pics: String?) {
                    Log.e("七牛地址", "" + path)
                    Log.e("七牛地址", "" + realm + "/" + pics)
                    getDialog()?.dismiss()
                    strPic = "" + realm + "/" + pics
                    presenter?.commitPhoto("" + spHelper?.getSharedPreference(KeyUitls.id, ""), "" + spHelper?.getSharedPreference(KeyUitls.phone, ""), strPic, "", "", "", "")
                }

                override fun onError(msg: String?) {
                    Log.e("七牛地址", "1111" + msg)
                    getDialog()?.dismiss()
                    Toast.makeText(this@MineActivity, "" + msg, Toast.LENGTH_SHORT).show()
                }

            })
            withContext(Dispatchers.Main) {
            }
        }

    }

    //七牛
    private fun upload(uploadToken: String, path: String) {


        // Uploads a file through the Qiniu SDK directly. The timeouts are in seconds, and the
        // config is rebuilt on every call but only takes effect when uploadManager is first
        // created.
        val startTime = System.currentTimeMillis()
        // 设置关于 UploadManager 的配置
        val config = Configuration.Builder()
                .connectTimeout(10) // 链接超时
                .responseTimeout(60) // 服务器响应超时
                .build()
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        if (uploadManager == null) {
            uploadManager = UploadManager(config,3)
        }

        val options: UploadOptions
        // Only the progress handler is set, and it logs each reported percent.
        options = UploadOptions(null, null, true, object : UpProgressHandler {
            override fun progress(key: String?, percent: Double) {
                Log.i("qiniutest", "percent:" + percent)
            }
        }, null)


        // Records the size of the file about to be sent.
        val file = File(path)
        uploadFileLength = file.length()


        val time = Date().getTime()
        if (keyname == "") {
            keyname = "test_" + time
        }

        // When info.isOK the response JSON is read for "key" and "hash" and logged; a
        // JSONException or a failed upload is only logged too.
        uploadManager!!.put(file, keyname, uploadToken,
                object : UpCompletionHandler {
                    override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
                        val endTime = System.currentTimeMillis()
                        if (info.isOK()) {
                            try {
                                Log.e("zw", "" + response!!.toString() + info.toString())
                                val name = response.getString("key")

                                val hash = response.getString("hash")

                                Log.e("七牛对对对", "File Size: ")
                                Log.e("七牛对对对", "File Size:" + name + " ccccc " + hash + " ")
                            } catch (e: JSONException) {
                                if (response != null)
                                    Log.e("七牛对对对", "失败e: " + response.toString())
                                Log.e("七牛对对对", "失败e: ")
                            }

                        } else {
                            if (response != null)
                                Log.e("七牛对对对", "失败e: " + response.toString())
                            Log.e("七牛对对对", "失败e: ")
                        }
                    }
                }, options)
    }

    /**
     * A nested, not inner, class, so it holds no activity reference; the picker calls displayImage
     * for each thumbnail and Glide loads the path into the given view.
     */
    class GlideLoader : ImageLoader {
        override fun displayImage(context: Context, path: String, imageView: ImageView) {
            Glide
                    .with(context).load(path).into(imageView)
        }

    }
}

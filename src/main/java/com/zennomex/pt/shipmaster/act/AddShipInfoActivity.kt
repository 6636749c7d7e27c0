/*
 * Runs the screen for adding or editing a ship record, built up step by step from photos of
 * certificate pages. Each picked image goes to Qiniu storage using a token and URL prefix fetched
 * when the screen starts. The stored URL is passed to the presenter, and its recognition callbacks
 * fill shared fields: ship number, owner name, size, identifiers and certificate ids. fromType
 * records which image slot the current upload belongs to. On submit, the inputs are checked, a
 * BoatInfoBean is built from those fields, and addShip or updateAbot is called depending on the
 * "from" extra. In edit mode, onResume loads the saved record once to seed the same fields.
 */
package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.Glide
import com.dckj.android.errands.bean.PCACodePO
import com.google.gson.Gson
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.PicAdapter
import com.zennomex.pt.shipmaster.bean.BoatInfoBean
import com.zennomex.pt.shipmaster.bean.ChuanBoInfo
import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.bean.JYtwoBean
import com.zennomex.pt.shipmaster.bean.JianyanBean
import com.zennomex.pt.shipmaster.bean.JsonFileReader
import com.zennomex.pt.shipmaster.bean.NationalityCustom
import com.zennomex.pt.shipmaster.bean.SafetyBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.ShipDetails
import com.zennomex.pt.shipmaster.bean.TradingCardCustom
import com.zennomex.pt.shipmaster.dialog.ChuanZhuDialog
import com.zennomex.pt.shipmaster.eventBusBean.ChuanZhuBean
import com.zennomex.pt.shipmaster.eventBusBean.DelPic
import com.zennomex.pt.shipmaster.mvp.model.ImplShipInfo
import com.zennomex.pt.shipmaster.mvp.model.ModelShipInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterShipInfo
import com.zennomex.pt.shipmaster.mvp.view.ShipInfoView
import com.zennomex.pt.transport.bean.AddressInfoPO
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.yancy.imageselector.ImageConfig
import com.yancy.imageselector.ImageLoader
import com.yancy.imageselector.ImageSelector

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_ship_info.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddShipInfoActivity : BaseMvpActivity<ModelShipInfo, ShipInfoView, PresenterShipInfo>(), ShipInfoView {
    /**
     * The activity implements ShipInfoView, so the presenter reports every server result through
     * the override methods below.
     */
    private var mAis: EditText? = null
    private var mShip: TextView? = null
    private var adapter: PicAdapter? = null
    /**
     * Certificate record ids set by the recognition callbacks or by getShipDetails. Each is sent
     * on submit as its decimal string, so an id never filled in goes out as "0".
     */
    private var safetyManningCustomid: Int = 0
    private var tradingCardCustomid: Int = 0
    private var nationalityCustomid: Int = 0
    private var testingCertificateCustomid: Int = 0
    private var ownershipCustomid: Int = 0
    private var testingCertificateCustomTwoid: Int = 0
    /**
     * Counts certificate recognition callbacks. The first moves it from 0 to 1, and any later one
     * sets it to 2 and reveals the owner-name and size rows.
     */
    private var updateTemp: Int = 0
    /**
     * Identifier read from the certificate's second page. Submit refuses to proceed unless it
     * equals testidentifier from the first page.
     */
    private var testTwoIdentifier: String? = ""
    var boatId = ""
    /**
     * Extra photo URLs shown by PicAdapter. A trailing empty string is kept at the end: it is
     * removed before a multi-photo upload and added back once that upload finishes.
     */
    var listPic: MutableList<String>? = ArrayList()
    /**
     * Chooses where the next picked image goes. 2 means the first certificate page (iv_title), 1
     * the second page (iv_content), and 7 the extra photo list.
     */
    var fromType = 1
    /**
     * Copied from photo3 of the loaded record and sent back unchanged as photo3 on submit.
     */
    var strPath = ""
    /**
     * URL of the most recent certificate-page upload. The recognition callbacks load it into the
     * matching ImageView once the server accepts it.
     */
    var strpicPath = ""
    var testphoto2: String? = ""

    /**
     * Seeds all form state from a saved record, but only when code is "0". The same boatno and
     * identifier are copied into every per-certificate field, so the identifier check on submit
     * passes until a new page is uploaded.
     */
    override fun getShipDetails(result: ShipDetails) {
        when (result.code) {
            "0" -> {
                boatId = result.result?.id.toString()
                username = result.result?.name
                safechuanhao = "" + result.result.boatno
                tradchuanhao = "" + result.result.boatno
                testChuanHao = "" + result.result.boatno
                chuanhao = "" + result.result.boatno

                testTwoIdentifier = "" + result.result.identifier
                testidentifier = "" + result.result.identifier
                nationalityidentifier = "" + result.result.identifier
                safetyidentifier = "" + result.result.identifier

                nationalityCustomid = result.result.nid
                ownershipCustomid = result.result.oid
                safetyManningCustomid = result.result.sid
                tradingCardCustomid = result.result.tradingid
                testingCertificateCustomid = result.result.testingid
                ophoto = result.result.ophoto
                testphoto = result.result.testphoto
                tradphoto = result.result.tradphoto
                nphoto = result.result.nphoto
                sphoto = result.result.sphoto
                strPath = result.result.photo3

                chuantype = result.result.shiptype
                testingCertificateCustomTwoid = result.result.testing2id
                testphoto2 = result.result?.testing2photo

                tv_ship_name.setText("船主姓名：" + result.result?.name)
                tv_ship_num.setText("船号：" + result.result?.boatno)
                tv_ship_chang.setText("船长：" + result.result?.length + "米")
                tv_ship_shen.setText("船深：" + result.result?.depth + "米")
                tv_ship_kuan.setText("船宽：" + result.result?.width + "米")
                et_ship_weight?.setText("" + result.result?.tonnage)
                et_ship_ais?.setText("" + result.result?.ais)
                et_ship_type.setText(result.result.shiptype)
                ll_name?.setVisibility(View.VISIBLE)
                view_name?.setVisibility(View.VISIBLE)
                ll_chuang_chang?.setVisibility(View.VISIBLE)
                view_chang?.setVisibility(View.VISIBLE)
                tv_ship_shen?.setVisibility(View.VISIBLE)
                // photo2 holds comma-separated URLs. Submit writes it with a trailing comma, so
                // splitting "a,b," gives ["a","b",""].
                val listAct: MutableList<String>? = result.result?.photo2?.split(",")?.toMutableList()
                // Clearing temp stops onResume from reloading the record after the image picker
                // returns, which would overwrite anything just recognised.
                temp = false
                Glide.with(this)
                        .load(result.result.testphoto)
                        .into(iv_title)
                Glide.with(this)
                        .load(result.result.testing2photo)
                        .into(iv_content)
                // Throws if photo2 is null, because of the non-null assertion.
                val num = result.result?.photo2?.length!!

                if (num > 0) {
                    // Comma case: the split list replaces listPic. A trailing "" from the stored
                    // comma is dropped, then a single "" is appended, so "a,b," ends as
                    // ["a","b",""].
                    if (result.result?.photo2!!.contains(",")) {
                        listPic = if (listAct!!.last() == "") {
                            listAct.removeAt(listAct.size - 1)
                            listAct
                        } else {
                            listAct
                        }
                        listPic?.add("")
                        adapter?.setmList(listPic)
                    } else {
                        // No comma means a single URL. It is appended to the current listPic
                        // together with a new trailing "".
                        if (num > 0) {
                            listPic?.add(result.result?.photo2!!)
                            listPic?.add("")
                            adapter?.setmList(listPic)
                        }
                    }
                }
            }
        }
    }

    var realm = ""
    var token = ""
    /**
     * Three-level lists built from chuanjson.json by initAddressPickerTwo. Only the top level is
     * handed to the ship-type picker.
     */
    private lateinit var chuancityItems: MutableList<MutableList<AddressInfoPO>>
    private lateinit var chuanareaItems: MutableList<MutableList<MutableList<AddressInfoPO>>>
    lateinit var chuanprovinceItems: MutableList<AddressInfoPO>

    /**
     * Result of recognising the second certificate page. On code "0" it supplies length, width,
     * depth, owner name, the certificate id and the identifier that submit compares against the
     * first page.
     */
    override fun testingCertificateCustom2(result: JYtwoBean) {
        getDialog()?.dismiss()
        when (result.code) {
            "0" -> {
                Glide.with(this)
                        .load(strpicPath)
                        .asBitmap()
                        .into(iv_content)

                // Shows the size and owner rows only once both pages have produced a callback,
                // whichever page finished second.
                if (updateTemp == 0) {
                    updateTemp = 1
                } else {
                    updateTemp = 2
                    ll_name?.setVisibility(View.VISIBLE)
                    view_name?.setVisibility(View.VISIBLE)
                    ll_chuang_chang?.setVisibility(View.VISIBLE)
                    view_chang?.setVisibility(View.VISIBLE)
                    tv_ship_shen?.setVisibility(View.VISIBLE)
                }
                chuanshen = result.result?.deep
                chuankuan = result.result?.width
                chuanchang = result.result?.length
                testingCertificateCustomTwoid = result.result.id
                tv_ship_chang?.setText("船长：" + result.result.length + "米")
                tv_ship_shen?.setText("船深：" + result.result.deep + "米")
                tv_ship_kuan?.setText("船宽：" + result.result.width + "米")
                username = "" + result.result?.belonger
                tv_ship_name?.setText("船主姓名：" + username)
                testTwoIdentifier = result.result?.identifier
            }
            else -> {
                val toast = Toast.makeText(this, result.msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    var pathTemp = 0
    var picNum = 0
    /**
     * Any RESULT_OK is treated as an image-selector result, whatever the requestCode. The selected
     * file paths arrive in the "select_result" list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            pathList = data?.getStringArrayListExtra("select_result")
            // Resets both counters so a multi-photo upload starts at the first selected path with
            // a fresh key suffix.
            pathTemp = 0
            picNum = 0
            getDialog()?.show()
            // Certificate pages allow only one selection, so only the first path is uploaded.
            if (fromType != 7) {
                GlobalScope.launch(Dispatchers.Main) { uploadPic(pathList!![0]) }
            } else {
                // Drops the trailing "" so newly uploaded URLs are appended in front of where it
                // will be restored. Message 1 adds it back once every upload is done.
                listPic?.removeAt(listPic!!.size - 1)

                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }
        }
    }

    // 0：上传下一张图片，1：全部上传完成
    val handler = Handler(Handler.Callback {
        // Messages arrive on the main thread because the handler is created when the activity is
        // constructed. Message 0 uploads the path at index picNum; message 1 closes the progress
        // dialog and restores the trailing "".
        when (it.what) {
            0 -> {
                GlobalScope.launch(Dispatchers.Main) { uploadPic(pathList!![picNum]) }
            }
            1 -> {
                getDialog()?.dismiss()
                listPic?.add("")
                adapter?.setmList(listPic)
            }
        }
        false
    })

    /**
     * Uploads one file on an IO coroutine. The completion callback uses fromType to decide whether
     * the result feeds the extra photo list or a certificate page.
     */
    private fun uploadPicQiNiu(path: String) {
        GlobalScope.launch(Dispatchers.IO) {
            // The key combines a seconds timestamp with picNum, so images from one batch uploaded
            // within the same second still get distinct keys, for example icon_<time>_0 and
            // icon_<time>_1.
            UploadManager().put(path, "icon_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + "_" + picNum, token,
                    UpCompletionHandler { key, info, _ ->
                        if (fromType == 7) {
                            if (info.isOK) {
                                listPic?.add(realm + key)
                            }
                            // Both counters advance even when an upload fails, so a failed image
                            // is skipped and the chain goes on. With 3 paths, pathTemp reaches 3
                            // after the third callback and message 1 ends the batch.
                            pathTemp += 1
                            picNum += 1
                            if (pathTemp == pathList?.size) {
                                handler.sendEmptyMessage(1)
                            } else {
                                handler.sendEmptyMessage(0)
                            }
                        } else {
                            // A failed certificate upload sends nothing to the presenter and only
                            // closes the progress dialog.
                            if (info.isOK) {
                                strpicPath = realm + key
                                // fromType 1 is the second page, fed to testingCertificateCustom2.
                                // Any other value here is the first page, fed to
                                // testingCertificateCustom.
                                if (fromType == 1) {
                                    testphoto2 = strpicPath
                                    presenter?.testingCertificateCustom2(strpicPath)
                                } else {
                                    testphoto = strpicPath
                                    presenter?.testingCertificateCustom(strpicPath)
                                }
                            }
                            getDialog()?.dismiss()
                        }
                    }, null)
        }
    }

    private var ownershipidentifier: String? = ""
    private var testName: String? = ""
    private var identifier: String? = ""
    private var testChuanHao: String? = ""
    private var testidentifier: String? = ""
    private var username: String? = ""
    private var chuanhao: String? = ""
    private var tradchuanhao: String? = ""
    private var safetyidentifier: String? = ""//安全配员证书 identifier
    private var safechuanhao: String? = ""//安全配员证书 船号
    private var chuanshen: String? = ""
    private var chuankuan: String? = ""
    private var chuanchang: String? = ""
    private var chuantype: String? = ""

    private var nationalityidentifier: String? = ""//国籍证书 identifier

    private var from: String? = ""

    var nphoto: String = ""//国籍
    var sphoto: String = ""//证书
    var ophoto: String = ""//所有权
    var tradphoto: String = ""//贸易
    var testphoto: String = ""//检测
    /**
     * True until getShipDetails has run, so edit mode loads the record only once.
     */
    private var temp = true
    /**
     * Replaced by the sticky ChuanZhuBean event. While it is "0", submit requires the owner name
     * to match the saved user name.
     */
    var mtype: String? = "0"
    override fun initData() {
        viewLeft.setOnClickListener { finish() }

        iv_right.setBackgroundResource(R.mipmap.kefu)
        viewRight.setOnClickListener { startActivity<KeFuActivity>() }
        // "1" titles the screen as ship info and submits with addShip. Any other value, including
        // null, submits with updateAbot. Only "2" loads an existing record in onResume.
        from = intent.getStringExtra("from")
        initAddressPickerTwo()

        when (from) {
            "1" -> {
                tv_title.text = "船舶信息"
            }
            "2" -> {
                tv_title.text = "编辑信息"
            }
        }
        iv_title?.setOnClickListener {
            fromType = 2
            openXiangce(1, 1)
        }
        iv_content?.setOnClickListener {
            fromType = 1
            openXiangce(1, 1)
        }
        et_ship_type.setOnClickListener {
            (this@AddShipInfoActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let {
                it.hideSoftInputFromWindow(et_ship_type.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            showAddressPickerTwo(chuanprovinceItems)
        }

        // Adds the trailing "" before the adapter is created, so a new ship starts with only that
        // entry.
        listPic?.add("")
        init()
        adapter = PicAdapter(this, listPic)

        recyview.adapter = adapter
        recyview?.setOnItemClickListener { _, _, _, _ ->
            fromType = 7
            // Caps the list at nine photos plus the trailing "". For example, 4 photos plus ""
            // gives size 5, so up to 5 more can be picked; at size 10 the picker does not open.
            if (listPic!!.size <= 9) {
                openXiangce(1, 10 - listPic!!.size)
            }
        }
        tv_add?.setOnClickListener {
            // The checks run in order, and only the first failing one shows a message, so the user
            // fixes one problem per tap.
            if (et_ship_weight?.text.toString() == "") {
                Toast.makeText(this, "请输入吨位", Toast.LENGTH_LONG).show()
            } else if (et_ship_type?.text.toString() == "") {
                Toast.makeText(this, "请输入船型", Toast.LENGTH_LONG).show()
            } else if (et_ship_ais?.text.toString() == "") {
                val toast = Toast.makeText(this, "请输入AIS", Toast.LENGTH_SHORT)
                toast.show()
            } else if (et_ship_ais?.text.toString().length != 9) {
                val toast = Toast.makeText(this, "请输入正确AIS号码", Toast.LENGTH_SHORT)
                toast.show()
            } else if (testidentifier != testTwoIdentifier) {
                val toast = Toast.makeText(this, "证件内页上传错误", Toast.LENGTH_SHORT)
                toast.show()
            } else if ((mtype == "0") and (username != "" + spHelper?.getSharedPreference(KeyUitls.userName, ""))) {
                ChuanZhuDialog(this, R.style.MyDialogStyle, "").show()
            } else {

                // Every entry is joined with a comma and then only the last comma is cut.
                // ["a","b",""] becomes "a,b,", and a list of only "" becomes an empty string.
                val picTemp = StringBuffer()
                listPic?.forEach {
                    picTemp.append(it + ",")
                }
                var pic = picTemp.substring(0, picTemp.length - 1)

                val boatInfoBean = BoatInfoBean()
                boatInfoBean.ais = "" + et_ship_ais.text.toString()
                boatInfoBean.boatno = chuanhao
                boatInfoBean.closuretype = ""
                boatInfoBean.depth = chuanshen
                boatInfoBean.length = chuanchang
                boatInfoBean.width = chuankuan
                boatInfoBean.memo = ""
                boatInfoBean.mmsi = ""
                boatInfoBean.id = boatId
                boatInfoBean.mobile = ""
                boatInfoBean.sphoto = sphoto
                boatInfoBean.testphoto = testphoto
                boatInfoBean.nphoto = nphoto
                boatInfoBean.ophoto = ophoto
                boatInfoBean.tradphoto = tradphoto
                boatInfoBean.name = username
                boatInfoBean.nid = "" + nationalityCustomid
                boatInfoBean.oid = "" + ownershipCustomid
                boatInfoBean.photo1 = ""
                boatInfoBean.photo2 = pic

                boatInfoBean.photo3 = strPath
                boatInfoBean.shiptype = et_ship_type.text.toString()
                boatInfoBean.sid = "" + safetyManningCustomid
                boatInfoBean.testingid = "" + testingCertificateCustomid
                boatInfoBean.tradingid = "" + tradingCardCustomid
                boatInfoBean.tonnage = "" + et_ship_weight?.text.toString()
                boatInfoBean.type = mtype
                // The identifier sent is the inspection certificate's, checked above.
                boatInfoBean.identifier = "" + testidentifier
                boatInfoBean.testing2id = "" + testingCertificateCustomTwoid
                boatInfoBean.testing2photo = "" + testphoto2
                boatInfoBean.uid = "" + spHelper?.getSharedPreference(KeyUitls.id, "")
                when (from) {
                    "1" ->
                        presenter?.addShip(boatInfoBean)

                    else -> {
                        presenter?.updateAbot(boatInfoBean)
                    }
                }
            }
        }

        // Fetches the upload token and URL prefix in the background. Until the response arrives,
        // token and realm keep their initial values.
        GlobalScope.launch(Dispatchers.IO) {
            val data: Call<GetTokenBean>? = ApiClient().getInstance()?.api?.getToken()

            getData(data)
        }
    }

    private fun openXiangce(type: Int, num: Int) {
        ImageSelector.open(ImageConfig.Builder(this, GlideLoader())
                .mutiSelect()
                .mutiSelectMaxSize(num)
                .filePath("/ImageSelector/Pictures")
                .showCamera()
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        // Registers on resume and unregisters in onPause, so events are received only while the
        // screen is in the foreground.
        if (!EventBus.getDefault().isRegistered(true)) {
            EventBus.getDefault().register(this)
        }
        when (from) {
            "2" -> {
                // In edit mode the record is requested with the user id from shared preferences.
                // temp keeps this to the first resume.
                if (temp) {
                    presenter?.getDetails("" + spHelper?.getSharedPreference(KeyUitls.id, ""))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky, so a ChuanZhuBean posted before this screen registered is still delivered when
     * registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventB(mess: ChuanZhuBean) {
        mtype = mess.type
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBean(delpic: DelPic) {
        listPic?.removeAt(delpic.pos)
        adapter?.setmList(listPic)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ship_info
    }

    var pathList: ArrayList<String>? = ArrayList()

    /**
     * Switches to the main thread to enqueue the call. Retrofit then delivers the callbacks
     * asynchronously; a failure leaves token and realm unchanged.
     */
    suspend fun getData(data: Call<GetTokenBean>?) {
        withContext(Dispatchers.Main) {
            data?.enqueue(object : Callback<GetTokenBean> {
                override fun onFailure(call: Call<GetTokenBean>?, t: Throwable?) {
                }

                override fun onResponse(call: Call<GetTokenBean>?, response: Response<GetTokenBean>?) {
                    // The "" prefix turns a missing body into the text "null" rather than a Kotlin
                    // null.
                    token = "" + response?.body()?.result?.token
                    realm = "" + response?.body()?.result?.realm
                }
            })
        }
    }

    override fun createModel(): ModelShipInfo? {
        return ImplShipInfo()
    }

    override fun createView(): ShipInfoView? {
        return this
    }

    override fun createPresenter(): PresenterShipInfo? {
        return PresenterShipInfo()
    }

    /**
     * Result of addShip or updateAbot. Code "0" shows success and closes the screen. Code "1"
     * shows the server message and reopens the owner dialog when that message reports an
     * owner-name mismatch.
     */
    override fun getShipInfo(result: SendBean) {
        getDialog()?.dismiss()
        when (result.code) {
            "0" -> {
                Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show()
                finish()
            }
            "1" -> {
                val toast = Toast.makeText(this, result?.msg, Toast.LENGTH_SHORT)
                toast.show()
                if (result?.msg == "船主姓名不符") {
                    ChuanZhuDialog(this, R.style.MyDialogStyle, "").show()
                }
            }
        }
    }

    override fun showToast(info: String) {
        getDialog()?.dismiss()
        val toast = Toast.makeText(this, "" + info, Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun showProgress() {
        getDialog()?.show()
    }

    private fun uploadImg2QiNiu(picPath: String) {
        UploadManager().put(picPath, "icon_" + SimpleDateFormat("yyyyMMddHHmmss").format(Date()), token,
                UpCompletionHandler { key, info, response ->
                    if (info.isOK) {
                        val url = realm + key
                        Log.i("sssssss", "complete: " + response)
                    } else {
                        Log.i("sssssss", "complete: " + info.error)
                    }
                }, null)
    }

    /**
     * Stores the ownership certificate id and identifier. The id is sent as oid on submit.
     */
    override fun ownershipCustom(result: ChuanBoInfo) {
        getDialog()?.dismiss()
        when (result.code) {
            "0" -> {
                ownershipCustomid = result.result.id
                ownershipidentifier = result.result.identifier
            }
            else -> {
                val toast = Toast.makeText(this, result.msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Result of recognising the first certificate page. On code "0" it supplies the certificate
     * id, the ship number and the identifier that submit compares against the second page.
     */
    override fun testingCertificateCustom(result: JianyanBean) {
        getDialog()?.dismiss()
        when (result.code) {
            "0" -> {
                Glide.with(this)
                        .load(strpicPath)
                        .asBitmap()
                        .into(iv_title)
                if (updateTemp == 0) {
                    updateTemp = 1
                } else {
                    updateTemp = 2
                    ll_name?.setVisibility(View.VISIBLE)
                    view_name?.setVisibility(View.VISIBLE)
                    ll_chuang_chang?.setVisibility(View.VISIBLE)
                    view_chang?.setVisibility(View.VISIBLE)
                    tv_ship_shen?.setVisibility(View.VISIBLE)
                }
                testingCertificateCustomid = result.result.id
                chuanhao = result.result.name
                testChuanHao = result.result.name
                testidentifier = result.result.identifier
                tv_ship_num.setText("船号：" + result.result?.name)
            }
            else -> {
                // A failed recognition still counts toward updateTemp, so the rows are revealed
                // even if one page was rejected.
                if (updateTemp == 0) {
                    updateTemp = 1
                } else {
                    updateTemp = 2
                    ll_name?.setVisibility(View.VISIBLE)
                    view_name?.setVisibility(View.VISIBLE)
                    ll_chuang_chang?.setVisibility(View.VISIBLE)
                    view_chang?.setVisibility(View.VISIBLE)
                    tv_ship_shen?.setVisibility(View.VISIBLE)
                }
                val toast = Toast.makeText(this, result.msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Sets the trading certificate id and the owner name, which feeds the owner-name check on
     * submit.
     */
    override fun tradingCardCustom(result: TradingCardCustom) {
        getDialog()?.dismiss()
        when (result.code) {
            "0" -> {
                tradchuanhao = result.result?.name
                username = result.result?.belonger
                tv_ship_name.setText("船主姓名：" + result.result?.belonger)
                tradingCardCustomid = result.result.id
            }
            else -> {
                val toast = Toast.makeText(this, result.msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Stores the safety manning certificate id, identifier and ship number. The id is sent as sid
     * on submit.
     */
    override fun safetyManningCustom(result: SafetyBean) {
        getDialog()?.dismiss()
        when (result.code) {
            "0" -> {
                safetyManningCustomid = result.result.id
                safetyidentifier = result.result.identifier
                safechuanhao = result.result?.name
            }
            else -> {
                val toast = Toast.makeText(this, result.msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Overwrites the size, ship number and ship type with values from the nationality certificate.
     * Whichever callback arrives last decides what submit sends for these fields.
     */
    override fun nationalityCustom(result: NationalityCustom) {
        getDialog()?.dismiss()
        when (result.code) {
            "0" -> {
                nationalityCustomid = result.result.id

                tv_ship_chang.setText("船长：" + result.result?.length + "米")
                tv_ship_kuan.setText("船宽：" + result.result?.width + "米")
                tv_ship_shen.setText("船深：" + result.result?.deep + "米")
                chuanshen = result.result?.deep
                chuankuan = result.result?.width
                chuanchang = result.result?.length
                chuantype = result.result?.type
                et_ship_type.setText(result.result?.type.toString())
                nationalityidentifier = result.result.identifier
                tv_ship_num.setText("船号：" + result.result?.name)
                chuanhao = result.result?.name
            }
            else -> {
                val toast = Toast.makeText(this, result.msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Single-column picker. The chosen index selects an entry in chuanprovinceItems, whose name is
     * written into the ship type field.
     */
    private fun showAddressPickerTwo(provinceItems: List<AddressInfoPO>) {

        OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
            et_ship_type.setText(chuanprovinceItems[options1].name)
        }).setTitleText("").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build<AddressInfoPO>().apply {
            setPicker(provinceItems)
            show()
        }
    }

    /**
     * Each top-level JSON entry adds one item to all three lists at the same index, keeping them
     * aligned, so chuancityItems[i] belongs to chuanprovinceItems[i].
     */
    private fun initAddressPickerTwo() {
        chuanprovinceItems = mutableListOf()
        chuancityItems = mutableListOf()
        chuanareaItems = mutableListOf()

        val mJson = JsonFileReader.getJson(this, "chuanjson.json")
        val provinceBeans = parseData(mJson)
        provinceBeans.forEach { areas ->
            val city = mutableListOf<AddressInfoPO>()
            val zone = mutableListOf<MutableList<AddressInfoPO>>()
            areas.city.forEach { po ->
                city.add(AddressInfoPO(po.code, po.name))
                val zone2 = mutableListOf<AddressInfoPO>()
                po.area.forEach { mu ->
                    zone2.add(mu)
                }
                zone.add(zone2)
            }
            chuanprovinceItems.add(AddressInfoPO(areas.code, areas.name))
            chuancityItems.add(city)
            chuanareaItems.add(zone)
        }
    }

    /**
     * Deserialises each array element into a PCACodePO. If anything throws, the elements parsed so
     * far are returned, so bad JSON yields a short or empty list rather than a crash.
     */
    private fun parseData(result: String): ArrayList<PCACodePO> {//Gson 解析
        val detail = ArrayList<PCACodePO>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), PCACodePO::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }

    private fun init() {
    }

    /**
     * Lets the image selector load its thumbnails through Glide.
     */
    class GlideLoader : ImageLoader {
        override fun displayImage(context: Context, path: String, imageView: ImageView) {
            Glide.with(context).load(path).into(imageView)
        }
    }
}

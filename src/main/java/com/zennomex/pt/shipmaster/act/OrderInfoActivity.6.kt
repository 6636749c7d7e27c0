package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast

import com.zennomex.pt.shipmaster.MainActivity
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.PingjiaRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.OrderFragList
import com.zennomex.pt.shipmaster.bean.PingJiaListBean
import com.zennomex.pt.shipmaster.dialog.CallPhoneDialog
import com.zennomex.pt.shipmaster.dialog.RedPageDialog
import com.zennomex.pt.shipmaster.dialog.TongYongDialog
import com.zennomex.pt.shipmaster.dialog.TsDialog
import com.zennomex.pt.shipmaster.dialog.ZhongDialog
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_order_info.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class OrderInfoActivity : BaseMvpActivity<ModelOrderInfo, ViewOrderInfo, PresenterOrderInfo>(), ViewOrderInfo {
    /**
     * Fills the review list from a response. Code "0" means success; any other code shows the
     * server message and the "no reviews" text instead.
     */
    override fun getFromInfo(result: PingJiaListBean) {
        when (result.code) {
            "0" -> {
                listResult = result.result?.list
                adapter?.setList(listResult)
                // An empty list hides the review block and shows the "no reviews" text in its
                // place.
                if (listResult?.size!!>0){
                    ll_pingjia?.visibility = View.VISIBLE
                    tv_no_pingjia?.visibility = View.GONE
                }else{
                    ll_pingjia?.visibility = View.GONE
                    tv_no_pingjia?.visibility = View.VISIBLE
                }

            }
            else -> {
                // If msg is null, the toast shows the text "null".
                val toast2 = Toast.makeText(this, "" + result.msg, Toast.LENGTH_SHORT)
                toast2.show()
                ll_pingjia?.visibility = View.GONE
                tv_no_pingjia?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts at 0 and becomes 1 once the red-packet dialog has been shown, so it shows at most
     * once per screen.
     */
    var redTemp = 0
    private var mHResult: OrderFragList.ResultBean.ListBean? = null

    var strRed: Int? = 0
    var reduction2: Int? = 0
    var stryouhui: Int? = 0
    var couponid2: String? = ""
    /**
     * When this is "1", the accept button calls commitOrder() directly and skips the arrival-time
     * check.
     */
    var jiShiTep: String? = ""
    var list: List<String> = ArrayList()
    @SuppressLint("MissingPermission")
    override fun initData() {
        EventBus.getDefault().register(this)

        iv_titlr?.visibility = View.VISIBLE
        iv_titlr?.setBackgroundResource(R.mipmap.logo)
        iv_right?.setBackgroundResource(R.mipmap.kefu)
        iv_right?.setOnClickListener {
            val intent = Intent(this, KeFuActivity::class.java)
            startActivity(intent)
        }

        val intent = intent
        val action = intent.action
        // This may be overwritten below when the screen is opened from a link.
        from = getIntent().getStringExtra("from")
        type = getIntent().getStringExtra("type")
        // When opened from a link, the id, uid and status2 query parameters replace the extras.
        // from becomes "-4" when status2 is "0" and "-3" otherwise.
        if (Intent.ACTION_VIEW == action) {        //ACTION_VIEW 打开shceme
            val uri = intent.data       //获取传递过来的数据
            if (uri != null) {
                sid = uri.getQueryParameter("id")     //对数据进行解析
                suid = uri.getQueryParameter("uid")     //对数据进行解析
                val status = uri.getQueryParameter("status2")
                // The logged-in id from preferences always replaces the uid taken from the link.
                suid = "" + spHelper?.getSharedPreference(KeyUitls.id, "")

                if (status == "0") {
                    from = "-4"
                } else {
                    from = "-3"
                }
            }
        }
        tv_chuanbo?.setOnClickListener {
            selectChuanBo()
        }
        tv_pingjia?.setOnClickListener {
            selectPingJia()
        }


        iv_fahuo_call?.setOnClickListener {
            CallPhoneDialog(this@OrderInfoActivity, R.style.MyDialogStyle, fahuoPhone,"").show()
        }
        iv_shouhuo_call?.setOnClickListener {
            CallPhoneDialog(this@OrderInfoActivity, R.style.MyDialogStyle, shouhuoPhone,"").show()
        }






        // A screen opened from a link ("-4" or "-3") starts MainActivity before finishing. Other
        // entries only finish.
        viewLeft.setOnClickListener {
            if (from == "-4" || from == "-3") {
                startActivity<MainActivity>()
            }
            finish()
        }
        val layoutManager = LinearLayoutManager(this)
        mrecyclerview?.layoutManager = layoutManager
        // The adapter starts with the initial empty list. getFromInfo swaps in the loaded list
        // through setList.
        adapter = PingjiaRecyclerAdapter(this, listResult)
        mrecyclerview.adapter = adapter
        mrecyclerview.setPullRefreshEnabled(false)

        getSDPath()
        tv_copy_no.setOnClickListener {
            //获取剪贴板管理器：
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Lable", tv_order_no?.text.toString())
            // 将ClipData内容放到系统剪贴板里。
            if (cm != null) {
                cm.primaryClip = mClipData
            }
            val toast2 = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT)
            toast2.show()
        }


        // Loading-side map gets from "1" with lng and lat. The unloading side below uses "2" with
        // lng1 and lat1. A null mHResult sends the text "null".
        iv_ditu?.setOnClickListener {
            startActivity<MapActivity>(
                    "from" to "1"
                    , "fahuolng" to "" + mHResult?.lng
                    , "fahuolat" to "" + mHResult?.lat
            )
        }
        iv_shouhuo_ditu?.setOnClickListener {
            startActivity<MapActivity>(
                    "from" to "2"
                    , "shouhuolng" to "" + mHResult?.lng1
                    , "shouhuolat" to "" + mHResult?.lat1
            )
        }

        // from picks the labels and actions of the two bottom buttons. "-1" is the accept flow,
        // and "3" to "9" step through the order stages.
        when (from) {
            "-1" -> {
                iv_fahuo_call.visibility = View.GONE
                iv_shouhuo_call.visibility = View.GONE
                tv_cancel.text = "取消"
                tv_commit.text = "接单"
                ll_yuji.visibility = View.VISIBLE
                orderid = getIntent().getStringExtra("orderid")
                smoney = getIntent().getStringExtra("money")
                distance = getIntent().getStringExtra("distance")
                tv_commit.setBackgroundResource(R.drawable.btn_login)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.white))
                ll_time.visibility = View.GONE
                ll_order_endtime.visibility = View.GONE
                // A money value of "0" blanks every price and income field.
                if (smoney == "0") {
                    tv_yunshu_dunwei.text =""
                    tv_zongyunfei.text =""
                    tv_dingjin.text =""
                    tv_weikuan.text =""
                    tv_youhuiquan.text =""
                    tv_zongshouru.text =""
                    tv_pingjun_price.text =""
                }
                tv_cancel.setOnClickListener { finish() }
                tv_commit.setOnClickListener {
                    // The checks below run in this order. First real-name status, then a ship
                    // number, then the one-time red packet, then the one-time tip, then the
                    // arrival time. Each tap stops at the first check that shows a dialog.
                    val realstatus = "" + spHelper?.getSharedPreference(KeyUitls.realstatus, "0")
                    val chuanhao = "" + spHelper?.getSharedPreference(KeyUitls.chuanhao, "")
                    val tishiTemp= "" + spHelper?.getSharedPreference(KeyUitls.tishitemp, "")
                    // A missing realstatus reads as "0" and opens the same dialog as an unverified
                    // user.
                    if (realstatus == "0") {
                        RedPageDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "5", "").show()
                    } else if (chuanhao == "") {
                        // Same dialog type as above, with "1" as the second argument for the
                        // missing ship number.
                        RedPageDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "5", "1").show()
                    } else {

                        // The red-packet dialog takes this tap only when strRed is above 0 and it
                        // hasn't been shown yet. The next tap moves on to the later checks.
                        if (redTemp == 0 && strRed!! > 0) {
                            TongYongDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "3", "" + strRed).show()

                            redTemp = 1
                        }else{
                            // The tip dialog shows only while tishitemp is empty. Storing "1"
                            // first means it never shows again, even after a restart.
                            if (tishiTemp==""){
                                spHelper?.put(KeyUitls.tishitemp,"1")
                                ZhongDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "1", "").show()
                            }else{
                                if (jiShiTep=="1"){
                                    commitOrder()
                                }else{
                                    // An empty arrival time blocks the request with a toast.
                                    if (et_time.text.toString().length == 0) {
                                        val toast2 = Toast.makeText(this, "请输入预计到达时间", Toast.LENGTH_SHORT)
                                        toast2.show()
                                    } else {
                                        // Every argument goes through string concatenation, so a
                                        // null value is sent as the text "null". The last argument
                                        // is always "0".
                                        presenter?.commitOrder("" + spHelper?.getSharedPreference(KeyUitls.id, "")
                                                , "" + spHelper?.getSharedPreference(KeyUitls.userName, "")
                                                , "" + orderid, "" + distance, et_time.text.toString()
                                                , "" + spHelper?.getSharedPreference(KeyUitls.lng, "")
                                                , "" + spHelper?.getSharedPreference(KeyUitls.lat, "")
                                                , "" + stryouhui
                                                , "" + reduction2, "" + strRed, couponid2, "0")

                                    }

                                }
                            }
                        }
                    }
                }
            }
            "0" -> {
                //催单
                iv_fahuo_call.visibility = View.GONE
                iv_shouhuo_call.visibility = View.GONE
                tv_cancel.text = "取消接单"
                tv_commit.text = "催单"
                tv_commit.setBackgroundResource(R.drawable.lan_kuang)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.lan))
                orderid = getIntent().getStringExtra("orderid")
                ll_order_endtime.visibility = View.GONE
                tv_cancel.setOnClickListener {
                    TsDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "8", "" + orderid, "").show()
                }
                // When status9 is "1", the reminder button is greyed out and disabled. Any other
                // value enables it.
                if (status9 == "1") {
                    tv_commit.setBackgroundResource(R.drawable.btn_login_hui)
                    tv_commit.setTextColor(ContextCompat.getColor(this, R.color.color_999))
                    tv_commit.isEnabled = false
                } else {
                    tv_commit.setBackgroundResource(R.drawable.btn_login)
                    tv_commit.setTextColor(ContextCompat.getColor(this, R.color.white))
                    tv_commit.isEnabled = true
                }
                tv_commit.setOnClickListener {
                    cuidan()
                }

            }
            "1" -> {
                //删除订单
                iv_fahuo_call.visibility = View.GONE
                iv_shouhuo_call.visibility = View.GONE
                tv_cancel.visibility = View.GONE
                ll_cancel.visibility = View.GONE
                tv_cancel.text = " "
                tv_commit.text = "删除订单"
                tv_commit.setBackgroundResource(R.drawable.lan_kuang)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.lan))
                orderid = getIntent().getStringExtra("orderid")
                ll_order_endtime.visibility = View.GONE
                tv_commit.setOnClickListener {
                    TsDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "13", "" + orderid, "").show()
                }

            }
            "3" -> {
                //联系货主
                orderid = getIntent().getStringExtra("orderid")
                iv_fahuo_call.visibility = View.VISIBLE
                iv_shouhuo_call.visibility = View.VISIBLE
                tv_cancel.text = "联系货主"
                tv_commit.text = "到达装货地"
                ll_order_endtime.visibility = View.GONE
                tv_commit.setBackgroundResource(R.drawable.btn_login)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.white))
                tv_commit.setOnClickListener {
                    setState()
                }
                tv_cancel.setOnClickListener {
                    CallPhoneDialog(this@OrderInfoActivity, R.style.MyDialogStyle, fahuoPhone, "").show()

                }

            }
            "4" -> {
                //联系货主
                orderid = getIntent().getStringExtra("orderid")
                iv_fahuo_call.visibility = View.VISIBLE
                iv_shouhuo_call.visibility = View.VISIBLE
                tv_cancel.text = "联系货主"
                tv_commit.text = "装货已完成"
                tv_commit.setBackgroundResource(R.drawable.btn_login)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.white))
                ll_order_endtime.visibility = View.GONE
                tv_commit.setOnClickListener {
                    zhuanghuo()
                }
                tv_cancel.setOnClickListener {
                    CallPhoneDialog(this@OrderInfoActivity, R.style.MyDialogStyle, fahuoPhone, "").show()

                }
            }
            "5" -> {
                //联系货主
                orderid = getIntent().getStringExtra("orderid")
                iv_fahuo_call.visibility = View.VISIBLE
                iv_shouhuo_call.visibility = View.VISIBLE
                tv_cancel.text = "联系货主"
                tv_commit.text = "到达卸货地"
                tv_commit.setBackgroundResource(R.drawable.btn_login)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.white))
                ll_order_endtime.visibility = View.GONE
                tv_commit.setOnClickListener {
                    xiehuo()
                }
                tv_cancel.setOnClickListener {
                    CallPhoneDialog(this@OrderInfoActivity, R.style.MyDialogStyle, fahuoPhone, "").show()

                }
                //卸货
            }
            "6" -> {
                //联系货主
                orderid = getIntent().getStringExtra("orderid")
                iv_fahuo_call.visibility = View.VISIBLE
                iv_shouhuo_call.visibility = View.VISIBLE
                tv_cancel.text = "联系货主"
                tv_commit.text = "等待付款"
                tv_commit.setBackgroundResource(R.drawable.btn_login_hui)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.color_999))
                ll_order_endtime.visibility = View.GONE
                tv_cancel.setOnClickListener {
                    CallPhoneDialog(this@OrderInfoActivity, R.style.MyDialogStyle, fahuoPhone, "").show()

                }
            }
            "7" -> {
                //联系货主
                orderid = getIntent().getStringExtra("orderid")
                iv_fahuo_call.visibility = View.VISIBLE
                iv_shouhuo_call.visibility = View.VISIBLE
                tv_cancel.text = "联系货主"
                tv_commit.text = "正在卸货"
                ll_order_endtime.visibility = View.GONE
                tv_commit.setBackgroundResource(R.drawable.btn_login_hui)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.color_999))
                tv_cancel.setOnClickListener {
                    CallPhoneDialog(this@OrderInfoActivity, R.style.MyDialogStyle, fahuoPhone, "").show()

                }
            }
            "8" -> {
                iv_fahuo_call.visibility = View.VISIBLE
                iv_shouhuo_call.visibility = View.VISIBLE
                tv_cancel.text = "联系货主"
                tv_commit.text = "评价"
                tv_commit.setBackgroundResource(R.drawable.btn_login)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.white))
                tv_cancel.setOnClickListener {
                    CallPhoneDialog(this@OrderInfoActivity, R.style.MyDialogStyle, fahuoPhone, "").show()

                }
                tv_commit?.setOnClickListener {

                    // The order is posted as a sticky event before EvaluateActivity starts. This
                    // lets the new screen receive it when it registers later.
                    EventBus.getDefault().postSticky(mHResult)
                    startActivity<EvaluateActivity>()
                }
            }
            "8" -> {
                ll_buttom.visibility = View.GONE
                iv_fenxiang.visibility = View.GONE
                llpingjia.visibility = View.GONE
                ll_yuji.visibility = View.GONE
                iv_fahuo_call.visibility = View.GONE
                iv_shouhuo_call.visibility = View.GONE
            }
            "9" -> {
                iv_fahuo_call.visibility = View.VISIBLE
                iv_shouhuo_call.visibility = View.VISIBLE
                tv_cancel.text = "联系货主"
                tv_commit.text = "评价"
                tv_commit.setBackgroundResource(R.drawable.btn_login)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.white))
                tv_cancel.setOnClickListener {
                    CallPhoneDialog(this@OrderInfoActivity, R.style.MyDialogStyle, fahuoPhone, "").show()
                }
                // status8 of 0 means the order has not been reviewed, so the button opens the
                // review screen. Any other value greys it out as already reviewed and sets no
                // click action.
                if (mHResult?.status8==0){
                    tv_commit?.setOnClickListener {
                        EventBus.getDefault().postSticky(mHResult)
                        startActivity<EvaluateActivity>()
                    }
                }else{
                    tv_commit?.text = "已评价"
                    tv_commit.setTextColor(resources.getColor(R.color.color_999))
                    tv_commit?.setBackgroundResource(R.drawable.btn_login_hui)
                }

            }
            "10" -> {
                // For "10", the whole bottom bar, share, review and call icons are hidden.
                ll_buttom.visibility = View.GONE
                iv_fenxiang.visibility = View.GONE
                llpingjia.visibility = View.GONE
                ll_yuji.visibility = View.GONE
                iv_fahuo_call.visibility = View.GONE
                iv_shouhuo_call.visibility = View.GONE
            }
        }
        // Hidden until getFromInfo knows whether there are reviews.
        tv_no_pingjia.visibility = View.GONE

    }

    var orderid: String? = ""
    var smoney: String? = ""
    var distance = ""
    private var type: String? = ""
    private var sid: String? = ""
    private var suid: String? = ""
    private var status9: String? = ""
    private var from: String? = ""
    private var adapter: PingjiaRecyclerAdapter? = null
    /**
     * Starts as an empty list so the adapter has data before the first response arrives.
     */
    private var listResult: List<PingJiaListBean.ResultBean.ListBean>? = ArrayList()
    var  shouhuoPhone = ""
    var fahuoPhone = ""
}

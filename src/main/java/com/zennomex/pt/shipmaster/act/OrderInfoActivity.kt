/*
 * Shows one shipping order's cargo, route, freight figures and shipper rating scores, and moves
 * the order through its steps from this screen. initData registers for EventBus first, so sticky
 * list events fill the views at once. It then reads the "from", "type", "orderid" and "status"
 * extras, or an ACTION_VIEW link, and sets up the bottom buttons for that mode. onResume calls
 * getInfo, whose answers arrive in getOrderInfo, getJiOrderInfo or getYunDanOrderInfo; each of
 * these sets uid, calls getShipperInfo to load the scores, and stores the freight values
 * (zongyunfei, stryouhui, strRed, couponid2) that the take-order button and the RedPager handler
 * reuse. Step buttons post through NetUtils and report back to handle as msg.what 0, 1 or 2, which
 * either shows a message or closes the screen.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.MainActivity
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.PingjiaRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.CancelBean
import com.zennomex.pt.shipmaster.bean.HuoYuanListBean
import com.zennomex.pt.shipmaster.bean.OrderFragList
import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import com.zennomex.pt.shipmaster.bean.PingJiaListBean
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.bean.YunDanInfoBean
import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.shipmaster.dialog.CallPhoneDialog
import com.zennomex.pt.shipmaster.dialog.CancelDialog
import com.zennomex.pt.shipmaster.dialog.CommitDialog
import com.zennomex.pt.shipmaster.dialog.RedPageDialog
import com.zennomex.pt.shipmaster.dialog.SharedOrderDialog
import com.zennomex.pt.shipmaster.dialog.TongYongDialog
import com.zennomex.pt.shipmaster.dialog.TsDialog
import com.zennomex.pt.shipmaster.dialog.UpTonDialog
import com.zennomex.pt.shipmaster.dialog.ZhongDialog
import com.zennomex.pt.shipmaster.eventBusBean.CloseOrderBean
import com.zennomex.pt.shipmaster.eventBusBean.RedPager
import com.zennomex.pt.shipmaster.eventBusBean.ReshBean
import com.zennomex.pt.shipmaster.eventBusBean.UpdateTon
import com.zennomex.pt.shipmaster.mvp.model.ImplOrderInfo
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.shipmaster.utils.NetUtils
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.android.synthetic.main.activity_order_info.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import retrofit2.Call as RetrofitCall
import retrofit2.Callback
import retrofit2.Response as RetrofitResponse

/**
 * 订单详情
 */
class OrderInfoActivity : BaseMvpActivity<ModelOrderInfo, ViewOrderInfo, PresenterOrderInfo>(), ViewOrderInfo {
    /**
     * Rating scores from getUserInfo, kept as text. fraction1 is shown in tv_miaoshu_zhi,
     * fraction2 in tv_fuwu_zhi and fraction3 in tv_yunshu_zhi, each followed by 分.
     */
    private var fraction1: String? = null
    private var fraction2: String? = null
    private var fraction3: String? = null

    /**
     * Builds the getJiShiOrder call for order id and user suid, then switches to the main
     * dispatcher only to enqueue it. Enqueue returns at once, so the coroutine ends before any
     * reply arrives, and OrderInfoResponseCallback gets the result together with this activity. It
     * is called from getOrder on an IO coroutine, in link mode -3. If ApiClient yields no api, no
     * call is made and nothing happens.
     */
    suspend  fun getOrderData(id: String, suid: String) {
        val api = ApiClient().instance?.api
        val call = api?.getJiShiOrder(id, suid)
        withContext(Dispatchers.Main){
            call?.enqueue(OrderInfoResponseCallback(this@OrderInfoActivity))
        }
    }

    /**
     * Loads the profile for uid, shows its three scores and caches the boat number that the
     * take-order button checks in mode -1. It is called from initData and again after every order
     * answer, so several requests can overlap; whichever reply comes last sets the scores.
     */
    suspend fun getShipperInfoData() {
        val api = ApiClient().instance?.api
        // uid is the shipper's: set by a sticky waybill event before the first call, else empty
        // until an order's answer sets it and calls this again.
        val call = api?.getUserInfo("" + uid)
        // Building the call runs on the IO coroutine of getShipperInfo. Retrofit on Android
        // delivers callbacks on the main thread, so the TextViews below can be set directly from
        // onResponse.
        withContext(Dispatchers.Main){
            call?.enqueue(object : Callback<UserInfobean> {
                override fun onResponse(call: RetrofitCall<UserInfobean>, response: RetrofitResponse<UserInfobean>) {
                    // Only code "0" changes anything. Any other code, and onFailure below, leave
                    // the last scores and the stored boat number as they were.
                    if (response.body()?.code == "0") {
                        fraction1 = response.body()?.result?.fraction1
                        fraction2 = response.body()?.result?.fraction2
                        fraction3 = response.body()?.result?.fraction3
                        val boatno = response.body()?.result?.boatno
                        // A null boatno keeps whatever KeyUitls.chuanhao already holds, so the
                        // check in mode -1 keeps its earlier answer; a present value is stored as
                        // text.
                        if (boatno != null) {
                            spHelper?.put(KeyUitls.chuanhao, "" + boatno)
                        }
                        findViewById<TextView>(R.id.tv_yunshu_zhi).setText(fraction3 + "分")
                        findViewById<TextView>(R.id.tv_fuwu_zhi).setText(fraction2 + "分")
                        findViewById<TextView>(R.id.tv_miaoshu_zhi).setText(fraction1 + "分")

                    }
                }

                override fun onFailure(call: RetrofitCall<UserInfobean>, t: Throwable) {

                }
            })
        }

    }


    /**
     * Order from the sticky OrderFragList event. The map buttons set up in initData read its
     * coordinates, modes 8 and 9 post it sticky for EvaluateActivity, and its status8 decides
     * whether mode 9 still offers an evaluation.
     */
    private var mHResult: OrderFragList.ResultBean.ListBean?=null

    /**
     * Waybill from the sticky YunDanListBean event, kept after its fields have been copied into
     * the views.
     */
    private var mResult: YunDanListBean.ResultBean?=null

    /**
     * Cargo item from the sticky HuoYuanListBean event, stored only while from is -1.
     */
    private var result: HuoYuanListBean.ResultBean.ListBean?=null

    /**
     * Total freight, computed as tonnage × goodmoney1 by getOrderInfo and getJiOrderInfo and
     * reused by the RedPager handler. For 50 t at 30 it holds 1500.0. It stays 0.0 until an order
     * answer with a tonnage arrives.
     */
    var zongyunfei: Double =0.00 // 总计

    /**
     * Evaluation list adapter. initData creates it over listResult, and getFromInfo fills it with
     * the server's list.
     */
    private var adapter: PingjiaRecyclerAdapter?=null

    /**
     * User whose scores and evaluations are loaded. In mode -1, getInfo first sets it to the
     * logged-in id; the order answer then replaces it with the booking's uid before calling
     * getShipperInfo.
     */
    var uid = ""
    /**
     * Red packet amount (red2) from the order answer. While it is above 0, the first tap on
     * take-order shows TongYongDialog with this amount instead of submitting. The amount is also
     * sent along with the order.
     */
    var strRed: Int? = 0
    /**
     * reduction2 from the order answer. It is only passed on to presenter.commitOrder.
     */
    var reduction2: Int? = 0
    /**
     * handseldiscount2 from the order answer. It is shown as the coupon amount and added to the
     * total freight to form the income figure.
     */
    var stryouhui: Int? = 0
    /**
     * Coupon ids joined with a comma after each one: [3, 7] becomes "3,7," and an absent list
     * becomes an empty string. The text is sent as it is with the order.
     */
    var couponid2 = ""

    private var list: MutableList<String> =ArrayList()


    /**
     * Value of KeyUitls.first read when a commit fails. Empty means the ZhongDialog hint has not
     * been shown yet.
     */
    var firstTemp = ""
    /**
     * The status extra, or empty when it is absent. It is handed to TsDialog when the
     * arrive-at-loading post does not return code "0".
     */
    private var mstatus = ""
    /**
     * The msg field of the last step post. The network callback writes it, and handle reads it
     * when it shows the message.
     */
    private var strmsg = ""
    /**
     * Phone numbers used by the call icons and the contact button. Every source that fills the
     * order overwrites them, so the last answer or event decides which numbers are dialled.
     */
    var shouhuoPhone = ""
    var fahuoPhone = ""


    /**
     * Moves step results from the network callbacks to the thread that created the activity. A
     * Handler built without a Looper binds to the current thread's looper, which here is the main
     * one. what 0 comes from setState with the code in the Bundle; what 1 comes from zhuanghuo and
     * what 2 from xiehuo, each with the code as arg1.
     */
    private var handle: Handler=Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what==0){
                    // The sender stores the server's code under "code"; any code but "0" opens
                    // the dialog.
                    when(msg.data.getString("code")){
                        "0"->{
                            this@OrderInfoActivity.finish()
                        }
                        else->{
                            // orderid is read when the message is handled, so it holds the value
                            // set by initData or getYunDanOrderInfo.
                            val dialog = TsDialog(this@OrderInfoActivity, R.style.MyDialogStyle,"9","$orderid","$mstatus")
                            dialog.show()
                        }
                    }
                }else if(msg.what==1){
                    // a non-zero arg1 shows the message, zero closes the screen
                    if (msg.arg1 != 0) {
                        val toast = Toast.makeText(this@OrderInfoActivity, strmsg, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        finish()
                    }
                }else if(msg.what==2){
                    // Same rule as for what 1. Code "0" parses to 0 and closes the screen, while a
                    // code such as "2" shows strmsg and keeps the screen open.
                    if (msg.arg1 != 0) {
                        val toast = Toast.makeText(this@OrderInfoActivity, strmsg, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        finish()
                    }
                }
                // Returning false lets Handler.handleMessage run afterwards, and for a plain
                // Handler that method does nothing.
                return false
            }
    })


    /**
     * Fills the screen from an OrderInfoBean answer and computes the freight locally. Total =
     * tonnage × goodmoney1, deposit = 20% of total, balance = 80% of total, income = total +
     * handseldiscount2, and average = income ÷ tonnage. Example: 50 t at 30 gives 1500.0, a
     * deposit of 300.0 and a balance of 1200.0; with a discount of 100 the income is 1600.0 and
     * the average 32.0元/吨.
     */
    override fun getJiOrderInfo(result: OrderInfoBean) {
        when {
            result.code == "0" -> {
                val booking = result.result?.booking
                iv_fenxiang.visibility = View.VISIBLE
                shouhuoPhone = booking?.relationnum1.toString()
                fahuoPhone = booking?.relationnum.toString()
                // smoney keeps the tonnage as text. The zero check at the end compares this text
                // with both "0.0" and "0", so either spelling blanks the figures.
                smoney = "" + result.result?.tonnage
                val tonnage: Double? = smoney?.toDouble()
                // The share dialog gets the booking plus sid and suid. sid is the order id in mode
                // -1 (set by getInfo) or the link's id; suid is the logged-in id when the screen
                // was opened from a link, otherwise empty.
                iv_fenxiang?.setOnClickListener {
                    val shareOrderDialog = SharedOrderDialog(this@OrderInfoActivity, R.style.MyDialogStyle, booking, sid, suid)
                    shareOrderDialog.show()
                }
                // These listeners replace the ones initData bound to mHResult, so the map opens at
                // the booking's loading and unloading points.
                iv_ditu?.setOnClickListener {
                    startActivity<MapActivity>("from" to "1", "fahuolng" to booking?.lng.toString(), "fahuolat" to booking?.lat.toString())
                }
                iv_shouhuo_ditu?.setOnClickListener {
                    startActivity<MapActivity>("from" to "2", "shouhuolng" to booking?.lng1.toString(), "shouhuolat" to booking?.lat1.toString())
                }

                tv_info?.visibility = View.VISIBLE

                if (tonnage != null) {
                    strRed = result.result?.red2
                    reduction2 = result.result?.reduction2
                    stryouhui = result.result!!.handseldiscount2

                    // This local list shadows the list field. Only the joined text is kept, in the
                    // couponid2 field.
                    val list = result.result?.couponid2
                    val buffer = StringBuffer()
                    list?.forEach {
                        buffer.append(it.toString() + ",")
                    }

                    iv_jishi?.visibility = View.VISIBLE
                    tv_jishidingdan?.visibility = View.VISIBLE
                    couponid2 = buffer.toString()
                    zongyunfei = tonnage * booking?.goodmoney1!!
                    // Deposit and balance split the total 20/80. String.format rounds each value
                    // to one decimal in the default locale.
                    val dingjin = zongyunfei * 0.2
                    val weikuan = zongyunfei * 0.8
                    val strZongyunfei = String.format("%.1f", zongyunfei)
                    val strDingjin = String.format("%.1f", dingjin)
                    val strWeikuan = String.format("%.1f", weikuan)
                    tv_zongyunfei.text = strZongyunfei + "元"
                    tv_dingjin.text = strDingjin + "元"
                    tv_weikuan.text = strWeikuan + "元"
                    tv_youhuiquan.text = stryouhui.toString() + "元"
                    // Income adds the handseldiscount2 amount to the freight. The average then
                    // divides the income, not the freight alone, by the tonnage.
                    val tomoney = zongyunfei + stryouhui!!
                    val strZongshouru = String.format("%.1f", tomoney)
                    tv_zongshouru.text = strZongshouru + "元"
                    val price = tomoney / tonnage
                    val juny = String.format("%.1f", price)
                    tv_pingjun_price.text = juny + "元/吨"
                }
                ll_order_endtime.visibility = View.GONE
                // Status 0 means the order can still be taken. Any other status shows 已接单 and
                // disables the button.
                if (result.result?.status == 0) {
                    tv_commit.text = "接单"
                    tv_commit.isEnabled = true
                } else {
                    tv_commit.text = "已接单"
                    tv_commit.isEnabled = false
                }

                // When jiShiTep is "1", the price rows are hidden here. The take-order button then
                // calls commitOrder without asking for an arrival time, and selectChuanBo shows
                // tv_info.
                jiShiTep = booking?.status2
                if (booking?.status2 == "1") {
                    tv_zongyunfei?.visibility = View.GONE
                    tv_dingjin?.visibility = View.GONE
                    tv_weikuan?.visibility = View.GONE

                    tv_zong_yunfei_title?.visibility = View.GONE
                    tv_dingjin_title?.visibility = View.GONE
                    tv_weikuan_title?.visibility = View.GONE

                    ll_yuji?.visibility = View.GONE
                }
                // The scores must follow the booking's owner, so uid is replaced before
                // getShipperInfo runs; the log line prints the new uid.
                uid = "" + booking?.uid
                getShipperInfo()
                Log.e("DevTag", "***$uid")
                tv_name.text = booking?.goodname
                tv_yunshu_dunwei.text = "$smoney" + "吨"
                tv_yunfei_price.text = "" + booking?.goodmoney1 + "元/吨"
                tv_fahuoren_price.text = booking?.consignor.toString()
                tv_fahuodi.text = "" + booking?.loadingplace + booking?.loadingplace1
                tv_shouhuoren_price.text = booking?.consignee.toString()
                tv_shouhuodi.text = "" + booking?.unloadingplace + booking?.unloadingplace1

                tv_chuanxing_price.text = booking?.packagingtype.toString()

                tv_start_time.text = booking?.createtime.toString()
                // An empty or null closingdate leaves tv_end_time as an earlier source set it.
                if (booking?.closingdate != null) {
                    if (booking?.closingdate == "") {
                    } else {
                        tv_end_time.text = booking?.closingdate.toString()
                    }
                }
                tv_order_no.text = "" + booking?.id

                when (booking?.status) {
                    0 -> {

                    }
                    else -> {

                    }
                }

                // 姓名头尾各留一位，中间打码
                val tempName = booking?.consignor
                // Masks the name. Two characters such as "AB" become "A*"; longer names keep the
                // first and last character, so "ABC" becomes "A*C"; a single "A" becomes "A*A".
                if (tempName != null && tempName.length == 2) {
                    tv_fahuoren_price.text = tempName.substring(0, 1) + "*"
                } else if (tempName!!.length > 0) {
                    tv_fahuoren_price.text = tempName.substring(0, 1) + "*" + tempName.substring(tempName.length - 1, tempName.length)
                }

                // Same masking rule for the consignee.
                val newName = booking?.consignee
                if (newName != null && newName.length == 2) {
                    tv_shouhuoren_price.text = newName.substring(0, 1) + "*"
                } else if (newName!!.length > 0) {
                    tv_shouhuoren_price.text = newName.substring(0, 1) + "*" + newName.substring(newName.length - 1, newName.length)
                }

                // This runs after the figures were written, so a zero tonnage overrides them with
                // empty text.
                if (smoney == "0.0" || smoney == "0") {
                    tv_yunshu_dunwei.text = ""
                    tv_zongyunfei.text = ""
                    tv_dingjin.text = ""
                    tv_weikuan.text = ""
                    tv_youhuiquan.text = ""
                    tv_zongshouru.text = ""
                    tv_pingjun_price.text = ""
                }
            }
            else -> {
                // Any code but "0" only shows the server msg and leaves the screen as it was.
                Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fills the screen from a YunDanInfoBean answer. Unlike the order answers, every amount is
     * shown as the server sends it, with no local math. initData has no branch for mode -2, so the
     * bottom buttons are only set here. Status 3 makes tv_commit post setState, status 7 greys it
     * out without a listener, and other statuses leave the buttons unset.
     */
    @SuppressLint("MissingPermission")
    override fun getYunDanOrderInfo(result: YunDanInfoBean) {
        when (result.code) {
            "0" -> {
                //货单详情
                val resultBean = result.result
                shouhuoPhone = resultBean?.relationnum1.toString() + ""
                fahuoPhone = resultBean?.relationnum.toString() + ""
                //总运费
                findViewById<TextView>(R.id.tv_zongyunfei).text = resultBean!!.goodtotal1.toString() + "元"
                //定金
                findViewById<TextView>(R.id.tv_dingjin).text = resultBean.handsel1.toString() + "元(未支付)"
                //尾款
                findViewById<TextView>(R.id.tv_weikuan).text = resultBean.arrears1.toString() + "元(未支付)"
                //优惠券
                findViewById<TextView>(R.id.tv_youhuiquan).text = resultBean.discount1 + "元"
                //总收入
                findViewById<TextView>(R.id.tv_zongshouru).text = resultBean.expend1.toString() + "元"
                //平均单价
                findViewById<TextView>(R.id.tv_pingjun_price).text = resultBean.averagprice1.toString() + "元/吨"
                //uid
                uid = resultBean.uid1.toString()
                // uid is set first so the scores load for this waybill's uid1.
                getShipperInfo()
                //货名
                findViewById<TextView>(R.id.tv_name).text = resultBean.goodname
                //运输吨位
                findViewById<TextView>(R.id.tv_yunshu_dunwei).text = resultBean.goodton.toString() + "吨"
                //运费
                findViewById<TextView>(R.id.tv_yunfei_price).text = resultBean.goodmoney1.toString() + "元/吨"
                //发货人
                findViewById<TextView>(R.id.tv_fahuoren_price).text = resultBean.consignor.toString() + ""
                //发货地
                findViewById<TextView>(R.id.tv_fahuodi).text = resultBean.loadingplace + resultBean.loadingplace1
                //收货人
                findViewById<TextView>(R.id.tv_shouhuoren_price).text = resultBean.consignee.toString() + ""
                //收货地
                findViewById<TextView>(R.id.tv_shouhuodi).text = resultBean.unloadingplace + resultBean.unloadingplace1
                //船型
                findViewById<TextView>(R.id.tv_chuanxing_price).text = resultBean.packagingtype.toString() + ""
                //开始时间
                findViewById<TextView>(R.id.tv_start_time).text = resultBean.createtime.toString() + ""
                //结束时间
                findViewById<TextView>(R.id.tv_end_time).text = resultBean.closingdate.toString() + ""
                //订单号
                findViewById<TextView>(R.id.tv_order_no).text = resultBean.id.toString() + ""
                //时间
                findViewById<EditText>(R.id.et_time).setText(resultBean.hour)
                //是否可编辑
                findViewById<EditText>(R.id.et_time).isEnabled = false
                //接单时间
                findViewById<LinearLayout>(R.id.ll_order_endtime).visibility = View.GONE
                //判断状态
                if (resultBean.status == 3) {
                    // orderid is taken from the intent again because setState posts it as the id.
                    orderid = intent.getStringExtra("orderid")
                    //拨打发货电话
                    findViewById<ImageView>(R.id.iv_fahuo_call).visibility = View.VISIBLE
                    //拨打收货电话
                    findViewById<ImageView>(R.id.iv_shouhuo_call).visibility = View.VISIBLE
                    //取消货单
                    findViewById<TextView>(R.id.tv_cancel).text = "联系货主"
                    //提交货单
                    findViewById<TextView>(R.id.tv_commit).text = "到达装货地"

                    findViewById<LinearLayout>(R.id.ll_order_endtime).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_commit).setBackgroundResource(R.drawable.btn_login)
                    findViewById<TextView>(R.id.tv_commit).setTextColor(ContextCompat.getColor(this, R.color.white))
                    findViewById<TextView>(R.id.tv_commit).setOnClickListener {
                        setState()
                    }
                    findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        CallPhoneDialog(this, R.style.MyDialogStyle, fahuoPhone, "").show()
                    }
                    //定金
                    findViewById<TextView>(R.id.tv_dingjin).text = resultBean.handsel1.toString() + "元(已支付)"
                    //尾款
                    findViewById<TextView>(R.id.tv_weikuan).text = resultBean.arrears1.toString() + "元(未支付)"
                } else if (resultBean.status == 7) {
                    // Status 7 shows both amounts as paid and leaves tv_commit without a click
                    // listener.
                    orderid = intent.getStringExtra("orderid")
                    //拨打发货电话
                    findViewById<ImageView>(R.id.iv_fahuo_call).visibility = View.VISIBLE
                    //拨打收货电话
                    findViewById<ImageView>(R.id.iv_shouhuo_call).visibility = View.VISIBLE
                    //取消货单
                    findViewById<TextView>(R.id.tv_cancel).text = "联系货主"
                    //提交货单
                    findViewById<TextView>(R.id.tv_commit).text = "正在卸货"
                    findViewById<LinearLayout>(R.id.ll_order_endtime).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_commit).setBackgroundResource(R.drawable.btn_login_hui)
                    findViewById<TextView>(R.id.tv_commit).setTextColor(ContextCompat.getColor(this, R.color.color_999))
                    findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        CallPhoneDialog(this, R.style.MyDialogStyle, fahuoPhone, "").show()
                    }
                    //定金
                    findViewById<TextView>(R.id.tv_dingjin).text = resultBean.handsel1.toString() + "元(已支付)"
                    //尾款
                    findViewById<TextView>(R.id.tv_weikuan).text = resultBean.arrears1.toString() + "元(已支付)"
                }
            }
            else -> {
                Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    //提交货单
    override fun CommitOrder(result: SendBean) {
        when (result.code) {
            "0" -> {
                Toast.makeText(this, "接单成功", Toast.LENGTH_SHORT).show()
                finish()
            }
            else -> {
                firstTemp = "" + spHelper?.getSharedPreference(KeyUitls.first, "")
                if (firstTemp == "") {
                    ZhongDialog(this, R.style.MyDialogStyle, "1", "").show()
                    spHelper?.put(KeyUitls.first, "1")
                } else {
                    Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Fills the screen from an OrderInfoBean answer using the same freight rules and name masking
     * as getJiOrderInfo. The differences: views are looked up by id, tv_info is shown when status2
     * is "1", and the share listener is bound at the end.
     */
    override fun getOrderInfo(result: OrderInfoBean) {
        when (result.code) {
            "0" -> {
                val booking = result.result?.booking
                shouhuoPhone = booking?.relationnum1.toString()
                fahuoPhone = booking?.relationnum.toString()
                smoney = result.result?.tonnage.toString()
                // The tonnage text is parsed back to a number, so "50" gives 50.0.
                var tonnage = smoney!!.toDouble()
                findViewById<LinearLayout>(R.id.ll_order_endtime).visibility = View.GONE //订单完成时间隐藏
                findViewById<ImageView>(R.id.iv_fenxiang).visibility = View.VISIBLE //分享图标显示
                //地图位置点击
                findViewById<ImageView>(R.id.iv_ditu)?.setOnClickListener {
                    startActivity<MapActivity>("from" to "1" ,"fahuolng" to booking?.lng.toString()
                            , "fahuolat" to booking?.lat.toString())
                }
                //地图位置点击
                findViewById<ImageView>(R.id.iv_shouhuo_ditu)?.setOnClickListener {
                    startActivity<MapActivity>("from" to "2" ,"shouhuolng" to booking?.lng1.toString()
                            , "shouhuolat" to booking?.lat1.toString())
                }
                if (tonnage != null) {
                    //订单信息总运费=运单价*吨数
                    strRed = result.result?.red2
                    reduction2 = result.result?.reduction2
                    stryouhui = result.result?.handseldiscount2
                    // The local couponid2 shadows the field, which is why the joined text is
                    // assigned through this.couponid2.
                    val couponid2 = result.result?.couponid2
                    val buffer = StringBuffer()
                    if (couponid2 != null) {
                        for (couponid in couponid2) {
                            buffer.append(couponid.toString() + ",")
                        }
                    }
                    this.couponid2 = buffer.toString()
                    // Example: 40 t at 25 gives 1000.0, a deposit of 200.0 and a balance of 800.0.
                    // With handseldiscount2 = 50 the income is 1050.0 and the average 26.25, shown
                    // as 26.3.
                    zongyunfei = tonnage * booking?.goodmoney1!!
                    val dingjin = zongyunfei * 0.2
                    val weikuan = zongyunfei * 0.8
                    var totalshouru = zongyunfei + stryouhui!!
                    var avgPrice = totalshouru / tonnage
                    val strZongyunfei = String.format("%.1f", (zongyunfei))
                    var strDingjin = String.format("%.1f", (dingjin))
                    val strWeikuan = String.format("%.1f", (weikuan))
                    val strtotalshouru = String.format("%.1f", (totalshouru))
                    val strAvgPrice = String.format("%.1f", (avgPrice))
                    findViewById<TextView>(R.id.tv_zongyunfei).text = strZongyunfei + "元"
                    findViewById<TextView>(R.id.tv_dingjin).text = strDingjin + "元"
                    findViewById<TextView>(R.id.tv_weikuan).text = strWeikuan + "元"
                    findViewById<TextView>(R.id.tv_youhuiquan).text = stryouhui.toString() + "元"
                    findViewById<TextView>(R.id.tv_zongshouru).text = strtotalshouru + "元"
                    findViewById<TextView>(R.id.tv_pingjun_price).text = strAvgPrice + "元/吨"
                }
                if (result.result?.status == 0) {
                    findViewById<TextView>(R.id.tv_commit).text = "接单"
                    findViewById<TextView>(R.id.tv_commit).isEnabled = true
                } else {
                    findViewById<TextView>(R.id.tv_commit).text = "已接单"
                    findViewById<TextView>(R.id.tv_commit).isEnabled = false
                }
                // Same rule as in getJiOrderInfo: "1" hides the price rows and lets take-order
                // submit without an arrival time.
                jiShiTep = booking?.status2
                if (booking?.status2 == "1") {
                    findViewById<TextView>(R.id.tv_zongyunfei)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_dingjin)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_weikuan)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_zong_yunfei_title)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_dingjin_title)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_weikuan_title)?.visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_yuji)?.visibility = View.GONE
                    findViewById<TextView>(R.id.tv_info)?.visibility = View.VISIBLE
                }
                uid = booking?.uid.toString()
                getShipperInfo()
                findViewById<TextView>(R.id.tv_name).text = booking?.goodname//货物名称
                findViewById<TextView>(R.id.tv_yunshu_dunwei).text = smoney + "吨"//货物数量
                findViewById<TextView>(R.id.tv_yunfei_price).text = booking?.goodmoney1.toString() + "元/吨"//运费单价
                findViewById<TextView>(R.id.tv_fahuoren_price).text = booking?.consignor.toString() //发货人
                //发货地
                findViewById<TextView>(R.id.tv_fahuodi).text = booking?.loadingplace.toString() + booking?.loadingplace1.toString()
                findViewById<TextView>(R.id.tv_shouhuoren_price).text = booking?.consignee.toString() //收货人
                //收货地
                findViewById<TextView>(R.id.tv_shouhuodi).text = booking?.unloadingplace.toString() + booking?.unloadingplace1.toString()
                findViewById<TextView>(R.id.tv_chuanxing_price).text = booking?.packagingtype.toString() //船型
                findViewById<TextView>(R.id.tv_start_time).text = booking?.createtime.toString() //发布时间
                findViewById<TextView>(R.id.tv_end_time).text = booking?.closingdate.toString() //结束时间
                findViewById<TextView>(R.id.tv_order_no).text = booking?.id.toString() //订单号

                booking?.status

                //发货人姓名只显示首尾字
                var fahuoren = booking?.consignor
                // Same masking as in getJiOrderInfo: "AB" becomes "A*" and "ABC" becomes "A*C".
                if (fahuoren != null && fahuoren.length == 2) {
                    var first = fahuoren.substring(0, 1)
                    findViewById<TextView>(R.id.tv_fahuoren_price).text = first + "*"
                } else {
                    if (fahuoren!!.length > 0) {
                        var first = fahuoren.substring(0, 1)
                        var end = fahuoren.substring(fahuoren.length - 1, fahuoren.length)
                        findViewById<TextView>(R.id.tv_fahuoren_price).text = first + "*" + end
                    }
                }

                //收货人姓名只显示首尾字
                var shouhuoren = booking?.consignee
                if (shouhuoren != null && shouhuoren.length == 2) {
                    var first = shouhuoren.substring(0, 1)
                    findViewById<TextView>(R.id.tv_shouhuoren_price).text = first + "*"
                } else {
                    if (shouhuoren!!.length > 0) {
                        var first = shouhuoren.substring(0, 1)
                        var end = shouhuoren.substring(shouhuoren.length - 1, shouhuoren.length)
                        findViewById<TextView>(R.id.tv_shouhuoren_price).text = first + "*" + end
                    }
                }

                // This runs after the amounts were written, so a zero tonnage blanks them.
                if (smoney == "0.0" || smoney == "0") {
                    findViewById<TextView>(R.id.tv_yunshu_dunwei).text = ""
                    findViewById<TextView>(R.id.tv_zongyunfei).text = ""
                    findViewById<TextView>(R.id.tv_dingjin).text = ""
                    findViewById<TextView>(R.id.tv_weikuan).text = ""
                    findViewById<TextView>(R.id.tv_youhuiquan).text = ""
                    findViewById<TextView>(R.id.tv_zongshouru).text = ""
                    findViewById<TextView>(R.id.tv_pingjun_price).text = ""
                }


                findViewById<ImageView>(R.id.iv_fenxiang)?.setOnClickListener {
                    SharedOrderDialog(this, R.style.MyDialogStyle, booking,sid,suid).show()
                }
            }
            else -> {
                Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Shows the evaluation list requested by selectPingJia. A list with items shows ll_pingjia, an
     * empty list shows tv_no_pingjia, and a failure shows the msg along with the empty text.
     */
    override fun getFromInfo(result: PingJiaListBean) {
        when (result.code) {
            "0" -> {
                listResult = result.result?.list
                adapter?.setList(listResult)
                if (listResult?.size!!>0){
                    ll_pingjia?.visibility = View.VISIBLE
                    tv_no_pingjia?.visibility = View.GONE
                }else{
                    ll_pingjia?.visibility = View.GONE
                    tv_no_pingjia?.visibility = View.VISIBLE
                }

            }
            else -> {
                val toast = Toast.makeText(this, "" + result.msg, Toast.LENGTH_SHORT)
                toast.show()
                ll_pingjia?.visibility = View.GONE
                tv_no_pingjia?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Stays 0 until the red packet dialog has been shown once on this screen. After that, the next
     * tap on take-order goes on to the remaining checks.
     */
    var redTemp = 0

    /**
     * status2 of the current order. "1" lets take-order submit without an arrival time and shows
     * tv_info on the order tab.
     */
    var jiShiTep: String? = ""
    @SuppressLint("MissingPermission")
    override fun initData() {
        // Sticky events already posted by a list screen are delivered during register, on this
        // main thread. So the OrderFragList and YunDanListBean handlers set mHResult, uid, status9
        // and the views before the mode switch below reads them.
        EventBus.getDefault().register(this)

        iv_titlr?.visibility = View.VISIBLE
        iv_titlr?.setBackgroundResource(R.mipmap.logo)
        iv_right?.setBackgroundResource(R.mipmap.kefu)
        iv_right?.setOnClickListener {
            val intent = Intent(this, KeFuActivity::class.java)
            startActivity(intent)
        }

        val action = intent.action
        // from selects the mode. -1 takes an order and -2 shows a waybill; 0, 1 and 3 to 10 are
        // the later order steps; -3 and -4 come from links.
        from = getIntent().getStringExtra("from")
        type = getIntent().getStringExtra("type")
        orderid = getIntent().getStringExtra("orderid")
        mstatus = getIntent().getStringExtra("status") ?: ""
        // A link supplies id and status2. status2 "0" selects mode -4; anything else, including a
        // missing value, selects -3. The link's uid is read but then replaced by the logged-in id
        // from preferences.
        if (Intent.ACTION_VIEW == action) {        //ACTION_VIEW 打开shceme
            val uri = intent.data       //获取传递过来的数据
            if (uri != null) {
                sid = uri.getQueryParameter("id")     //对数据进行解析
                suid = uri.getQueryParameter("uid")     //对数据进行解析
                val status = uri.getQueryParameter("status2")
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






        // In link modes, MainActivity is started before finishing, so leaving the order lands on
        // the home screen.
        viewLeft.setOnClickListener {
            if (from == "-4" || from == "-3") {
                startActivity<MainActivity>()
            }
            finish()
        }
        val layoutManager = LinearLayoutManager(this)
        mrecyclerview?.layoutManager = layoutManager
        adapter = PingjiaRecyclerAdapter(this, listResult)
        mrecyclerview.adapter = adapter
        mrecyclerview.setPullRefreshEnabled(false)

        // Uses whatever uid the sticky events set during register, or an empty one. The order
        // answers call this again with the booking's uid.
        getShipperInfo()
        // Copies whatever text tv_order_no currently shows, whichever source filled it.
        tv_copy_no.setOnClickListener {
            //获取剪贴板管理器：
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Lable", tv_order_no?.text.toString())
            // 将ClipData内容放到系统剪贴板里。
            if (cm != null) {
                cm.primaryClip = mClipData
            }
            val toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT)
            toast.show()
        }


        // These listeners use mHResult from the OrderFragList event. An order answer later rebinds
        // both icons to the booking's coordinates.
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

        // Only the bottom bar and the call icons are set here; the data comes from getInfo or the
        // sticky events. Modes -2, -3, -4 and 2 have no branch, so the bar stays as inflated until
        // an answer changes it.
        when (from) {
            "-1" -> {
                iv_fahuo_call.visibility = View.GONE
                iv_shouhuo_call.visibility = View.GONE
                tv_cancel.text = "取消"
                tv_commit.text = "接单"
                ll_yuji.visibility = View.VISIBLE
                orderid = getIntent().getStringExtra("orderid")
                // The money extra becomes smoney and blanks the figures when it is "0". The
                // distance extra is sent with the order.
                smoney = getIntent().getStringExtra("money")
                distance = getIntent().getStringExtra("distance")
                tv_commit.setBackgroundResource(R.drawable.btn_login)
                tv_commit.setTextColor(ContextCompat.getColor(this, R.color.white))
                ll_time.visibility = View.GONE
                ll_order_endtime.visibility = View.GONE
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
                // Each tap runs the checks in order and stops at the first that applies.
                // realstatus "0" opens RedPageDialog("5", ""). No stored boat number opens
                // RedPageDialog("5", "1"). A red packet not yet shown opens TongYongDialog. No tip
                // flag yet opens ZhongDialog once. Only then is the order submitted. Example: with
                // strRed 20 and everything else set, the first tap shows the red packet and the
                // second tap submits.
                tv_commit.setOnClickListener {
                    val realstatus = "" + spHelper?.getSharedPreference(KeyUitls.realstatus, "0")
                    val chuanhao = "" + spHelper?.getSharedPreference(KeyUitls.chuanhao, "")
                    val tishiTemp= "" + spHelper?.getSharedPreference(KeyUitls.tishitemp, "")
                    if (realstatus == "0") {
                        RedPageDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "5", "").show()
                    } else if (chuanhao == "") {
                        RedPageDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "5", "1").show()
                    } else {

                        if (redTemp == 0 && strRed!! > 0) {
                            TongYongDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "3", "" + strRed).show()

                            redTemp = 1
                        }else{
                            if (tishiTemp==""){
                                spHelper?.put(KeyUitls.tishitemp,"1")
                                ZhongDialog(this@OrderInfoActivity, R.style.MyDialogStyle, "1", "").show()
                            }else{
                                if (jiShiTep=="1"){
                                    commitOrder()
                                }else{
                                    // Orders that are not timed need an arrival time in et_time.
                                    // The presenter call sends the logged-in id and name, the
                                    // order, the distance, the time, the stored lng and lat, then
                                    // stryouhui, reduction2, strRed, the coupon text and "0".
                                    if (et_time.text.toString().length == 0) {
                                        val toast = Toast.makeText(this, "请输入预计到达时间", Toast.LENGTH_SHORT)
                                        toast.show()
                                    } else {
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
                // status9 comes from the OrderFragList event delivered while registering. "1"
                // greys out and disables the urge button; any other value keeps it active.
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
                // Delete mode hides the cancel side and asks for confirmation through TsDialog
                // type 13.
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
                // The arrive-at-loading post goes through setState, and its result comes back
                // through handle as what 0.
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
                // The loading-done post goes through zhuanghuo, and its result comes back through
                // handle as what 1.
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
                // The arrive-at-unloading post goes through xiehuo, and its result comes back
                // through handle as what 2.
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
                // Waiting for payment: the button is greyed out and tv_commit gets no click
                // listener, as in mode 7.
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

                    // The order is posted sticky before the start, so it stays available to
                    // subscribers that register later.
                    EventBus.getDefault().postSticky(mHResult)
                    startActivity<EvaluateActivity>()
                }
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
                // status8 0 still allows an evaluation. Any other value shows 已评价 in grey and sets
                // no click listener.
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
                // Read-only view: the bottom bar, share icon, evaluation tab, arrival-time row and
                // call icons are all hidden.
                ll_buttom.visibility = View.GONE
                iv_fenxiang.visibility = View.GONE
                llpingjia.visibility = View.GONE
                ll_yuji.visibility = View.GONE
                iv_fahuo_call.visibility = View.GONE
                iv_shouhuo_call.visibility = View.GONE
            }
        }
        // Stays hidden until getFromInfo decides whether the evaluation list is empty.
        tv_no_pingjia.visibility = View.GONE

    }

    /**
     * Order id taken from the intent. The step posts send it, and getInfo's requests use it.
     */
    var orderid: String? = ""
    /**
     * Tonnage as text. In mode -1 it comes from the money extra, then from each order answer; the
     * RedPager handler divides by it.
     */
    var smoney: String? = ""
    var distance = ""
    private var type: String? = ""
    /**
     * sid and suid feed the share dialog and modes -3 and -4. They are set from a link, and sid is
     * also set from orderid in mode -1.
     */
    private var sid: String? = ""
    private var suid: String? = ""
    /**
     * status9 from the OrderFragList event. Mode 0 uses it to enable or disable the urge button.
     */
    private var status9: String? = ""
    private var from: String? = ""
    private var listResult: List<PingJiaListBean.ResultBean.ListBean>? = ArrayList()


    /**
     * Starts getOrderData on an IO coroutine; the reply is handled by the callback that method
     * enqueues.
     */
    private fun getOrder(id: String, suid: String) {

        GlobalScope.launch(Dispatchers.IO) {
            getOrderData(id, suid)
        }
    }


    /**
     * Runs CommitOrderWork on an IO coroutine with this activity. It is used for orders whose
     * status2 is "1", which skip the arrival-time check.
     */
    private fun commitOrder() {


        GlobalScope.launch(Dispatchers.IO) {
            CommitOrderWork().commitOrderWork(this@OrderInfoActivity)
        }
    }

    /**
     * Runs UrgeOrderWork on an IO coroutine with this activity, from the urge button in mode 0.
     */
    private fun cuidan() {


        GlobalScope.launch(Dispatchers.IO) {
            UrgeOrderWork().urgeOrderWork(this@OrderInfoActivity)
        }
    }

    /**
     * Each call starts a separate request for the current uid, so the caller must set uid first.
     */
    fun getShipperInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            getShipperInfoData()
        }

    }


    /**
     * Switches to the evaluations tab: it highlights the tab, shows the recycler and hides the
     * info panel. It then requests the evaluations for the logged-in id and uid, and getFromInfo
     * later chooses between the list and the empty text.
     */
    private fun selectPingJia() {
        findViewById<TextView>(R.id.tv_pingjia)?.setTextColor(ContextCompat.getColor(this, R.color.lan))
        findViewById<View>(R.id.view_pingjia)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_chuanbo)?.setTextColor(ContextCompat.getColor(this, R.color.color_666))
        findViewById<View>(R.id.view_chuanbo)?.visibility = View.INVISIBLE


        findViewById<XRecyclerView>(R.id.mrecyclerview)!!.visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.ll_info)!!.visibility = View.GONE

        findViewById<LinearLayout>(R.id.ll_time)?.visibility = View.GONE
        findViewById<TextView>(R.id.tv_no_pingjia)?.visibility = View.GONE

        findViewById<TextView>(R.id.tv_info)?.visibility = View.GONE
        presenter?.getPingJiaList("" + spHelper?.getSharedPreference(KeyUitls.id, ""), "" + uid)
    }

    /**
     * Switches back to the order tab and reloads the order through getInfo, so each switch sends a
     * new request for the current mode.
     */
    private fun selectChuanBo() {
        findViewById<TextView>(R.id.tv_chuanbo)?.setTextColor(ContextCompat.getColor(this, R.color.lan))
        findViewById<View>(R.id.view_chuanbo)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_pingjia)?.setTextColor(ContextCompat.getColor(this, R.color.color_666))
        findViewById<View>(R.id.view_pingjia)?.visibility = View.INVISIBLE

        findViewById<XRecyclerView>(R.id.mrecyclerview)!!.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.ll_info)!!.visibility = View.VISIBLE


        findViewById<LinearLayout>(R.id.ll_pingjia)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_time)?.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_no_pingjia)?.visibility = View.GONE
        //如果计时的话
        if (jiShiTep == "1") {
            findViewById<TextView>(R.id.tv_info)?.visibility = View.VISIBLE
        }
        getInfo()

    }


    /**
     * 运输单网络请求：(装货中已装货按钮)
     */
    fun zhuanghuo() {
        val map = HashMap<String, String>()
        map["id"] = "" + orderid
        map["lng"] = "" + spHelper?.getSharedPreference(KeyUitls.lng, "")!!
        map["lat"] = "" + spHelper?.getSharedPreference(KeyUitls.lat, "")!!

        NetUtils.getInstance()?.postDataAsynToNet(
            "http://203.0.113.1:80/lxsy/waybill/loadingOver",
            map,
            object : NetUtils.MyNetCall {
                override fun success(call: Call, response: Response) {
                    val body = response.body()?.string()

                    Log.e("返回的异常信息", "${orderid}***$body")
                    try {
                        val json = JSONObject(body)
                        strmsg = json.getString("msg")
                        val code = json.getString("code")
                        val msg = Message()
                        msg.what = 1
                        msg.arg1 = code.toInt()
                        // The result is passed to handle so that the message or the finish runs on
                        // the main looper.
                        handle?.sendMessage(msg)
                    } catch (e: Exception) {
                        Log.e("返回的异常信息", "$e")
                    }
                }

                override fun failed(call: Call, e: IOException) {
                }

            })

    }

    /**
     * Any ReshBean redraws the evaluation list with the data it already holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMode(bean: ReshBean) {
        adapter?.notifyDataSetChanged()
    }

    /**
     * 卸货网络请求：
     */
    fun xiehuo() {
        val map = HashMap<String, String>()
        map["id"] = "" + orderid
        map["lng"] = "" + spHelper?.getSharedPreference(KeyUitls.lng, "")!!
        map["lat"] = "" + spHelper?.getSharedPreference(KeyUitls.lat, "")!!

        NetUtils.getInstance()?.postDataAsynToNet(
            "http://203.0.113.1:80/lxsy/waybill/arriveUnloading",
            map,
            object : NetUtils.MyNetCall {
                override fun success(call: Call, response: Response) {
                    val body = response.body()?.string()

                    Log.e("返回的异常信息", "${orderid}***$body")
                    try {
                        val json = JSONObject(body)
                        strmsg = json.getString("msg")
                        val code = json.getString("code")
                        val msg = Message()
                        msg.what = 2
                        msg.arg1 = code.toInt()
                        handle?.sendMessage(msg)
                    } catch (e: Exception) {
                        Log.e("返回的异常信息", "$e")
                    }
                }

                override fun failed(call: Call, e: IOException) {
                }

            })
    }

    /**
     * 到达装货地网络请求：
     */
    private fun setState() {
        val map = HashMap<String, String>()
        map["id"] = "" + orderid
        map["lng"] = "" + spHelper?.getSharedPreference(KeyUitls.lng, "")
        map["lat"] = "" + spHelper?.getSharedPreference(KeyUitls.lat, "")

        NetUtils.getInstance()?.postDataAsynToNet(
            "http://203.0.113.1:80/lxsy/waybill/arriveLoadingPlace",
            map,
            object : NetUtils.MyNetCall {
                override fun success(call: Call, response: Response) {
                    val body = response.body()?.string()

                    Log.e("返回的异常信息", body)
                    try {
                        val json = JSONObject(body)
                        strmsg = json.getString("msg")
                        val code = json.getString("code")
                        val msg = Message()
                        msg.what = 0
                        val bundle = Bundle()
                        bundle.putString("code", "$code")
                        msg.data = bundle
                        handle?.sendMessage(msg)
                    } catch (e: Exception) {
                        Log.e("返回的异常信息", "$e")
                    }
                }

                override fun failed(call: Call, e: IOException) {
                }

            })

    }

    /**
     * Factories for the MVP base. The model is ImplOrderInfo and the view is this activity, so
     * presenter results arrive in the overrides above.
     */
    override fun createModel(): ModelOrderInfo? {
        return ImplOrderInfo()
    }

    override fun createView(): ViewOrderInfo? {
        return this
    }

    override fun createPresenter(): PresenterOrderInfo? {
        return PresenterOrderInfo()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from a dialog or another screen shows fresh data.
        // Modes 0 to 10 have no request in getInfo and keep the event data.
        getInfo()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops the two list events so that subscribers registering later no longer receive this
        // order.
        EventBus.getDefault().removeStickyEvent(OrderFragList.ResultBean.ListBean::class.java)
        EventBus.getDefault().removeStickyEvent(YunDanListBean.ResultBean::class.java)
    }

    /**
     * Chooses the request by mode. -1 uses orderid with the logged-in id, asking for a timed order
     * when type is "1". -2 requests the waybill. -3 calls getOrder with the link ids, and -4 calls
     * presenter.getOrderInfo with them.
     */
    private fun getInfo() {
        when (from) {
            "-1" -> {
                // sid takes the order id so the share dialog gets it in mode -1. uid is reset to
                // the logged-in id until the answer supplies the booking's uid.
                sid = orderid!!
                uid = "" + spHelper?.getSharedPreference(KeyUitls.id, "")
                if (type == "1") { //计时
                    presenter?.getJiShiOrder("" + orderid, "" + spHelper?.getSharedPreference(KeyUitls.id, ""))
                } else {
                    presenter?.getOrderInfo("" + orderid, "" + spHelper?.getSharedPreference(KeyUitls.id, ""))
                }
            }
            "-2" -> {
                presenter?.getYunDanOrderInfo("" + orderid)
            }
            "-3" -> {
                getOrder("" + sid, "" + suid)
            }
            "-4" -> {
                presenter?.getOrderInfo("" + sid, "" + suid)
            }

        }
    }


    /**
     * Recomputes the figures after a red packet is applied. Coupon = strRed + stryouhui, income =
     * zongyunfei + coupon, and average = income ÷ smoney. Example: freight 1500.0 with strRed 20
     * and stryouhui 100 shows 120元 and 1620.0元; with smoney "50" the average is 32.4元/吨.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun evenBean(bean: RedPager) {

        var smoneys = smoney?.toDouble()

        var  yhjNum=  strRed!! + stryouhui!!


        tv_youhuiquan.text = yhjNum.toString()+"元"

        var happyCoin = zongyunfei + yhjNum



        tv_zongshouru.text = String.format("%.1f", happyCoin) + "元"

        // 平均价格 = 总收入 / smoney
        happyCoin = happyCoin / smoneys!!

        tv_pingjun_price.text =
            String.format("%.1f", happyCoin) + "元/吨"

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun evenBean(bean: CloseOrderBean) {
        // Only the exact text 删除成功 closes the screen; any other message is shown as is.
        if (bean.mess == "删除成功") {
            finish()
        } else {
            Toast.makeText(this, bean.mess, Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun evenCancel(bean: CancelBean) {
        // Only the exact text 取消成功 closes the screen; any other message is shown as is.
        if (bean.mess == "取消成功") {
            finish()
        } else {
            Toast.makeText(this, bean.mess, Toast.LENGTH_SHORT).show()


        }
    }
    /**
     * Sticky waybill event, delivered on register. It copies the server's figures into the views
     * and sets uid and the phones. status5 0 shows the call icons. status3 2 with a ton other than
     * null or "0" opens the tonnage dialog. status10 picks a commit or cancel dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventOrderInfo(result: YunDanListBean.ResultBean) { // 接收事件，在此更新页面数据

        mResult = result

        uid = mResult?.uid1.toString()

        tv_name.text =  mResult?.goodname

        shouhuoPhone = mResult?.relationnum1.toString()

        fahuoPhone = mResult?.relationnum.toString()

        tv_yunshu_dunwei.text = mResult?.goodton.toString() + "吨"

        tv_zongyunfei.text = mResult?.goodtotal1.toString() + "元"

        tv_dingjin.text = mResult?.handsel1.toString() + "元"


        tv_weikuan.text = mResult?.arrears1.toString() + "元"
        tv_youhuiquan.text = mResult?.discount1.toString() + "元"

        tv_zongshouru.text = mResult?.expend1.toString() + "元"

        tv_pingjun_price.text =
            mResult?.averagprice1.toString() + "元/吨"

        tv_fahuoren_price.text = mResult?.consignor.toString()

        tv_fahuodi.text = mResult?.loadingplace.toString()+mResult?.loadingplace1

        tv_shouhuoren_price.text = mResult?.consignee.toString()

        tv_shouhuodi.text = mResult?.unloadingplace.toString()+mResult?.unloadingplace1

        tv_chuanxing_price.text = mResult?.packagingtype.toString()

        tv_start_time.text = mResult?.createtime.toString()

        tv_end_time.text = mResult?.closingdate.toString()

        tv_order_no.text = mResult?.id.toString()


        // Any status5 other than 0, including a missing one, hides both call icons.
        if (mResult?.status5 != 0) {


            iv_fahuo_call.visibility = View.GONE
            iv_shouhuo_call.visibility=View.GONE

        } else {
            iv_fahuo_call.visibility = View.VISIBLE
            iv_shouhuo_call.visibility=View.VISIBLE
        }


        if (mResult?.status3==2 && mResult?.ton!=null && mResult?.ton!="0"){
            var upTonDialog =UpTonDialog(this,R.style.MyDialogStyle,mResult?.ton.toString(),mResult?.id.toString(),"")
            upTonDialog.show()
        }


        when (mResult?.status10) {

            2 -> {
                // Splitting "yyyy-MM-dd HH:mm:ss" on ":" gives the date with the hour, then the
                // minutes, then the seconds. A different date or hour opens the commit dialog;
                // within the same hour, the minutes are compared with a 30-minute margin.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date() //此时date为当前的时间
                var dateofshipment = mResult?.dateofshipment

                var kong = simpleDateFormat.format(date)

                if (dateofshipment != null) {

                    var daey = dateofshipment.split(":").get(0)

                    var daem = dateofshipment.split(":").get(1)

                    var keyy = kong?.split(":")?.get(0)


                    var keym = kong?.split(":")?.get(1)

                    Log.e("返回时间", "" + keym)


                    if (daey != keyy) {
                        var commitDialog =
                            CommitDialog(
                                this,
                                R.style.MyDialogStyle,
                                mResult?.id,
                                "1"
                            )
                        commitDialog.show()


                    } else {


                        // Within the same hour, the commit dialog needs the shipment minute plus
                        // 30 to be below the current minute. Example: shipment at :10 and now :45
                        // gives 40 < 45, so the commit dialog opens; shipment at :20 gives the
                        // cancel dialog. Since minutes stop at 59, only shipment minutes up to 28
                        // can reach the commit dialog within the same hour.
                        if (daem.toInt() + 30 < keym?.toInt()!!) {
                            var commitDialog =
                                CommitDialog(
                                    this,
                                    R.style.MyDialogStyle,
                                    mResult?.id,
                                    "1"
                                )
                            commitDialog.show()
                        } else {
                            var cancelDialog =
                                CancelDialog(
                                    this,
                                    R.style.MyDialogStyle,
                                    mResult?.id,
                                    "2"
                                )
                            cancelDialog.show()
                        }
                    }
                }


            }


            // status10 4 opens CancelDialog with type "1" without looking at any time.
            4->{
                var cancelDialog =
                    CancelDialog(
                        this,
                        R.style.MyDialogStyle,
                        mResult?.id,
                        "1"
                    )
                cancelDialog.show()
            }


        }

    }

    /**
     * 调制显示布局
     */
    override fun getLayoutId(): Int {
        // Layout whose views the synthetic properties from activity_order_info refer to.
        return R.layout.activity_order_info
    }

    companion object {
        var weight: String ?= null
        var expense: String ?= null
        var rate: String ?= null
        var criticalWeight: String ?= null
        var unitPrice: String ?= null
        var incrementUnitOne: String ?= null
        var incrementUnitTwo: String ?= null
        var accessibleRegion: String ?= null
        var is_receive: String = "0"
    }

    /**
     * Presenter progress and message requests are ignored here; the answer handlers show the
     * server msg themselves.
     */
    override fun showProgress() {

    }

    override fun showToast(info: String) {

    }

    public fun load(){
    }


    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun eventBean(resu:HuoYuanListBean.ResultBean.ListBean){
        // Applied only in mode -1.
        if (from == "-1") {
            result = resu
            shouhuoPhone = "" + mResult?.relationnum1
            fahuoPhone = "" + mResult?.relationnum
            tv_name.text = result?.goodname
            tv_yunshu_dunwei.text = "${result?.goodton?.toDouble()}吨"
            tv_zongyunfei.text = "${result?.goodtotal?.toDouble()}元"
            tv_fahuoren_price.text = "${result?.consignor}"
            tv_fahuodi.text = "${result?.loadingplace}${result?.loadingplace1}"
            tv_shouhuoren_price.text = "${result?.consignee}"
            tv_shouhuodi.text = "${result?.unloadingplace}${result?.unloadingplace1}"
            tv_chuanxing_price.text = "${result?.packagingtype}"
            tv_start_time.text = "${result?.createtime}"
            tv_end_time.text = "${result?.closingdate}"
            tv_order_no.text = "${result?.id}"
        }
    }



    /**
     * Sticky event from the order list, delivered on register before the mode switch. It sets
     * mHResult, uid, status9 and the phones, then fills the views with the server's figures.
     * status5, status3 and status10 follow the same rules as the waybill event.
     */
    @SuppressLint("MissingPermission")
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun eventOrderInfo(result: OrderFragList.ResultBean.ListBean){
        this.mHResult = result
        this.uid = "" + result.uid1
        status9 = result.status9
        shouhuoPhone = "" + result.relationnum1
        fahuoPhone = "" + result.relationnum
        tv_yunfei_price.text = "${result.goodmoney1}元/吨"
        tv_name.text = result.goodname.toString()
        tv_yunshu_dunwei.text = "${result.goodton}吨"
        tv_zongyunfei.text = "${result.goodtotal1}元"
        tv_dingjin.text = "${result.handsel1 }元"
        tv_weikuan.text = "${result.arrears1}元"
        tv_youhuiquan.text = "${result.discount1}元"
        tv_zongshouru.text = "${result.expend1}元"
        tv_pingjun_price.text = "${result.averagprice1}元/吨"
        // Names are masked while status is below 3: "AB" becomes "A*" and "ABC" becomes "A*C".
        // From status 3 on, they are shown in full.
        if (result.status < 3) {
            // 名字只显示首尾字，中间以*代替
            val faHuoRen = result.consignor
            if (faHuoRen.length == 2) {
                tv_fahuoren_price.text = "${faHuoRen.substring(0, 1)}"+"*"
            } else {
                if (faHuoRen.isNotEmpty()) {
                    tv_fahuoren_price.text =
                            "${faHuoRen.substring(0, 1)}" + "*" + "${
                        faHuoRen.substring(faHuoRen.length - 1, faHuoRen.length)
                            }"

                }
            }
            val shouHuoRen = result.consignee
            if (shouHuoRen.length == 2) {
                tv_shouhuoren_price.text = "${shouHuoRen.substring(0, 1)}" +"*"
            } else {
                if (shouHuoRen.isNotEmpty()) {
                    tv_shouhuoren_price.text =
                            "${shouHuoRen.substring(0, 1)}" + "*" + "${
                        shouHuoRen.substring(
                                shouHuoRen.length - 1,
                                shouHuoRen.length
                        )
                            }"
                }
            }
        } else {
            tv_shouhuoren_price.text = "${result.consignee}"
            tv_fahuoren_price.text = "${result.consignor}"
        }
        //发货地
        tv_fahuodi.text = "${result.loadingplace}${result.loadingplace1}"
        //收货地
        tv_shouhuodi.text = "${result.unloadingplace}${result.unloadingplace1}"
        //船型
        tv_chuanxing_price.text = "${result.packagingtype}"
        tv_start_time.text = "${result.createtime}"
        tv_end_time.text = "${result.closingdate}"
        tv_order_no.text = "${result.id}"
        uid = result.uid1.toString()
        if (result.status5==0){
            iv_fahuo_call.visibility = View.VISIBLE
            iv_shouhuo_call.visibility = View.VISIBLE
        }else{
            iv_fahuo_call.visibility = View.GONE
            iv_shouhuo_call.visibility = View.GONE
        }
        if (result.status3 == 2 && result.ton != null && result.ton != "0") {//完善吨位
            UpTonDialog(this@OrderInfoActivity,R.style.MyDialogStyle,"${result.ton}","${result.id}","").show()

        }
        when(result.status10){
            2 -> {
                // 比较发货时间与当前时间的小时部分和分钟部分
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val shipment = result.dateofshipment
                var currentTime = simpleDateFormat.format(Date())
                if (shipment != null) {
                    // Same time rule as the waybill event: a different date or hour opens the
                    // commit dialog, and the same hour needs the shipment minute plus 30 to be
                    // below the current minute.
                    val split = shipment.split(":")
                    val lastSplit = split[0]
                    val lastSplitM = split[1]
                    val nowSplit = currentTime.split(":")
                    val nowL = nowSplit[0]
                    val nowM = nowSplit[1]
                    if (lastSplit != nowL) {
                        CommitDialog(this@OrderInfoActivity,R.style.MyDialogStyle,result.id,"1").show()
                    } else {
                        if (lastSplitM.toInt() + 30 < nowM.toInt()) {//超过半小时
                            CommitDialog(this@OrderInfoActivity,R.style.MyDialogStyle,result.id,"1").show()
                        } else {//未超过半小时
                            CancelDialog(this@OrderInfoActivity,R.style.MyDialogStyle,result.id,"2").show()
                        }
                    }
                }
            }
            4 -> {
                CancelDialog(this@OrderInfoActivity,R.style.MyDialogStyle,result.id,"1").show()
            }
        }
       // status2 drives jiShiTep for the order tab. A separate flag, status11 "1", hides the price
       // rows.
       jiShiTep = result.status2
        if (result.status11 == "1"){//预计
            tv_zongyunfei?.visibility = View.GONE
            tv_dingjin?.visibility = View.GONE
            tv_weikuan?.visibility = View.GONE
            tv_zong_yunfei_title?.visibility = View.GONE
            tv_dingjin_title?.visibility = View.GONE
            tv_weikuan_title?.visibility = View.GONE
            ll_yuji?.visibility = View.GONE
        }

    }

    //调吨
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun eventTon(updateTon: UpdateTon){
        // Sticky, so a tonnage update posted before this screen registered is also shown. mess "0"
        // shows nothing.
        if (updateTon.mess != "0") {
            Toast.makeText(this@OrderInfoActivity,updateTon.mess,Toast.LENGTH_SHORT).show()
        }
    }


}

package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.view.View
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.HuoYuanListBean
import com.zennomex.pt.shipmaster.bean.OrderFragList
import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.shipmaster.dialog.CancelDialog
import com.zennomex.pt.shipmaster.dialog.CommitDialog
import com.zennomex.pt.shipmaster.dialog.UpTonDialog
import com.zennomex.pt.shipmaster.eventBusBean.UpdateTon
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_order_info.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderInfoActivity : BaseMvpActivity<ModelOrderInfo, ViewOrderInfo, PresenterOrderInfo>(), ViewOrderInfo {

    /**
     * 调制显示布局
     */
    override fun getLayoutId(): Int {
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

    override fun showProgress() {

    }

    override fun showToast(info: String) {

    }

    public fun load(){
    }

    var uid: String = ""
    var jiShiTep: String? = ""
    private var list : List<String> = mutableListOf()
    private var result : HuoYuanListBean.ResultBean.ListBean ? = null
    private var mResult : YunDanListBean.ResultBean ? = null
    private var mHResult : OrderFragList.ResultBean.ListBean ? = null
    private var from : String = ""
    var shouhuoPhone: String = ""
    var fahuoPhone: String = ""

    /**
     * Being sticky, the most recent posted bean is delivered as soon as this activity registers.
     * MAIN is required because the handler writes to views.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun eventBean(resu:HuoYuanListBean.ResultBean.ListBean){
        // Views are filled only when from is "-1". The phone numbers here come from mResult, not
        // from the incoming bean.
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

    private var status9: String? = ""


    @SuppressLint("MissingPermission")
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    fun eventOrderInfo(result: OrderFragList.ResultBean.ListBean){
        this.mHResult = result
        this.uid = "" + result.uid1
        status9 = result.status9
        // Prefixing with "" turns a null number into the text "null" rather than an empty string.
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
        // Below status 3 both party names are masked; from status 3 upward they are shown in full.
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
        // The call buttons are shown only when status5 is 0.
        if (result.status5==0){
            iv_fahuo_call.visibility = View.VISIBLE
            iv_shouhuo_call.visibility = View.VISIBLE
        }else{
            iv_fahuo_call.visibility = View.GONE
            iv_shouhuo_call.visibility = View.GONE
        }
        // The tonnage dialog opens only when status3 is 2 and ton is present and not "0".
        if (result.status3 == 2 && result.ton != null && result.ton != "0") {//完善吨位
            UpTonDialog(this@OrderInfoActivity,R.style.MyDialogStyle,"${result.ton}","${result.id}","").show()

        }
        when(result.status10){
            2 -> {
                // 比较发货时间与当前时间的小时部分和分钟部分
                val difference = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val shipment = result.dateofshipment
                var currentTime = difference.format(Date())
                // dateofshipment must contain a colon with whole-number minutes after it, or
                // split[1] or toInt() throws.
                if (shipment != null) {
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
       jiShiTep = result.status2
        // When status11 is "1", the total freight, deposit and balance rows and ll_yuji are
        // hidden.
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
        // A value of "0" produces no toast; any other value is shown as the toast text.
        if (updateTon.s != "0") {
            Toast.makeText(this@OrderInfoActivity,updateTon.s,Toast.LENGTH_SHORT).show()
        }
    }


}

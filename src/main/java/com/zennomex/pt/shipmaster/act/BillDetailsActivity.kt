/*
 * Shows one bill's details, taken from a sticky YunDanListBean.ResultBean event posted on
 * EventBus. Registering in initData delivers that event to eventBus() on the main thread, which
 * fills the views and stores the bill in mResult. The click handlers read mResult to open call
 * dialogs and to pass the bill on to EvaluateActivity. onDestroy unregisters and drops the sticky
 * event.
 */
package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.Toast

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.shipmaster.dialog.CallPhoneDialog
import com.zennomex.pt.shipmaster.mvp.base.BaseActivity

import kotlinx.android.synthetic.main.activity_bill_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class BillDetailsActivity : BaseActivity(){

    /**
     * Null until the sticky bill arrives; the click handlers depend on it.
     */
    private var mResult: YunDanListBean.ResultBean? = null

    override fun initData() {
        tv_title.text="账单详情"
        // Because eventBus is a sticky subscriber, registering at once delivers the last posted
        // ResultBean, so the views are filled here.
        EventBus.getDefault().register(this)
        viewLeft.setOnClickListener { finish() }
        tv_pingjia?.setOnClickListener {
            // Re-posts the current bill as sticky so that EvaluateActivity can receive the same
            // object when it registers.
            EventBus.getDefault().postSticky(mResult)
            startActivity<EvaluateActivity>()
        }
        iv_fahuo_dianhua.setOnClickListener {
            // Opens the dialog only when the shipper's number is present; otherwise shows a short
            // "number empty" toast.
            if (mResult?.relationnum!=null){
                val callPhoneDialog = CallPhoneDialog(this, R.style.MyDialogStyle, "${mResult?.relationnum}","")
                callPhoneDialog.show()
            }else{
                val toast = Toast.makeText(this, "号码为空", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
        iv_shouhuo_dianhua.setOnClickListener {
            if (mResult?.relationnum1!=null){
                val callPhoneDialog = CallPhoneDialog(this, R.style.MyDialogStyle, "${mResult?.relationnum1}","")
                callPhoneDialog.show()
            }else{
                val toast = Toast.makeText(this, "号码为空", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
        tv_copy_no.setOnClickListener {
            var cb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the waybill number view currently shows, which eventBus sets from
            // orderno.
            var mClipData = ClipData.newPlainText("Lable", tv_yundan_num?.text.toString())
            cb.setPrimaryClip(mClipData)
            val toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT)
            toast.show()
        }

    }

    /**
     * ACTION_CALL dials directly, so the app must hold the call-phone permission at runtime; the
     * annotation only silences the lint check.
     */
    @SuppressLint("MissingPermission")
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")

        intent.data = data
        startActivity(intent)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventBus(result: YunDanListBean.ResultBean) {
        mResult=result
        tv_fahuo_name.text = "姓名：${result.consignor}"
        tv_fahuo_gongsi.text = "公司：${result.deliveryproducts}"
        tv_fahuo_address.text = "地址：${result.loadingplace}${result.loadingplace1}"
        tv_shouhuo_name.text = "姓名：${result.consignee}"
        tv_shouhuo_gongsi.text = "公司：${result.receivingcompany}"
        tv_shouhuo_address.text = "地址：${result.unloadingplace}${result.unloadingplace1}"
        tv_name.text="货物名称:${result.goodname}"
        tv_yunshu_dunwei.text = "运输吨位：${result.goodton}吨"
        tv_yunshu_price.text = "运费单价:${result.goodmoney1}元/吨"
        tv_yunshu_feiyong.text = "总运费：${result.goodtotal1}元"
        // A status1 of 0 shows the deposit as plain text; any other value adds a coloured "paid"
        // suffix rendered through Html.fromHtml.
        if (result.status1==0){ // 未支付
            tv_dingjin.text = "定金：${result.handsel1}元"
        }else{ // 已支付
            tv_dingjin.text = Html.fromHtml("定金：${result.handsel1}元<font color='#6699ff' size='15px'>（已支付）</font>")
        }
        // Same rule for the balance, driven by status2.
        if (result.status2==0){ // 未支付
            tv_weikuan.text = "尾款：${result.arrears1}元"
        }else{ // 已支付
            tv_weikuan.text = Html.fromHtml("尾款：${result.arrears1}元<font color='#6699ff' size='15px'>（已支付）</font>")
        }
        tv_youhuiquan.text = "优惠券：${result.discount}"
        tv_zongshouru.text = "总收入：${result.expend1}元"
        tv_pingjun_price.text = "平均运价:${result.averagprice1}元/吨"
        tv_chuanxing.text = "船型：${result.packagingtype}"
        tv_yundan_num.text = result.orderno
        tv_order_time.text = result.createtime
        tv_end_time.text = result.closingdate
        tv_jiesuan_time.text = result.closingdate
        // This block is overridden by the status5 check below.
        if (result.status5 == 0) {
            iv_fahuo_dianhua.visibility = View.VISIBLE
            iv_shouhuo_dianhua.visibility = View.VISIBLE
        } else {
            iv_fahuo_dianhua.visibility = View.GONE
            iv_shouhuo_dianhua.visibility = View.GONE
        }
        // Status 10 hides the evaluate button. Status 9 shows it only when status8 is 0. For any
        // other status, the button keeps its existing visibility.
        if (result.status==10){
            tv_pingjia?.visibility= View.GONE
        } else if (result.status == 9 ){
            if (result.status8==0){
                tv_pingjia?.visibility= View.VISIBLE
            }else{
                tv_pingjia?.visibility= View.GONE
            }
        }

        // This check wins over the earlier one: for example, status5 = 2 is first hidden above,
        // then made visible here, so the call icons are hidden only when status5 is 1.
        if (result.status5 != 1) {
            iv_fahuo_dianhua.visibility= View.VISIBLE
            iv_shouhuo_dianhua.visibility= View.VISIBLE
        } else {
            iv_fahuo_dianhua.visibility= View.GONE
            iv_shouhuo_dianhua.visibility= View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Removes the current sticky ResultBean so that a later subscriber to this type does not
        // receive it.
        EventBus.getDefault().removeStickyEvent(YunDanListBean.ResultBean::class.java)
    }

    override fun getLayoutId() = R.layout.activity_bill_details
}

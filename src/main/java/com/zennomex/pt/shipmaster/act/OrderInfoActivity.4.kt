package com.zennomex.pt.shipmaster.act

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.YunDanInfoBean
import com.zennomex.pt.shipmaster.dialog.CallPhoneDialog
import com.zennomex.pt.shipmaster.dialog.ZhongDialog
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity

/**
 * 订单详情
 */
class OrderInfoActivity : BaseMvpActivity<ModelOrderInfo, ViewOrderInfo, PresenterOrderInfo>(), ViewOrderInfo {

    var redTemp = 0
    private var uid = ""
    var orderid = ""
    private var firstTemp = ""
    //收货人电话
    var shouhuoPhone = ""
    //发货人电话
    var fahuoPhone = ""

    @SuppressLint("MissingPermission")
    override fun getYunDanOrderInfo(result: YunDanInfoBean) {
        // Only code "0" fills the screen; any other code just shows the server message and leaves
        // every field as it was.
        when (result.code) {
            "0" -> {
                //货单详情
                val resultBean = result.result
                // A missing number becomes the text "null" here, not an empty string, and that
                // text is what the call dialog later receives.
                shouhuoPhone = resultBean?.relationnum1.toString() + ""
                fahuoPhone = resultBean?.relationnum.toString() + ""
                //总运费
                findViewById<TextView>(R.id.tv_zongyunfei).text = resultBean!!.goodtotal1 + "元"
                //定金
                findViewById<TextView>(R.id.tv_dingjin).text = resultBean.handsel1 + "元(未支付)"
                //尾款
                findViewById<TextView>(R.id.tv_weikuan).text = resultBean.arrears1 + "元(未支付)"
                //优惠券
                findViewById<TextView>(R.id.tv_youhuiquan).text = resultBean.discount1 + "元"
                //总收入
                findViewById<TextView>(R.id.tv_zongshouru).text = resultBean.expend1 + "元"
                //平均单价
                findViewById<TextView>(R.id.tv_pingjun_price).text = resultBean.averagprice1.toString() + "元/吨"
                //uid
                uid = resultBean.uid1.toString()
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
                    // orderid is only set for status 3 and 7, before any button handler that
                    // relies on it. Other statuses leave it empty.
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
                    // For status 3 the commit button gets the active style and is the only state
                    // that gets a click handler. For status 7 it is greyed out and gets no
                    // handler.
                    findViewById<TextView>(R.id.tv_commit).setBackgroundResource(R.drawable.btn_login)
                    findViewById<TextView>(R.id.tv_commit).setTextColor(ContextCompat.getColor(this, R.color.white))
                    findViewById<TextView>(R.id.tv_commit).setOnClickListener {
                        setState()
                    }
                    findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        // The phone number is read when the button is clicked. It was already
                        // filled in above before this branch ran.
                        CallPhoneDialog(this, R.style.MyDialogStyle, fahuoPhone, "").show()
                    }
                    //定金
                    findViewById<TextView>(R.id.tv_dingjin).text = resultBean.handsel1 + "元(已支付)"
                    //尾款
                    findViewById<TextView>(R.id.tv_weikuan).text = resultBean.arrears1 + "元(未支付)"
                } else if (resultBean.status == 7) {
                    // For status 7 both the deposit and the balance are shown as paid. Any status
                    // other than 3 or 7 keeps the defaults set above, with both amounts unpaid and
                    // no button handlers.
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
                    findViewById<TextView>(R.id.tv_dingjin).text = resultBean.handsel1 + "元(已支付)"
                    //尾款
                    findViewById<TextView>(R.id.tv_weikuan).text = resultBean.arrears1 + "元(已支付)"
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
                // A successful commit closes this screen.
                finish()
            }
            else -> {
                // Concatenating with "" turns a null helper or a null value into the text "null".
                // So only a stored empty value counts as a first failure.
                firstTemp = "" + spHelper?.getSharedPreference(KeyUitls.first, "")
                if (firstTemp == "") {
                    // The dialog is shown only the first time a commit fails. The flag stored next
                    // makes every later failure show the server message instead.
                    ZhongDialog(this, R.style.MyDialogStyle, "1", "").show()
                    spHelper?.put(KeyUitls.first, "1")
                } else {
                    Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}

package com.zennomex.pt.shipmaster.act

import android.content.Context
import android.os.Handler
import android.os.Message
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.PingjiaRecyclerAdapter
import com.zennomex.pt.shipmaster.bean.HuoYuanListBean
import com.zennomex.pt.shipmaster.bean.OrderFragList
import com.zennomex.pt.shipmaster.bean.PingJiaListBean
import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.shipmaster.dialog.TsDialog
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity

class OrderInfoActivity : BaseMvpActivity<ModelOrderInfo, ViewOrderInfo, PresenterOrderInfo>(), ViewOrderInfo {

    private var mHResult: OrderFragList.ResultBean.ListBean?=null

    private var mResult: YunDanListBean.ResultBean?=null

    private var result: HuoYuanListBean.ResultBean.ListBean?=null

    var zongyunfei: Double =0.00 // 总计

    private var adapter: PingjiaRecyclerAdapter?=null

    var uid = ""
    var strRed: Int? = 0
    var reduction2: Int? = 0
    var stryouhui: Int? = 0
    var couponid2 = ""
    var jiShiTep = ""

    private var list: MutableList<String> =ArrayList()

    private var listResult: MutableList<PingJiaListBean.ResultBean.ListBean> =ArrayList()

    private var from = ""
    var orderid = ""
    var smoney = ""
    var firstTemp = ""
    private var distance = ""
    private var type = ""
    private var sid = ""
    private var suid = ""
    private var mstatus = ""
    var fraction1 = ""
    var fraction2 = ""
    var fraction3 = ""
    private var strmsg = ""
    var shouhuoPhone = ""
    var fahuoPhone = ""
    private var status9 = ""

    private var redTemp: Int = 0

    /**
     * Built without an explicit Looper, so it takes the Looper of the thread creating the
     * activity, and messages sent from worker threads are handled there, where the dialog and
     * toasts can be shown.
     */
    private var handle: Handler=Handler(object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                if (msg.what==0){
                    // getString gives null when the bundle has no "msg" key; null falls to the
                    // else branch and opens the dialog.
                    val str=msg.data.getString("msg");
                    when(str){
                        "0"->{
                            this@OrderInfoActivity.finish()
                        }
                        else->{
                            // orderid and mstatus are read when the message is handled, not when
                            // it was sent.
                            val dialog = TsDialog(this@OrderInfoActivity as Context, R.style.MyDialogStyle,"9","$orderid","$mstatus")
                            dialog.show()
                        }
                    }
                }else if(msg.what==1){
                    // a non-zero arg1 shows the message, zero closes the screen
                    if (msg.arg1 != 0) {
                        // strmsg must be set before sending, because it is read only at handling
                        // time.
                        val toast = Toast.makeText(this@OrderInfoActivity, strmsg, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        finish()
                    }
                }else if(msg.what==2){
                    // Same arg1 rule as what 1.
                    if (msg.arg1 != 0) {
                        val toast = Toast.makeText(this@OrderInfoActivity, strmsg, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        finish()
                    }
                }
                // Returning false lets the Handler's own handleMessage run afterwards; on a plain
                // Handler that does nothing.
                return false
            }
    })

}

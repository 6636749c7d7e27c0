package com.zennomex.pt.shipmaster.act

import android.util.Log
import android.view.View
import android.widget.Toast
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.CancelBean
import com.zennomex.pt.shipmaster.bean.YunDanListBean
import com.zennomex.pt.shipmaster.dialog.CancelDialog
import com.zennomex.pt.shipmaster.dialog.CommitDialog
import com.zennomex.pt.shipmaster.dialog.UpTonDialog
import com.zennomex.pt.shipmaster.eventBusBean.CloseOrderBean
import com.zennomex.pt.shipmaster.eventBusBean.RedPager
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.android.synthetic.main.activity_order_info.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderInfoActivity : BaseMvpActivity<ModelOrderInfo, ViewOrderInfo, PresenterOrderInfo>(), ViewOrderInfo {

    var zongyunfei: Double = 0.0
    var uid: String? = ""

    var strRed: Int? = 0
    var stryouhui: Int? = 0


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun evenBean(bean: RedPager) {

        var smoneys = smoney?.toDouble()

        // Both amounts must be non-null here. For example, 5 + 10 shows as 15元.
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
        // The page closes only on this exact message; any other text is shown as a toast.
        if (bean.mess == "删除成功") {
            finish()
        } else {
            Toast.makeText(this, bean.mess, Toast.LENGTH_SHORT).show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun evenCancel(bean: CancelBean) {
        if (bean.mess == "取消成功") {
            finish()
        } else {
            Toast.makeText(this, bean.mess, Toast.LENGTH_SHORT).show()


        }
    }
    private var mResult:YunDanListBean.ResultBean?=null
    private var list: MutableList<String> = ArrayList()
    var smoney: String?=""
    var shouhuoPhone = ""
    var fahuoPhone = ""
    /**
     * Sticky, so a result posted before this activity registered is still delivered on
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventOrderInfo(result: YunDanListBean.ResultBean) { // 接收事件，在此更新页面数据

        mResult = result

        // On a null field, toString() yields the text "null", which then appears in the view.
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


        // The call icons are visible only when status5 is exactly 0; a null status5 hides them
        // too.
        if (mResult?.status5 != 0) {


            iv_fahuo_call.visibility = View.GONE
            iv_shouhuo_call.visibility=View.GONE

        } else {
            iv_fahuo_call.visibility = View.VISIBLE
            iv_shouhuo_call.visibility=View.VISIBLE
        }


        // ton is compared as text, so only the exact string "0" counts as zero.
        if (mResult?.status3==2 && mResult?.ton!=null && mResult?.ton!="0"){
            var upTonDialog =UpTonDialog(this,R.style.MyDialogStyle,mResult?.ton.toString(),mResult?.id.toString(),"")
            upTonDialog.show()
        }


        // Only status10 values 2 and 4 open a dialog.
        when (mResult?.status10) {

            2 -> {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date() //此时date为当前的时间
                var dateofshipment = mResult?.dateofshipment

                var kong = simpleDateFormat.format(date)

                if (dateofshipment != null) {

                    // Splitting on ":" leaves the date plus hour before the first colon and the
                    // minutes after it, so the current time must be formatted with the same
                    // pattern for these pieces to line up.
                    var daey = dateofshipment.split(":").get(0)

                    var daem = dateofshipment.split(":").get(1)

                    var keyy = kong?.split(":")?.get(0)


                    var keym = kong?.split(":")?.get(1)

                    Log.e("返回时间", "" + keym)


                    // A different date or hour opens the commit dialog. Within the same hour,
                    // minutes decide: shipment minute 10 and current minute 45 gives 40 < 45, so
                    // commit; at minute 35 the cancel dialog opens instead.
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
}

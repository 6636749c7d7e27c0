package com.zennomex.pt.shipmaster.act

import android.os.Bundle
import android.os.Message
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.adapter.PingjiaRecyclerAdapter
import com.zennomex.pt.shipmaster.eventBusBean.ReshBean
import com.zennomex.pt.shipmaster.mvp.model.ImplOrderInfo
import com.zennomex.pt.shipmaster.mvp.model.ModelOrderInfo
import com.zennomex.pt.shipmaster.mvp.p.PresenterOrderInfo
import com.zennomex.pt.shipmaster.mvp.view.ViewOrderInfo
import com.zennomex.pt.shipmaster.utils.NetUtils
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.base.BaseMvpActivity

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class OrderInfoActivity : BaseMvpActivity<ModelOrderInfo, ViewOrderInfo, PresenterOrderInfo>(),
    ViewOrderInfo {
    var orderid = ""//id
    private var uid = "" //用户id
    private var jiShiTep = ""
    private var from = ""
    private var adapter: PingjiaRecyclerAdapter? = null
    private var type = ""
    private var sid = ""
    private var suid = ""
    private var strmsg = ""


    private fun getOrder(s: String, suid: String) {

        GlobalScope.launch(Dispatchers.IO) {
            getOrderData(s, suid)
        }
    }


    private fun commitOrder() {


        GlobalScope.launch(Dispatchers.IO) {
            commitOrderData()
        }
    }

    private fun cuidan() {


        GlobalScope.launch(Dispatchers.IO) {
            cuidanData()
        }
    }

    fun getSDPath() {
        GlobalScope.launch(Dispatchers.IO) {
            getSDPathData()
        }

    }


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
                    val st = response.body()?.string()

                    Log.e("返回的异常信息", "${orderid}***$st")
                    try {
                        val obt = JSONObject(st)
                        strmsg = obt.getString("msg")
                        val code = obt.getString("code")
                        val msg = Message()
                        msg.what = 1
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
                    val st = response.body()?.string()

                    Log.e("返回的异常信息", "${orderid}***$st")
                    try {
                        val obt = JSONObject(st)
                        strmsg = obt.getString("msg")
                        val code = obt.getString("code")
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
                    val st = response.body()?.string()

                    Log.e("返回的异常信息", st)
                    try {
                        val obt = JSONObject(st)
                        strmsg = obt.getString("msg")
                        val code = obt.getString("code")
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
        getInfo()

    }

    private fun getInfo() {
        when (from) {
            "-1" -> {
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
                presenter?.getJiShiOrder("" + sid, "" + suid)
            }
            "-4" -> {
                presenter?.getOrderInfo("" + sid, "" + suid)
            }

        }
    }
}

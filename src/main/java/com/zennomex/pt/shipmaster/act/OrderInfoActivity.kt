package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.bean.OrderInfoBean
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderInfoActivity : Activity() {
    private var fraction1: String? = null
    private var fraction2: String? = null
    private var fraction3: String? = null
    private var uid: String? = null
    var spHelper: SpHelper? = null

    suspend  fun getOrder(id: String, suid: String) {
        // If no instance is available, nothing is sent and no callback runs.
        val api = ApiClient().instance?.api
        val call = api?.getJiShiOrder(id, suid)
        withContext(Dispatchers.Main){
            call?.enqueue(object : Callback<OrderInfoBean> {
                override fun onResponse(call: Call<OrderInfoBean>, response: Response<OrderInfoBean>) {
                }

                override fun onFailure(call: Call<OrderInfoBean>, t: Throwable) {
                }
            })
        }
    }

    suspend fun getSDPath() {
        val api = ApiClient().instance?.api
        // A null uid is sent as the text "null".
        val call = api?.getUserInfo("" + uid)
        // The function returns once the call is queued, not when the response arrives; Retrofit
        // runs the callbacks on the main thread, so they can touch views.
        withContext(Dispatchers.Main){
            call?.enqueue(object : Callback<UserInfobean> {
                override fun onResponse(call: Call<UserInfobean>, response: Response<UserInfobean>) {
                    // Only code "0" updates the scores and views; any other code leaves them
                    // unchanged.
                    if (response.body()?.code == "0") {
                        fraction1 = response.body()?.result?.fraction1
                        fraction2 = response.body()?.result?.fraction2
                        fraction3 = response.body()?.result?.fraction3
                        val boatno = response.body()?.result?.boatno
                        // The stored boat number is overwritten only when one is returned.
                        if (boatno != null) {
                            spHelper?.put(KeyUitls.chuanhao, "" + boatno)
                        }
                        findViewById<TextView>(R.id.tv_yunshu_zhi).setText(fraction3 + "分")
                        findViewById<TextView>(R.id.tv_fuwu_zhi).setText(fraction2 + "分")
                        findViewById<TextView>(R.id.tv_fuwu_zhi).setText(fraction1 + "分")

                    }
                }

                override fun onFailure(call: Call<UserInfobean>, t: Throwable) {

                }
            })
        }

    }

}

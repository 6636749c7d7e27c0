/*
 * Sends an urgeWaybill request for the activity's orderid and reports the reply on
 * OrderInfoActivity. The call is built on the caller's dispatcher and enqueued from
 * Dispatchers.Main. Code "0" shows a toast and closes the activity. Any other code, including a
 * null body, toasts the server msg, and a network failure toasts the throwable.
 */
package com.zennomex.pt.shipmaster.act

import android.widget.Toast
import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UrgeOrderWork {
     suspend fun urgeOrderWork(activity: OrderInfoActivity) {
        // A null ApiClient instance or api leaves call null, so nothing is sent and no toast
        // appears.
        val call = ApiClient().getInstance()?.api?.let {
            it.urgeWaybill(activity.orderid.toString() + "")
        }
        withContext(Dispatchers.Main) {
            call?.enqueue(object : Callback<ReultBean> {
                override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {
                    when (response.body()?.code) {
                        "0" -> {
                            Toast.makeText(activity, "催单成功", Toast.LENGTH_SHORT).show()
                            activity.finish()
                        }
                        else -> {

                            Toast.makeText(
                                activity,
                                "" + response.body()?.msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onFailure(call: Call<ReultBean>, t: Throwable) {
                    Toast.makeText(activity, t.toString(), Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
}

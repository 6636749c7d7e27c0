/*
 * Sends an inaccurate-positioning notice for the fragment's orderId, enqueueing it from the main
 * dispatcher, and shows a long toast when the server answers with code "0".
 */
package com.zennomex.pt.shipmaster.fragment

import android.widget.Toast
import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun OrderFragment.inaccuratePositioning() {
    // The Call is only built here, so no request is sent yet; if the client or its api is null,
    // call stays null and nothing is enqueued.
    var call: Call<ReultBean>? = ApiClient().getInstance()?.api?.inaccuratePositioning(orderId)
    withContext(Dispatchers.Main) {
        call?.enqueue(object : Callback<ReultBean> {
            override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {
                //成功返回数据
                val bean = response.body()
                if (bean?.code == "0") {
                    Toast.makeText(context, "已通知货主", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<ReultBean>, t: Throwable) {

            }
        })
    }
}

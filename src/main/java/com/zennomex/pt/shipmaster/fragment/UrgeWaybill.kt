/*
 * Asks the server to urge the waybill for orderId, switching to the main dispatcher before
 * enqueueing, and shows the server's msg in a short toast when the reply is not code "0".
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

suspend fun OrderFragment.urgeWaybill() {
    var  call: Call<ReultBean>? =null
    // The string template passes the text form of orderId to the request.
    call = ApiClient().getInstance()?.api?.urgeWaybill("$orderId")
    withContext(Dispatchers.Main) {
        call?.enqueue(object : Callback<ReultBean> {
            override fun onFailure(call: Call<ReultBean>, t: Throwable) {
            }
            override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {
                val bean = response.body()
                // Code "0" counts as success and shows nothing; any other code, or a missing body,
                // falls through to the else branch.
                when (bean?.code) {
                    "0" -> {
                    }
                    else -> {
                        Toast.makeText(activity, "" + bean?.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }
}

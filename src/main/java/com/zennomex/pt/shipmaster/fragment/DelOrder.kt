/*
 * Runs a delete-order call asynchronously and, on success, refreshes the order list by calling
 * getData().
 */
package com.zennomex.pt.shipmaster.fragment

import android.widget.Toast
import com.zennomex.pt.shipmaster.bean.ReultBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun OrderFragment.delOrder(call: Call<ReultBean>?) {
    call?.enqueue(object : Callback<ReultBean> {
        override fun onFailure(call: Call<ReultBean>, t: Throwable) {
        }
        override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {
            val bean = response.body()
            val code = bean?.code
            // Any reply other than code "0", including a missing body or code, shows the HTTP
            // status message instead of reloading.
            if (code == null || code != "0") {
                Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show()
            } else getData()
        }
    })
}

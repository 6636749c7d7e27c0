/*
 * Requests the remind status for the stored id and sets the tv_red badge's visibility from the
 * reply, switching to the main thread before queuing the call.
 */
package com.zennomex.pt.shipmaster

import android.view.View
import android.widget.TextView
import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun MainActivity.getRemindTask() {
    val builder = ApiClient().getInstance()
    val api = builder?.api
    var call: Call<ReultBean>? = null
    if (builder != null && api != null) {
        call = api.remind(
            "${getSpHelper()?.getSharedPreference(KeyUitls.id, "")}"
        )
    }
    // enqueue returns at once and the reply arrives in the callback, while a null call skips the
    // request and leaves the badge untouched.
    withContext(Dispatchers.Main) {
        call?.enqueue(object : Callback<ReultBean> {
            // Failures are ignored, so the badge keeps whatever visibility it had.
            override fun onFailure(call: Call<ReultBean>, t: Throwable) {

            }

            override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {
                // A null body, such as an unsuccessful response, fails the code check and so shows
                // the badge.
                val body = response.body()
                // Hide the red dot when the server reports code "0", show it otherwise
                if (body?.code == "0") {
                    findViewById<TextView>(R.id.tv_red).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_red).visibility = View.VISIBLE
                }
            }

        })
    }
}

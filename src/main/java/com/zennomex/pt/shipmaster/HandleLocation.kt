/*
 * Extension on MainActivity that sends a location call asynchronously and, when the reply has code
 * "0", clears the activity's tempDing flag; a null call does nothing.
 */
package com.zennomex.pt.shipmaster

import android.util.Log
import com.zennomex.pt.shipmaster.bean.ReultBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun  MainActivity.handleLocation(call: Call<ReultBean>?) {

    call?.enqueue(object : Callback<ReultBean> {
        override fun onResponse(
            call: Call<ReultBean>,
            response: Response<ReultBean>
        ) {

            // A null body, any other code, and onFailure all leave tempDing unchanged, so only a
            // code "0" reply clears it.
            when (response.body()?.code) {
                "0" -> {
                    tempDing = false
                    Log.e("定位", "定位成功")
                }
                "1" -> {
                    Log.e("定位", "定位shibai")
                }
            }

        }

        override fun onFailure(call: Call<ReultBean>, t: Throwable) {

        }

    })
}

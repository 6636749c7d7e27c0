/*
 * Runs a ReultBean call that the caller builds and handles its result on behalf of OrderFragment.
 * A code of "0" reloads through getData, and any other code shows the server's msg as a short
 * toast.
 */
package com.zennomex.pt.shipmaster.fragment

import android.widget.Toast
import com.zennomex.pt.shipmaster.bean.ReultBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun OrderFragment.xiehuo(call: Call<ReultBean>?) {
    withContext(Dispatchers.Main){
        // A null call means nothing is sent and no callback runs.
        call?.enqueue(object : Callback<ReultBean> {
            override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {
                when(response.body()?.code){
                    "0"->{

                    getData()
                    }
                    else->{
                        // On a null body or a null msg, toString gives the text "null", which is
                        // then toasted.
                        val msg=response.body()?.msg.toString()

                        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show()
                    }

                }


            }

            // Failures give no feedback.
            override fun onFailure(call: Call<ReultBean>, t: Throwable) {

            }

        })
    }
}

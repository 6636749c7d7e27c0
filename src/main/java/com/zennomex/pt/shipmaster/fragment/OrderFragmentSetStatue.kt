/*
 * Reports that the order has reached its loading place. It builds the request from the fragment's
 * orderId and the longitude and latitude held in shared preferences, then enqueues it from the
 * main dispatcher. A code of "0" reloads the fragment through getData, and any other result opens
 * a TsDialog.
 */
package com.zennomex.pt.shipmaster.fragment

import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.act.MyApp
import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.shipmaster.dialog.TsDialog
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun OrderFragment.setStatueTask() {

val id="$orderId"
   // If spHelper is null, the string template turns the missing value into the text "null".
   val lng =
       "${MyApp.spHelper?.getSharedPreference(KeyUitls.lng, "")}"
   val lat =
       "${MyApp.spHelper?.getSharedPreference(KeyUitls.lat, "")}"
   // The call is null when getInstance or api returns null, and then no request is enqueued.
   var call = ApiClient().getInstance()?.api?.arriveLoadingPlace(id,lng,lat)


        withContext(Dispatchers.Main){
            call?.enqueue(object : Callback<ReultBean> {
            override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {

                when(response.body()?.code){
                    "0"->{
                        getData()
                    }else->{
                    // A null body also lands here, because its code is null.
                    TsDialog(activity, R.style.MyDialogStyle,"9","$orderId",mstatus).show()
                }
                }

}

            // Network failures are swallowed, so nothing is shown to the user.
            override fun onFailure(call: Call<ReultBean>, t: Throwable) {

            }
        })

        }



}

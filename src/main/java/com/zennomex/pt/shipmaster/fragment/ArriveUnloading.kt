/*
 * Reports arrival for unloading by sending the order id with the stored longitude and latitude,
 * then refreshes the fragment through getData only when the reply code is "0".
 */
package com.zennomex.pt.shipmaster.fragment

import com.zennomex.pt.shipmaster.act.MyApp
import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun OrderFragment.arriveUnloading() {


    // A null instance or api makes result null, so the later safe enqueue sends nothing.
    var result: Call<ReultBean>? = ApiClient().instance?.api?.arriveUnloading(
        orderId.toString() + "",
        MyApp.spHelper?.getSharedPreference(KeyUitls.lng, "").toString() + "",
        MyApp.spHelper?.getSharedPreference(KeyUitls.lat, "").toString() + ""
    )

    withContext(Dispatchers.Main) {
        result?.enqueue(object : Callback<ReultBean> {
            override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {
                // A null body or any other code leaves the fragment unchanged.
                if (response.body()?.code == "0") {
                    getData()
                }
            }

            override fun onFailure(call: Call<ReultBean>, t: Throwable) {
            }

        })
    }
}

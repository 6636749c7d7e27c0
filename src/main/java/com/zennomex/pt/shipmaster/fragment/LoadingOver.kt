/*
 * Marks loading as over using the order id plus the stored longitude and latitude, enqueues the
 * call on the main thread, and runs getData only when the reply code is "0".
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

suspend fun OrderFragment.loadingOver() {


    var result: Call<ReultBean>? = ApiClient().instance?.api?.loadingOver(
        orderId.toString() + "",
        MyApp.spHelper?.getSharedPreference(KeyUitls.lng, "").toString() + "",
        MyApp.spHelper?.getSharedPreference(KeyUitls.lat, "").toString() + ""
    )

    withContext(Dispatchers.Main) {
        result?.enqueue(object : Callback<ReultBean> {
            override fun onResponse(call: Call<ReultBean>, response: Response<ReultBean>) {
                // A null body or any other code skips the refresh.
                if (response.body()?.code == "0") {
                    getData()
                }
            }

            override fun onFailure(call: Call<ReultBean>, t: Throwable) {
            }

        })
    }


}

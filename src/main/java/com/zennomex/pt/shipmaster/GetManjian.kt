/*
 * Builds the manjian request from the stored id and passes it, possibly null, to getManjianData
 * without sending it here.
 */
package com.zennomex.pt.shipmaster

import com.zennomex.pt.shipmaster.bean.RedPagerBean
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

    suspend fun MainActivity.getManjianTask() {
        val builder = ApiClient().getInstance()
        val api = builder?.api
        var call: Call<RedPagerBean>? = null
        if (builder != null && api != null) {
            call = api.manjian(
                "${getSpHelper()?.getSharedPreference(KeyUitls.id, "")}"
            )
        }
        // This handoff runs on Dispatchers.IO, unlike the location and remind tasks, which switch
        // to Main.
        withContext(Dispatchers.IO) { getManjianData(call) }
    }

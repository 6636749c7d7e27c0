/*
 * Builds the location request from the stored id, lng and lat preferences and hands it, not yet
 * sent, to handleLocation on the main thread.
 */
package com.zennomex.pt.shipmaster

import com.zennomex.pt.shipmaster.bean.ReultBean
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

suspend fun MainActivity.getLocationTask() {
    val builder = ApiClient().getInstance()
    val api = builder?.api
    var call: Call<ReultBean>? = null
    if (builder != null && api != null) {
         // A missing preference becomes an empty string, while a null helper turns into the text
         // "null" inside each template.
         call = api.getlocation(
            "${getSpHelper()?.getSharedPreference(KeyUitls.id, "")}",
            "${getSpHelper()?.getSharedPreference(KeyUitls.lng, "")}",
            "${getSpHelper()?.getSharedPreference(KeyUitls.lat, "")}"
        )
    }
    // When the client or its api is unavailable, call stays null and is still passed on.
    withContext(Dispatchers.Main) { handleLocation(call) }
}

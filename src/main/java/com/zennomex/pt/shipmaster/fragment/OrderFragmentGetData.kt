/*
 * Requests getWaybills for the stored user id. invoke must be called from a coroutine: it builds
 * the call there, then enqueues it on the main dispatcher, wrapping itself in
 * OrderFragmentGetDataScope for OrderFragmentGetDataCallback.
 */
package com.zennomex.pt.shipmaster.fragment

import com.zennomex.pt.shipmaster.bean.OrderFragList
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class OrderFragmentGetData(val fragment: OrderFragment){
    /**
     * A missing stored id is sent as an empty string; a null client or api skips the request.
     */
    operator suspend fun invoke() {
        // A null sp makes the template yield the text null instead of an id.
        val call: Call<OrderFragList>? = ApiClient().getInstance()?.api?.getWaybills("${fragment.sp?.getSharedPreference(KeyUitls.id, "")}")
        withContext(Dispatchers.Main) {
            // enqueue runs asynchronously; OrderFragmentGetDataCallback handles the response.
            call?.enqueue(OrderFragmentGetDataCallback(OrderFragmentGetDataScope(this@OrderFragmentGetData)))
        }
    }
}

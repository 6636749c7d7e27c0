/*
 * Builds the getMess call with argument "0" in the caller's coroutine context, then hands that
 * call to the fragment's getSData on the main dispatcher.
 */
package com.zennomex.pt.shipmaster.fragment

import com.zennomex.pt.shipmaster.bean.ListMessBean
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

class OrderFragmentGetMess(private val fragment: OrderFragment){
suspend operator fun invoke()  {
val call: Call<ListMessBean>? = ApiClient().getInstance()?.api?.getMess("0")
withContext(Dispatchers.Main) {

    // getSData runs on Main and gets null when the client or api is null.
    fragment.getSData(call)
}
}
}

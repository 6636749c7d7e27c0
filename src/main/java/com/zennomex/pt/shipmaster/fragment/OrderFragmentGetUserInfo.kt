/*
 * Extension on OrderFragment that fetches user info and copies result.number into the fragment's
 * mstatus. The call is built in the caller's coroutine context and enqueued on the main
 * dispatcher. The id comes from MyApp.spHelper, not from the fragment's own sp.
 */
package com.zennomex.pt.shipmaster.fragment

import com.zennomex.pt.shipmaster.act.MyApp
import com.zennomex.pt.shipmaster.bean.UserInfobean
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

suspend fun OrderFragment.getUserInfoTask() {
    // If ApiClient or its api is null, result stays null and no request is sent. A null spHelper
    // turns the id into the text "null".
    var result = ApiClient().getInstance()?.api?.let {
        it.getUserInfo("${MyApp.spHelper?.getSharedPreference(KeyUitls.id, "")}")
    }
    withContext(Dispatchers.Main){
        // enqueue returns at once, and the anonymous Callback keeps the fragment referenced until
        // a response or failure arrives.
        result?.enqueue(object : Callback<UserInfobean> {
            override fun onResponse(
                call: Call<UserInfobean>,
                response: Response<UserInfobean>
            ) {
                // Only code "0" updates mstatus. Other codes, a null body and failures leave it
                // unchanged.
                when(response.body()?.code){
                    "0"->{
                        // The body is read a second time here; a null result or number sets
                        // mstatus to null.
                        mstatus=response.body()?.result?.number
                    }
                    else->{
                    }
                }

            }

            override fun onFailure(call: Call<UserInfobean>, t: Throwable) {

            }

        })

    }


}

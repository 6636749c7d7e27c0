/*
 * Builds a Retrofit call from the stored id, then runs getYaoQingInner with that call on the IO
 * dispatcher.
 */
package com.zennomex.pt.shipmaster

import com.zennomex.pt.shipmaster.bean.RedPagerBean
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

suspend fun MainActivity.getYaoQingTask() {
    val api= ApiClient().getInstance()?.api
    var yaoQing:Call<RedPagerBean>?=null
    // Without an api, the call stays null and is still passed on.
    if(api!=null){
        yaoQing=api.getNewCoupon(""+spHelper?.getSharedPreference(KeyUitls.id,""))
    }
    withContext(Dispatchers.IO){
        getYaoQingInner(yaoQing)
    }
}

/*
 * Builds the coupon request from the stored user id and hands it to getCouponData on the IO
 * dispatcher.
 */
package com.zennomex.pt.shipmaster

import com.zennomex.pt.shipmaster.bean.RedPagerBean
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

suspend fun MainActivity.getCouponTask() {
    // The stored id is read with an empty default and concatenated into a String, so the request
    // always gets a non-null argument.
    val couponData: Call<RedPagerBean>? = ApiClient().getInstance()?.api?.getByNumber3("" + spHelper?.getSharedPreference(KeyUitls.id, ""))
    withContext(Dispatchers.IO) {
        getCouponData(couponData)
    }

}

/*
 * Passes the given call, possibly null, straight through to getYaoQingData.
 */
package com.zennomex.pt.shipmaster

import com.zennomex.pt.shipmaster.bean.RedPagerBean
import retrofit2.Call

suspend fun MainActivity.getYaoQingInner(call: Call<RedPagerBean>?) {
        getYaoQingData(call)
    }

package com.zennomex.pt.shipmaster

import retrofit2.Call

/**
 * Passes the call through unchanged; it may be null.
 */
suspend fun MainActivity.getYaoQing(call: Call<*>?) {
        getYaoQingData(call)
    }

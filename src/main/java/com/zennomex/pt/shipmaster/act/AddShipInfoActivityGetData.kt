/*
 * Fetches the upload realm and token for the add-ship-info screen. The request is enqueued
 * asynchronously, the progress dialog is dismissed on either outcome, and realm and token change
 * only when the body's code is "0".
 */
package com.zennomex.pt.shipmaster.act

import com.zennomex.pt.shipmaster.bean.GetTokenBean
import com.zennomex.pt.shipmaster.utils.HttpUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal fun AddShipInfoActivity.getData() {
        val call = HttpUtils.getService().getTokenTZ()
        call?.enqueue(object:Callback<GetTokenBean>{
            override fun onFailure(call: Call<GetTokenBean>, t: Throwable) {
                dialog?.dismiss()
            }

            override fun onResponse(call: Call<GetTokenBean>, response: Response<GetTokenBean>) {
                dialog?.dismiss()
                val body = response.body()
                if (body?.code == "0") {
                    // Prefixing an empty string turns a null result into the text "null" rather
                    // than leaving a null field.
                    realm = "" + body?.result?.realm
                    token = "" + body?.result?.token
                }
            }

        })
    }

/*
 * A singleton with one OkHttpClient, so all posts share its connection pool and threads.
 * postDataAsynToNet form-encodes the params, rewrites the URL through serverUrl and enqueues the
 * request. MyNetCall then runs on an OkHttp background thread, not the main thread.
 */
package com.zennomex.pt.shipmaster.utils

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Form POSTs to the app's fixed URLs. With the system property shipmaster.server
 * (http://host:port) set, every request goes to that origin with its path kept.
 */
class NetUtils private constructor() {
    private val client = OkHttpClient()

    fun postDataAsynToNet(url: String, params: Map<String, String>, netCall: MyNetCall) {
        val body = FormBody.Builder()
        // FormBody URL-encodes each key and value.
        params.forEach { (key, value) -> body.add(key, value) }
        val request = Request.Builder().url(serverUrl(url)).post(body.build()).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = netCall.failed(call, e)

            // HTTP error statuses also arrive here; only transport failures go to failed.
            override fun onResponse(call: Call, response: Response) = netCall.success(call, response)
        })
    }

    interface MyNetCall {
        @Throws(IOException::class)
        fun success(call: Call, response: Response)

        fun failed(call: Call, e: IOException)
    }

    companion object {
        private val instance = NetUtils()

        fun getInstance(): NetUtils = instance

        /** The URL on the server that the setting names, or the URL itself when none is set. */
        fun serverUrl(url: String): String {
            // With no setting, the elvis returns url unchanged. A malformed setting or url makes
            // HttpUrl.get throw IllegalArgumentException.
            val server = HttpUrl.get(System.getProperty("shipmaster.server") ?: return url)
            // Only scheme, host and port change, so a url with path /a/b and query x=1 keeps both
            // on the new origin.
            return HttpUrl.get(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString()
        }
    }
}

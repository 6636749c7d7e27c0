/*
 * Parses JSON into the given class with one shared, thread-safe Gson instance; null JSON yields
 * null.
 */
package com.zennomex.pt.shipmaster.utils

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    fun <T> GsonToBean(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)
}

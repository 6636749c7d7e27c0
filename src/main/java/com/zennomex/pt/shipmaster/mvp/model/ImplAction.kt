/*
 * Implements ModelAction so that getHuoDong returns null for every id and contacts no API.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observer

class ImplAction : ModelAction {
    override fun getHuoDong(id: String): Observer<SendBean>? {
        return null
    }
}

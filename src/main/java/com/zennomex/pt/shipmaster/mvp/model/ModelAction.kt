/*
 * Declares getHuoDong, which takes an id and returns a nullable Observer of SendBean.
 */
package com.zennomex.pt.shipmaster.mvp.model

import com.zennomex.pt.shipmaster.bean.SendBean

import io.reactivex.Observer

interface ModelAction :Model{
    fun getHuoDong(id:String): Observer<SendBean>?
}

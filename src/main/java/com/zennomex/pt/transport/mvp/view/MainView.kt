/*
 * Like LgonView, but delivers its SendBean through setData, along with a UserInfobean and error
 * text.
 */
package com.zennomex.pt.transport.mvp.view

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean

interface MainView :View{
    fun setData(result: SendBean)
    fun login(infobean: UserInfobean)
    fun errmess(str: String)
}

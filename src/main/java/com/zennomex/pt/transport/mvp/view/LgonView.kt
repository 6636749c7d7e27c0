/*
 * Callbacks that deliver a UserInfobean, error text or an SMS SendBean, plus the inherited toast
 * and progress calls.
 */
package com.zennomex.pt.transport.mvp.view

import com.zennomex.pt.shipmaster.bean.SendBean
import com.zennomex.pt.shipmaster.bean.UserInfobean

interface LgonView  :View{
    fun login(infobean: UserInfobean)
    fun errorMess(str: String)
    fun sms(result: SendBean)
}

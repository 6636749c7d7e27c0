/*
 * Base contract extended by LgonView and MainView, which inherit both prompt methods.
 */
package com.zennomex.pt.transport.mvp.view

/**
 * MVP，基础View，显示提示信息与进度条
 */
interface View {
    fun showToast(info: String)

    fun showProgress()
}

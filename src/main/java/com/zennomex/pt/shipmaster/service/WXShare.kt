/*
 * Wraps the WeChat open SDK. Construction creates the API handle for KeyUitls.APP_ID and registers
 * the app. shareUrl then sends a webpage message, with title, description and the logo as
 * thumbnail, to a chat or to moments.
 */
package com.zennomex.pt.shipmaster.service

import android.content.Context
import android.graphics.BitmapFactory
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.transport.config.KeyUitls

/**
 * Shares a link to WeChat through the WeChat open SDK.
 */
class WXShare(context: Context) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context, KeyUitls.APP_ID, false)

    init {
        api.registerApp(KeyUitls.APP_ID)
    }

    /** scene 0: a WeChat friend, 1: moments. */
    fun shareUrl(scene: Int, context: Context, url: String, title: String, description: String) {
        val page = WXWebpageObject()
        page.webpageUrl = url
        val msg = WXMediaMessage(page)
        msg.title = title
        msg.description = description
        msg.setThumbImage(BitmapFactory.decodeResource(context.resources, R.mipmap.logo))
        val req = SendMessageToWX.Req()
        // The timestamp keeps each request's transaction distinct, but two shares in the same
        // millisecond would get the same one.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        // Any scene other than 0, not just 1, shares to moments.
        req.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        api.sendReq(req)
    }
}

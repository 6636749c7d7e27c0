package com.zennomex.pt.transport.config

/**
 * Mostly preference key strings; kaiqi is read from SpHelper on every resume to choose screen
 * brightness.
 */
object KeyUitls {
    val id = "id"
    val pushid = "pushid"
    val phone = "phone"
    val passwd="passwd"
    val paypasswd="paypasswd"
    val login="login"
    val realm="realm"
    val token="token"
    val select="select"
    val userName="userName"
    val nickname="nickname"
    val first="first"
    val tishitemp="tishitemp"
    val kaiqi="kaiqi"
    val shareInstall="shareInstall"

    val status="status"
    val acount = "acount"
    val money = "money"
    val chuanhao = "chuanhao"
    val headIcon = "headIcon"
    val lat = "lat"
    val lng = "lng"
    val city = "city"
    val APP_ID="YOUR_WECHAT_APP_ID"

    val realstatus="realstatus"

    val mLogin="mLogin"
    val url="http://203.0.113.10:80/app/"
    /**
     * The id is appended directly after the trailing "id=".
     */
    val SHAREDURL="http://www.share.example/app/index.jsp?id="

    /**
     * What the prefs keep of a login or pay password under passwd and paypasswd: never the password,
     * only whether one is set ("******") or not (""), which is all their readers ask.
     */
    fun pwdMark(pwd: String?) = if (pwd.isNullOrEmpty()) "" else "******"
}

/*
 * End-to-end checks of the account screens against the test server. They cover password reset and
 * account recovery by SMS code; phone, password and pay-password changes; real-name certification
 * with photo uploads; the profile and nickname; the agreement pages; and cache clearing. Each test
 * drives views through the Screens helpers and waits for the app's toast. It then checks both the
 * prefs the app wrote and the user row the server now holds.
 */
package com.zennomex.pt.shipmaster.act

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.loggedIn
import com.zennomex.pt.shipmaster.Screens.open
import com.zennomex.pt.shipmaster.Screens.pickImage
import com.zennomex.pt.shipmaster.Screens.prefs
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.type
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.Screens.waitForToast
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.transport.config.KeyUitls
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val server = TestServer.start()

    @After
    fun stop() = TestServer.stop()

    /**
     * Reads one field of a user row as a string; the tests pair id 10 with phone 13800000001 and
     * id 11 with 13800000002.
     */
    private fun user(id: String, field: String) = server.find("users", "id", id).get(field).asString

    /**
     * The toast wait matters because TestServer.sms has nothing for the phone until the send
     * request has reached the server.
     */
    private fun sendCode(a: android.app.Activity, phoneField: Int, phone: String, codeField: Int) {
        a.type(phoneField, phone)
        a.tap(R.id.tv_send)
        waitForToast("发送成功")
        a.type(codeField, TestServer.sms(phone))
    }

    @Test
    fun resetTheLoginPasswordWithAnSmsCode() {
        val a = open(ForgetPwdActivity::class.java)
        sendCode(a, R.id.et_phone, "13800000002", R.id.et_code)
        // A five-character password is refused before any request is made, so the toast is checked
        // at once without waiting.
        a.type(R.id.et_pwd, "abc12")
        a.type(R.id.et_agin_pwd, "abc12")
        a.tap(R.id.tv_chongzhi_pwd)
        assertEquals("请输入6到12位密码", ShadowToast.getTextOfLatestToast())
        a.type(R.id.et_pwd, "newpass1")
        a.type(R.id.et_agin_pwd, "newpass1")
        a.tap(R.id.tv_chongzhi_pwd)
        waitForToast("重置成功")
        // On success the reset screen finishes itself.
        assertTrue(a.isFinishing)
        // The server row now holds the new password exactly as typed.
        assertEquals("newpass1", user("11", "password"))
    }

    @Test
    fun theEyeIconShowsAndHidesThePassword() {
        val a = open(ForgetPwdActivity::class.java)
        val pwd = a.findViewById<EditText>(R.id.et_pwd)
        val eye = a.findViewById<View>(R.id.iv_pwd)
        // Each tap flips between showing and hiding the text and swaps the eye icon to match; the
        // first tap shows it, so the field starts hidden.
        a.tap(R.id.iv_pwd)
        assertTrue(pwd.transformationMethod is HideReturnsTransformationMethod)
        // createdFromResId tells which mipmap resource the background drawable was loaded from.
        assertEquals(R.mipmap.xianshi, shadowOf(eye.background).createdFromResId)
        a.tap(R.id.iv_pwd)
        assertTrue(pwd.transformationMethod is PasswordTransformationMethod)
        assertEquals(R.mipmap.yincang, shadowOf(eye.background).createdFromResId)
    }

    @Test
    fun recoverTheAccountOntoANewPhone() {
        val a = open(FindNumberActivity::class.java)
        a.type(R.id.et_phone, "13800000001")
        a.type(R.id.et_name, "张三")
        a.type(R.id.et_shenfenzheng, "1234")
        sendCode(a, R.id.et_new_phone, "13800000009", R.id.et_code)
        // This password is 13 characters, one over the limit, and it is refused locally before any
        // request.
        a.type(R.id.et_new_pwd, "thirteenchars")
        a.tap(R.id.tv_commit)
        assertEquals("请输入6到12位密码", ShadowToast.getTextOfLatestToast())
        a.type(R.id.et_new_pwd, "found123")
        a.type(R.id.et_agin_pwd, "found123")
        a.tap(R.id.tv_commit)
        waitForToast("找回成功")
        // Recovery moves user 10, whose phone was 13800000001, onto the new number and sets the
        // new password.
        assertEquals("13800000009", user("10", "mobile"))
        assertEquals("found123", user("10", "password"))
    }

    @Test
    fun changeThePhone() {
        loggedIn("13800000001")
        val a = open(ChangPhoneActivity::class.java)
        // The current phone shown is the one loggedIn wrote to the prefs.
        assertEquals("13800000001", a.findViewById<TextView>(R.id.tv_now_phone).text.toString())
        a.type(R.id.et_login_pwd, "123456")
        sendCode(a, R.id.et_new_phone, "13800000008", R.id.et_code)
        a.tap(R.id.tv_ok)
        waitForToast("更换成功")
        // Both the local prefs and the server row must carry the new number.
        assertEquals("13800000008", prefs.getSharedPreference(KeyUitls.phone, ""))
        assertEquals("13800000008", user("10", "mobile"))
    }

    @Test
    fun aPhoneChangeThatCannotReachTheServerSaysSo() {
        loggedIn("13800000001")
        val a = open(ChangPhoneActivity::class.java)
        a.type(R.id.et_login_pwd, "123456")
        a.type(R.id.et_new_phone, "13800000008")
        // The code is typed directly, because the request is never answered.
        a.type(R.id.et_code, "123456")
        // With the server stopped, the request fails to connect, and the screen shows a toast that
        // starts with the exception's class name.
        TestServer.stop()
        a.tap(R.id.tv_ok)
        waitFor("the error") { ShadowToast.getTextOfLatestToast()?.startsWith("java.net.ConnectException") == true }
        // The progress dialog must also be dismissed when the request fails.
        assertFalse(a.dialog!!.isShowing)
    }

    @Test
    fun changeTheLoginPasswordAskingTheOldOne() {
        loggedIn("13800000001")
        val a = open(SeetPwdActivity::class.java)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_old_pwd).visibility)
        a.type(R.id.et_old_pwd, "123456")
        a.type(R.id.et_new_pwd, "secret99")
        a.type(R.id.et_agin_pwd, "secret99")
        a.tap(R.id.tv_ok)
        waitForToast("设置成功")
        // The prefs keep the masked value, not the new password.
        assertEquals("******", prefs.getSharedPreference(KeyUitls.passwd, ""))
        assertEquals("secret99", user("10", "password"))
    }

    @Test
    fun setThePayPasswordWithAnSmsCode() {
        loggedIn("13800000002")
        // The title check below confirms which mode from=1 selects.
        val a = open(SeetPayPwdActivity::class.java, "from" to "1")
        assertEquals("设置支付密码", a.findViewById<TextView>(R.id.tv_title).text.toString())
        a.tap(R.id.tv_send)
        waitForToast("发送成功")
        // The code is read only after the toast, once the server has recorded it.
        a.type(R.id.et_now_code, TestServer.sms("13800000002"))
        a.type(R.id.et_pay_pwd, "112233")
        a.type(R.id.et_queren_pwd, "112233")
        a.tap(R.id.tv_ok)
        waitForToast("设置成功")
        assertEquals("******", prefs.getSharedPreference(KeyUitls.paypasswd, ""))
        assertEquals("112233", user("11", "paypasswd"))
    }

    @Test
    fun readTheAgreementAndThePrivacyPolicy() {
        val xieyi = open(XieYiActivity::class.java, "from" to "1")
        assertEquals("示例航运用户服务协议", xieyi.findViewById<TextView>(R.id.tv_title).text.toString())
        // from=1 loads the agreement page from the app's assets.
        assertEquals("file:///android_asset/xieyi.html", shadowOf(xieyi.findViewById<WebView>(R.id.web_views)).lastLoadedUrl)
        val yinsi = open(YinSiActivity::class.java)
        // For the privacy page only the file name is checked.
        assertTrue(shadowOf(yinsi.findViewById<WebView>(R.id.web_views)).lastLoadedUrl.endsWith("yinsi.html"))
    }

    @Test
    fun certifyTheRealNameWithBothIdPhotos() {
        loggedIn("13800000002")
        val a = open(CertificationActivity::class.java, "shiming" to "0")
        // The screen fetches its upload token after opening; the steps below copy that token and
        // then alter it.
        waitFor("the upload token") { a.token != "" }
        // Submitting with no photos is refused at once, before any upload.
        a.tap(R.id.tv_ok)
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast())
        val token = a.token
        // The prefix is replaced with stub:expired: and only the part after the last colon is
        // kept. The front upload then fails, and its progress dialog must close.
        a.token = "stub:expired:" + token!!.substringAfterLast(":") // one the server no longer takes
        a.tap(R.id.iv_zheng)
        pickImage(a, "id_front.jpg")
        waitForToast("上传失败")
        assertFalse(a.dialog!!.isShowing)
        // With the saved token restored, the same pick succeeds, and urlZheng becomes non-empty
        // once the upload returns.
        a.token = token
        a.tap(R.id.iv_zheng)
        pickImage(a, "id_front.jpg")
        waitFor("the front upload") { a.urlZheng != "" }
        a.tap(R.id.iv_fan)
        pickImage(a, "id_back.jpg")
        waitFor("the back upload") { a.urlFan != "" }
        a.tap(R.id.tv_ok)
        waitForToast("认证成功")
        // Status 2 is written to both the prefs and the user row.
        assertEquals("2", prefs.getSharedPreference(KeyUitls.realstatus, ""))
        assertEquals("2", user("11", "status"))
        // Opened with shiming=2, the screen shows ll_genggairenzheng, and tv_change brings the
        // form back into view.
        val certified = open(CertificationActivity::class.java, "shiming" to "2")
        assertEquals(View.VISIBLE, certified.findViewById<View>(R.id.ll_genggairenzheng).visibility)
        certified.tap(R.id.tv_change)
        assertEquals(View.VISIBLE, certified.findViewById<View>(R.id.ll_renzheng).visibility)
    }

    @Test
    fun personalCentreShowsTheProfileAndChangesTheAvatar() {
        loggedIn("13800000001")
        val a = open(MineActivity::class.java)
        // These values come from user 10's seeded username and name fields.
        assertEquals("老张", a.findViewById<TextView>(R.id.et_nickname).text.toString())
        assertEquals("张三", a.findViewById<TextView>(R.id.et_username).text.toString())
        val token = a.token
        // The same altered-token step as on the certification screen: the first avatar upload
        // fails and its dialog must close.
        a.token = "stub:expired:" + token.substringAfterLast(":") // one the server no longer takes
        a.tap(R.id.ll_touxiang)
        pickImage(a, "head.png")
        waitForToast("上传失败")
        assertFalse(a.dialog!!.isShowing)
        a.token = token
        a.tap(R.id.ll_touxiang)
        pickImage(a, "head.png")
        // Waits until the app stores the new avatar in the prefs; the value must equal the
        // headphoto the server saved for user 10.
        waitFor("the new avatar") { prefs.getSharedPreference(KeyUitls.headIcon, "") != "" }
        assertEquals(user("10", "headphoto"), prefs.getSharedPreference(KeyUitls.headIcon, ""))
        a.tap(R.id.ll_nickname)
        assertEquals(UpdateNameActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        a.tap(R.id.ll_username)
        // The name row passes shiming=2 to the screen it starts.
        assertEquals("2", shadowOf(a).nextStartedActivity.getStringExtra("shiming"))
    }

    @Test
    fun editTheNickname() {
        loggedIn("13800000001")
        val a = open(UpdateNameActivity::class.java)
        // An empty nickname is refused locally.
        a.type(R.id.et_nickname, "")
        a.tap(R.id.tv_ok)
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        a.type(R.id.et_nickname, "海上老张")
        a.tap(R.id.tv_ok)
        waitForToast("修改成功")
        assertEquals("海上老张", prefs.getSharedPreference(KeyUitls.nickname, ""))
        // The new nickname lands in the row's username field, as loggedIn's mapping from username
        // to nickname implies.
        assertEquals("海上老张", user("10", "username"))
    }

    @Test
    fun avatarAndCachePagesOpen() {
        assertEquals("头像", open(LookHeadActivity::class.java).findViewById<TextView>(R.id.tv_title).text.toString())
        // The controller is kept so the test can drive the lifecycle to destroy at the end.
        val c = Robolectric.buildActivity(MseetingActivity::class.java).setup()
        val a = c.get()
        // 2048 bytes divided by 1024 gives 2, shown to two decimals as 2.00KB.
        File(a.cacheDir, "old.bin").writeBytes(ByteArray(2048))
        a.tap(R.id.tv_cache)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("缓存大小：2.00KB", dialog.findViewById<TextView>(R.id.tv_dialog_info).text.toString())
        dialog.findViewById<View>(R.id.tv_tongyi).performClick()
        waitForToast("清除成功")
        // Clearing must empty the cache directory itself, not just remove the file written here.
        assertTrue(a.cacheDir.listFiles()!!.isEmpty())
        c.pause().stop().destroy()
        // After destroy the screen must no longer be registered on the bus.
        assertFalse(EventBus.getDefault().isRegistered(a))
    }
}

/*
 * Tests the login and main screens against TestServer: the launch target, SMS and password login,
 * mode switching and links, forwarding a logged-in user, and tab switching. Results are read from
 * the started-activity queue through started(), and from the shared preferences that login writes:
 * the id, phone, login flag and agreement flag. started consumes the next started intent, so each
 * check sees only the screen opened since the previous check.
 */
package com.zennomex.pt.shipmaster.act

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import cn.jpush.im.android.api.JMessageClient
import com.zennomex.pt.shipmaster.MainActivity
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.app
import com.zennomex.pt.shipmaster.Screens.open
import com.zennomex.pt.shipmaster.Screens.prefs
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.type
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.Screens.waitForToast
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.shipmaster.fragment.HuoYuanFragment
import com.zennomex.pt.shipmaster.fragment.MineFragment
import com.zennomex.pt.shipmaster.fragment.OrderFragment
import com.zennomex.pt.transport.config.KeyUitls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    private val server = TestServer.start()

    @After
    fun stop() = TestServer.stop()

    /**
     * The class name of the next started activity, or null. Each call takes that intent off the
     * queue.
     */
    private fun started(a: android.app.Activity) = shadowOf(a).nextStartedActivity?.component?.className

    @Test
    fun theAppStartsOnTheLoginScreen() {
        // The application object exists, the launcher intent targets LoginActivity, and a push id
        // is stored by the time the login screen is up.
        assertNotNull(MyApp.instance)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component?.className)
        val a = open(LoginActivity::class.java)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_login).visibility)
        assertTrue(prefs.getSharedPreference(KeyUitls.pushid, "") != "")
    }

    @Test
    fun logInWithAnSmsCodeRegistersANewUser() {
        val a = open(LoginActivity::class.java)
        a.type(R.id.et_phone, "13811112222")
        a.tap(R.id.tv_send)
        waitForToast("发送成功")
        // The code is read back from the test server for the number just typed.
        a.type(R.id.et_code, TestServer.sms("13811112222"))
        a.tap(R.id.iv_select)
        a.tap(R.id.tv_login)
        // With the agreement unticked its dialog asks first, and agreeing ticks it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_tongyi).performClick()
        // Agreeing stores the select flag as "1", which the second login tap then passes.
        waitFor("the agreement") { prefs.getSharedPreference(KeyUitls.select, "") == "1" }
        a.tap(R.id.tv_login)
        waitFor("the main screen") { started(a) == MainActivity::class.java.name }
        val user = server.find("users", "mobile", "13811112222")
        assertEquals(user.get("id").asString, prefs.getSharedPreference(KeyUitls.id, ""))
        assertEquals("13811112222", prefs.getSharedPreference(KeyUitls.phone, ""))
        assertEquals("1", prefs.getSharedPreference(KeyUitls.login, ""))
        // IM registration completes asynchronously after login, so it is polled.
        waitFor("the IM registration") { JMessageClient.isRegistered("13811112222") }
    }

    @Test
    fun logInWithThePassword() {
        // With the agreement already ticked, login skips the agreement dialog.
        prefs.put(KeyUitls.select, "1")
        val a = open(LoginActivity::class.java)
        a.tap(R.id.tv_pwd_login)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_pwd).visibility)
        a.type(R.id.et_phone, "13800000001")
        a.type(R.id.et_pwd, "wrong1")
        a.tap(R.id.tv_login)
        // The test waits for any toast, then checks that it is the wrong-password one.
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        a.type(R.id.et_pwd, "123456")
        a.tap(R.id.tv_login)
        waitFor("the main screen") { started(a) == MainActivity::class.java.name }
        assertEquals("10", prefs.getSharedPreference(KeyUitls.id, ""))
    }

    @Test
    fun switchModesCheckThePhoneAndFollowTheLinks() {
        val a = open(LoginActivity::class.java)
        // A 7-digit number fails the phone check, which shows a toast.
        a.type(R.id.et_phone, "1380000")
        a.tap(R.id.tv_send)
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast())
        a.tap(R.id.tv_pwd_login)
        // The eye toggle switches the password field to visible text.
        a.tap(R.id.iv_pwd)
        assertTrue(a.findViewById<EditText>(R.id.et_pwd).transformationMethod is HideReturnsTransformationMethod)
        a.tap(R.id.tv_code_login)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_send_code).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_pwd).visibility)
        for ((link, screen) in listOf(R.id.tv_forget_pwd to ForgetPwdActivity::class.java, R.id.tv_zhanghao to FindNumberActivity::class.java,
                R.id.xieyi to XieYiActivity::class.java, R.id.yinsi to YinSiActivity::class.java)) {
            // Each link is checked right after its tap, because started consumes the intent.
            a.tap(link)
            assertEquals(screen.name, started(a))
        }
    }

    @Test
    fun aLoggedInUserGoesStraightToTheMainScreen() {
        // A stored login flag of "1" makes the login screen start MainActivity and finish itself
        // at once.
        prefs.put(KeyUitls.login, "1")
        val a = open(LoginActivity::class.java)
        assertEquals(MainActivity::class.java.name, started(a))
        assertTrue(a.isFinishing)
    }

    @Test
    fun theMainScreenShowsTheCargoTabAndSwitchesTabs() {
        // Only the user id is stored before the main screen opens.
        prefs.put(KeyUitls.id, "10")
        val a = open(MainActivity::class.java)
        fun tab() = a.supportFragmentManager.findFragmentById(R.id.fl_layout)
        assertTrue(tab() is HuoYuanFragment)
        a.tap(R.id.view_home)
        assertTrue(tab() is OrderFragment)
        // The orders tab hides its loading indicator, avi, once its load finishes.
        waitFor("the orders") { tab()!!.view!!.findViewById<View>(R.id.avi).visibility == View.GONE }
        a.tap(R.id.view_mine)
        assertTrue(tab() is MineFragment)
    }
}

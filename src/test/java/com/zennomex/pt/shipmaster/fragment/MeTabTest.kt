/*
 * Tests of the main screen's "me" tab and of the more-settings screen, run against `TestServer`
 * with the `Screens` and `Home` helpers. `meTab` opens `MainActivity`, taps the tab and waits
 * until the profile's user name is shown. Tests then tap each line and check which screen and
 * extras start next. Some tests change the server's records between a pause and a resume to see
 * the tab refresh. Others stop the server or deny permission requests to check that nothing
 * further starts and nothing fails.
 */
package com.zennomex.pt.shipmaster.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zennomex.pt.shipmaster.MainActivity
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.loggedIn
import com.zennomex.pt.shipmaster.Screens.prefs
import com.zennomex.pt.shipmaster.Screens.reach
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.Screens.waitForToast
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.shipmaster.act.*
import com.zennomex.pt.shipmaster.act.Home.claim
import com.zennomex.pt.shipmaster.act.Home.next
import com.zennomex.pt.shipmaster.act.Home.nextIs
import com.zennomex.pt.shipmaster.act.Home.open
import com.zennomex.pt.shipmaster.act.Home.packets
import com.zennomex.pt.shipmaster.act.Home.picture
import com.zennomex.pt.shipmaster.act.Home.start
import com.zennomex.pt.transport.config.KeyUitls
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a server started here before
     * its body runs.
     */
    private val server = TestServer.start()

    @After
    fun close() = Home.close()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * The resource id the view's background was built from.
     */
    private fun Activity.picture(id: Int) = shadowOf(findViewById<View>(id).background).createdFromResId

    /** The main screen of the user with this phone, on the me tab once it has the profile. */
    private fun meTab(phone: String, name: String) = start(MainActivity::class.java).also {
        it.get().tap(R.id.view_mine)
        // The user name is the sign that the profile reply has arrived.
        waitFor("the profile") { it.get().text(R.id.tv_user_name) == name }
    }

    @Test
    fun theProfileHeaderAndWhereEachLineLeads() {
        loggedIn("13800000001")
        val a = meTab("13800000001", "老张(苏A12345)").get()
        // The three scores and the account label, read in that order.
        assertEquals(listOf("5.0分", "5.0分", "5.0分", "账号：13800000001"), listOf(R.id.tv_miaoshu_zhi, R.id.tv_fuwu_zhi, R.id.tv_yunshu_zhi, R.id.tv_user_no).map { a.text(it) })
        // A certified user sees the badge, and the certify prompt stays hidden.
        assertTrue(a.shown(R.id.iv_yirenzheng) && !a.shown(R.id.tv_title_type))
        waitFor("the round avatar") { a.findViewById<ImageView>(R.id.iv_head).drawable != null }
        // Each tap toggles `ll_pingjia` and swaps the arrow between up and down.
        a.tap(R.id.ll_zhankai)
        assertTrue(a.shown(R.id.ll_pingjia) && a.picture(R.id.iv_zhankai) == R.mipmap.shangjiantou)
        a.tap(R.id.ll_zhankai)
        assertTrue(!a.shown(R.id.ll_pingjia) && a.picture(R.id.iv_zhankai) == R.mipmap.xiajiantou)
        val links = listOf(R.id.ll_gerenzhongxin to MineActivity::class.java, R.id.tv_gengduoshezhi to MoreSeetActivity::class.java,
                R.id.ll_yue to YueActivity::class.java, R.id.ll_zhangdan to MyBillActivity::class.java, R.id.ll_yinhangka to BlankActivity::class.java,
                R.id.ll_youhuiquan to DiscountActivity::class.java, R.id.tv_tuijianyoujiang to RecommendActivity::class.java,
                R.id.tv_fenxiang to SharedActivity::class.java, R.id.tv_chuanbo to ShipDetailsActivity::class.java, R.id.tv_kefuzhongxin to KeFuActivity::class.java)
        // Every line starts one screen. The personal-centre, balance and recommend lines also pass
        // extras: the certification state and name, the balance text, and `from` = "2".
        for ((line, screen) in links) {
            a.tap(line)
            when (line) {
                R.id.ll_gerenzhongxin -> a.nextIs(screen, "shiming" to "2", "name" to "张三")
                R.id.ll_yue -> a.nextIs(screen, "money" to "31500.0")
                R.id.tv_tuijianyoujiang -> a.nextIs(screen, "from" to "2")
                else -> a.nextIs(screen)
            }
        }
        a.tap(R.id.tv_fankui)
        // `packets()` and `claim()` are `Home` helpers. The last item with the `fankui3` picture
        // is claimed before the feedback screen is expected.
        packets().last { it.picture() == R.mipmap.fankui3 }.claim()
        a.nextIs(FeedBackActivity::class.java)
    }

    @Test
    fun anUncertifiedUserIsSentToCertifyThenToAddTheShip() {
        loggedIn("13800000002")
        val c = meTab("13800000002", "新船东")
        val a = c.get()
        assertTrue(a.shown(R.id.tv_title_type) && !a.shown(R.id.iv_yirenzheng))
        a.tap(R.id.tv_title_type)
        // An uncertified user's prompt sends `from` = "1" and `shiming` = "0" to certification.
        a.nextIs(CertificationActivity::class.java, "from" to "1", "shiming" to "0")
        a.tap(R.id.tv_chuanbo)
        // Before certification, the ship line leads to certification, after the `renzheng3` item
        // is claimed.
        packets().last { it.picture() == R.mipmap.renzheng3 }.claim()
        a.nextIs(CertificationActivity::class.java)
        // Certified on the server meanwhile: the tab shows it on return and the ship line adds a ship.
        server.find("users", "id", 11).addProperty("status", 2)
        // Resuming makes the tab reload and show the status changed on the server.
        c.pause().resume()
        waitFor("the badge") { a.shown(R.id.iv_yirenzheng) }
        a.tap(R.id.tv_chuanbo)
        a.nextIs(AddShipInfoActivity::class.java, "from" to "1")
    }

    @Test
    fun deniedPermissionsAreNotAskedForAgainWhenTheirDialogCloses() {
        loggedIn("13800000001")
        val c = meTab("13800000001", "老张(苏A12345)")
        val a = c.get()
        c.pause() // under the permission dialogs, which the user denies
        // `generateSequence` stops at the first null from `next`, so every queued start is
        // answered with `RESULT_CANCELED`.
        generateSequence { next(a) }.toList().forEach { shadowOf(a).receiveResult(it, Activity.RESULT_CANCELED, null) }
        c.resume()
        shadowOf(Looper.getMainLooper()).idle()
        // No new request is started after the resume.
        assertNull(next(a))
    }

    @Test
    fun aProfileLoadThatFailsAfterTheTabIsLeftIsDropped() {
        loggedIn("13800000001")
        val a = open(MainActivity::class.java)
        // With the server stopped, the tab's profile load can only fail.
        TestServer.stop()
        reach(a.findViewById<View>(R.id.view_mine)).performClick()
        a.supportFragmentManager.executePendingTransactions() // the me tab starts its load
        reach(a.findViewById<View>(R.id.view_order)).performClick()
        a.supportFragmentManager.executePendingTransactions() // and is left before the load fails
        // About half a second of polling, with the main looper idled each time so the failure
        // reaches the main thread.
        repeat(100) { Thread.sleep(5); shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun moreSettingsLinksNightModeAndLogOut() {
        loggedIn("13800000001")
        val main = open(MainActivity::class.java)
        // `shiming` = "2" makes the screen show the certified text.
        val a = open(MoreSeetActivity::class.java, "shiming" to "2")
        assertEquals(listOf("更多设置", "13800000001", "已认证", "版本号v1.0"), listOf(R.id.tv_title, R.id.tv_phone, R.id.tv_weirenzheng, R.id.tv_banben).map { a.text(it) })
        a.tap(R.id.ll_realname)
        a.nextIs(CertificationActivity::class.java, "shiming" to "2")
        for ((line, screen) in listOf(R.id.ll_phone to ChangPhoneActivity::class.java, R.id.ll_pwd to SeetPwdActivity::class.java, R.id.tv_yinsi to YinSiActivity::class.java)) {
            a.tap(line)
            a.nextIs(screen)
        }
        a.tap(R.id.tv_xieyi)
        a.nextIs(XieYiActivity::class.java, "from" to "1")
        assertEquals("示例航运用户服务协议", open(XieYiActivity::class.java, "from" to "1").text(R.id.tv_title))
        a.tap(R.id.ll_jiancha)
        waitForToast("已是最新版本")
        a.tap(R.id.ll_heiye)
        assertEquals(R.mipmap.rijianmoshi, a.picture(R.id.iv_pic))
        // Night mode sets the window brightness to 0.6/255 (about 0.0024). Turning it off leaves a
        // negative value, which means no override.
        assertEquals(0.6f / 255, open(ActionCenterActivity::class.java).window.attributes.screenBrightness, 1e-4f)
        a.tap(R.id.ll_heiye)
        assertTrue(open(ActionCenterActivity::class.java).window.attributes.screenBrightness < 0)
        a.tap(R.id.tv_login)
        a.nextIs(LoginActivity::class.java)
        // Logging out finishes both the main screen and the settings screen.
        assertTrue(main.isFinishing && a.isFinishing)
        // The login flag in the preferences becomes "0".
        assertEquals("0", prefs.getSharedPreference(KeyUitls.login, ""))
        // The server marks user 10 offline; the call arrives asynchronously, hence the wait.
        waitFor("the logout") { server.find("users", "id", 10)["online"]?.asInt == 0 }
    }

    @Test
    fun moreSettingsForAnUnknownUserSaysSo() {
        loggedIn("13800000001")
        // Id 99 has no record on the server.
        prefs.put(KeyUitls.id, "99")
        val a = open(MoreSeetActivity::class.java, "shiming" to "0")
        waitForToast("用户不存在")
        assertEquals("未认证", a.text(R.id.tv_weirenzheng))
    }
}

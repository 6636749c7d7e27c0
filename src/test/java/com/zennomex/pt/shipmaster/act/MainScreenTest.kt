/*
 * Tests for MainActivity's start-up work and the screens it leads to, run against TestServer with
 * Home's helpers. Home tracks every opened activity and tears them down in close. Start-up is
 * checked through its effects: the red-packet dialogs, profile fields copied into prefs, the IM
 * login, the push id on the clipboard, the share-install id and the permission requests. Location,
 * weather and push callbacks are invoked directly with built objects. Server state is read from
 * TestServer tables. Answers that surface nowhere on screen are waited out with settle.
 */
package com.zennomex.pt.shipmaster.act

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import cn.jpush.im.android.api.JMessageClient
import com.amap.api.location.AMapLocation
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearchQuery
import com.google.gson.JsonObject
import com.zennomex.pt.shipmaster.MainActivity
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.app
import com.zennomex.pt.shipmaster.Screens.loggedIn
import com.zennomex.pt.shipmaster.Screens.prefs
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.Screens.waitForToast
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.shipmaster.act.Home.claim
import com.zennomex.pt.shipmaster.act.Home.nextIs
import com.zennomex.pt.shipmaster.act.Home.open
import com.zennomex.pt.shipmaster.act.Home.packets
import com.zennomex.pt.shipmaster.act.Home.picture
import com.zennomex.pt.shipmaster.act.Home.row
import com.zennomex.pt.shipmaster.act.Home.start
import com.zennomex.pt.shipmaster.fragment.OrderFragment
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
class MainScreenTest {
    /**
     * A new instance for each test starts a new server; Home.close stops it.
     */
    private val server = TestServer.start()

    @After
    fun close() = Home.close()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** About a second of the main looper's time, for answers that show nowhere outside the screen. */
    private fun settle() = repeat(20) { Thread.sleep(50); shadowOf(android.os.Looper.getMainLooper()).idle() }
    /**
     * True when a userCoupons row pairs the user with the coupon; uid is compared as a string and
     * couponid as an int.
     */
    private fun coupon(uid: Int, id: Int) = server.table("userCoupons").any { it["uid"].asString == "$uid" && it["couponid"].asInt == id }

    @Test
    fun startUpOffersEachPacketTheServerHasAndClaimsIt() {
        loggedIn("13800000002")
        val a = open(MainActivity::class.java)
        // The login "13800000002" is uid 11 on the server, and it is offered three packets.
        waitFor("three packets") { packets().size == 3 }
        val (invite, reduction, newUser) = packets()
        // packets() keeps the order in which the dialogs were shown, and the background pictures
        // show which packet is which.
        assertEquals(listOf(R.mipmap.yaoqingquan3, R.mipmap.manjianhongbao2, R.mipmap.xinrenlibao3), packets().map { it.picture() })
        newUser.claim()
        waitForToast("领取成功")
        // Claiming the new-user packet writes coupon 2 for uid 11.
        assertTrue(coupon(11, 2))
        invite.claim()
        // The invite packet claims nothing: it starts RecommendActivity with "from" "1".
        a.nextIs(RecommendActivity::class.java, "from" to "1")
        // A second start offers what is left; the first full-reduction packet claims it, the second is told.
        open(MainActivity::class.java)
        // The first start's reduction packet is still showing, so two new ones bring the count
        // back to three.
        waitFor("two more packets") { packets().size == 3 }
        reduction.claim()
        waitFor("the claim") { coupon(11, 1) }
        // The last packet is a second offer of coupon 1, which uid 11 now holds, so the claim is
        // refused.
        packets().last().claim()
        waitForToast("您已领取过该红包")
    }

    @Test
    fun startUpRefreshesTheProfileRedDotImPushIdAndAttribution() {
        loggedIn("13800000001")
        // money is reset to "0", so the wait below can only pass once the server's profile has
        // overwritten it.
        prefs.put(KeyUitls.money, "0")
        JMessageClient.register("13800000001", "123456", null)
        // The launch URI's id parameter is what is expected to end up in the shareInstall pref.
        val c = start(MainActivity::class.java, data = Uri.parse("https://share.example/?id=20"))
        val a = c.get()
        waitFor("the profile") { prefs.getSharedPreference(KeyUitls.money, "") == "31500.0" }
        assertEquals("苏A12345", prefs.getSharedPreference(KeyUitls.chuanhao, ""))
        waitFor("the red dot") { a.findViewById<View>(R.id.tv_red).visibility == View.VISIBLE }
        server.table("messages").forEach { it.addProperty("read", 1) }
        // pause and resume make the screen check for unread messages again; with every message
        // marked read, the dot must hide.
        c.pause().resume()
        waitFor("no red dot") { a.findViewById<View>(R.id.tv_red).visibility == View.GONE }
        assertEquals("13800000001", JMessageClient.getMyInfo()?.userName)
        val pushId = app.getSharedPreferences("techain_push", 0).getString("push_uid", null)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        // The push id saved in the techain_push prefs must be the same text the screen put on the
        // clipboard.
        assertEquals(pushId, clip!!.getItemAt(0).text)
        assertEquals("20", prefs.getSharedPreference(KeyUitls.shareInstall, ""))
        val asked = Home.next(a)!!.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertTrue(asked.contains(android.Manifest.permission.CALL_PHONE))
        // A second launch with id "LX9" leaves the stored "20" unchanged.
        start(MainActivity::class.java, data = Uri.parse("https://share.example/?id=LX9"))
        assertEquals("20", prefs.getSharedPreference(KeyUitls.shareInstall, ""))
    }

    @Test
    fun aFixIsUploadedAndTheWeatherFillsTheHeader() {
        loggedIn("13800000001")
        val c = start(MainActivity::class.java)
        val a = c.get()
        // Builds a successful fix at the given latitude, always at longitude 118.79 in the same
        // city.
        fun fix(lat: Double) = a.onLocationChanged(AMapLocation("gps").apply { latitude = lat; longitude = 118.79; city = "南京市" })
        // The latitude the server holds for user 10, or null before any upload.
        fun uploaded() = server.find("users", "id", 10)["lat"]?.asDouble
        fix(32.06)
        assertEquals("118.79", prefs.getSharedPreference(KeyUitls.lng, ""))
        assertEquals("南京市", prefs.getSharedPreference(KeyUitls.city, ""))
        waitFor("the upload") { uploaded() == 32.06 }
        // Once the server has accepted a position, later fixes are kept but not sent.
        settle()
        fix(31.0)
        settle()
        assertEquals("31.0", prefs.getSharedPreference(KeyUitls.lat, ""))
        assertEquals(32.06, uploaded()!!, 0.001)
        // A failed attempt (no signal) keeps the last position.
        a.onLocationChanged(AMapLocation("gps").apply { errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION })
        assertEquals(listOf("31.0", "118.79", "南京市"), listOf(KeyUitls.lat, KeyUitls.lng, KeyUitls.city).map { prefs.getSharedPreference(it, "") })
        fun weather(w: String, code: Int) = a.onWeatherLiveSearched(LocalWeatherLiveResult.createPagedResult(WeatherSearchQuery("南京市", 1),
                LocalWeatherLive().apply { city = "南京市"; weather = w; temperature = "25"; windDirection = "东北"; windPower = "3" }), code)
        // Code 1000 is applied and 1802 is not: after both calls the header still shows the first
        // result and the sun background.
        weather("晴", 1000)
        weather("雨", 1802)
        assertEquals(listOf("南京市", "25°", "东北风3级"), listOf(R.id.tv_city, R.id.tv_wendu, R.id.tv_fengji).map { a.text(it) })
        assertEquals(R.mipmap.taiyang, shadowOf(a.findViewById<View>(R.id.iv_bg).background).createdFromResId)
        a.tap(R.id.rl_tianqi)
        a.nextIs(WetherActivity::class.java)
        a.tap(R.id.rl_right)
        a.nextIs(ActionCenterActivity::class.java)
        // Closing the screen stops its location client.
        c.pause().stop().destroy()
        // Destroying the screen unbinds the location client's service, which the wait detects as
        // no bound connections.
        waitFor("the location's release") { shadowOf(app).boundServiceConnections.isEmpty() }
    }

    @Test
    fun aMessageOfTypeZeroClosesTheCentreAndShowsTheOrders() {
        loggedIn("13800000001")
        // A type "0" message for uid 10, unread, so the action centre lists it as row 0.
        server.table("messages").add(JsonObject().apply {
            addProperty("id", 9); addProperty("uid", "10"); addProperty("type", "0"); addProperty("title", "新订单")
            addProperty("msg", "有新订单"); addProperty("identifier", ""); addProperty("read", 0); addProperty("createtime", "2024-06-01 08:00:00")
        })
        val a = open(MainActivity::class.java)
        val centre = start(ActionCenterActivity::class.java, "from" to "1")
        // pause and resume make the centre load its list again, now including the added message.
        centre.pause().resume()
        row(centre.get().findViewById<RecyclerView>(R.id.mrecyclerview), 0).findViewById<View>(R.id.tv_chakan).performClick()
        // Tapping tv_chakan finishes the centre and switches the main screen to OrderFragment.
        assertTrue(centre.get().isFinishing)
        val tab = a.supportFragmentManager.findFragmentById(R.id.fl_layout)
        assertTrue(tab is OrderFragment)
        assertEquals("我的订单", a.text(R.id.tv_title))
        // avi, the loading indicator, is hidden once the order list has loaded.
        waitFor("the orders") { tab!!.view!!.findViewById<View>(R.id.avi).visibility == View.GONE }
    }

    @Test
    fun aPushTapOpensItsScreen() {
        loggedIn("13800000001")
        val a = open(MainActivity::class.java)
        fun push(type: Int, extra: String) {
            // The broadcast carries an event type and a JSON extra; idling lets the receiver
            // handle it before anything is checked.
            app.sendBroadcast(Intent("com.baidu.techain.push.action.PUSH_EVENT").putExtra("event_type", type).putExtra("extra", extra))
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        fun opened() = shadowOf(app).nextStartedActivity
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Drains the intents the start-up itself started, so opened() afterwards only sees what
        // the pushes start.
        while (opened() != null) { } // the start-up's own requests (permissions)
        push(5, """{"type":"1","identifier":"101"}""")
        val order = opened()
        assertEquals(OrderInfoActivity::class.java.name, order.component?.className)
        // A type "1" push opens the order named by identifier, with "from" "-2" and a new-task
        // flag.
        assertEquals(listOf("101", "-2"), listOf(order.getStringExtra("orderid"), order.getStringExtra("from")))
        assertTrue(order.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        push(5, """{"type":"2"}""")
        assertEquals(DiscountActivity::class.java.name, opened().component?.className)
        push(5, """{"type":"3"}""")
        assertEquals("1", opened().getStringExtra("from"))
        // Event type 4 and a JSON extra with no type both start nothing, which the assertNull
        // below checks.
        push(4, """{"type":"1"}""")
        push(5, "{}")
        assertNull(opened())
        // Type "0" starts no screen; it switches the main screen to the orders tab.
        push(5, """{"type":"0"}""")
        val tab = a.supportFragmentManager.findFragmentById(R.id.fl_layout)
        assertTrue(tab is OrderFragment)
        waitFor("the orders") { tab!!.view!!.findViewById<View>(R.id.avi).visibility == View.GONE }
    }

    @Test
    fun theFinishedEvaluationPage() {
        val a = open(FinishEvaluateActivity::class.java)
        // The page's background is a plain ColorDrawable in color_red1.
        assertEquals(a.getColor(R.color.color_red1), (a.findViewById<View>(R.id.ll_bg).background as android.graphics.drawable.ColorDrawable).color)
        a.tap(R.id.ivleft)
        assertTrue(a.isFinishing)
    }

    @Test
    fun aClaimThatFailsSaysSo() {
        loggedIn("13800000002")
        open(MainActivity::class.java)
        waitFor("three packets") { packets().size == 3 }
        val (_, reduction, newUser) = packets()
        // An answer that is no JSON (a gateway's page), then no answer at all.
        val gateway = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        gateway.createContext("/") { it.sendResponseHeaders(502, 0); it.responseBody.use { b -> b.write("<html>502 Bad Gateway</html>".toByteArray()) } }
        gateway.start()
        // The shipmaster.server property points the app's requests at the local gateway.
        System.setProperty("shipmaster.server", "http://127.0.0.1:${gateway.address.port}")
        newUser.claim()
        waitForToast("领取失败")
        // Once the gateway is stopped, nothing listens on that port, so the second claim gets no
        // answer; the toast is reset so the next wait cannot match the first toast.
        gateway.stop(0)
        org.robolectric.shadows.ShadowToast.reset()
        reduction.claim()
        waitForToast("领取失败")
        // Neither failure may have written a coupon row.
        assertTrue(!coupon(11, 1) && !coupon(11, 2))
    }
}

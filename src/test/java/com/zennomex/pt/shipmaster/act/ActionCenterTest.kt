/*
 * Checks the centre screen in its two modes. Without a from extra it lists promotions, and each
 * row opens its own page. With from=1 it lists messages, which open orders or coupons and can be
 * deleted, plus a banner shown when notifications are off. Screens are opened through Home. next
 * and nextIs check the activity that the last click started, and Home.close runs after each test.
 */
package com.zennomex.pt.shipmaster.act

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.app
import com.zennomex.pt.shipmaster.Screens.loggedIn
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.Screens.waitForToast
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.shipmaster.act.Home.next
import com.zennomex.pt.shipmaster.act.Home.nextIs
import com.zennomex.pt.shipmaster.act.Home.open
import com.zennomex.pt.shipmaster.act.Home.row
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActionCenterTest {
    /**
     * Kept for direct reads of the tables, such as checking that a message is gone.
     */
    private val server = TestServer.start()

    @After
    fun close() = Home.close()

    private fun ActionCenterActivity.list() = findViewById<RecyclerView>(R.id.mrecyclerview)
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun eachPromotionOpensItsPage() {
        loggedIn("13800000001")
        val a = open(ActionCenterActivity::class.java)
        // Waits for six adapter items; only the first five titles are checked.
        waitFor("the promotions") { a.list().adapter!!.itemCount == 6 }
        assertEquals(listOf("龙行水运满减券！", "龙行水运新人专享等你拿！", "邀请好友赢现金红包！", "有奖问题反馈！", "分享货源得200元现金！"),
                (0..4).map { row(a.list(), it).text(R.id.tv_title) })
        // The pages in row order, with the extras each must receive; the fifth row starts nothing,
        // as asserted after the loop.
        val pages = listOf(RedPageActivity::class.java to arrayOf("from" to "2", "counid" to "1"), RedPageActivity::class.java to arrayOf("from" to "1", "counid" to "2"),
                RecommendActivity::class.java to arrayOf("from" to "1"), FeedBackActivity::class.java to arrayOf())
        pages.forEachIndexed { n, (page, extras) ->
            row(a.list(), n).performClick()
            a.nextIs(page, *extras)
        }
        row(a.list(), 4).performClick()
        assertNull(next(a))
        a.tap(R.id.iv_right)
        a.nextIs(KeFuActivity::class.java)
    }

    @Test
    fun messagesOpenTheirScreensAndAreDeleted() {
        loggedIn("13800000001")
        val a = open(ActionCenterActivity::class.java, "from" to "1")
        // Waits for four adapter items, of which the first three titles are checked.
        waitFor("the messages") { a.list().adapter!!.itemCount == 4 }
        assertEquals(listOf("系统通知", "获得优惠券", "运单已确认"), (0..2).map { row(a.list(), it).text(R.id.tv_youhui) })
        // The first message has no view button.
        assertEquals(View.GONE, row(a.list(), 0).findViewById<View>(R.id.tv_chakan).visibility)
        row(a.list(), 1).findViewById<View>(R.id.tv_chakan).performClick()
        a.nextIs(DiscountActivity::class.java)
        row(a.list(), 2).findViewById<View>(R.id.tv_chakan).performClick()
        // The order message opens OrderInfoActivity with from=-2 and its order id.
        a.nextIs(OrderInfoActivity::class.java, "from" to "-2", "orderid" to "101")
        // Two confirmations for one message: the first deletes it, the second is told it is gone.
        repeat(2) { row(a.list(), 0).findViewById<View>(R.id.iv_close).performClick() }
        // The last two dialogs shown are the ones from the two clicks, in order, and both were
        // opened before either was confirmed.
        val (first, second) = ShadowDialog.getShownDialogs().takeLast(2)
        first.findViewById<View>(R.id.tv_tongyi).performClick()
        waitFor("the list without it") { a.list().adapter!!.itemCount == 3 }
        // Message 3 was the one in row 0, and its server row must now be gone.
        assertNull(server.find("messages", "id", 3))
        second.findViewById<View>(R.id.tv_tongyi).performClick()
        waitForToast("消息不存在")
    }

    @Test
    fun theNotificationsOffBanner() {
        // Notifications are turned off before the screen opens, so the bottom banner shows from
        // the start.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        loggedIn("13800000001")
        val a = open(ActionCenterActivity::class.java, "from" to "1")
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_bottom).visibility)
        a.tap(R.id.iv_open)
        // The first tap opens notification settings for this package through the app_package
        // extra.
        assertEquals(app.packageName, next(a)!!.getStringExtra("app_package"))
        // Where the notification settings are missing, the app's details screen opens instead.
        shadowOf(app).checkActivities(true)
        // With checkActivities(true), startActivity throws for any intent that nothing resolves,
        // so only the details intent registered here can open.
        val details = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", android.net.Uri.parse("package:" + app.packageName))
        shadowOf(app.packageManager).addResolveInfoForIntent(details, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.settings"; name = "Details" }
        })
        a.tap(R.id.iv_open)
        assertEquals(details.data, next(a)!!.data)
        // The close control hides the banner.
        a.tap(R.id.relative_colse)
        assertEquals(View.GONE, a.findViewById<View>(R.id.ll_bottom).visibility)
    }

    @Test
    fun theMessageListLeavesTheBusAndTheCentreStaysOnItWhileAway() {
        loggedIn("13800000001")
        // Home.start keeps the controller so the test can pause and resume the screen.
        val c = Home.start(ActionCenterActivity::class.java, "from" to "1")
        val a = c.get()
        val messages = a.supportFragmentManager.findFragmentById(R.id.fragment)!!
        a.tap(R.id.tv_huodong)
        // Switching tabs with tv_huodong must unregister the message fragment from the bus.
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(messages))
        // Back from the support screen, a system notice's push still closes the centre.
        a.tap(R.id.iv_right)
        // Pausing and resuming mirror leaving for the support screen and coming back; the centre
        // must stay registered through both.
        c.pause().resume()
        // Sends a push-event broadcast with event_type 5 and a type of 0 in its extra JSON, then
        // idles so the receiver runs before the check.
        app.sendBroadcast(Intent("com.baidu.techain.push.action.PUSH_EVENT").putExtra("event_type", 5).putExtra("extra", """{"type":"0"}"""))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(a.isFinishing)
    }
}

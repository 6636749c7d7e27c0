/*
 * Checks the cargo list and the order detail screen against the test server. It covers the list
 * filters, and taking an order with a coupon and expected hours. It also covers the prompts for an
 * uncertified user and for one without a ship, shipper scores and reviews with likes, review
 * photos, and sharing an order as a link that reopens it. Screens and fragments are hosted through
 * Orders, whose close runs after each test.
 */
package com.zennomex.pt.shipmaster.act

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import com.google.gson.JsonParser
import com.zennomex.pt.shipmaster.MainActivity
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.app
import com.zennomex.pt.shipmaster.Screens.loggedIn
import com.zennomex.pt.shipmaster.Screens.prefs
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.type
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.Screens.waitForToast
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.shipmaster.act.Orders.dialog
import com.zennomex.pt.shipmaster.act.Orders.next
import com.zennomex.pt.shipmaster.act.Orders.rows
import com.zennomex.pt.shipmaster.act.Orders.shown
import com.zennomex.pt.shipmaster.act.Orders.tab
import com.zennomex.pt.shipmaster.act.Orders.tap
import com.zennomex.pt.shipmaster.act.Orders.tapRow
import com.zennomex.pt.shipmaster.act.Orders.text
import com.zennomex.pt.shipmaster.dialog.RedPageDialog
import com.zennomex.pt.shipmaster.dialog.TongYongDialog
import com.zennomex.pt.shipmaster.dialog.ZhongDialog
import com.zennomex.pt.shipmaster.fragment.HuoYuanFragment
import com.zennomex.pt.shipmaster.fragment.OrderFragment
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CargoTest {
    private val server = TestServer.start()

    @After
    fun close() = Orders.close()

    /**
     * Rows without a title view are dropped by mapNotNull, so only cargo rows count.
     */
    private fun names(f: HuoYuanFragment) = rows(f.view!!.findViewById<RecyclerView>(R.id.recyview)).mapNotNull { it.findViewById<TextView>(R.id.tv_order_title)?.text?.toString() }
    /**
     * The waybills that uid 12 holds for one booking; in these tests uid 12 is the user that logs
     * in as 13800000003.
     */
    private fun mine(booking: Int) = server.table("waybills").filter { it.get("uid").asString == "12" && it.get("orderno").asString == "$booking" }

    /** Picks province, city and area rows in the address picker and confirms. */
    private fun pick(vararg rows: Int) {
        // The address picker is the latest alert dialog, and its view holds one NumberPicker per
        // level: province, city, then area.
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        val wheels = shadowOf(picker).view as ViewGroup
        // Values are set directly, which fires no NumberPicker change listener, so the chosen rows
        // take effect only through the positive button.
        rows.forEachIndexed { i, r -> (wheels.getChildAt(i) as NumberPicker).value = r }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Orders.idle()
    }

    private fun cargo(booking: String, type: String) =
        Orders.open(OrderInfoActivity::class.java, "from" to "-1", "type" to type, "orderid" to booking, "money" to "800.0", "distance" to "3.2")

    @Test
    fun cargoNearTheStoredPositionWithItsFilters() {
        loggedIn("13800000003")
        Orders.at("118.74", "32.09")
        val f = tab(HuoYuanFragment())
        // The four names are the seeded cargo around this longitude and latitude, in the order the
        // list shows them.
        waitFor("the cargo") { names(f) == listOf("水泥", "钢材", "煤炭", "黄沙") }
        // The same control turns the instant filter on and then off again.
        f.tap(R.id.tv_jishi_color)
        waitFor("the instant cargo") { names(f) == listOf("煤炭") }
        f.tap(R.id.tv_jishi_color)
        waitFor("all") { names(f).size == 4 }
        f.tap(R.id.ll_huowu_name)
        dialog().findViewById<TextView>(R.id.et_name).text = "钢"
        dialog().tap(R.id.tv_search)
        waitFor("the steel") { names(f) == listOf("钢材") }
        assertEquals("钢", f.text(R.id.tv_goodname))
        f.tap(R.id.ll_huowu_name)
        // A second search from a newly opened dialog brings back all four sources and the
        // placeholder label.
        dialog().tap(R.id.tv_search)
        waitFor("all again") { names(f).size == 4 && f.text(R.id.tv_goodname) == "货物名称" }
        f.tap(R.id.ll_zhuanghuo_address)
        // Rows 1, 0 and 2 choose the second province, its first city and its third area; only two
        // sources load from there.
        pick(1, 0, 2)
        assertEquals("鼓楼区", f.text(R.id.tv_fahuodi))
        waitFor("from Nanjing") { names(f) == listOf("钢材", "黄沙") }
        f.tap(R.id.ll_zhuanghuo_address)
        // Area row 0 clears the loading filter, which restores the placeholder and all four
        // sources.
        pick(1, 0, 0)
        assertEquals("装货地", f.text(R.id.tv_fahuodi))
        waitFor("all from anywhere") { names(f).size == 4 }
        f.tap(R.id.ll_xiehuo_address)
        // No seeded cargo unloads at this choice, so the empty view shows.
        pick(0, 0, 1)
        waitFor("the empty view") { f.shown(R.id.ll_no_order) }
    }

    @Test
    fun openACargoSourceAndTakeItWithTheExpectedHours() {
        loggedIn("13800000003")
        // A coupon worth 100 with threshold 0, so it applies to any freight; its id, 92, ends up
        // on the waybill.
        server.table("userCoupons").add(JsonParser.parseString("""{"id": 92, "uid": "12", "couponid": 2, "money": 100, "threshold": 0, "used": 0}""").asJsonObject)
        val a = cargo("1", "0")
        waitFor("the order") { a.text(R.id.tv_name) == "黄沙" }
        waitFor("the shipper's scores") { a.text(R.id.tv_miaoshu_zhi) == "4.0分" }
        // The figures follow from each other. 20000 freight minus the 4000 deposit leaves 16000.
        // 20000 plus the 100 coupon is 20100, and 20100 over 800 tons is 25.125, shown as 25.1 per
        // ton.
        assertEquals(listOf("江苏省南京市鼓楼区下关码头", "上海市上海市浦东新区外高桥码头", "李*", "陈*货", "800.0吨", "20000.0元", "4000.0元", "16000.0元", "100元", "20100.0元", "25.1元/吨"),
            listOf(R.id.tv_fahuodi, R.id.tv_shouhuodi, R.id.tv_fahuoren_price, R.id.tv_shouhuoren_price, R.id.tv_yunshu_dunwei, R.id.tv_zongyunfei,
                R.id.tv_dingjin, R.id.tv_weikuan, R.id.tv_youhuiquan, R.id.tv_zongshouru, R.id.tv_pingjun_price).map { a.text(it) })
        // The first two commits each show a confirmation dialog that must be agreed to; only then
        // does a commit reach the hours check.
        a.tap(R.id.tv_commit)
        assertTrue(dialog() is TongYongDialog)
        dialog().tap(R.id.tv_tongyi)
        a.tap(R.id.tv_commit)
        assertTrue(dialog() is ZhongDialog)
        dialog().tap(R.id.tv_tongyi)
        a.tap(R.id.tv_commit)
        assertEquals("请输入预计到达时间", ShadowToast.getTextOfLatestToast())
        // Expected hours must be filled in before the order can be taken.
        a.type(R.id.et_time, "30")
        a.tap(R.id.tv_commit)
        waitForToast("接单成功")
        assertTrue(a.isFinishing)
        // The waybill keeps hour 30, the coupon id followed by a comma, and status11 0 for this
        // type 0 source; the instant source below gets 1.
        assertEquals(listOf("30", "92,", "0"), mine(1).last().let { w -> listOf("hour", "couponid2", "status11").map { w.get(it).asString } })
    }

    @Test
    fun takeAnInstantCargoOnceCertifiedWithAShip() {
        loggedIn("13800000002")
        val a = cargo("2", "1")
        waitFor("the order") { a.text(R.id.tv_name) == "煤炭" }
        a.tap(R.id.tv_commit)
        // Without certification, the dialog's button leads to CertificationActivity.
        dialog().tap(R.id.iv_lingqu)
        assertEquals(CertificationActivity::class.java.name, next(a)!!.component!!.className)
        // With the prefs marked certified, the next commit shows a RedPageDialog instead, which
        // leads to AddShipInfoActivity.
        prefs.put(KeyUitls.realstatus, "2")
        a.tap(R.id.tv_commit)
        assertTrue(dialog() is RedPageDialog)
        dialog().tap(R.id.iv_lingqu)
        assertEquals(AddShipInfoActivity::class.java.name, next(a)!!.component!!.className)
        loggedIn("13800000003")
        // As 13800000003 and with tishitemp set to 1, the instant order is taken straight away
        // with no prompt.
        prefs.put(KeyUitls.tishitemp, "1")
        val b = cargo("2", "1")
        waitFor("the order") { b.text(R.id.tv_name) == "煤炭" }
        b.tap(R.id.tv_commit)
        waitForToast("接单成功")
        assertEquals("1", mine(2).single().get("status11").asString)
    }

    @Test
    fun theShippersScoresAndReviewsWithLikes() {
        loggedIn("13800000001")
        val f = tab(OrderFragment())
        waitFor("the waybill") { f.text(R.id.tv_next) == "到达装货地" }
        f.tap(R.id.ll_order)
        val a = Orders.opened(f.activity!!)
        waitFor("the scores") { a.text(R.id.tv_miaoshu_zhi) == "4.0分" }
        assertEquals(listOf("3.0分", "3.0分"), listOf(a.text(R.id.tv_fuwu_zhi), a.text(R.id.tv_yunshu_zhi)))
        a.tap(R.id.tv_pingjia)
        val list = a.findViewById<RecyclerView>(R.id.mrecyclerview)
        // Reads text from the second row, trimmed of surrounding spaces.
        fun row(id: Int) = rows(list)[1].findViewById<TextView>(id).text.trim().toString()
        waitFor("the review") { rows(list).size == 2 }
        assertEquals(listOf("赵*", "装货效率一般", "中评"), listOf(R.id.tv_user_name, R.id.tv_pingyu, R.id.tv_level).map { row(it) })
        // Tapping like twice sets it and then clears it, and then dislike goes to 1, so the server
        // row ends with praise 0 and tread 1.
        for ((id, count) in listOf(R.id.tv_haoping to "1", R.id.tv_haoping to "0", R.id.tv_chaping to "1")) {
            list.tapRow(1, id)
            waitFor("the count") { row(id) == count }
        }
        assertEquals(listOf(0, 1), listOf("praise", "tread").map { server.find("evaluations", "id", 2).get(it).asInt })
        a.tap(R.id.tv_chuanbo)
        // The ship tab hides the review list and shows the info block.
        assertTrue(a.shown(R.id.ll_info) && !a.shown(R.id.mrecyclerview))
    }

    @Test
    fun aReviewsPhotosAfterItChanges() {
        loggedIn("13800000001")
        // The share-install result serves as the URL of every photo.
        val url = ApiClient().getInstance().getApi().shareInstall("10").execute().body()!!.result
        val review = server.find("evaluations", "id", 2)
        // The server row is changed in place, so the next fetch returns three comma-joined photos.
        review.addProperty("photo", "$url,$url,$url")
        val f = tab(OrderFragment())
        waitFor("the waybill") { f.text(R.id.tv_next) == "到达装货地" }
        f.tap(R.id.ll_order)
        val a = Orders.opened(f.activity!!)
        a.tap(R.id.tv_pingjia)
        val list = a.findViewById<RecyclerView>(R.id.mrecyclerview)
        fun photo(id: Int) = rows(list)[1].findViewById<ImageView>(id).drawable
        waitFor("three photos") { rows(list).size == 2 && photo(R.id.iv_three) != null }
        // A trailing comma leaves one photo, and the other two image views must be cleared rather
        // than keep the earlier pictures.
        review.addProperty("photo", "$url,")
        a.tap(R.id.tv_pingjia)
        waitFor("one photo") { photo(R.id.iv_one) != null && photo(R.id.iv_two) == null && photo(R.id.iv_three) == null }
    }

    @Test
    fun shareAnOrderAndOpenTheSharedLinks() {
        loggedIn("13800000003")
        val a = cargo("2", "1")
        waitFor("the share button") { a.shown(R.id.iv_fenxiang) }
        a.tap(R.id.iv_fenxiang)
        val link = dialog().text(R.id.tv_dialog_info)
        // The link carries the order id, an empty uid and status2 1.
        assertEquals("shipmaster://order?id=2&uid=&status2=1", link)
        dialog().tap(R.id.tv_tongyi)
        // The share intent is wrapped in a chooser, and its text is the cargo name, a space, then
        // the link.
        assertEquals("煤炭 $link", next(a)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        for ((url, name) in listOf(link to "煤炭", "shipmaster://order?id=1&uid=1&status2=0" to "黄沙")) {
            val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The view intent is resolved through the manifest's filters, as the system would
            // resolve it, and is then started with that class.
            val s = Orders.start(view.setClassName(app, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name), OrderInfoActivity::class.java)
            waitFor("the shared order") { s.text(R.id.tv_name) == name }
            s.tap(R.id.iv_shouhuo_ditu)
            // Each order's unloading-map button passes from=2 and that order's own longitude.
            assertEquals(listOf("2", if (name == "煤炭") "120.86" else "121.59"), next(s)!!.let { listOf(it.getStringExtra("from"), it.getStringExtra("shouhuolng")) })
            s.tap(R.id.viewLeft)
            // The left control returns to MainActivity.
            assertEquals(MainActivity::class.java.name, next(s)!!.component!!.className)
        }
    }
}

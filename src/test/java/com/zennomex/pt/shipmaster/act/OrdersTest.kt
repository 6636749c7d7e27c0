/*
 * Exercises the orders tab, the waybill and order pages, the rating screen and the bill list
 * against the in-process TestServer, asserting on both screen text and the rows stored on the
 * server. Each test logs a user in and opens screens through Orders, so that Orders.close can tear
 * them down. It then taps and waits with waitFor or waitForToast until the asynchronous server
 * round trip shows up. Tests change server rows before opening screens to reach particular waybill
 * states, and some stop the server midway to drive the failure paths.
 */
package com.zennomex.pt.shipmaster.act

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.loggedIn
import com.zennomex.pt.shipmaster.Screens.pickImage
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.type
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.Screens.waitForToast
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.shipmaster.act.Orders.at
import com.zennomex.pt.shipmaster.act.Orders.dialog
import com.zennomex.pt.shipmaster.act.Orders.next
import com.zennomex.pt.shipmaster.act.Orders.rows
import com.zennomex.pt.shipmaster.act.Orders.shown
import com.zennomex.pt.shipmaster.act.Orders.tab
import com.zennomex.pt.shipmaster.act.Orders.tap
import com.zennomex.pt.shipmaster.act.Orders.tapRow
import com.zennomex.pt.shipmaster.act.Orders.text
import com.zennomex.pt.shipmaster.act.Orders.waitForDialog
import com.zennomex.pt.shipmaster.act.Orders.waybill
import com.zennomex.pt.shipmaster.dialog.CancelDialog
import com.zennomex.pt.shipmaster.dialog.CommitDialog
import com.zennomex.pt.shipmaster.dialog.TsDialog
import com.zennomex.pt.shipmaster.dialog.UpTonDialog
import com.zennomex.pt.shipmaster.fragment.OrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
/** The orders tab, the waybill and order pages, rating and bills. */
class OrdersTest {
    /**
     * Started as a field, so each test instance has a running server before any screen loads;
     * close stops it.
     */
    private val server = TestServer.start()

    @After
    fun close() = Orders.close()

    private fun list(f: OrderFragment) = f.view!!.findViewById<RecyclerView>(R.id.recyview)

    /** Opens row [i] of the waybill list as the tab does. */
    private fun openRow(f: OrderFragment, i: Int) = list(f).tapRow(i + 1).let { Orders.opened(f.activity!!) as OrderInfoActivity }

    /**
     * Waits until the tab has both a non-empty mstatus and a non-empty yundanList, so the views
     * checked afterwards show a loaded state. A user with no waybills never satisfies this wait.
     */
    private fun orders(phone: String): OrderFragment {
        loggedIn(phone)
        return tab(OrderFragment()).also { f -> waitFor("the orders") { f.mstatus != "" && f.yundanList!!.isNotEmpty() } }
    }

    @Test
    fun theActiveWaybillWithItsMapNoticesAndDetails() {
        val f = orders("13800000001")
        // For this user, the map panel is visible and the list is hidden.
        assertTrue(f.shown(R.id.ll_map) && !f.shown(R.id.recyview))
        assertEquals(listOf("订单号：101", "到达装货地", "下关码头"), listOf(R.id.tv_order_no, R.id.tv_next, R.id.tv_matou).map { f.text(it) })
        assertEquals(listOf("装货点", "卸货点"), f.arrayList!!.map { it["brandName"] })
        waitFor("the notices") { f.text(R.id.tv_title_info).contains("新人注册即送100元红包") }
        // Enlarging the map starts a screen that carries the loading and unloading coordinates as
        // string extras.
        f.tap(R.id.iv_fangda)
        val map = next(f.activity!!)!!
        assertEquals(listOf("118.74", "32.09", "121.59", "31.36"), listOf("fahuolng", "fahuolat", "shouhuolng", "shouhuolat").map { map.getStringExtra(it) })
        // The order area starts the order page with from=3 and the waybill id. Because next
        // consumes intents, the call below sees this intent and not the map's.
        f.tap(R.id.ll_order)
        val open = next(f.activity!!)!!
        assertEquals(listOf("3", "101", "0", "1"), listOf("from", "orderid", "type", "status").map { open.getStringExtra(it) })
    }

    @Test
    fun leavingTheOrdersTabWhileItLoads() {
        loggedIn("13800000001")
        val host = Orders.open(FragmentActivity::class.java)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, OrderFragment()).commitNow()
        // The host is destroyed while the tab's requests may still be pending. The loop below then
        // idles for about a second so late responses reach the destroyed fragment; the test passes
        // as long as nothing throws.
        Orders.destroy(host)
        repeat(50) { Thread.sleep(20); Orders.idle() }
    }

    @Test
    fun theStepsOfTheWaybillFromTheOrdersTab() {
        // The stored position matches neither the loading nor the unloading coordinates, so the
        // first step opens a TsDialog.
        at("120.0", "31.0")
        val f = orders("13800000001")
        f.tap(R.id.tv_next)
        waitForDialog(TsDialog::class.java)
        // Declining in the TsDialog moves the waybill straight to loading done, and the user's
        // number field on the server ends at "0".
        dialog().tap(R.id.tv_jujue)
        waitFor("loading done") { f.text(R.id.tv_next) == "装货已完成" }
        assertEquals("0", server.find("users", "id", 10).get("number").asString)
        f.tap(R.id.tv_next)
        waitFor("at the unloading place") { f.text(R.id.tv_next) == "到达卸货地" }
        // Moving to the unloading coordinates lets the next tap advance past the unloading arrival
        // step.
        at("121.59", "31.36")
        f.tap(R.id.tv_next)
        waitFor("waiting for payment") { f.text(R.id.tv_next) == "等待付款" }
        f.tap(R.id.tv_lianxichuanzhu)
        assertEquals("tel:13900000001", next(f.activity!!)!!.data.toString())
        // tv_weiding sends a notice, which lands in the server's messages table with the asserted
        // title.
        f.tap(R.id.tv_weiding)
        waitForToast("已通知货主")
        assertTrue(server.table("messages").any { it.get("title").asString == "定位不准" })
    }

    @Test
    fun theStepsOfTheWaybillFromTheOrderPage() {
        loggedIn("13800000001")
        // With the position at the loading coordinates, the arrival is sent from the order page
        // without any dialog.
        at("118.74", "32.09")
        // Opened with from=-2, the page offers the arrival in tv_commit and finishes after sending
        // it, which leaves the waybill at status 4.
        val m = Orders.open(OrderInfoActivity::class.java, "from" to "-2", "orderid" to "101")
        waitFor("the waybill") { m.text(R.id.tv_commit) == "到达装货地" }
        m.tap(R.id.tv_commit)
        waitFor("the arrival") { m.isFinishing }
        assertEquals("4", waybill(101, "status"))
        // A fresh tab instance picks up the status that the page just set.
        val f = tab(OrderFragment())
        waitFor("the loading step") { f.text(R.id.tv_next) == "装货已完成" }
        f.tap(R.id.ll_order)
        val p = Orders.opened(f.activity!!)
        p.tap(R.id.iv_fahuo_call)
        // The call icon asks for confirmation first; confirming starts a dial intent.
        dialog().tap(R.id.tv_tongyi)
        assertEquals("tel:13900000001", next(p)!!.data.toString())
        p.tap(R.id.tv_copy_no)
        assertEquals("101", (p.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        p.tap(R.id.tv_commit)
        waitFor("loading done") { p.isFinishing }
        // onResume is called directly so the tab reloads after the page has finished.
        f.onResume()
        waitFor("the unloading step") { f.text(R.id.tv_next) == "到达卸货地" }
        f.tap(R.id.ll_order)
        val u = Orders.opened(f.activity!!)
        u.tap(R.id.tv_commit)
        // The stored position is still the loading place, so the first tap is refused with a
        // toast; the second tap goes through only after the move to the unloading coordinates.
        waitForToast("未到达卸货地")
        at("121.59", "31.36")
        u.tap(R.id.tv_commit)
        waitFor("the unloading") { u.isFinishing }
        assertEquals("6", waybill(101, "status"))
    }

    @Test
    fun aForgottenArrivalWithNoAllowanceLeftIsFined() {
        // Status 3 on the waybill and a number of "0" for the user set up the case where declining
        // the arrival dialog leads to a fine confirmation.
        server.find("waybills", "id", 104).addProperty("status", 3)
        server.find("users", "id", 12).addProperty("number", "0")
        at("120.0", "31.0")
        val f = orders("13800000003")
        f.tap(R.id.ll_order)
        val p = Orders.opened(f.activity!!)
        p.tap(R.id.tv_commit)
        waitForDialog(TsDialog::class.java)
        dialog().tap(R.id.tv_jujue)
        assertTrue(dialog().text(R.id.tv_dialog_title).contains("违规扣款"))
        // Confirming the fine moves the waybill to status 4 and leaves the user's money at -50.
        dialog().tap(R.id.tv_tongyi)
        waitFor("the fine") { waybill(104, "status") == "4" }
        assertEquals(-50.0, server.find("users", "id", 12).get("money").asDouble, 0.0)
    }

    @Test
    fun urgeDeleteAndCancelAllFromTheWaybillList() {
        val f = orders("13800000003")
        assertEquals("待接单", f.text(R.id.tv_dan))
        // Child 0 of the list is the refresh header, so tapRow(2) hits the second waybill, 104,
        // and tapRow(1) hits the first, 105.
        list(f).tapRow(2, R.id.tv_cuidan)
        waitFor("the urge") { waybill(104, "status9") == "1" }
        // The first urge set status9 to "1", so a second urge on the same row is refused with a
        // toast.
        list(f).tapRow(2, R.id.tv_cuidan)
        waitForToast("已催单，请耐心等待")
        // openRow(f, 0) taps child 1, the first waybill, and the test checks the extras that the
        // list passes to the page.
        assertEquals(listOf("1", "1"), openRow(f, 0).intent.let { listOf(it.getStringExtra("from"), it.getStringExtra("type")) })
        list(f).tapRow(1, R.id.tv_del_order)
        dialog().tap(R.id.tv_tongyi)
        // After one deletion only the header and one row remain, hence a size of 2.
        waitFor("the deletion") { rows(list(f)).size == 2 }
        assertEquals("gone", waybill(105, "id"))
        // The tab-level tv_del_order removes the remaining waybill, and the empty view then
        // replaces the list.
        f.tap(R.id.tv_del_order)
        dialog().tap(R.id.tv_tongyi)
        waitFor("the empty view") { f.shown(R.id.ll_no_order) }
        assertEquals("gone", waybill(104, "id"))
    }

    @Test
    fun urgeAndCancelATakenOrderFromItsPage() {
        // With status3 at 0, tv_commit on this waybill's page sends an urge and then finishes the
        // page.
        server.find("waybills", "id", 104).addProperty("status3", 0)
        val f = orders("13800000003")
        val a = openRow(f, 1)
        a.tap(R.id.tv_commit)
        waitForToast("催单成功")
        assertTrue(a.isFinishing)
        f.onResume()
        // yundanList index 1 is the same waybill that openRow(f, 1) opens.
        waitFor("the urged waybill") { f.yundanList!![1].status9 == "1" }
        val b = openRow(f, 1)
        // After the urge, the commit button is disabled when the page is reopened.
        assertTrue(!b.findViewById<android.view.View>(R.id.tv_commit).isEnabled)
        b.tap(R.id.tv_cancel)
        dialog().tap(R.id.tv_tongyi)
        waitFor("the cancel") { b.isFinishing }
        assertEquals("gone", waybill(104, "id"))
    }

    @Test
    fun answerTheShippersTonnageAndCancelDialogs() {
        // With status10 at 2, opening the page shows an UpTonDialog together with a CommitDialog.
        server.find("waybills", "id", 104).addProperty("status10", 2)
        val f = orders("13800000003")
        val o = openRow(f, 1)
        // getShownDialogs keeps every dialog shown so far. The count is therefore taken before the
        // cargo page opens, to prove that page adds none.
        val shown = ShadowDialog.getShownDialogs()
        assertTrue(shown.any { it is CommitDialog })
        val up = shown.first { it is UpTonDialog }
        assertEquals("同意后，将以750吨结算运费", up.text(R.id.tv_dialog_title))
        up.tap(R.id.tv_tongyi)
        waitFor("the new tonnage") { waybill(104, "goodton") == "750.0" }
        Orders.destroy(o)
        val dialogs = shown.size
        // from=-1 with the cargo extras opens the page for a cargo listing, which shows no tonnage
        // or cancel dialog.
        val cargo = Orders.open(OrderInfoActivity::class.java, "from" to "-1", "type" to "0", "orderid" to "1", "money" to "800.0", "distance" to "3")
        waitFor("the cargo") { cargo.text(R.id.tv_name) == "黄沙" }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        openRow(f, 1)
        // The tonnage answer was already sent, so declining the reshown dialog gets a toast saying
        // no tonnage is pending.
        ShadowDialog.getShownDialogs().last { it is UpTonDialog }.tap(R.id.tv_jujue)
        waitForToast("没有待确认的吨位")
        // With status10 at 4 and the tab reloaded, the reopened page shows a CancelDialog.
        // Agreeing finishes the page and sets the waybill status to 1.
        server.find("waybills", "id", 104).addProperty("status10", 4)
        f.onResume()
        waitFor("the reload") { f.yundanList!![1].status10 == 4 }
        val a = openRow(f, 1)
        assertTrue(dialog() is CancelDialog)
        dialog().tap(R.id.tv_tongyi)
        waitFor("the refund") { a.isFinishing }
        assertEquals("1", waybill(104, "status"))
    }

    /**
     * Reads tv_date from each data row, dropping child 0, the refresh header.
     */
    private fun names(list: RecyclerView) = rows(list).drop(1).map { it.findViewById<TextView>(R.id.tv_date).text.toString() }

    /** Pulls the list down past the refresh header and lets go. */
    private fun pull(list: RecyclerView) = listOf(0 to 0f, 2 to 0f, 2 to 800f, 1 to 800f).forEach { (action, y) -> list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0)) }

    @Test
    fun rateAFinishedWaybillWithPhotos() {
        // This user's waybill is awaiting a rating, so tv_next opens EvaluateActivity.
        val f = orders("13800000004")
        f.tap(R.id.tv_next)
        val e = Orders.opened(f.activity!!) as EvaluateActivity
        assertEquals("水泥", e.text(R.id.tv_name))
        e.findViewById<RatingBar>(R.id.rb_miaoshu).rating = 4f
        // Submitting with only one rating set is refused with a toast that names the missing
        // service rating.
        e.tap(R.id.tv_pingjia)
        assertEquals("请对服务态度进行评价", ShadowToast.getTextOfLatestToast())
        e.findViewById<RatingBar>(R.id.rb_fuwu).rating = 5f
        e.findViewById<RatingBar>(R.id.rb_yunshu).rating = 3f
        // Each rating bar updates its score text as it changes; 3 stars gives "3分".
        assertEquals("3分", e.text(R.id.tv_yunshu_zhi))
        val cells = e.findViewById<RecyclerView>(R.id.recyview)
        // Each picked photo adds a URL and keeps a trailing empty entry as the add slot, so after
        // n photos listPic holds n+1 items.
        for (n in 1..2) {
            cells.tapRow(n - 1)
            pickImage(e, "p$n.png")
            waitFor("photo $n") { e.listPic!!.size == n + 1 }
        }
        val kept = e.listPic!![1]
        // Closing cell 0 removes the first photo, leaving the second photo and the empty add slot.
        cells.tapRow(0, R.id.iv_close)
        assertEquals(listOf(kept, ""), e.listPic)
        e.tap(R.id.tv_more)
        val more = Orders.opened(e)
        // tv_more opens a details page that has no bottom bar.
        assertTrue(!more.shown(R.id.ll_buttom) && more.text(R.id.tv_name) == "水泥")
        e.type(R.id.et_pingyu, "结款及时")
        e.tap(R.id.tv_pingjia)
        waitForToast("评价成功")
        val review = server.table("evaluations").last()
        // The stored review holds the waybill id, the comment, the remaining photo and the first
        // rating as 4.0, and the waybill then reaches status 9.
        assertEquals(listOf("106", "结款及时", kept, "4.0"), listOf("wid", "comment", "photo", "fraction1").map { review.get(it).asString })
        assertEquals("9", waybill(106, "status"))
    }

    @Test
    fun deletedPhotosLeaveABareAddSlotAndAFailedUploadEndsTheRound() {
        val f = orders("13800000004")
        f.tap(R.id.tv_next)
        val e = Orders.opened(f.activity!!) as EvaluateActivity
        val cells = e.findViewById<RecyclerView>(R.id.recyview)
        fun cell(i: Int, id: Int) = rows(cells)[i].findViewById<ImageView>(id)
        for (n in 1..2) {
            cells.tapRow(n - 1)
            pickImage(e, "p$n.png")
            waitFor("photo $n") { e.listPic!!.size == n + 1 && cell(n - 1, R.id.iv_bg).drawable != null }
        }
        // The loading indicator is hidden once both uploads have finished.
        assertTrue(!e.shown(R.id.avi))
        cells.tapRow(0, R.id.iv_close)
        // After one removal, cell 1 is the empty add slot with no image. After the second removal,
        // cell 0 is that slot, with its close button hidden.
        assertEquals(null, cell(1, R.id.iv_bg).drawable)
        cells.tapRow(0, R.id.iv_close)
        assertTrue(cell(0, R.id.iv_bg).drawable == null && !cell(0, R.id.iv_close).isShown)
        // With the server down, the next upload fails: listPic falls back to just the add slot,
        // and the indicator is hidden.
        TestServer.stop()
        cells.tapRow(0)
        pickImage(e, "p3.png")
        waitFor("the failed upload") { e.listPic == listOf("") && !e.shown(R.id.avi) }
    }

    @Test
    fun aForgottenArrivalThatCannotBeSentIsShown() {
        at("120.0", "31.0")
        val f = orders("13800000001")
        f.tap(R.id.tv_next)
        waitForDialog(TsDialog::class.java)
        // Stopping the server before declining makes the request fail with a ConnectException, and
        // the toast shows that exception's text.
        TestServer.stop()
        dialog().tap(R.id.tv_jujue)
        waitFor("the failure") { ShadowToast.getTextOfLatestToast().orEmpty().contains("ConnectException") }
    }

    @Test
    fun tonnageAnswersThatCannotBeSentAreShown() {
        val f = orders("13800000003")
        TestServer.stop()
        for (button in listOf(R.id.tv_jujue, R.id.tv_tongyi)) {
            // The toast is reset on each round, so the second round's wait cannot pass on the
            // first round's failure text.
            ShadowToast.reset()
            openRow(f, 1)
            ShadowDialog.getShownDialogs().last { it is UpTonDialog }.tap(button)
            waitFor("the failure") { ShadowToast.getTextOfLatestToast().orEmpty().contains("ConnectException") }
        }
    }

    @Test
    fun myBillsByMonthAndABillsDetails() {
        loggedIn("13800000001")
        val b = Orders.open(MyBillActivity::class.java)
        val list = b.findViewById<RecyclerView>(R.id.recyview)
        // Two bills are listed at first, read from their date cells.
        waitFor("the bills") { names(list) == listOf("2024-03-15 16:00:00", "2024-04-20 10:00:00") }
        // Setting waybill 101 to status 9 adds a third bill, which the pull-to-refresh picks up.
        server.setWaybillStatus(101, 9)
        pull(list)
        waitFor("the refreshed bills") { names(list).size == 3 }
        (list as XRecyclerView).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        // An idle scroll at the end triggers load-more. With nothing further to load, the screen
        // shows its no-more-data toast.
        waitForToast("没有数据了")
        // DatePickerDialog.updateDate takes a zero-based month, so 3 picks April, and only the
        // April bill remains.
        b.tap(R.id.ll_time)
        (dialog() as DatePickerDialog).updateDate(2024, 3, 1)
        (dialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("April") { names(list) == listOf("2024-04-20 10:00:00") }
        // Leaving the screen and coming back must keep the month filter rather than reload every
        // bill.
        Orders.back(b)
        waitFor("April again") { names(list) == listOf("2024-04-20 10:00:00") }
        // Row 1 is the first bill, after the header; its details page offers a call, a copy and a
        // rating.
        list.tapRow(1)
        val d = Orders.opened(b)
        assertEquals("货物名称:玉米", d.text(R.id.tv_name))
        d.tap(R.id.iv_fahuo_dianhua)
        dialog().tap(R.id.tv_tongyi)
        assertEquals("tel:13900000002", next(d)!!.data.toString())
        d.tap(R.id.tv_copy_no)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        d.tap(R.id.tv_pingjia)
        assertEquals("玉米", (Orders.opened(d) as EvaluateActivity).text(R.id.tv_name))
    }
}

/*
 * Tests the ship details screen and the add and edit ship screen against TestServer, checking both
 * the fields shown and the boats rows that a save writes. Each test logs in, opens a screen with
 * Screens.open, drives it with taps, typed text and picked images, and waits for asynchronous
 * answers with waitFor. These screens are not tracked for teardown. stop only clears sticky
 * EventBus events and stops the server.
 */
package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.GridView
import android.widget.NumberPicker
import android.widget.TextView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.loggedIn
import com.zennomex.pt.shipmaster.Screens.open
import com.zennomex.pt.shipmaster.Screens.pickImage
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.type
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.Screens.waitForToast
import com.zennomex.pt.shipmaster.TestServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShipScreensTest {
    private val server = TestServer.start()

    @After
    fun stop() {
        EventBus.getDefault().removeAllStickyEvents()
        TestServer.stop()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * One field of the boats row for the given user id, as a string.
     */
    private fun boat(uid: String, field: String) = server.find("boats", "uid", uid).get(field).asString

    /** Answers the owner dialog that the save opened: "not the owner". */
    private fun notTheOwner() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_fei_chuanzhu).performClick()

    @Test
    fun myShipShowsItsDetailsAndPhotosAndOpensTheEditor() {
        // Two comma-separated photo URLs with a trailing comma. The list asserted below has 2
        // items, so the empty piece after the last comma is not shown.
        server.find("boats", "uid", "10").addProperty("photo2", "http://127.0.0.1/a.jpg,http://127.0.0.1/b.jpg,")
        loggedIn("13800000001")
        val a = open(ShipDetailsActivity::class.java, "from" to "1")
        waitFor("the details") { a.text(R.id.et_chuanzhu_no) == "苏A12345" }
        assertEquals("张三", a.text(R.id.et_chuanzhu_name))
        assertEquals("1000 吨", a.text(R.id.et_chuan_dunwei))
        assertEquals("412345678", a.text(R.id.et_chuan_ais))
        assertEquals("60 米", a.text(R.id.et_chuan_chang))
        assertEquals("敞口", a.text(R.id.et_fengcang_type))
        assertEquals("散货船", a.text(R.id.et_chuan_type))
        assertEquals(2, a.findViewById<RecyclerView>(R.id.recyview).adapter!!.itemCount)
        // The edit action starts AddShipInfoActivity with from=2, the mode that
        // editTheShipWhenTheOwnerNameDiffers opens directly.
        a.tap(R.id.tv_addlog)
        val edit = shadowOf(a).nextStartedActivity
        assertEquals(AddShipInfoActivity::class.java.name, edit.component?.className)
        assertEquals("2", edit.getStringExtra("from"))
    }

    @Test
    fun addAShipFromItsInspectionCertificate() {
        server.find("users", "id", "11").addProperty("status", 2)
        loggedIn("13800000002")
        val a = open(AddShipInfoActivity::class.java, "from" to "1")
        assertEquals("船舶信息", a.text(R.id.tv_title))
        // The test waits for the upload token before picking any images.
        waitFor("the upload token") { a.token != "" }
        a.tap(R.id.iv_title)
        // Each certificate picture is read back into the screen's fields. The first gives the ship
        // number; the second gives the owner and length and reveals ll_name.
        pickImage(a, "jianyan1.jpg")
        waitFor("the ship number") { a.text(R.id.tv_ship_num) == "船号：苏E50001" }
        a.tap(R.id.iv_content)
        pickImage(a, "jianyan2.jpg")
        waitFor("the owner") { a.text(R.id.tv_ship_name) == "船主姓名：钱七" }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_name).visibility)
        assertEquals("船长：55米", a.text(R.id.tv_ship_chang))

        a.tap(R.id.et_ship_type)
        // The ship type picker is an AlertDialog whose view's first child is a NumberPicker. Value
        // 1 selects the second type, and the positive button applies it once the looper runs.
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(picker).view as android.view.ViewGroup).getChildAt(0).let { (it as NumberPicker).value = 1 }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("集装箱船", a.text(R.id.et_ship_type))

        val grid = a.findViewById<GridView>(R.id.recyview)
        // As on the rating screen, n photos leave n+1 listPic items, the last being the empty add
        // slot. The grid must lay out three cells before the first one can be closed.
        for (n in 1..2) {
            grid.performItemClick(null, 0, 0)
            pickImage(a, "boat$n.jpg")
            waitFor("photo $n") { a.listPic!!.size == n + 1 }
        }
        val kept = a.listPic!![1]
        waitFor("the photo cells") { grid.childCount == 3 }
        grid.getChildAt(0).findViewById<View>(R.id.iv_close).performClick()
        assertEquals(listOf(kept, ""), a.listPic)

        a.type(R.id.et_ship_weight, "800")
        a.type(R.id.et_ship_ais, "41234")
        a.tap(R.id.tv_add)
        // A 5-digit AIS number is rejected with a toast; the 9-digit one below passes.
        assertEquals("请输入正确AIS号码", ShadowToast.getTextOfLatestToast())
        a.type(R.id.et_ship_ais, "412345690")
        a.tap(R.id.tv_add)
        // The first save opens the owner dialog. Answering that the user is not the owner lets the
        // second save go through, which stores type "1".
        notTheOwner()
        a.tap(R.id.tv_add)
        waitForToast("操作成功")
        assertTrue(a.isFinishing)
        assertEquals("苏E50001", boat("11", "boatno"))
        assertEquals("CN20200050", boat("11", "identifier"))
        assertEquals("集装箱船", boat("11", "shiptype"))
        assertEquals("1", boat("11", "type"))
        // photo2 is stored as comma-terminated URLs, here holding only the kept photo.
        assertEquals("$kept,", boat("11", "photo2"))
    }

    @Test
    fun aFailedUploadEndsTheWait() {
        loggedIn("13800000002")
        val a = open(AddShipInfoActivity::class.java, "from" to "1")
        waitFor("the upload token") { a.token != "" }
        TestServer.stop() // no network from here on
        a.findViewById<GridView>(R.id.recyview).performItemClick(null, 0, 0)
        pickImage(a, "boat1.jpg")
        // Even with the server stopped, the progress dialog must close after the failed upload,
        // leaving only the add slot in listPic.
        waitFor("the end of the photo batch") { !a.getDialog()!!.isShowing }
        assertEquals(listOf(""), a.listPic)
        a.tap(R.id.iv_title)
        pickImage(a, "jianyan1.jpg")
        waitFor("the end of the certificate's upload") { !a.getDialog()!!.isShowing }
    }

    @Test
    fun editTheShipWhenTheOwnerNameDiffers() {
        loggedIn("13800000001")
        // The user's name no longer matches the ship owner, so the first save shows a mismatch
        // toast and then the owner dialog.
        server.find("users", "id", "10").addProperty("name", "张山")
        val a = open(AddShipInfoActivity::class.java, "from" to "2")
        assertEquals("编辑信息", a.text(R.id.tv_title))
        waitFor("the saved ship") { a.text(R.id.tv_ship_num) == "船号：苏A12345" }
        assertEquals("1000", a.text(R.id.et_ship_weight))
        assertEquals("散货船", a.text(R.id.et_ship_type))
        a.type(R.id.et_ship_weight, "1100")
        a.tap(R.id.tv_add)
        waitForToast("船主姓名不符")
        notTheOwner()
        a.tap(R.id.tv_add)
        waitForToast("操作成功")
        assertEquals("1100", boat("10", "tonnage"))
        assertEquals("1", boat("10", "type"))
        // Fields left unedited keep their stored values through the save.
        assertEquals(listOf("60", "10", "5", "敞口"), listOf("length", "width", "depth", "closuretype").map { boat("10", it) })
    }
}

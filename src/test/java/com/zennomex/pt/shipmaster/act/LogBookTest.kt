/*
 * Robolectric tests for the log book list, the log detail screen and the add-log form, opened
 * through Screens.open with no server started. The tests read the views, tap them, and check the
 * intents started or the latest toast. The form is checked field by field: each tap on tv_addlog
 * shows the toast for the first required field that is still empty.
 */
package com.zennomex.pt.shipmaster.act

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens.open
import com.zennomex.pt.shipmaster.Screens.tap
import com.zennomex.pt.shipmaster.Screens.type
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The log book's models return null and no endpoint exists: the screens run as their code stands. */
@RunWith(RobolectricTestRunner::class)
class LogBookTest {
    @Test
    fun theListTheMonthAndOpeningALog() {
        val a = open(LogbookActivity::class.java)
        assertEquals("航行日志", a.findViewById<TextView>(R.id.tv_title).text.toString())
        val list = a.findViewById<XRecyclerView>(R.id.recyview)
        // Four rows are laid out when the screen opens, and the third child carries the lan
        // highlight colour.
        assertEquals(4, list.childCount)
        val highlighted = list.getChildAt(2)
        assertEquals(a.getColor(R.color.lan), highlighted.findViewById<TextView>(R.id.tv_name).currentTextColor)
        highlighted.performClick()
        // The highlighted row opens its log with "from" "2", and an ordinary row opens its log
        // with "from" "1".
        assertEquals("2", shadowOf(a).nextStartedActivity.getStringExtra("from"))
        list.getChildAt(1).performClick()
        assertEquals("1", shadowOf(a).nextStartedActivity.getStringExtra("from"))
        // A holder that the list recycles for another row shows that row's colour.
        list.adapter!!.bindViewHolder(list.getChildViewHolder(highlighted), 3)
        assertEquals(list.getChildAt(1).findViewById<TextView>(R.id.tv_name).currentTextColor, highlighted.findViewById<TextView>(R.id.tv_name).currentTextColor)

        a.tap(R.id.ll_time)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so month 2 shows as "2024-03"; idling lets the
        // date listener update tv_date.
        picker.updateDate(2024, 2, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2024-03", a.findViewById<TextView>(R.id.tv_date).text.toString())

        a.tap(R.id.tv_addlog)
        assertEquals(AddLogActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun aLogShowsItsActionsOnlyFromTheOtherRows() {
        // "from" "1" shows the ll_bottm action bar, and "from" "2" hides it.
        assertEquals(View.VISIBLE, open(LogInfoActivity::class.java, "from" to "1").findViewById<View>(R.id.ll_bottm).visibility)
        val second = open(LogInfoActivity::class.java, "from" to "2")
        assertEquals("日志详情", second.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, second.findViewById<View>(R.id.ll_bottm).visibility)
    }

    @Test
    fun theAddLogFormAsksForEachField() {
        val a = open(AddLogActivity::class.java)
        // On an empty form the first check fails on the goods name.
        a.tap(R.id.tv_addlog)
        assertEquals("请输入货物名称", ShadowToast.getTextOfLatestToast())
        a.type(R.id.et_huowu_name, "黄沙")
        a.type(R.id.et_shuru_duiwei, "800")
        a.tap(R.id.tv_addlog)
        // With the name and tonnage filled in, the unit price is the next missing field.
        assertEquals("请输入单价", ShadowToast.getTextOfLatestToast())
        listOf(R.id.et_yunshu_price to "30", R.id.et_fahuo_si to "华东砂石", R.id.et_fahuoren to "李海", R.id.et_fahuo_phone to "13900000001")
                .forEach { (id, text) -> a.type(id, text) }
        a.tap(R.id.tv_addlog)
        // Once every text field is filled, only the city choice is left.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Shared helpers for the screen tests. start builds an activity through a Robolectric controller
 * and records it, so close can tear every screen down in reverse order and then stop TestServer.
 * The other helpers read the next started intent, find and claim red-packet dialogs, and lay out
 * an XRecyclerView until a chosen row is bound. Callers must run close after each test; otherwise
 * the opened screens and the server carry over.
 */
package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zennomex.pt.shipmaster.R
import com.zennomex.pt.shipmaster.Screens
import com.zennomex.pt.shipmaster.Screens.waitFor
import com.zennomex.pt.shipmaster.TestServer
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Helpers for the main screen, me tab, action centre and push tests; what they open is closed after each test. */
object Home {
    /**
     * Every controller that start has built since the last close, oldest first.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, String>, data: Uri? = null): ActivityController<T> {
        // A null data leaves the intent without a URI; every extra is put as a string.
        val intent = Intent(Screens.app, cls).setData(data)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // setup() takes the activity through to resumed and visible before it is recorded.
        return Robolectric.buildActivity(cls, intent).setup().also { opened.add(it) }
    }

    fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T = start(cls, *extras).get()

    /** Closes the screens (so none stays on the event bus) and the server. */
    fun close() {
        // Newest screens are closed first, and screens that a test has already destroyed are
        // skipped so their lifecycle is not driven twice.
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
        TestServer.stop()
    }


    /** The screen's next start, if any. */
    fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * Fails with both class names when nothing, or another screen, was started; each extra is then
     * compared as a string.
     */
    fun Activity.nextIs(cls: Class<*>, vararg extras: Pair<String, String>) {
        val i = next(this)
        assertEquals(cls.name, i?.component?.className)
        extras.forEach { (k, v) -> assertEquals(v, i!!.getStringExtra(k)) }
    }

    /** The red-packet dialogs shown, by the background picture they picked. */
    fun packets(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.iv_lingqu) != null }

    fun Dialog.claim() {
        findViewById<View>(R.id.iv_lingqu).performClick()
        // Idling the main looper runs the work the click posted before the caller checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The resource id that the background drawable was created from, which is how the tests tell
     * the packet kinds apart.
     */
    fun Dialog.picture() = shadowOf(findViewById<View>(R.id.iv_bg).background).createdFromResId

    /** Row n (from 0) of an XRecyclerView, whose header sits at adapter position 0, laid out on a tall screen. */
    fun row(list: RecyclerView, n: Int): View {
        waitFor("row $n") {
            // The list is measured and laid out at 1080 by 9000 pixels on every pass, so rows far
            // down are bound without scrolling once their data has arrived.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 9000)
            list.findViewHolderForAdapterPosition(n + 1) != null
        }
        return list.findViewHolderForAdapterPosition(n + 1)!!.itemView
    }
}

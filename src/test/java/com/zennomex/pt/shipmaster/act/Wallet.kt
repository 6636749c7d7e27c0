/*
 * Helpers for Robolectric screen tests. `prefs` writes string values into the `appSeeting` shared
 * preferences before a screen is started. `start` and `open` set up an activity and record its
 * controller so that `close` can destroy every screen still alive and stop `TestServer` after each
 * test. The tap and type helpers act on the main thread and then run the main looper idle.
 * `waitFor`, `next` and `waitToast` keep sleeping and idling, so that replies from background
 * threads get delivered before the condition is checked again. `login` looks the phone up with
 * `getValue`, so any id other than "10" or "13" throws.
 */
package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.zennomex.pt.shipmaster.Screens
import com.zennomex.pt.shipmaster.TestServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Helpers for the wallet, coupon and invitation screens' tests. */
object Wallet {
    /**
     * Every controller made by `start`. The list is cleared in `close`, so controllers from one
     * test never reach the next.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The prefs that login (and the Mine tab's refresh, for money) leave. */
    fun login(id: String, paypasswd: String = "******", money: String = "") = prefs(
        "login" to "1", "id" to id, "phone" to mapOf("10" to "13800000001", "13" to "13800000004").getValue(id), "paypasswd" to paypasswd, "money" to money)

    /**
     * Each pair overwrites its key as a string. `commit` writes synchronously, so the values are
     * stored before the caller starts the next screen.
     */
    fun prefs(vararg values: Pair<String, String>) {
        // Mode 0 is `MODE_PRIVATE`.
        val edit = RuntimeEnvironment.getApplication().getSharedPreferences("appSeeting", 0).edit()
        for ((k, v) in values) edit.putString(k, v)
        edit.commit()
    }

    fun <T : Activity> start(cls: Class<T>, vararg extras: Pair<String, String>): ActivityController<T> {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        for ((k, v) in extras) intent.putExtra(k, v)
        // `setup()` takes the activity through create, start and resume and makes it visible.
        // `idle` then runs the work it posted, so the screen is settled before the test reads it.
        return Robolectric.buildActivity(cls, intent).setup().also { opened.add(it); idle() }
    }

    fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T = start(cls, *extras).get()

    /** Closes the screens (so none stays registered on the event bus) and the server. */
    fun close() {
        // Activities a test has already destroyed itself are skipped, so each one goes through
        // destroy only once.
        opened.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
        TestServer.stop()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun waitFor(done: () -> Boolean) {
        // A 20-second deadline: the failing assertion ends a stuck wait with "timed out" instead
        // of hanging the run.
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // The short sleep lets background threads finish. `idle` then runs what they posted to
            // the main looper before `done` is checked again.
            Thread.sleep(5)
            idle()
        }
    }

    fun tap(v: View) {
        // `performClick` returns false when the view has no click listener, so tapping a view that
        // does nothing fails here.
        assertTrue(v.performClick())
        idle()
    }

    /**
     * Activity taps and types pass the found view through `Screens.reach` first. The Dialog
     * versions use the found view as is.
     */
    fun Activity.tap(id: Int) = tap(Screens.reach(findViewById<View>(id)))
    fun Dialog.tap(id: Int) = tap(findViewById<View>(id))
    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Dialog.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    fun Activity.type(id: Int, text: String) = Screens.reach(findViewById<TextView>(id)).setText(text)

    /**
     * The most recently shown dialog, so after a tap that opens a new one this returns the new
     * one.
     */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Null when no toast has been shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun waitToast(text: String) = waitFor { toast() == text }

    /** The next screen this one starts, once it has. */
    fun next(from: Activity): Intent {
        var intent: Intent? = null
        // `nextStartedActivity` removes the intent it returns, so successive calls to `next`
        // return successive starts.
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Lays a list out on a tall screen and gives every text in it. */
    fun texts(v: View): List<String> {
        // Measuring exactly 1080 by 6000 pixels gives a list room to create and bind many rows.
        // Without a layout pass a RecyclerView has no child views to read.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 6000)
        return all(v).filterIsInstance<TextView>().map { it.text.toString() }
    }

    /**
     * Depth-first, with each view before its children in child order. So `first` and `last` over
     * this list follow the tree order.
     */
    fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /**
     * A row shaped like the server's bank card records, with `type` always 1.
     */
    fun card(id: Int, uid: String, name: String, number: String) = JsonObject().apply {
        addProperty("id", id); addProperty("uid", uid); addProperty("name", name); addProperty("number", number); addProperty("type", 1)
    }
}

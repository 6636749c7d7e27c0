/*
 * Drives Robolectric activities and fragments for the order-related tests and keeps every
 * controller it creates so they can be torn down together. start and open build an activity, set
 * it up fully, record its controller in opened, and then run the main looper briefly. back,
 * destroy and close find controllers in that same list, so they only work on screens made here.
 * The tap and text helpers read or press views and then idle the looper, so callbacks posted by a
 * click run before the test checks anything. close must run after each test: it destroys the
 * screens newest first, drops sticky events and stops the test server.
 */
package com.zennomex.pt.shipmaster.act

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zennomex.pt.shipmaster.Screens
import com.zennomex.pt.shipmaster.TestServer
import com.zennomex.pt.transport.config.KeyUitls
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Helpers for the cargo, order, waybill and bill screens' tests. */
object Orders {
    /**
     * Every controller started through start, in creation order. close walks it backwards and
     * empties it. back and destroy find their screen here by identity.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * setup() drives create, start, resume and visible, so the returned activity is already on
     * screen by the time the looper idles.
     */
    fun <T : Activity> start(intent: Intent, cls: Class<T>): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened.add(it); idle() }.get()

    /**
     * Each pair becomes a string extra. With no pairs, this is a plain explicit intent.
     */
    fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T =
        start(Intent(Screens.app, cls).apply { extras.forEach { (k, v) -> putExtra(k, v) } }, cls)

    /** A tab fragment in a bare host, as MainActivity adds it. */
    fun <T : Fragment> tab(f: T): T {
        // commitNow attaches the fragment synchronously, so its view exists when this returns. The
        // host is a bare FragmentActivity that is tracked like any other opened screen.
        open(FragmentActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        idle()
        return f
    }

    /** Closes the screens (none stays on the event bus), drops sticky events, stops the server. */
    fun close() {
        // Reversed so that screens opened later, such as ones started by a tap, go down before the
        // screens they came from. Screens already destroyed through destroy are skipped, so their
        // controllers are not driven a second time.
        opened.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        opened.clear()
        EventBus.getDefault().removeAllStickyEvents()
        TestServer.stop()
    }

    /** Leaves the screen and comes back to it (onPause, onResume). */
    fun back(a: Activity) = opened.first { it.get() === a }.pause().resume().also { idle() }

    /**
     * first throws NoSuchElementException if the activity was not opened through this object.
     */
    fun destroy(a: Activity) = opened.first { it.get() === a }.pause().stop().destroy().also { idle() }

    /** Opens the screen that the last tap started. */
    fun opened(from: Activity): Activity = next(from)!!.let { start(it, Class.forName(it.component!!.className) as Class<Activity>) }

    /**
     * Runs main-looper tasks due within 100 ms of simulated time. This covers posted UI work, but
     * not tasks delayed further out.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    fun Fragment.text(id: Int) = view!!.findViewById<TextView>(id).text.toString()
    fun Fragment.shown(id: Int) = view!!.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * The click goes to the view returned by Screens.reach, and the looper then idles so the
     * click's effects can be checked.
     */
    fun Fragment.tap(id: Int) = Screens.reach(view!!.findViewById<View>(id)).performClick().also { idle() }

    /**
     * The most recently shown dialog, whatever its type.
     */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    fun waitForDialog(cls: Class<out Dialog>) = Screens.waitFor(cls.simpleName) { cls.isInstance(ShadowDialog.getLatestDialog()) }
    fun Dialog.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }
    fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The row views of a list, laid out (0 is the refresh header of an XRecyclerView). */
    fun rows(list: RecyclerView): List<View> {
        // A measure with spec 0 (unspecified) and a fixed 1080x4000 layout make the RecyclerView
        // bind and attach rows even though nothing draws it. Without this, childCount reflects
        // only the last layout pass.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * i indexes laid-out children, so the header counts as child 0. With id, the click goes to
     * that view inside the row; without it, the whole row is clicked.
     */
    fun RecyclerView.tapRow(i: Int, id: Int? = null) = rows(this)[i].let { if (id == null) it else it.findViewById(id) }.performClick().also { idle() }

    /** The stored position, as the main screen's location fix leaves it. */
    fun at(lng: String, lat: String) = Screens.prefs.run { put(KeyUitls.lng, lng); put(KeyUitls.lat, lat) }

    /**
     * ShadowActivity removes the intent from its queue, so a second call returns the next started
     * intent or null.
     */
    fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    /**
     * A field of the server's waybill row, as a string. "gone" covers both a missing row and a
     * missing field.
     */
    fun waybill(id: Int, field: String): String = TestServer.server().find("waybills", "id", id)?.get(field)?.asString ?: "gone"
}

/*
 * Shared helpers for the screen tests. loggedIn fills the app's settings prefs from a user row on
 * the running test server, and open builds an activity with string extras and sets it up. type,
 * tap and reach act on a view only after checking that it is fully on screen. Robolectric keeps
 * the main looper paused, so every helper that lets time pass advances it by hand. waitFor polls
 * while real time passes, so replies from other threads can post back. TestServer.start must run
 * before loggedIn, which reads from the server and calls it.
 */
package com.zennomex.pt.shipmaster

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zennomex.pt.shipmaster.utils.SpHelper
import com.zennomex.pt.transport.config.KeyUitls
import com.zennomex.pt.transport.mvp.ApiClient
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** What the screen tests share: the prefs that login leaves, opening a screen, letting the main looper run. */
object Screens {
    /**
     * A getter rather than a stored value, so each use sees the application that Robolectric
     * created for the current test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = SpHelper(app, "appSeeting")

    /** The prefs as login and the me tab leave them for the server's user with this phone. */
    fun loggedIn(phone: String) {
        val user = TestServer.server().find("users", "mobile", phone)
        shadowOf(Looper.getMainLooper()).idle()
        // A missing or JSON-null field becomes the empty string, so a user without a boat number
        // still gets a pref entry instead of a failure.
        fun text(field: String) = user.get(field)?.takeUnless { it.isJsonNull }?.asString ?: ""
        // A blocking call on the test thread to the server's token endpoint. Its token and realm
        // are stored with the login fields, and a missing body fails the test through the !!.
        val qiniu = ApiClient().getInstance().getApi().token.execute().body()!!.result
        // Passwords are stored through KeyUitls.pwdMark, not as the server row holds them; every
        // other value is written as read.
        mapOf(KeyUitls.login to "1", KeyUitls.id to text("id"), KeyUitls.phone to phone, KeyUitls.passwd to KeyUitls.pwdMark(text("password")),
                KeyUitls.paypasswd to KeyUitls.pwdMark(text("paypasswd")), KeyUitls.userName to text("name"), KeyUitls.nickname to text("username"),
                KeyUitls.realstatus to text("status"), KeyUitls.chuanhao to text("boatno"), KeyUitls.token to qiniu.token,
                KeyUitls.realm to qiniu.realm).forEach { (k, v) -> prefs.put(k, v) }
    }

    /**
     * Robolectric's setup runs create, start, post-create, resume and visible, so the returned
     * activity is already laid out on screen; only string extras can be passed.
     */
    fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(app, cls)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Polls for up to 20 seconds of wall time. Each round sleeps 5 ms so work on other threads can
     * progress, then runs the main looper 20 ms ahead so results they posted get delivered. If the
     * condition never holds, the test fails with the given name.
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Only the latest toast is compared, so a toast with the same text that is still the latest
     * from an earlier step satisfies it at once.
     */
    fun waitForToast(text: String) = waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** Scrolls the view into sight as a user would, and checks that all of it is then on the screen. */
    fun <T : View> reach(v: T): T {
        // Asks the parents to scroll the view's whole rectangle into sight immediately, with no
        // animation.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        val seen = Rect()
        // The visible rectangle must match the view's full width and height, so a view clipped by
        // even one pixel fails, as does an empty one for which getGlobalVisibleRect returns false.
        assertTrue("${v.resources.getResourceEntryName(v.id)} is out of reach",
                v.getGlobalVisibleRect(seen) && seen.width() == v.width && seen.height() == v.height)
        return v
    }

    /**
     * The field is reached first, so typing into a hidden or clipped field fails instead of
     * quietly succeeding.
     */
    fun Activity.type(id: Int, text: String) = reach(findViewById<TextView>(id)).setText(text)

    fun Activity.tap(id: Int) {
        reach(findViewById<View>(id)).performClick()
        // Runs the main looper 100 ms ahead so handlers and short delays posted by the click have
        // run before the test checks their effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Answers the image pick that the screen started with a small picture file. */
    fun pickImage(activity: Activity, name: String) {
        // Lets the tap that launched the picker finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The picker's request is read back so the result can answer that same request; if the
        // screen started none, this is null and the next step fails.
        val pick = shadowOf(activity).nextStartedActivityForResult
        val file = File(activity.cacheDir, name)
        // An 8 by 8 bitmap written as PNG gives the screen a real, decodable image file to upload.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers RESULT_OK with the file's Uri to the request, then idles so the screen's
        // handling of the result starts before the caller waits on it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/*
 * Boots the app the way a launcher would and saves one rendered frame of it. The package manager
 * supplies the launch intent, and whichever activity it names is built and set up. The main looper
 * and real time then advance together for about three seconds. Finally the window's decor view is
 * drawn into a bitmap at the fixed 360 by 640 dp xhdpi size.
 */
package com.zennomex.pt.shipmaster

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The host's part of a start (`mvn -B test -Dtest=StartApp`): the stand-in server, then the app as
 * the manifest declares it (Robolectric creates MyApp) from its launcher activity, run a few
 * seconds and drawn to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        // 300 rounds, each a 10 ms sleep and 10 ms of looper time. Background requests get real
        // time to answer, and their posted results are then delivered.
        repeat(300) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        val view = activity.window.decorView
        // The size comes from the laid-out decor view; createBitmap throws if either side is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        TestServer.stop()
    }
}

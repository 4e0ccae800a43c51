/*
 * Follows the launch chain under Robolectric while a stub server runs. Each started activity is
 * created and the main looper drained, and the next activity is followed while the current one
 * finishes. It then reports the settled activity with its visible fragment and draws the window
 * into a PNG file.
 */
package com.norvedex.radar.navigation.android2023

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The program's start, as a device runs it: the stub server, then the app from its launcher activity,
 * followed from screen to screen until one settles; prints where it is and saves a screenshot
 * (-Dscreenshot=FILE, default target/screenshot.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunAppTest {

    @Test
    fun startFromLauncher() {
        StubServer.start(0)
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            // setup() drives the activity through create, start, resume and visible.
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Draining the main looper runs work already posted, so activities started from it are
            // recorded before the check.
            shadowOf(Looper.getMainLooper()).idle()
            println("screen: ${cls.name}")
            // A started activity is followed only if the current one is finishing; a screen that
            // stays open ends the loop even when it started another.
            intent = shadowOf(activity).nextStartedActivity?.takeIf { activity.isFinishing }
        }
        assertNotNull(activity)
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull()
        // With a navigation host, the shown fragment is its primary navigation child; otherwise it
        // is the first fragment.
        val shown = (fragment as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment ?: fragment
        println("settled on: ${activity!!.javaClass.name}" + (shown?.let { " / fragment ${it.javaClass.name}" } ?: ""))

        val view = activity.window.decorView
        // Width and height are raised to at least 1 because createBitmap rejects zero sizes.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot") ?: "target/screenshot.png").absoluteFile
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
        StubServer.stop()
    }
}

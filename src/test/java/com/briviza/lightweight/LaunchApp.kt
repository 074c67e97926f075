package com.briviza.lightweight

import android.app.Activity
import android.content.Intent
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.screenshot
import com.briviza.lightweight.TestSupport.texts
import com.briviza.lightweight.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: launches the app as the phone does (the manifest's launcher intent, the real
 * Application) with the server replacement on loopback, lets the launcher's flow run as a user
 * would on the first run, and prints each screen with its shown texts and a PNG of it.
 * Run by RunMain (the README's start command) and by surefire.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class LaunchApp {

    @Test
    fun launch() {
        TestSupport.server
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = start(launch)
        idle(800)
        show(activity, "launcher")
        // first run: the agreement popup; agreeing goes on after the launcher's 2 s
        TestSupport.viewWithText(activity.window.decorView, app.getString(R.string.pop_agree))!!.performClick()
        idle(2000)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        activity = start(next)
        show(activity, "welcome")
    }

    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()

    private fun show(activity: Activity, name: String) {
        val png = screenshot(activity, name)
        println("screen: ${activity.javaClass.simpleName}")
        texts(activity).forEach { println("  $it") }
        println("  png: ${png.path}")
    }
}

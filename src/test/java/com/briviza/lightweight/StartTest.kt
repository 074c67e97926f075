package com.briviza.lightweight

import android.app.Activity
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.idleUntil
import com.briviza.lightweight.TestSupport.texts
import com.briviza.lightweight.TestSupport.viewWithText
import com.briviza.lightweight.activity.LauncherActivity
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.activity.VisitorLoginActivity
import com.briviza.lightweight.activity.WelcomeActivity
import com.briviza.lightweight.utils.Preferences
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rxhttp.RxHttpPlugins

/** Start and consent: the branches that LaunchApp's first run (agree → welcome) leaves out. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun freshStart() = TestSupport.freshStart()

    private val app get() = RuntimeEnvironment.getApplication()
    init {
        TestSupport.server // the app talks to the server replacement, never to a real host
    }

    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
    }

    private fun click(activity: Activity, text: Int) =
        viewWithText(activity.window.decorView, app.getString(text))!!.performClick()

    /** After the launcher's 2 s: the screen it opened, and it closed itself. */
    private fun nextAfterLauncher(launcher: Activity): String {
        idle(2000)
        assertTrue(launcher.isFinishing)
        return shadowOf(launcher).nextStartedActivity.component!!.className
    }

    @Test
    fun firstRunDisagreeTwiceLeavesWithoutConsent() {
        val launcher = launch()
        idle(800)
        click(launcher, R.string.pop_disagree)
        var shown = texts(launcher)
        assertTrue(shown.contains(app.getString(R.string.pop_agreement_disagree_title)))
        assertFalse(shown.contains(app.getString(R.string.pop_user_agreement)))
        // "check again" brings the agreement back
        click(launcher, R.string.pop_check_again)
        shown = texts(launcher)
        assertTrue(shown.containsAll(listOf(app.getString(R.string.kind_tips), app.getString(R.string.pop_user_agreement))))
        click(launcher, R.string.pop_disagree)
        click(launcher, R.string.pop_exit_app)
        assertTrue(launcher.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        // not agreed: the next start asks again
        assertTrue(Preferences.isFirstIn(app))
    }

    @Test
    fun laterRunGoesByLoginStateAndBodyInfo() {
        Preferences.setFirstIn(app, false)
        var launcher = launch()
        idle(800)
        assertFalse(texts(launcher).contains(app.getString(R.string.pop_agree)))
        assertEquals(WelcomeActivity::class.java.name, nextAfterLauncher(launcher))
        // logged in (the server no longer knows the token, so the refresh changes nothing)
        Preferences.setIsLogin(app, true)
        Preferences.setToken(app, "stale")
        assertEquals(WelcomeActivity::class.java.name, nextAfterLauncher(launch()))
        Preferences.saveBodyInfo(app, """{"sex":1,"age":30,"height":165.0,"weight":60.0}""")
        launcher = launch()
        assertEquals(MainActivity::class.java.name, nextAfterLauncher(launcher))
    }

    @Test
    fun laterRunApplicationStartsSdksSoTheLauncherRefreshesTheUser() {
        // a new process on a later run: nothing started yet, then the Application's start
        RxHttpPlugins.init(OkHttpClient()).setOnParamAssembly(null)
        Preferences.setFirstIn(app, false)
        (app as App).onCreate()
        val visitor = Robolectric.buildActivity(VisitorLoginActivity::class.java).setup().get()
        idleUntil { visitor.isFinishing }
        val name = Preferences.getUserInfo(app)!!.nickName
        Preferences.setUserInfo(app, "")
        // the refresh reaches the server only with the token header that the SDK start sets up
        launch()
        idleUntil { Preferences.getUserInfo(app)?.nickName == name }
    }
}

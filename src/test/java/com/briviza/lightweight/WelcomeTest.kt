/*
 * Checks WelcomeActivity in three parts. The first is the title, tip text and indicator image
 * shown for each pager page. The second is the login popup and the guide activity started by next
 * step. The third is the back press, which finishes the activity only when repeated within two
 * seconds. JUnit makes a new test instance for each test, so each test gets a new activity, which
 * is destroyed afterwards.
 */
package com.briviza.lightweight

import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.activity.GuideActivity
import com.briviza.lightweight.activity.PAGE_INFORM
import com.briviza.lightweight.activity.WelcomeActivity
import com.briviza.lightweight.views.CustomLoginPop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Welcome: the intro pages, the login popup, the way into the guide, and leaving by back. */
@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    @Before
    fun freshStart() = TestSupport.freshStart()

    private val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
    private val welcome = controller.get()

    @After
    fun close() {
        controller.destroy()
    }

    @Test
    fun pagesShowTheirTitleTextAndIndicator() {
        val b = welcome.binding
        val pages = listOf(
            Triple(R.string.health_and_effective, R.string.health_tip, R.mipmap.welcome_second_indicator),
            Triple(R.string.friendly_to_new, R.string.friendly_tip, R.mipmap.welcome_third_indicator),
            Triple(R.string.light_quit_eat, R.string.quit_eat_tip, R.mipmap.welcome_first_indicator),
        )
        // pages lists the expected texts in visiting order (1, then 2, then 0), so page 1 shows
        // the health texts and page 0 the quit-eat ones.
        for ((i, page) in listOf(1, 2, 0).withIndex()) {
            b.welcomePicPager.currentItem = page
            idle()
            assertEquals(welcome.getString(pages[i].first), b.welcomeTitleTv.text.toString())
            assertEquals(welcome.getString(pages[i].second), b.welcomeContentTv.text.toString())
            // The shadow reports the resource id that the indicator drawable was loaded from.
            assertEquals(pages[i].third, shadowOf(b.welcomeIndicatorIv.drawable).createdFromResId)
        }
    }

    @Test
    fun loginOpensThePopupAndNextStepTheGuide() {
        welcome.binding.loginTv.performClick()
        idle(250)
        val content = welcome.findViewById<android.view.ViewGroup>(android.R.id.content)
        // The popup is expected as the newest child, laid over the content view.
        assertTrue(content.getChildAt(content.childCount - 1) is CustomLoginPop)
        welcome.binding.nextStepTv.performClick()
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, next.component!!.className)
        // getIntExtra returns 0 if the extra is missing.
        assertEquals(PAGE_INFORM, next.getIntExtra("from", 0))
    }

    @Test
    fun backTwiceWithinTwoSecondsLeaves() {
        val tip = welcome.getString(R.string.exit_app_tip)
        welcome.onBackPressed()
        assertEquals(tip, ShadowToast.getTextOfLatestToast())
        assertFalse(welcome.isFinishing)
        // the tip's 2 s run out: back once more only shows it again
        Thread.sleep(2300)
        // Clearing the toasts means the next check sees a toast shown by the second press, not the
        // first.
        ShadowToast.reset()
        welcome.onBackPressed()
        assertEquals(tip, ShadowToast.getTextOfLatestToast())
        assertFalse(welcome.isFinishing)
        // A third press, within two seconds of the second, finishes the activity.
        welcome.onBackPressed()
        assertTrue(welcome.isFinishing)
    }
}

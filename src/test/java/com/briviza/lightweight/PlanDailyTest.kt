/*
 * Robolectric tests of the daily fasting plan, from the intro screen through a running plan to its
 * stop, plus the standalone eating screen and the body state screen. State lives in two places:
 * the model and the PlanDailyData bean in Preferences, and the live bean held by the
 * PlanDailyExecutor singleton, which the tests read through the bean getter. Several tests store a
 * bean by hand, with times relative to now, then launch a screen and check how the executor worked
 * out the current period, stage and end time. Confirm popups are answered through
 * PlanScreens.answer after a short idle. Before a screen is destroyed mid-test, the data tab's
 * background reads are let to land.
 */
package com.briviza.lightweight

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.aigestudio.wheelpicker.WheelPicker
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.idleUntil
import com.briviza.lightweight.TestSupport.viewWithText
import com.briviza.lightweight.activity.BodyStateActivity
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.activity.PlanDayEatingActivity
import com.briviza.lightweight.activity.PlanDayIntroActivity
import com.briviza.lightweight.bean.PlanDailyBean
import com.briviza.lightweight.fragment.FastingDayFragment
import com.briviza.lightweight.fragment.MainPlanFragment
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PLAN_FASTING
import com.briviza.lightweight.model.PlanDailyExecutor
import com.briviza.lightweight.model.PlanDailyModel
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The daily plan and the body state screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class PlanDailyTest : PlanScreens() {

    /**
     * Fetched on each use so Preferences always targets the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One hour in milliseconds; stored times below are built from it relative to
     * System.currentTimeMillis.
     */
    private val hour = 3600_000L
    /**
     * A getter, not a cached value, so each read sees the executor's bean after the latest click
     * or relaunch.
     */
    private val bean get() = PlanDailyExecutor.getInstance().getPlanDailyBean()

    /**
     * Runs before every test: it evaluates TestSupport.server and clears the first-run flag, so
     * the data tab never shows the agreement popup.
     */
    @Before
    fun notFirstRun() {
        TestSupport.server
        Preferences.setFirstIn(app, false)
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun dailyPlanFromIntroToRunningAndStop() {
        val main = launch(MainActivity::class.java)
        viewWithText(main.window.decorView, "16:8 经典模式，立即体验")!!.performClick()
        // next() builds the activity that the click asked to start, using that same intent.
        val intro = next(main) as PlanDayIntroActivity
        assertEquals("16-8", text(intro.window.decorView, R.id.plan_theme_tv))
        intro.findViewById<View>(R.id.plan_intro_expand_tv).performClick()
        assertEquals(app.getString(R.string.close), text(intro.window.decorView, R.id.plan_intro_expand_tv))
        // After expanding, the intro text is allowed six lines and the toggle reads as close.
        assertEquals(6, intro.findViewById<TextView>(R.id.plan_intro_content_tv).maxLines)
        // begin at 20:30: the 8 h window ends at 04:30 on the next day
        drag(intro.findViewById<WheelPicker>(R.id.plan_time_hour_wheel), 12)
        assertEquals("20:30", text(intro.window.decorView, R.id.plan_eating_begin_tv))
        assertEquals("04:30", text(intro.window.decorView, R.id.plan_eating_end_tv))
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.plan_eating_end_plus_label).visibility)
        TestSupport.screenshot(intro, "plan_daily_intro")

        intro.findViewById<View>(R.id.plan_start_tv).performClick()
        idle()
        // Start saved the model: a 16:8 mode with 16 fasting hours, starting today at 20:30 (20 h
        // 30 min after midnight).
        val model = Preferences.getPlanDailyModel(app)!!
        assertEquals(PlanMode.MODE_DAY_1608, model.mode)
        assertEquals(16, model.fastingLength)
        assertEquals(DateUtil.getTodayZeroTimeInMillis() + 20 * hour + 30 * 60_000, model.startTime)
        assertTrue(intro.isFinishing)
        // The main activity's plan slot now holds the running-plan fragment instead of the
        // chooser.
        val day = planSlot(main) as FastingDayFragment
        val root = day.requireView()
        assertEquals(app.getString(R.string.mode_daily_1608), text(root, R.id.day_mode_tv))
        // Checks title, stop-period label and end time against whichever period the bean holds at
        // call time, so it works before and after a switch.
        fun shownPeriod() {
            val eating = bean.currentPeriod == PLAN_EATING
            assertEquals(app.getString(if (eating) R.string.you_can_eating else R.string.you_are_quiting), text(root, R.id.plan_title_tv))
            assertEquals(app.getString(if (eating) R.string.begin_quit else R.string.stop_quit), text(root, R.id.stop_period_tv))
            assertEquals(DateUtil.getFriendlyDate(app, bean.endTime), text(root, R.id.period_end_tv))
        }
        shownPeriod()
        // Waits until the ticking clock has rendered an HH:MM:SS value rather than its initial
        // text.
        idleUntil { text(root, R.id.eating_time_tv).matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }
        assertTrue(text(root, R.id.eating_sub_time_tv).startsWith(app.getString(R.string.remaining_time)))
        TestSupport.screenshot(main, "plan_daily_running")

        // stop period, confirmed: the other period starts now as stage 1
        val period = bean.currentPeriod
        root.findViewById<View>(R.id.stop_period_tv).performClick()
        idle(300)
        // The button with id tv_cancel is the one that carries out the action in this popup.
        answer(main, R.id.tv_cancel)
        idle()
        assertEquals(1 - period, bean.currentPeriod)
        // A manual switch restarts counting at stage 1.
        assertEquals(1, bean.currentStage)
        shownPeriod()
        root.findViewById<View>(R.id.day_loop_iv).performClick()
        // Tapping the loop icon turns loop on, read back as 1.
        assertEquals(1, bean.loop)

        // leave and come back: the state is kept
        controllerOf(main).pause().stop()
        assertEquals(1, Preferences.getPlanDailyData(app)!!.loop)
        assertEquals(1, Preferences.getPlanDailyData(app)!!.currentStage)
        controllerOf(main).destroy()
        val again = launch(MainActivity::class.java)
        val dayAgain = planSlot(again) as FastingDayFragment
        // After the relaunch the executor reloads the stored bean, keeping the switched period and
        // loop.
        assertEquals(1 - period, bean.currentPeriod)
        assertEquals(1, bean.loop)

        // stop plan, confirmed: the plan is gone and the chooser is back
        dayAgain.requireView().findViewById<View>(R.id.stop_plan_tv).performClick()
        idle(300)
        answer(again, R.id.tv_cancel)
        idle()
        // Both model and data are removed, and the slot falls back to the plan chooser.
        assertNull(Preferences.getPlanDailyModel(app))
        assertNull(Preferences.getPlanDailyData(app))
        assertTrue(planSlot(again) is MainPlanFragment)
    }

    /** A stored 16:8 plan in its fasting period, begun [ago] ms before now. */
    private fun storeFasting(ago: Long, loop: Int = 0) {
        // One now is used for every field, so begin, stored times and end stay exactly 16 h apart.
        val now = System.currentTimeMillis()
        Preferences.setPlanDailyModel(app, PlanDailyModel(PlanMode.MODE_DAY_1608, now - ago))
        // Stage and the following flag are 0, and loop is the caller's value, off by default.
        Preferences.setPlanDailyData(app, PlanDailyBean(now - ago, now - ago, now - ago + 16 * hour, PLAN_FASTING, 0, 0, loop))
    }

    @Test
    fun eatingActivityBeginTimeMovesIntoOvertimeAndStopPeriodNeedsNoConfirm() {
        // A fast begun 1 h ago with 15 h left.
        storeFasting(hour)
        val eating = launch(PlanDayEatingActivity::class.java)
        assertEquals(app.getString(R.string.you_are_quiting), text(eating.window.decorView, R.id.plan_title_tv))
        // the period's begin moves to yesterday: its end has passed, so the period runs over time
        eating.findViewById<View>(R.id.period_begin_layout).performClick()
        idle(300)
        // Dragging the popup's day wheel one row moves the begin a day back, so the 16 h end
        // already lies in the past.
        drag(popup(eating)!!.findViewById(R.id.wheel_day_picker), 1)
        answer(eating, R.id.pop_confirm_tv)
        // The executor flags over time as 1 once the end has passed.
        assertEquals(1, bean.overTimeState)
        assertTrue(bean.startTime < DateUtil.getTodayZeroTimeInMillis())
        idleUntil { text(eating.window.decorView, R.id.eating_sub_time_tv).startsWith(app.getString(R.string.over_time)) }
        assertEquals(app.getString(R.string.fasting_goal_end), text(eating.window.decorView, R.id.plan_title_tv))
        // over time, stop period starts the next period at once
        eating.findViewById<View>(R.id.stop_period_tv).performClick()
        idle()
        // No popup: over time, the period switch skips confirmation.
        assertNull(popup(eating))
        // The over-time flag clears as the eating period starts.
        assertEquals(0, bean.overTimeState)
        assertEquals(PLAN_EATING, bean.currentPeriod)
        assertEquals(app.getString(R.string.you_can_eating), text(eating.window.decorView, R.id.plan_title_tv))
        // stop plan ends here and opens the main screen
        eating.findViewById<View>(R.id.stop_plan_tv).performClick()
        idle(300)
        answer(eating, R.id.tv_cancel)
        assertNull(Preferences.getPlanDailyModel(app))
        assertTrue(eating.isFinishing)
        // Stopping the plan from this screen finishes it and starts MainActivity in its place.
        assertEquals(MainActivity::class.java.name, shadowOf(eating).nextStartedActivity.component!!.className)
    }

    @Test
    fun beginTimePopupOpensOnThePeriodsDay() {
        // a fast that began yesterday at 22:00: confirmed as shown, the begin stays where it was
        val start = DateUtil.getTodayZeroTimeInMillis() - 2 * hour
        Preferences.setPlanDailyModel(app, PlanDailyModel(PlanMode.MODE_DAY_1608, start))
        Preferences.setPlanDailyData(app, PlanDailyBean(start, start, System.currentTimeMillis() + hour, PLAN_FASTING, 0, 0, 0))
        val eating = launch(PlanDayEatingActivity::class.java)
        eating.findViewById<View>(R.id.period_begin_layout).performClick()
        idle(300)
        answer(eating, R.id.pop_confirm_tv)
        assertNull(popup(eating))
        // The begin time is unchanged, so the popup preselected the period's own day rather than
        // today.
        assertEquals(start, bean.startTime)
    }

    @Test
    fun loopOffLastStageEndsPlanOnStopPeriod() {
        val now = System.currentTimeMillis()
        Preferences.setPlanDailyModel(app, PlanDailyModel(PlanMode.MODE_DAY_1608, now - hour))
        // Stage 2 with loop off: the eating period here is treated as the plan's last stage.
        Preferences.setPlanDailyData(app, PlanDailyBean(now, now - hour, now + 7 * hour, PLAN_EATING, 2, 0, 0))
        val main = launch(MainActivity::class.java)
        val root = planSlot(main).requireView()
        root.findViewById<View>(R.id.stop_period_tv).performClick()
        idle(300)
        // With no loop, stopping the period asks with the end-with-no-loop text, since going on
        // would end the plan.
        assertTrue(viewWithText(popup(main)!!, app.getString(R.string.confirm_end_with_no_loop)) != null)
        // Confirming ends the plan instead of starting another period.
        answer(main, R.id.tv_cancel)
        idle()
        assertNull(Preferences.getPlanDailyModel(app))
        assertTrue(planSlot(main) is MainPlanFragment)
    }

    @Test
    fun loopOffResumesInTheRightPeriodAndStage() {
        // a fast that ended 9 h ago: the 8 h eating period after it was missed, the next fast began 1 h ago
        val end = System.currentTimeMillis() - 9 * hour
        Preferences.setPlanDailyModel(app, PlanDailyModel(PlanMode.MODE_DAY_1608, end))
        Preferences.setPlanDailyData(app, PlanDailyBean(end, end - 16 * hour, end, PLAN_FASTING, 0, 0, 0))
        val main = launch(MainActivity::class.java)
        // Both values go in one list so a failure shows period and stage together.
        assertEquals(listOf(PLAN_FASTING, 2), listOf(bean.currentPeriod, bean.currentStage))
        // The resumed fast starts where the missed eating window closed: end + 8 h.
        assertEquals(end + 8 * hour, bean.startTime)
        // Lets background reads post before the screen is destroyed, so they do not land on a dead
        // screen.
        settleBackgroundReads()
        controllerOf(main).pause().stop().destroy()

        // after a first-stage plan ran, the last stage over time is reopened: it is still the last stage,
        // so stopping the period ends the plan
        storeFasting(hour)
        controllerOf(launch(MainActivity::class.java)).pause().stop().destroy()
        val now = System.currentTimeMillis()
        // Stage 2, over-time flag 1, period ended 4 h ago, loop off: the last stage reopened while
        // over time.
        Preferences.setPlanDailyData(app, PlanDailyBean(now, now - 20 * hour, now - 4 * hour, PLAN_FASTING, 2, 1, 0))
        val again = launch(MainActivity::class.java)
        // Reloading keeps stage 2 rather than moving past it.
        assertEquals(2, bean.currentStage)
        planSlot(again).requireView().findViewById<View>(R.id.stop_period_tv).performClick()
        idle(300)
        answer(again, R.id.tv_cancel)
        idle()
        assertNull(Preferences.getPlanDailyModel(app))
    }

    @Test
    fun loopOnResumesInTheRightPeriodAfterTheStoredOneEnded() {
        // a fast that ended 3 h ago: the eating period began when it ended
        val end = System.currentTimeMillis() - 3 * hour
        Preferences.setPlanDailyModel(app, PlanDailyModel(PlanMode.MODE_DAY_1608, end))
        Preferences.setPlanDailyData(app, PlanDailyBean(end, end - 16 * hour, end, PLAN_FASTING, 1, 0, 1))
        val main = launch(MainActivity::class.java)
        assertEquals(PLAN_EATING, bean.currentPeriod)
        assertEquals(end, bean.startTime)
        // The eating window is 8 h, so it ends at end + 8 h.
        assertEquals(end + 8 * hour, bean.endTime)
        val root = planSlot(main).requireView()
        // The counter shows time since the period began, so 3 h after end it reads 03:00:xx.
        idleUntil { text(root, R.id.eating_time_tv).startsWith("03:00:") }
        settleBackgroundReads()
        controllerOf(main).pause().stop().destroy()

        // ended 10 h ago: eating is over too, the next fast began 2 h ago
        val end2 = System.currentTimeMillis() - 10 * hour
        // Model kept; only the data is replaced with an end 10 h back.
        Preferences.setPlanDailyData(app, PlanDailyBean(end2, end2 - 16 * hour, end2, PLAN_FASTING, 1, 0, 1))
        launch(MainActivity::class.java)
        assertEquals(PLAN_FASTING, bean.currentPeriod)
        // Eating ran end2 to end2 + 8 h (2 h ago); the new fast runs from there for 16 h, to end2
        // + 24 h.
        assertEquals(end2 + 8 * hour, bean.startTime)
        assertEquals(end2 + 24 * hour, bean.endTime)
    }

    @Test
    fun bodyStateOpensAtCurrentStageAndPages() {
        // Stored as a fast begun 13 h ago.
        storeFasting(13 * hour)
        val main = launch(MainActivity::class.java)
        val root = planSlot(main).requireView()
        val stateView = root.findViewById<View>(R.id.body_state_layout)
        // Waits until the body state area is visible and the counter has reached the 13th hour.
        idleUntil { stateView.isShown && text(root, R.id.eating_time_tv).startsWith("13:") }
        idle()
        stateView.performClick()
        val state = next(main) as BodyStateActivity
        // 13 h of fasting is the fourth stage (12 h to 18 h)
        assertEquals(3, state.intent.getIntExtra("state", -1))
        val pager = state.findViewById<ViewPager2>(R.id.state_icon_pager)
        // The pager opens on that index.
        assertEquals(3, pager.currentItem)
        // the opened stage shows its step and text before any swipe
        val steps = app.resources.getStringArray(R.array.BodyStateStepArray)
        assertEquals(steps[3], text(state.window.decorView, R.id.state_period_tv))
        assertEquals(app.resources.getStringArray(R.array.BodyStateIntroArray)[3], text(state.window.decorView, R.id.state_des_tv))
        // Set directly, then idled long enough for the page change to update the texts.
        pager.currentItem = 4
        idle(1000)
        assertEquals(steps[4], text(state.window.decorView, R.id.state_period_tv))
    }
}

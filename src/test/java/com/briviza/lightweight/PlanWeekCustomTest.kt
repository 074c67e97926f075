/*
 * Robolectric tests of plan choice, the week plans and the three custom plans (fixed, flexible and
 * regular). Flows start from the mode chooser or from the entries in MainActivity's plan slot,
 * open intro screens with next(), press start, then check the model saved in Preferences and the
 * fragment now in the plan slot. The week test also drives PlanEditActivity by touching range bars
 * and checks both the saved per-day lengths and the PlanWeekExecutor's data. Standalone eating and
 * custom activities are launched on hand-made stored models, where the period and the plan are
 * stopped.
 */
package com.briviza.lightweight

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.viewWithText
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.activity.ModeChooseActivity
import com.briviza.lightweight.activity.PlanActivity
import com.briviza.lightweight.activity.PlanCustomFixedActivity
import com.briviza.lightweight.activity.PlanCustomFlexibleActivity
import com.briviza.lightweight.activity.PlanCustomRegularActivity
import com.briviza.lightweight.activity.PlanEditActivity
import com.briviza.lightweight.activity.PlanWeekEatingActivity
import com.briviza.lightweight.activity.PlanWeekIntroActivity
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.fragment.FastingCustomFixedFragment
import com.briviza.lightweight.fragment.FastingCustomFlexibleFragment
import com.briviza.lightweight.fragment.FastingCustomRegularFragment
import com.briviza.lightweight.fragment.FastingWeekFragment
import com.briviza.lightweight.fragment.MainPlanFragment
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PLAN_FASTING
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.model.PlanWeekExecutor
import com.briviza.lightweight.model.PlanWeekModel
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.jaygoo.widget.RangeSeekBar
import com.patrykandpatrick.vico.views.chart.ChartView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Plan choice, the week plan and the custom plans. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class PlanWeekCustomTest : PlanScreens() {

    /**
     * Re-read on each use so Preferences goes to the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds; per-day lengths in a week plan add up to this.
     */
    private val day = 24 * 3600_000L

    /**
     * Clears the first-run flag before every test so no agreement popup gets in the way.
     */
    @Before
    fun notFirstRun() {
        TestSupport.server
        Preferences.setFirstIn(app, false)
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()
    /**
     * Shorthand that reads from the activity's decor view.
     */
    private fun text(a: Activity, id: Int) = text(a.window.decorView, id)

    @Test
    fun modeChooserTitlesSwitchPagesAndPlanDetailStarts() {
        val chooser = launch(ModeChooseActivity::class.java)
        val pager = chooser.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.main_plan_pager)
        // Tabs are found by their visible title; idle(1000) lets the page scroll finish before
        // currentItem is read.
        viewWithText(chooser.findViewById(R.id.main_plan_indicator), "按周")!!.performClick()
        idle(1000)
        assertEquals(1, pager.currentItem)
        viewWithText(chooser.findViewById(R.id.main_plan_indicator), "自定义")!!.performClick()
        idle(1000)
        assertEquals(2, pager.currentItem)
        // Going back to the week page puts its start entry on screen for the lookup below.
        viewWithText(chooser.findViewById(R.id.main_plan_indicator), "按周")!!.performClick()
        idle(1000)

        // Body info read by the plan detail: 70 kg to 65 kg in 4 weeks, at 1.25 kg per week.
        Preferences.saveBodyInfo(app, BodyInfoBean(weight = 70f, goalWeight = 65f, goalWeek = 4, subWeightPerWeek = 1.25f))
        viewWithText(chooser.window.decorView, "16:8 跳餐计划，立即体验")!!.performClick()
        val plan = next(chooser) as PlanActivity
        // Waits for the loaded week count, shown as "4" followed by the week suffix.
        TestSupport.idleUntil { text(plan, R.id.plan_week_num_tv) == "4" + app.getString(R.string.week) }
        // 1.25 is shown to one decimal as 1.3.
        assertEquals("1.3kg", text(plan, R.id.plan_weight_per_week_tv))
        assertEquals("16-8", text(plan, R.id.plan_quit_mode_tv))
        TestSupport.screenshot(plan, "plan_detail")
        plan.findViewById<View>(R.id.plan_quit_tab_dinner).performClick()
        idle(1000)
        // The dinner tab hides the first chart fragment and shows the second.
        val charts = plan.supportFragmentManager.fragments
        assertTrue(charts[0].isHidden)
        assertFalse(charts[1].isHidden)
        // A real-time sleep and then an idle, so background work on another thread can post its
        // result before start is pressed.
        Thread.sleep(500)
        idle()
        plan.findViewById<View>(R.id.plan_start_tv).performClick()
        idle()
        val week = Preferences.getPlanWeekModel(app)!!
        // Starting from the plan detail stores the special week mode.
        assertEquals(PlanMode.MODE_WEEK_SPE, week.model)
        // the dinner list: 28 days, eating from 08:00 for 8 h
        assertEquals(28, week.planList!!.size)
        // The first day's eating window begins today at 08:00.
        assertEquals(DateUtil.getTodayZeroTimeInMillis() + 8 * 3600_000L, week.planList!![0].eatingStartTime)
        assertTrue(plan.isFinishing)
        // Both the detail screen and the chooser close once the plan starts.
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun weekPlanStartsRunsAndEditsFollow() {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.week_fixed_5plus2_layout).performClick()
        val intro = next(main) as PlanWeekIntroActivity
        assertEquals("5+2", text(intro, R.id.plan_theme_tv))
        // The intro chart must have a model set after launch.
        assertNotNull(intro.findViewById<ChartView>(R.id.chart_view).model)
        intro.findViewById<View>(R.id.plan_start_tv).performClick()
        idle()
        assertEquals(PlanMode.MODE_WEEK_5P2, Preferences.getPlanWeekModel(app)!!.model)
        val fragment = planSlot(main) as FastingWeekFragment
        val root = fragment.requireView()
        assertEquals(app.getString(R.string.mode_week_5plus2), text(root, R.id.day_mode_tv))
        // today is an eating day of 5+2
        assertEquals(app.getString(R.string.you_can_eating), text(root, R.id.plan_title_tv))
        TestSupport.screenshot(main, "plan_week_running")

        // edit: the first day's right thumb to the day's end makes it a fasting day; save
        root.findViewById<View>(R.id.chart_edit_iv).performClick()
        val edit = next(main) as PlanEditActivity
        val list = edit.findViewById<RecyclerView>(R.id.plan_rv)
        // Looked up again on each call, so it follows whatever view the list has at that row.
        fun bar(row: Int) = list.getChildAt(row).findViewById<RangeSeekBar>(R.id.item_range_bar)
        /** Touches [row]'s bar at [from] of its width and lifts at [to]. */
        fun slide(row: Int, from: Float, to: Float) {
            val t = SystemClock.uptimeMillis()
            val y = bar(row).height / 2f
            bar(row).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar(row).width * from, y, 0))
            bar(row).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar(row).width * to, y, 0))
        }
        // The first row's right thumb goes from its middle to the full width.
        slide(0, 0.5f, 1f)
        // The row label updates at once to 24 hours of fasting, before saving.
        assertEquals(app.getString(R.string.fasting_time_format) + " 24" + app.getString(R.string.hour_upper),
            text(list.getChildAt(0), R.id.item_fasting_tv))
        // the third day (a fasting day): its right thumb to a quarter makes that span the eating time
        slide(2, 0.5f, 0.25f)
        // the second day: right thumb to three quarters, then the left one off zero (the span is the fast)
        slide(1, 0.5f, 0.75f)
        slide(1, 0.05f, 0.25f)
        // Kept to compare with the same row when the editor is reopened.
        val thumbs = listOf(bar(1).leftSeekBar.indicatorText, bar(1).rightSeekBar.indicatorText)
        edit.findViewById<View>(R.id.tv_save).performClick()
        idle()
        // After saving, the first day is a full day of fasting and no eating.
        assertEquals(day, Preferences.getPlanWeekModel(app)!!.planList!![0].fastingLength)
        assertEquals(0L, Preferences.getPlanWeekModel(app)!!.planList!![0].eatingLength)
        val third = Preferences.getPlanWeekModel(app)!!.planList!![2]
        // The third day still covers exactly one day, with the smaller share as eating.
        assertEquals(day, third.eatingLength + third.fastingLength)
        assertTrue(third.eatingLength < third.fastingLength)
        // The executor's live plan data matches the saved model without a relaunch.
        assertEquals(day, PlanWeekExecutor.getInstance().getPlanData()[0].fastingLength)
        // Today is now a fasting day, so the running fragment's title changed.
        assertEquals(app.getString(R.string.you_are_quiting), text(root, R.id.plan_title_tv))

        // restore puts back the plan's own days (stored only on save)
        root.findViewById<View>(R.id.chart_edit_iv).performClick()
        val edit2 = next(main) as PlanEditActivity
        // the second day's thumbs are where they were left
        val second = edit2.findViewById<RecyclerView>(R.id.plan_rv).getChildAt(1).findViewById<RangeSeekBar>(R.id.item_range_bar)
        // The reopened editor shows the second row with the thumbs where they were left before
        // saving.
        assertEquals(thumbs, listOf(second.leftSeekBar.indicatorText, second.rightSeekBar.indicatorText))
        // Restore puts back the plan's own days; the first row shows 00 hours of fasting again.
        edit2.findViewById<View>(R.id.recovery_tv).performClick()
        idle()
        val first = edit2.findViewById<RecyclerView>(R.id.plan_rv).getChildAt(0)
        assertEquals(app.getString(R.string.fasting_time_format) + " 00" + app.getString(R.string.hour_upper),
            text(first, R.id.item_fasting_tv))
        edit2.findViewById<View>(R.id.tv_save).performClick()
        idle()
        // After saving the restored days, the first day is a full day of eating once more.
        assertEquals(day, Preferences.getPlanWeekModel(app)!!.planList!![0].eatingLength)

        // stop plan
        root.findViewById<View>(R.id.stop_plan_tv).performClick()
        idle(300)
        // As in the daily plan, tv_cancel is the button that confirms stopping.
        answer(main, R.id.tv_cancel)
        idle()
        assertNull(Preferences.getPlanWeekModel(app))
        assertTrue(planSlot(main) is MainPlanFragment)
    }

    @Test
    fun weekEatingActivityShowsPlanAndStops() {
        Preferences.setPlanWeekModel(app, PlanWeekModel(PlanMode.MODE_WEEK_10IN2, true))
        // The activity reads the stored week model when it launches.
        val eating = launch(PlanWeekEatingActivity::class.java)
        assertEquals(app.getString(R.string.mode_week_10in2), text(eating, R.id.day_mode_tv))
        assertEquals(app.getString(R.string.you_can_eating), text(eating, R.id.plan_title_tv))
        // opened again while it runs: it shows the stored week plan anew
        Preferences.setPlanWeekModel(app, PlanWeekModel(PlanMode.MODE_WEEK_6P1, true))
        // A new intent on the same instance must reload the model, now switched to 6+1.
        controllerOf(eating).newIntent(Intent(app, PlanWeekEatingActivity::class.java))
        assertEquals(app.getString(R.string.mode_week_6plus1), text(eating, R.id.day_mode_tv))
        eating.findViewById<View>(R.id.stop_plan_tv).performClick()
        idle(300)
        answer(eating, R.id.tv_cancel)
        assertNull(Preferences.getPlanWeekModel(app))
        assertTrue(eating.isFinishing)
        // Stopping here finishes the screen and starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(eating).nextStartedActivity.component!!.className)

        // a week that is over ends at the first tick
        Preferences.setPlanWeekModel(app, PlanWeekModel(PlanMode.MODE_WEEK_5P2, true).apply {
            // Each day's date moves 8 days earlier, and so does its eating start on eating days or
            // its fasting start otherwise.
            planList!!.forEach { it.date -= 8 * day; if (it.eatingLength > 0) it.eatingStartTime -= 8 * day else it.fastingStartTime -= 8 * day }
        })
        val over = launch(PlanWeekEatingActivity::class.java)
        // The first tick sees no day left, ends the plan and finishes the screen.
        TestSupport.idleUntil { over.isFinishing }
        assertNull(Preferences.getPlanWeekModel(app))
    }

    @Test
    fun customPlansFromIntroRunAndStop() {
        val main = launch(MainActivity::class.java)
        // fixed: eating 6 h + 0.5, fasting 18 h - 1
        main.findViewById<View>(R.id.plan_custom_fixed_layout).performClick()
        val fixed = next(main)
        assertEquals(app.getString(R.string.plan_custom_fixed_mode), text(fixed, R.id.plan_theme_tv))
        fixed.findViewById<View>(R.id.fixed_eating_plus_time_iv).performClick()
        fixed.findViewById<View>(R.id.fixed_quit_minus_time_iv).performClick()
        assertEquals("6.5" + app.getString(R.string.hour), text(fixed, R.id.fixed_eating_hours_tv))
        assertEquals("17" + app.getString(R.string.hour), text(fixed, R.id.fixed_quit_hours_tv))
        fixed.findViewById<View>(R.id.plan_start_tv).performClick()
        idle()
        val model = Preferences.getPlanCustomModel(app)!!
        assertEquals(PlanMode.MODE_CUSTOM_FIXED, model.mode)
        // 6.5 * 3600_000 is a Double, so the stored length is compared as a double with zero
        // tolerance.
        assertEquals(6.5 * 3600_000, model.eatingLength.toDouble(), 0.0)
        assertEquals(17 * 3600_000L, model.fastingLength)
        // The fixed plan starts in its fasting period.
        val fixedRoot = (planSlot(main) as FastingCustomFixedFragment).requireView()
        assertEquals(app.getString(R.string.you_are_quiting), text(fixedRoot, R.id.plan_title_tv))
        stopCustom(main, fixedRoot)

        // flexible: from the fasting start
        main.findViewById<View>(R.id.plan_custom_flexible_layout).performClick()
        val flexible = next(main)
        // Choosing the fasting start makes the flexible plan open in fasting.
        flexible.findViewById<View>(R.id.flexible_quit_start_tv).performClick()
        flexible.findViewById<View>(R.id.plan_start_tv).performClick()
        idle()
        assertEquals(PlanMode.MODE_CUSTOM_FLEXIBLE, Preferences.getPlanCustomModel(app)!!.mode)
        val flexRoot = (planSlot(main) as FastingCustomFlexibleFragment).requireView()
        assertEquals(app.getString(R.string.you_are_quiting), text(flexRoot, R.id.plan_title_tv))
        stopCustom(main, flexRoot)

        // regular: eating window from the wheels, 6 h - 0.5
        main.findViewById<View>(R.id.plan_custom_regular_layout).performClick()
        val regular = next(main)
        // One minus tap takes half an hour off the eating window, giving 5.5 h.
        regular.findViewById<View>(R.id.regular_minus_time_iv).performClick()
        drag(regular.findViewById<WheelPicker>(R.id.regular_time_hour_wheel), 12)
        assertEquals("20:30", text(regular, R.id.regular_eating_begin_tv))
        // 20:30 plus 5.5 h is 26:00, which is 02:00 on the next day, hence the visible plus label.
        assertEquals("02:00", text(regular, R.id.regular_eating_end_tv))
        assertEquals(View.VISIBLE, regular.findViewById<View>(R.id.regular_eating_end_plus_label).visibility)
        regular.findViewById<View>(R.id.plan_start_tv).performClick()
        idle()
        val reg = Preferences.getPlanCustomModel(app)!!
        assertEquals(PlanMode.MODE_CUSTOM_REGULAR, reg.mode)
        // The begin is stored as today's midnight plus 20 h 30 min.
        assertEquals(DateUtil.getTodayZeroTimeInMillis() + (20 * 60 + 30) * 60_000L, reg.eatingStartTime)
        // 5.5 h, written as 5 h plus 30 min.
        assertEquals(5 * 3600_000L + 1800_000L, reg.eatingLength)
        val regRoot = (planSlot(main) as FastingCustomRegularFragment).requireView()
        stopCustom(main, regRoot)
    }

    /**
     * Stops a running custom plan from the main screen's plan slot and expects the chooser back.
     */
    private fun stopCustom(main: Activity, root: View) {
        root.findViewById<View>(R.id.stop_plan_tv).performClick()
        idle(300)
        // Custom plans confirm with tv_confirm, unlike the daily and week popups used above.
        answer(main, R.id.tv_confirm)
        idle()
        assertNull(Preferences.getPlanCustomModel(app))
        assertTrue(planSlot(main as MainActivity) is MainPlanFragment)
    }

    @Test
    fun customActivitiesStopPeriodAndPlan() {
        val now = System.currentTimeMillis()
        // A fixed plan: fasting that began 1 h ago, with 6 h eating and 18 h fasting.
        Preferences.setPlanCustomModel(app, PlanCustomModel(PlanMode.MODE_CUSTOM_FIXED, PLAN_FASTING, 0, 6 * 3600_000L, now - 3600_000L, 18 * 3600_000L))
        val fixed = launch(PlanCustomFixedActivity::class.java)
        assertEquals(app.getString(R.string.you_are_quiting), text(fixed, R.id.plan_title_tv))
        fixed.findViewById<View>(R.id.stop_period_tv).performClick()
        idle(300)
        // Answers the popup only if one appeared, so the test passes whether or not this switch
        // asks first.
        popup(fixed)?.let { answer(fixed, R.id.tv_cancel) }
        idle()
        // The switch moves the fixed plan from fasting into eating.
        assertEquals(app.getString(R.string.you_can_eating), text(fixed, R.id.plan_title_tv))
        fixed.findViewById<View>(R.id.stop_plan_tv).performClick()
        idle(300)
        answer(fixed, R.id.tv_confirm)
        assertNull(Preferences.getPlanCustomModel(app))
        // Stopping the plan from this activity finishes it.
        assertTrue(fixed.isFinishing)

        // A flexible plan in its eating period, begun 1 h ago.
        Preferences.setPlanCustomModel(app, PlanCustomModel(PlanMode.MODE_CUSTOM_FLEXIBLE, PLAN_EATING, now - 3600_000L))
        val flexible = launch(PlanCustomFlexibleActivity::class.java)
        assertEquals(app.getString(R.string.you_can_eating), text(flexible, R.id.plan_title_tv))
        flexible.findViewById<View>(R.id.stop_period_tv).performClick()
        // No popup is answered: this switch is expected to go straight from eating to fasting.
        idle()
        assertEquals(app.getString(R.string.you_are_quiting), text(flexible, R.id.plan_title_tv))
        flexible.findViewById<View>(R.id.stop_plan_tv).performClick()
        idle(300)
        answer(flexible, R.id.tv_confirm)
        assertNull(Preferences.getPlanCustomModel(app))

        // A regular plan in eating, begun 1 h ago, with a 6 h window.
        Preferences.setPlanCustomModel(app, PlanCustomModel(PlanMode.MODE_CUSTOM_REGULAR, PLAN_EATING, now - 3600_000L, 6 * 3600_000L))
        val regular = launch(PlanCustomRegularActivity::class.java)
        assertEquals(app.getString(R.string.you_can_eating), text(regular, R.id.plan_title_tv))
        regular.findViewById<View>(R.id.stop_plan_tv).performClick()
        idle(300)
        answer(regular, R.id.tv_confirm)
        assertNull(Preferences.getPlanCustomModel(app))
    }
}

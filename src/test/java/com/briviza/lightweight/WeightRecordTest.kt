/*
 * Drives the weight record screen for a returning user whose saved body info is 170 cm, 80 kg,
 * goal 70 kg. openRecordWeight reaches RecordWeightActivity through the data tab and waits until
 * its first loading popup is gone. record types a weight on the popup's number pad, can first pick
 * an earlier day on the date wheel, and waits for the list to gain one row. The tests then read
 * the current-weight and BMI views, the list rows, the three charts' y values and Preferences; the
 * last test edits the goal on the ruler popup. The fixed screen qualifiers pin the density in
 * which the pixel distances of the drags are measured.
 */
package com.briviza.lightweight

import android.view.View
import android.widget.TextView
import com.briviza.lightweight.TestSupport.drag
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.popup
import com.briviza.lightweight.TestSupport.idleUntil
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.activity.RecordWeightActivity
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.bean.WeightRecordBean
import com.briviza.lightweight.fragment.WeightRecordChartFragment
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.ProgressDialog
import com.lxj.xpopup.core.BasePopupView
import com.patrykandpatrick.vico.core.axis.Axis
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.chart.values.ChartValuesManager
import com.patrykandpatrick.vico.views.chart.ChartView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat

/** The weight record screen, reached from the data tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class WeightRecordTest {
    @Before
    fun freshStart() = TestSupport.freshStart()

    private val app = RuntimeEnvironment.getApplication()

    /** A returning user (170 cm, 80 kg, goal 70 kg) opens the data tab and taps "record weight". */
    private fun openRecordWeight(): RecordWeightActivity {
        TestSupport.server
        Preferences.setFirstIn(app, false)
        // The stored bmi matches the other values: 80 / 1.7² = 27.68, shown as 27.7.
        Preferences.saveBodyInfo(app, BodyInfoBean(height = 170f, weight = 80f, goalWeight = 70f, bmi = 27.7f))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.mainDataTv.performClick()
        idle()
        main.findViewById<View>(R.id.data_weight_record_tv).performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(RecordWeightActivity::class.java.name, next.component!!.className)
        // the screen's first background read lands (its loading popup goes) before anything is recorded,
        // as a later read could finish first
        val loading = ProgressDialog::class.java.getDeclaredField("loadingPopupView").apply { isAccessible = true }
        // idleUntil stops once the reflected popup field is null or its popup is no longer shown,
        // since != true holds for both.
        return Robolectric.buildActivity(RecordWeightActivity::class.java, next).setup().get()
            .also { idle(300); idleUntil { (loading.get(it.progressDialog) as BasePopupView?)?.isShow != true } }
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Keys in the popup's number pad, then saves; [daysBack] picks the day on the date wheel first, and
     * [confirm] false cancels that pick.
     */
    private fun record(activity: RecordWeightActivity, keys: String, daysBack: Int = 0, confirm: Boolean = true) {
        // Taking the row count before saving lets the wait below expect exactly one new row.
        val before = activity.binding.weightRecordRv.adapter!!.itemCount
        activity.binding.recordTv.performClick()
        idle(300)
        val pop = popup(activity)
        if (daysBack > 0) {
            pop.findViewById<View>(R.id.pop_date_tv).performClick()
            idle(400)
            val wheel = pop.findViewById<View>(R.id.wheel_day_picker)
            // Drags the day wheel upward by 120 px per day plus 30; for daysBack 1 that is 150 px,
            // which the second test shows lands on yesterday.
            drag(wheel, 0f, -(120f * daysBack + 30f))
            // With confirm false the pick is cancelled, and the record keeps today's date.
            pop.findViewById<View>(if (confirm) R.id.tv_confirm else R.id.tv_cancel).performClick()
            idle(400)
        }
        // Only a dot and the digits map to pad keys; getValue throws for any other character.
        val ids = mapOf('.' to R.id.tab_dot_tv, '0' to R.id.tab_num0_tv, '1' to R.id.tab_num1_tv, '2' to R.id.tab_num2_tv,
            '3' to R.id.tab_num3_tv, '4' to R.id.tab_num4_tv, '5' to R.id.tab_num5_tv, '6' to R.id.tab_num6_tv,
            '7' to R.id.tab_num7_tv, '8' to R.id.tab_num8_tv, '9' to R.id.tab_num9_tv)
        keys.forEach { pop.findViewById<View>(ids.getValue(it)).performClick() }
        // The display shows one decimal: keys "78" read as 78.0, and "75.5" as 75.5.
        assertEquals(String.format("%.1f", keys.toFloat()), text(pop, R.id.weight_num_tv))
        pop.findViewById<View>(R.id.pop_save_tv).performClick()
        // Waits until the save reaches the list as exactly one more row.
        idleUntil { activity.binding.weightRecordRv.adapter!!.itemCount == before + 1 }
        idle(300)
    }

    /** The y values of the day (0), week (1) or month (2) chart. */
    private fun chartYs(activity: RecordWeightActivity, index: Int): List<Float> {
        // The index relies on the fragment manager listing the chart fragments in day, week, month
        // order.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WeightRecordChartFragment>()[index]
        // Takes the first series of the chart model and its y values in entry order.
        return fragment.requireView().findViewById<ChartView>(R.id.chart_view).model!!.entries.first().map { it.y }
    }

    /**
     * childCount counts only the rows the RecyclerView has laid out; for these lists of one or two
     * rows, that is every row.
     */
    private fun listTexts(activity: RecordWeightActivity) = (0 until activity.binding.weightRecordRv.childCount).map {
        val row = activity.binding.weightRecordRv.getChildAt(it)
        // The oldest row has an empty change text, which gives entries such as "75.5kg " with a
        // trailing space.
        text(row, R.id.item_weight_tv) + " " + text(row, R.id.item_change_tv)
    }

    @Test
    fun recordFollowsInListChartsCurrentWeightAndBmi() {
        val activity = openRecordWeight()
        val current = activity.binding.weightCurrentView
        assertEquals("80.0", text(current, R.id.data_weight_current_value_tv))
        assertEquals("70.0", text(current, R.id.data_weight_goal_value_tv))
        assertEquals("27.7", text(activity.binding.weightBmiView, R.id.report_bmi_num_tv))

        record(activity, "75.5")
        assertEquals("75.5", text(current, R.id.data_weight_current_value_tv))
        // 75.5 / 1.7² = 26.12, shown as 26.1; the saved bmi on the next line is checked within
        // 0.05.
        assertEquals("26.1", text(activity.binding.weightBmiView, R.id.report_bmi_num_tv))
        assertEquals(26.1f, Preferences.getBodyInfo(app)!!.bmi!!, 0.05f)
        assertEquals(listOf("75.5kg "), listTexts(activity))
        for (chart in 0..2) assertEquals(listOf(75.5f), chartYs(activity, chart))

        // a second record on the same day (a date change cancelled first) is kept beside the first; the
        // charts show the day's mean
        record(activity, "74.5", daysBack = 1, confirm = false)
        assertEquals("74.5", text(current, R.id.data_weight_current_value_tv))
        // Rows run newest first, each showing its change against the row below: 74.5 − 75.5 =
        // −1.0.
        assertEquals(listOf("74.5kg -1.0kg", "75.5kg "), listTexts(activity))
        // (75.5 + 74.5) / 2 = 75.0, one point in each chart.
        for (chart in 0..2) assertEquals(listOf(75.0f), chartYs(activity, chart))
        // Both records are stored, not just the day's latest.
        assertEquals(2, Preferences.getWeightHistoryList(app)!!.size)
    }

    @Test
    fun olderRecordJoinsHistoryButLeavesCurrentWeight() {
        // This record is a minute old and saved before the screen opens, which is why the current
        // weight starts at 76 rather than the body info's 80.
        Preferences.saveWeightRecord(app, WeightRecordBean(76f, System.currentTimeMillis() - 60_000))
        val activity = openRecordWeight()
        assertEquals("76.0", text(activity.binding.weightCurrentView, R.id.data_weight_current_value_tv))

        // Records 78 kg on yesterday's date, so it is older than the 76 kg record.
        record(activity, "78", daysBack = 1)
        val stored = Preferences.getWeightHistoryList(app)!!.last()
        assertEquals(78f, stored.weight)
        // 86 400 000 ms is 24 h, so this is yesterday's date.
        assertEquals(DateUtil.formatDateYMD(System.currentTimeMillis() - 86_400_000), stored.dateStr)
        // The current weight stays with the newest record, 76, even though 78 was saved later.
        assertEquals("76.0", text(activity.binding.weightCurrentView, R.id.data_weight_current_value_tv))
        // The day chart runs oldest first: yesterday's 78, then today's 76.
        assertEquals(listOf(78f, 76f), chartYs(activity, 0))
        // the day chart labels each record with its month and day
        val day = activity.supportFragmentManager.fragments.filterIsInstance<WeightRecordChartFragment>()[0]
        // The unchecked cast exposes the bottom axis's value formatter.
        val axis = day.requireView().findViewById<ChartView>(R.id.chart_view).bottomAxis as Axis<AxisPosition.Horizontal.Bottom>
        // x value 0 is the first entry, yesterday's record, so its label is yesterday's date as
        // MM-dd.
        assertEquals(SimpleDateFormat("MM-dd").format(System.currentTimeMillis() - 86_400_000),
            axis.valueFormatter.formatValue(0f, ChartValuesManager().getChartValues()).toString())
        // The list runs newest first: 76 − 78 gives −2.0 on today's row.
        assertEquals(listOf("76.0kg -2.0kg", "78.0kg "), listTexts(activity))
    }

    @Test
    fun editSavesOriginAndGoalWeight() {
        val activity = openRecordWeight()
        activity.binding.weightEditIv.performClick()
        idle(300)
        val pop = popup(activity)
        assertEquals("70.0kg", text(pop, R.id.set_weight_target_tv))
        // Drags the target ruler 200 px to the left; the test checks only that the value changed,
        // not what it changed to.
        drag(pop.findViewById(R.id.set_weight_target_ruler), -200f, 0f)
        val goal = text(pop, R.id.set_weight_target_tv)
        assertNotEquals("70.0kg", goal)
        pop.findViewById<View>(R.id.tv_confirm).performClick()
        idle(300)
        val body = Preferences.getBodyInfo(app)!!
        // The saved goal, printed as a Float with kg appended, must read exactly as the ruler's
        // label.
        assertEquals(goal, "${body.goalWeight}kg")
        // The origin weight stays at 80; only the goal changes.
        assertEquals(80f, body.weight)
        assertEquals(goal, text(activity.binding.weightCurrentView, R.id.data_weight_goal_value_tv) + "kg")
    }
}

/*
 * Drives the main screen's data tab end to end under Robolectric. The test seeds stored body info
 * and one older weight record, then opens the tab and edits the goal through a ruler popup. It
 * then builds the weight and water record screens from the intents the tab fires and checks that
 * the tab's texts and its day, week and month charts follow what those screens save. Robolectric
 * only records started activities, so each screen is built by hand from the captured intent.
 */
package com.briviza.lightweight

import android.view.View
import android.widget.TextView
import com.briviza.lightweight.TestSupport.drag
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.idleUntil
import com.briviza.lightweight.TestSupport.popup
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.activity.RecordDrinkActivity
import com.briviza.lightweight.activity.RecordWeightActivity
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.bean.WeightRecordBean
import com.briviza.lightweight.fragment.MainDataFragment
import com.briviza.lightweight.utils.Preferences
import com.patrykandpatrick.vico.views.chart.ChartView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main screen's data tab follows new weight and water records, and stores its weight edit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class DataTabTest {
    @Before
    fun freshStart() = TestSupport.freshStart()

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun summariesAndChartsFollowNewRecords() {
        // Read only for its effect. It is touched before MainActivity is built.
        TestSupport.server
        Preferences.setFirstIn(app, false)
        Preferences.saveBodyInfo(app, BodyInfoBean(height = 170f, weight = 80f, goalWeight = 70f))
        // The single record is dated 86,400,000 ms (24 h) ago. So the tab shows 78.0 as the
        // current weight, and the last-record layout stays hidden until a second weight arrives.
        Preferences.saveWeightRecord(app, WeightRecordBean(78f, System.currentTimeMillis() - 86_400_000))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.mainDataTv.performClick()
        // Lets the tab switch's fragment transaction and layout run before the fragment is looked
        // up by its "data" tag.
        idle(300)
        val data = main.supportFragmentManager.findFragmentByTag("data") as MainDataFragment
        val root = data.requireView()
        fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
        assertEquals("78.0", text(R.id.data_weight_current_value_tv))
        assertEquals(View.GONE, root.findViewById<View>(R.id.data_weight_record_layout).visibility)

        // a goal changed on the tab is stored, so the weight screen shows it too
        root.findViewById<View>(R.id.weight_edit_iv).performClick()
        idle(300)
        val edit = popup(main)
        // A -200 px drag moves the ruler to some other goal. The test reads the goal that results
        // rather than a fixed number, then expects the weight screen to show the same value.
        drag(edit.findViewById(R.id.set_weight_target_ruler), -200f, 0f)
        val goal = edit.findViewById<TextView>(R.id.set_weight_target_tv).text.toString()
        edit.findViewById<View>(R.id.tv_confirm).performClick()
        idle(300)

        // a weight recorded on its screen
        root.findViewById<View>(R.id.data_weight_record_tv).performClick()
        // Robolectric records the intent instead of starting the activity. Building from it gives
        // the screen the same extras the tab sent.
        val weightIntent = shadowOf(main).nextStartedActivity
        assertEquals(RecordWeightActivity::class.java.name, weightIntent.component!!.className)
        val weight = Robolectric.buildActivity(RecordWeightActivity::class.java, weightIntent).setup().get()
        idle(300)
        // The weight screen's label lacks the unit that the ruler's text carries, so "kg" is
        // appended before comparing.
        assertEquals(goal, weight.binding.weightCurrentView.findViewById<TextView>(R.id.data_weight_goal_value_tv).text.toString() + "kg")
        weight.binding.recordTv.performClick()
        idle(300)
        val pop = weight.findViewById<View>(R.id.pop_save_tv).rootView
        // Keys 7, 6, dot and 5 enter 76.5.
        for (id in listOf(R.id.tab_num7_tv, R.id.tab_num6_tv, R.id.tab_dot_tv, R.id.tab_num5_tv)) pop.findViewById<View>(id).performClick()
        pop.findViewById<View>(R.id.pop_save_tv).performClick()
        idle(300)
        // The new weight becomes current and 78.0 moves to last record. The tip reports 78.0 -
        // 76.5 = 1.5 kg.
        assertEquals("76.5", text(R.id.data_weight_current_value_tv))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.data_weight_record_layout).visibility)
        assertEquals("78.0kg", text(R.id.data_weight_last_record_tv))
        assertEquals(true, text(R.id.data_weight_tip_tv).contains("1.5kg"))

        // a cup of water recorded on its screen
        root.findViewById<View>(R.id.data_drink_record_tv).performClick()
        val drinkIntent = shadowOf(main).nextStartedActivity
        assertEquals(RecordDrinkActivity::class.java.name, drinkIntent.component!!.className)
        val drink = Robolectric.buildActivity(RecordDrinkActivity::class.java, drinkIntent).setup().get()
        // each cup makes the tab re-read its records on a background thread: the second cup comes once
        // the first has shown, as a user's second tap would
        fun chartsShow(total: Float) = idleUntil {
            listOf(data.fragmentChartDay, data.fragmentChartWeek, data.fragmentChartMonth).all {
                it.requireView().findViewById<ChartView>(R.id.chart_view).model?.entries?.first()?.map { e -> e.y } == listOf(total)
            }
        }
        drink.binding.drinkAddTv.performClick()
        // Each cup adds 300 here, so the charts read 300 and then 600.
        chartsShow(300f)
        drink.binding.drinkAddTv.performClick()
        chartsShow(600f)
    }
}

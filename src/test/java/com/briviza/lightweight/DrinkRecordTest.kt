/*
 * Exercises the water record screen under Robolectric with native graphics. It covers adding cups,
 * picking cup size and daily goal on a scroll-wheel popup, choosing a past day on the calendar,
 * and how the data tab's charts and a running plan's water view follow. Gestures are hand-built
 * MotionEvents with chosen timestamps and pixel positions, so drags, taps, calendar swipes and
 * chart markers land where the test computes. The main activity controller is kept in a field so
 * that @After can take it down.
 */
package com.briviza.lightweight

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.popup
import com.briviza.lightweight.TestSupport.idleUntil
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.activity.RecordDrinkActivity
import com.briviza.lightweight.fragment.MainDataFragment
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.patrykandpatrick.vico.core.chart.BaseChart
import com.patrykandpatrick.vico.views.chart.ChartView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The water record screen, reached from the data tab or a running plan's water view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class DrinkRecordTest {
    @Before
    fun freshStart() = TestSupport.freshStart()

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Stays null in any test that never calls startMain, so closeMain then does nothing.
     */
    private var main: ActivityController<MainActivity>? = null

    private fun startMain(): MainActivity {
        TestSupport.server
        Preferences.setFirstIn(app, false)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Lets the main screen finish its first layout and any posted work before the test reads
        // views.
        return main!!.get().also { idle(300) }
    }

    /** Ends the main screen, so its plan timer and event subscribers do not outlive the test. */
    @After
    fun closeMain() {
        // Moves the activity through pause, stop and destroy in order, as the system would, so its
        // destroy-time cleanup runs.
        main?.pause()?.stop()?.destroy()
    }

    /** The data tab of [main], after a tap on its water record link, and the screen that opens. */
    private fun openFromDataTab(main: MainActivity): RecordDrinkActivity {
        main.binding.mainDataTv.performClick()
        idle(300)
        main.findViewById<View>(R.id.data_drink_record_tv).performClick()
        return follow(main)
    }

    private fun follow(from: Activity): RecordDrinkActivity {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(RecordDrinkActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(RecordDrinkActivity::class.java, next).setup().get().also { idle(300) }
    }

    private fun dataChart(main: MainActivity, index: Int = 0): ChartView {
        val data = main.supportFragmentManager.findFragmentByTag("data") as MainDataFragment
        // Index 0, 1 and 2 pick the day, week and month chart fragments.
        val fragment = listOf(data.fragmentChartDay, data.fragmentChartWeek, data.fragmentChartMonth)[index]
        return fragment.requireView().findViewById(R.id.chart_view)
    }

    /**
     * Y values of the chart's first series. Null while the chart has no model yet, so early checks
     * compare unequal instead of throwing.
     */
    private fun ys(chart: ChartView) = chart.model?.entries?.first()?.map { it.y }

    /**
     * The event time is down + t, so a gesture spans simulated time without waiting. Each event is
     * recycled after dispatch because obtain draws it from a pool.
     */
    private fun send(view: View, action: Int, x: Float, y: Float, down: Long, t: Long) =
        MotionEvent.obtain(down, down + t, action, x, y, 0).let { view.dispatchTouchEvent(it); it.recycle() }

    /** Drags [view] from its centre by [dy] slowly, so the wheel settles where the finger stops. */
    private fun dragWheel(view: View, dy: Float) {
        val x = view.width / 2f
        val y = view.height / 2f
        val down = SystemClock.uptimeMillis()
        send(view, MotionEvent.ACTION_DOWN, x, y, down, 0)
        // Forty moves, 40 ms apart, spread the drag over 1.6 s. The up comes at 2600 ms, a full
        // second after the last move, so the release carries almost no velocity.
        for (i in 1..40) send(view, MotionEvent.ACTION_MOVE, x, y + dy * i / 40, down, i * 40L)
        send(view, MotionEvent.ACTION_UP, x, y + dy, down, 2600)
        idle(1000)
    }

    private fun tap(view: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        send(view, MotionEvent.ACTION_DOWN, x, y, down, 0)
        send(view, MotionEvent.ACTION_UP, x, y, down, 50)
    }

    /** Opens the popup behind [layout], turns its wheel by [rows] rows and taps [button]. */
    private fun pickVolume(activity: Activity, layout: View, rows: Int, button: Int = R.id.tv_confirm) {
        layout.performClick()
        idle(300)
        val pop = popup(activity)
        // The test treats a wheel row as 120 px and adds a quarter row in the drag's direction so
        // the wheel settles on the intended row. Positive rows drag up: 2 rows gives dy = -(240 +
        // 30) = -270, and -2 gives +270.
        dragWheel(pop.findViewById(R.id.volume_scale_wheel), -(120f * rows + if (rows > 0) 30f else -30f))
        pop.findViewById<View>(button).performClick()
        idle(300)
    }

    @Test
    fun addCupAndChangeCupSizeAndGoal() {
        val main = startMain()
        val drink = openFromDataTab(main)
        val b = drink.binding
        // Fresh defaults: nothing drunk, a 300 ml cup and a 2000 ml goal.
        assertEquals(listOf("0", "300ml", "2000ml"), listOf(b.drinkCurrentTv.text, b.drinkCapTv.text, b.drinkGoalTv.text).map { it.toString() })

        b.drinkAddTv.performClick()
        assertEquals("300", b.drinkCurrentTv.text.toString())
        assertEquals(300, Preferences.getDrinkTodayRecord(app))
        // The data tab re-reads in the background, so the test waits until its day chart shows the
        // new 300.
        idleUntil { ys(dataChart(main)) == listOf(300f) }

        // Two rows move the cup size from 300 to 400 ml, so each row here is 50 ml.
        pickVolume(drink, b.drinkCupCapLayout, 2)
        assertEquals("400ml", b.drinkCapTv.text.toString())
        assertEquals(400, Preferences.getDrinkSetCap(app))
        b.drinkAddTv.performClick()
        // A 400 ml cup added to 300 gives 700.
        assertEquals("700", b.drinkCurrentTv.text.toString())
        idleUntil { ys(dataChart(main)) == listOf(700f) }

        // Two rows down take the goal from 2000 to 1800 ml, which is 100 ml per row.
        pickVolume(drink, b.drinkTodayGoalLayout, -2)
        assertEquals("1800ml", b.drinkGoalTv.text.toString())
        assertEquals(1800, Preferences.getDrinkSetGoal(app))
        // the cup that reaches the goal says so
        repeat(2) { b.drinkAddTv.performClick() }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        b.drinkAddTv.performClick()
        assertEquals("1900", b.drinkCurrentTv.text.toString())
        assertEquals(app.getString(R.string.get_drink_goal), ShadowToast.getTextOfLatestToast())

        // cancel keeps the cup size
        pickVolume(drink, b.drinkCupCapLayout, 3, R.id.tv_cancel)
        assertEquals("400ml", b.drinkCapTv.text.toString())
        assertEquals(400, Preferences.getDrinkSetCap(app))
    }

    @Test
    fun planWaterViewOpensRecordAndFollowsIt() {
        // A custom regular plan makes the main screen show the plan's water view, which starts at
        // 0/2000ml.
        Preferences.setPlanCustomModel(app, PlanCustomModel(PlanMode.MODE_CUSTOM_REGULAR))
        val main = startMain()
        val planView = main.findViewById<View>(R.id.drink_current_layout)
        val planText = main.findViewById<TextView>(R.id.drink_current_tv)
        assertEquals("0/2000ml", planText.text.toString())
        planView.performClick()
        val drink = follow(main)
        drink.binding.drinkAddTv.performClick()
        assertEquals("300/2000ml", planText.text.toString())
        pickVolume(drink, drink.binding.drinkTodayGoalLayout, 2)
        // Raising the goal by two rows to 2200 shows on the plan view without reopening it.
        assertEquals("300/2200ml", planText.text.toString())
    }

    @Test
    fun calendarDayShowsAndTakesThatDaysTotal() {
        val today = LocalDate.now()
        val day = today.minusDays(1)
        // Only yesterday has a record (1200), so today starts at 0.
        Preferences.saveDrinkRecord(app, day.toString(), 1200)
        val main = startMain()
        val drink = openFromDataTab(main)
        assertEquals("0", drink.binding.drinkCurrentTv.text.toString())

        val grid = drink.binding.calendarLayout.getChildAt(0)
        // When yesterday falls in the previous month, a 400 px rightward swipe over 200 ms pages
        // the grid back to that month first.
        if (day.month != today.month) {
            val down = SystemClock.uptimeMillis()
            send(grid, MotionEvent.ACTION_DOWN, 100f, 50f, down, 0)
            send(grid, MotionEvent.ACTION_MOVE, 500f, 50f, down, 100)
            send(grid, MotionEvent.ACTION_UP, 500f, 50f, down, 200)
        }
        // dayOfWeek.value % 7 turns Sunday into 0, so the grid starts on Sunday. Cell index =
        // column of the 1st + day - 1. Example: a month starting Wednesday (3), day 10 gives cell
        // 12, that is row 1, column 5.
        val cell = day.withDayOfMonth(1).dayOfWeek.value % 7 + day.dayOfMonth - 1
        // Rows are taken as 48 dp high, which is 144 px at the xxhdpi density (3) set in @Config.
        val cellHeight = 48 * app.resources.displayMetrics.density
        // Taps the centre of the cell: columns are a seventh of the grid width, rows are
        // cellHeight.
        tap(grid, (cell % 7 + 0.5f) * grid.width / 7, (cell / 7 + 0.5f) * cellHeight)
        assertEquals(day.toString(), drink.binding.calendarTv.text.toString())
        assertEquals("1200", drink.binding.drinkCurrentTv.text.toString())

        drink.binding.drinkAddTv.performClick()
        assertEquals("1500", drink.binding.drinkCurrentTv.text.toString())
        // The cup goes to the selected day's history entry, making it 1500, while today's record
        // stays 0.
        assertEquals(1500, Preferences.getDrinkHistoryMap(app)!![day.toString()]!!.current)
        assertEquals(0, Preferences.getDrinkTodayRecord(app))
        idleUntil { ys(dataChart(main)) == listOf(1500f) }
    }

    @Test
    fun dataTabWaterChartsAndMarker() {
        val today = LocalDate.now()
        Preferences.saveDrinkRecord(app, today.minusDays(1).toString(), 1200)
        Preferences.saveDrinkRecord(app, today.toString(), 600)
        val main = startMain()
        main.binding.mainDataTv.performClick()
        idleUntil { ys(dataChart(main)) == listOf(1200f, 600f) }
        // ISO weekdays run Monday 1 to Sunday 7. Yesterday is in today's week unless today is
        // Monday. If it is, the week chart shows the single average 900 of 1200 and 600; if not,
        // it keeps two points. The month chart follows the same rule.
        val sameWeek = today.minusDays(1).dayOfWeek.value < today.dayOfWeek.value
        assertEquals(if (sameWeek) listOf(900f) else listOf(1200f, 600f), ys(dataChart(main, 1)))
        assertEquals(if (today.monthValue == today.minusDays(1).monthValue) listOf(900f) else listOf(1200f, 600f), ys(dataChart(main, 2)))

        // a touch pins a marker on the nearest day; a touch on another day moves it there
        val chart = dataChart(main)
        idle(100)
        // getPersistentMarkers is not public, so reflection opens it. Its map keys are the x
        // values that carry a pinned marker.
        val markers = BaseChart::class.java.getDeclaredMethod("getPersistentMarkers").apply { isAccessible = true }
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)
        // Near the right edge the marker pins on the second day (x = 1). Near the left edge it
        // moves to the first (x = 0).
        for ((x, expected) in listOf(chart.width - 2f to 1f, 2f to 0f)) {
            val down = SystemClock.uptimeMillis()
            send(chart, MotionEvent.ACTION_DOWN, x, chart.height / 2f, down, 0)
            // A draw into the offscreen bitmap follows each event, as a frame would on screen.
            chart.draw(Canvas(bitmap))
            send(chart, MotionEvent.ACTION_UP, x, chart.height / 2f, down, 50)
            chart.draw(Canvas(bitmap))
            assertEquals(setOf(expected), (markers.invoke(chart.chart) as Map<*, *>).keys)
        }
    }
}

package com.briviza.lightweight

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aigestudio.wheelpicker.WheelPicker
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.TestSupport.idleUntil
import com.briviza.lightweight.TestSupport.texts
import com.briviza.lightweight.activity.GuideActivity
import com.briviza.lightweight.activity.GuideBodyResultActivity
import com.briviza.lightweight.activity.GuideInformResultActivity
import com.briviza.lightweight.activity.LauncherActivity
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.activity.PAGE_SET_BODY
import com.briviza.lightweight.activity.PAGE_SET_TIME
import com.briviza.lightweight.activity.PlanActivity
import com.briviza.lightweight.activity.ReportActivity
import com.briviza.lightweight.activity.VisitorLoginActivity
import com.briviza.lightweight.activity.WelcomeActivity
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.ruler.BooheeRuler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The first-run guide: personal info, body and time steps, and the report that ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class GuideTest {

    private val app = RuntimeEnvironment.getApplication()
    private val controllers = ArrayList<ActivityController<*>>()

    @After
    fun destroyScreens() {
        // the screens stay registered with the EventBus until destroyed
        controllers.forEach { runCatching { if (!it.get().isDestroyed) it.pause().stop().destroy() } }
    }

    @Test
    fun infoGuide() {
        val welcome = start(WelcomeActivity::class.java)
        welcome.findViewById<View>(R.id.next_step_tv).performClick()
        val guide = next(welcome, GuideActivity::class.java)
        idle(400)
        val bar = guide.findViewById<View>(R.id.guide_progress_layout)
        val fill = guide.findViewById<View>(R.id.guide_progress_iv)
        assertTrue(bar.measuredWidth > 0)
        assertEquals("STEP 1/4", stepText(guide))
        assertEquals(bar.measuredWidth / 4, fill.layoutParams.width)
        assertEquals(app.getString(R.string.guide_info_goal_title), page(guide).findViewById<TextView>(R.id.guide_title_tv).text)

        // question 1 takes several answers; a second tap takes one back
        listOf(0, 2, 3, 3).forEach { tapRow(guide, it) }
        assertEquals(listOf(true, false, true, false), rows(guide))
        click(guide, R.id.guide_next_tv)
        assertEquals(101, body().infoGoal)
        assertEquals("STEP 2/4", stepText(guide))
        assertEquals(bar.measuredWidth * 2 / 4, fill.layoutParams.width)

        // question 2 takes one answer: a new tap moves it
        assertEquals(app.getString(R.string.guide_info_know_title), page(guide).findViewById<TextView>(R.id.guide_title_tv).text)
        tapRow(guide, 1)
        tapRow(guide, 2)
        assertEquals(listOf(false, false, true), rows(guide))
        // back one step: the first answers are still there, and so are the second ones after next
        click(guide, R.id.back_iv)
        assertEquals("STEP 1/4", stepText(guide))
        assertEquals(listOf(true, false, true, false), rows(guide))
        click(guide, R.id.guide_next_tv)
        assertEquals(listOf(false, false, true), rows(guide))
        // skip keeps what is chosen
        click(guide, R.id.skip_tv)
        assertEquals(2, body().infoKnow)
        assertEquals("STEP 3/4", stepText(guide))

        // questions 3 (one answer) and 4 (several) left unanswered: 0 and 1 as the code says
        click(guide, R.id.skip_tv)
        assertEquals(0, body().infoSport)
        assertEquals("STEP 4/4", stepText(guide))
        assertEquals(bar.measuredWidth, fill.layoutParams.width)
        click(guide, R.id.guide_next_tv)
        assertEquals(1, body().infoAttention)
        assertEquals(101, body().infoGoal)

        val result = next(guide, GuideInformResultActivity::class.java)
        assertTrue(texts(result).contains(app.getString(R.string.tip_guide_info_result)))
        val bodyGuide = guideFrom(result)
        assertEquals(PAGE_SET_BODY, bodyGuide.intent.getIntExtra("from", 0))
        assertEquals("STEP 1/6", stepText(bodyGuide))

        // back on the first step leaves the guide
        bodyGuide.onBackPressed()
        assertTrue(bodyGuide.isFinishing)
    }

    @Test
    fun bodyGuide() {
        val guide = guideFrom(start(GuideInformResultActivity::class.java))
        assertEquals("STEP 1/6", stepText(guide))

        // sex: male is chosen until female is tapped
        val male = page(guide).findViewById<View>(R.id.guide_male_layout)
        val female = page(guide).findViewById<View>(R.id.guide_female_layout)
        assertTrue(male.isSelected)
        female.performClick()
        assertTrue(female.isSelected && !male.isSelected)
        click(guide, R.id.guide_next_tv)
        assertEquals(1, body().sex)

        // age: the wheel starts at 30
        val ageWheel = page(guide).findViewById<WheelPicker>(R.id.guide_age_wheel)
        assertEquals(30, ageWheel.data[ageWheel.selectedItemPosition])
        ageWheel.setSelectedItemPosition(15, false)
        click(guide, R.id.guide_next_tv)
        assertEquals(25, body().age)

        // height: the ruler starts at 170 cm; dragging the finger right by 5 marks gives 175
        idle(400)
        val heightNum = page(guide).findViewById<View>(R.id.guide_num_layout)
        assertTrue(texts(heightNum).contains("170"))
        drag(page(guide).findViewById(R.id.guide_height_ruler), 5)
        assertTrue(texts(heightNum).contains("175"))
        click(guide, R.id.guide_next_tv)
        assertEquals(175f, body().height)

        // weight: 50.0 kg at first (BMI 16.3, thin), then set to 80.0 kg (BMI 26.1, fat)
        val weightPage = page(guide)
        fun weightShows() = listOf(R.id.guide_weight_text_tv, R.id.guide_bmi_num_tv, R.id.guide_bmi_index_tv)
            .map { weightPage.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("50.0", "16.3", app.getString(R.string.bmi_thin_text)), weightShows())
        assertEquals(View.VISIBLE, weightPage.findViewById<View>(R.id.guide_bmi_thin_indicator).visibility)
        weightPage.findViewById<BooheeRuler>(R.id.guide_weight_ruler).currentScale = 800f
        assertEquals(listOf("80.0", "26.1", app.getString(R.string.bmi_fat_text)), weightShows())
        assertEquals(View.VISIBLE, weightPage.findViewById<View>(R.id.guide_bmi_fat_indicator).visibility)
        assertEquals(View.INVISIBLE, weightPage.findViewById<View>(R.id.guide_bmi_thin_indicator).visibility)
        click(guide, R.id.guide_next_tv)
        assertEquals(80f, body().weight)

        // goal: proposed at BMI 20.8 (63.7 kg, 16.3 kg to lose); set to 70.0 kg it gives BMI 22.9
        val goalPage = page(guide)
        fun goalShows() = listOf(R.id.guide_weight_text_tv, R.id.guide_bmi_goal_num_tv, R.id.guide_weight_sub_num_tv)
            .map { goalPage.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("63.7", "20.8", "16.3kg"), goalShows())
        goalPage.findViewById<BooheeRuler>(R.id.guide_weight_ruler).currentScale = 700f
        assertEquals(listOf("70.0", "22.9", "10.0kg"), goalShows())
        // the goal cannot pass the current weight
        goalPage.findViewById<BooheeRuler>(R.id.guide_weight_ruler).currentScale = 900f
        assertEquals(listOf("80.0", "26.1", "0.0kg"), goalShows())
        goalPage.findViewById<BooheeRuler>(R.id.guide_weight_ruler).currentScale = 700f
        click(guide, R.id.guide_next_tv)
        assertEquals(70f, body().goalWeight)
        assertEquals(80f / (1.75f * 1.75f), body().bmi!!, 0.01f)

        // body type
        page(guide).findViewById<View>(R.id.body_type3_rb).performClick()
        click(guide, R.id.guide_next_tv)
        val info = body()
        assertEquals(2, info.bodyType)
        assertEquals(listOf(1, 25, 175f, 80f, 70f), listOf(info.sex, info.age, info.height, info.weight, info.goalWeight))

        val result = next(guide, GuideBodyResultActivity::class.java)
        assertTrue(texts(result).contains(app.getString(R.string.guide_body_result_tip)))
        assertEquals(app.getString(R.string.next_step), result.findViewById<TextView>(R.id.start_tv).text.toString())
        val timeGuide = guideFrom(result)
        assertEquals(PAGE_SET_TIME, timeGuide.intent.getIntExtra("from", 0))
    }

    @Test
    fun goalTipFollowsTheBmiAndTheGoalReadsBackInAnyLocale() {
        val guide = guideFrom(start(GuideInformResultActivity::class.java))
        repeat(3) { click(guide, R.id.guide_next_tv) }
        // 53.3 kg at 170 cm is BMI 18.44, between the bounds the tips name: the thin tip
        page(guide).findViewById<BooheeRuler>(R.id.guide_weight_ruler).currentScale = 533f
        click(guide, R.id.guide_next_tv)
        val goalPage = page(guide)
        assertEquals(app.getString(R.string.bmi_thin_tip), goalPage.findViewById<TextView>(R.id.guide_bmi_tip_tv).text.toString())
        // where a comma is the decimal mark, the picked goal still reads back
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            goalPage.findViewById<BooheeRuler>(R.id.guide_weight_ruler).currentScale = 500f
            click(guide, R.id.guide_next_tv)
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals(50f, body().goalWeight)
    }

    @Test
    fun reportLeftWhileLoadingEndsItsTimersAndStartsNothingWithoutBodyInfo() {
        fun timers() = Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") }.toSet()
        val before = timers()
        val loading = start(ReportActivity::class.java)
        val own = timers() - before
        close(loading)
        own.forEach { it.join(1000) }
        assertTrue(own.isNotEmpty() && own.none { it.isAlive })

        // logged in, with no body info stored: start has nothing to send
        Preferences.setIsLogin(app, true)
        val report = start(ReportActivity::class.java)
        report.findViewById<View>(R.id.report_start_tv).performClick()
        idle()
        assertFalse(report.isFinishing)
    }

    @Test
    fun timeGuideAndReport() {
        TestSupport.server
        // the first run's consent starts the SDKs (the server's request headers among them)
        val launcher = start(LauncherActivity::class.java)
        idle(800)
        TestSupport.viewWithText(launcher.window.decorView, app.getString(R.string.pop_agree))!!.performClick()
        idle(2000)
        // the body guide as a user leaves it with the defaults, but 80.0 kg
        val infoResult = start(GuideInformResultActivity::class.java)
        val bodyGuide = guideFrom(infoResult)
        repeat(3) { click(bodyGuide, R.id.guide_next_tv) }
        page(bodyGuide).findViewById<BooheeRuler>(R.id.guide_weight_ruler).currentScale = 800f
        repeat(3) { click(bodyGuide, R.id.guide_next_tv) }
        assertEquals(listOf(80f, 60.1f), listOf(body().weight, body().goalWeight))

        val bodyResult = next(bodyGuide, GuideBodyResultActivity::class.java)
        val guide = guideFrom(bodyResult)
        assertEquals("STEP 1/4", stepText(guide))

        // first eating time: 07:30 proposed, 08:30 chosen; last eating time left at 18:30
        assertTrue(texts(page(guide)).contains(app.getString(R.string.time_eating_first_str)))
        page(guide).findViewById<WheelPicker>(R.id.guide_hour_wheel).setSelectedItemPosition(8, false)
        click(guide, R.id.guide_next_tv)
        assertTrue(texts(page(guide)).contains(app.getString(R.string.time_eating_last_str)))
        click(guide, R.id.skip_tv)
        assertEquals(listOf("08:30", "18:30"), listOf(body().eatingFirstTime, body().eatingLastTime))

        // hunger time: one choice at a time, also after the page's view is made again
        TestSupport.remakeView(guide.supportFragmentManager.fragments.single { it.isVisible })
        val noon = page(guide).findViewById<View>(R.id.time_hungry_noon_tv)
        val evening = page(guide).findViewById<View>(R.id.time_hungry_evening_tv)
        noon.performClick()
        evening.performClick()
        assertTrue(evening.isSelected && !noon.isSelected)
        click(guide, R.id.guide_next_tv)
        assertEquals(2, body().hungryTime)

        // goal: 19.9 kg to lose; 0.7 kg a week takes 29 weeks, 1.0 kg a week 20 weeks
        val finish = page(guide)
        fun finishShows() = listOf(R.id.time_finish_week_tv, R.id.time_week_per_tv)
            .map { finish.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("80.0kg", "60.1kg"), listOf(R.id.time_current_weight_tv, R.id.time_goal_weight_tv)
            .map { finish.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("29周", "-0.7kg/周"), finishShows())
        finish.findViewById<SeekBar>(R.id.time_finish_seek_bar).progress = 50
        assertEquals(listOf("20周", "-1.0kg/周"), finishShows())
        val goalDate = SimpleDateFormat("MM-dd").format(Date(System.currentTimeMillis() + 20 * 7 * 86_400_000L))
        assertEquals(goalDate, finish.findViewById<TextView>(R.id.time_chart_date_tv).text.toString())
        click(guide, R.id.guide_next_tv)
        assertEquals(listOf(20, goalDate), listOf(body().goalWeek, body().goalDate))

        // the report closes the guide screens and loads for about 5 s
        val report = next(guide, ReportActivity::class.java)
        idle()
        assertTrue(listOf(infoResult, bodyGuide, bodyResult, guide).all { it.isFinishing })
        val loading = report.findViewById<View>(R.id.loading_layout)
        assertEquals(View.VISIBLE, loading.visibility)
        val end = System.currentTimeMillis() + 20_000
        while (loading.visibility != View.GONE) {
            check(System.currentTimeMillis() < end) { "still loading" }
            idle(50)
            Thread.sleep(10)
        }
        assertEquals("100%", report.findViewById<TextView>(R.id.loading_progress_tv).text)
        val shown = texts(report)
        val mmdd = SimpleDateFormat("MM-dd").format(Date())
        listOf("27.7", "80.0kg", "60.1kg", mmdd, goalDate, "预计20周", "小林", "阿敏",
            String.format(app.getString(R.string.report_des_format), 20, 19.9f / 20)).forEach {
            assertTrue("report shows $it: $shown", shown.contains(it))
        }

        // not logged in: the start button asks for a login; the visitor login needs the agreement
        report.findViewById<View>(R.id.report_start_tv).performClick()
        idle(300)
        val visitor = report.window.decorView.findViewById<View>(R.id.wx_qq_layout)
        visitor.performClick()
        assertEquals(app.getString(R.string.read_and_selected_agreement), ShadowToast.getTextOfLatestToast())
        report.window.decorView.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        visitor.performClick()
        idle(300)
        val login = next(report, VisitorLoginActivity::class.java)
        idleUntil { login.isFinishing && report.isFinishing }
        assertTrue(Preferences.isLogin(app))

        // the first weight record, and the main screen with the plan screen over it
        assertEquals(80f, Preferences.getWeightCurrent(app)!!.weight)
        // started in one go, the plan screen last (the shadow hands back the last started first)
        val planIntent = shadowOf(report).nextStartedActivity
        assertEquals(PlanActivity::class.java.name, planIntent.component!!.className)
        assertEquals(MainActivity::class.java.name, shadowOf(report).nextStartedActivity.component!!.className)
        val plan = start(PlanActivity::class.java, planIntent)
        assertTrue(texts(plan).contains("20周"))

        // the body data reached the server: a new login stores the server's copy
        close(report)
        close(login)
        val again = start(VisitorLoginActivity::class.java)
        idleUntil { again.isFinishing }
        val info = body()
        assertEquals(listOf(0, 0, 2, 20, goalDate, "08:30", 80f, 60.1f),
            listOf(info.sex, info.bodyType, info.hungryTime, info.goalWeek, info.goalDate, info.eatingFirstTime, info.weight, info.goalWeight))
    }

    private fun body() = Preferences.getBodyInfo(app)!!

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent))
            .also { controllers.add(it) }.setup().get()

    private fun close(activity: Activity) {
        controllers.single { it.get() === activity }.pause().stop().destroy()
    }

    /** The screen that [from] started, as the phone would open it. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return start(cls, intent)
    }

    /** Taps a result screen's start button and opens the guide that it starts. */
    private fun guideFrom(result: Activity): GuideActivity {
        result.findViewById<View>(R.id.start_tv).performClick()
        return next(result, GuideActivity::class.java).also { idle(400) }
    }

    /** The guide's shown step page. */
    private fun page(guide: GuideActivity): View =
        guide.supportFragmentManager.fragments.single { it.isVisible }.requireView()

    private fun stepText(guide: GuideActivity) = guide.findViewById<TextView>(R.id.step_text_tv).text.toString()

    private fun click(guide: GuideActivity, id: Int) {
        guide.findViewById<View>(id).performClick()
        idle(600)
    }

    private fun tapRow(guide: GuideActivity, index: Int) {
        page(guide).findViewById<RecyclerView>(R.id.guide_rv).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    /** Which rows of the shown question page are marked chosen. */
    private fun rows(guide: GuideActivity): List<Boolean> {
        val rv = page(guide).findViewById<RecyclerView>(R.id.guide_rv)
        return (0 until rv.adapter!!.itemCount).map {
            rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.item_root_layout).isSelected
        }
    }

    /** Drags the finger [marks] ruler marks (10 dp each) to the right, slowly, and lets the ruler settle. */
    private fun drag(ruler: BooheeRuler, marks: Int) {
        val step = 10 * app.resources.displayMetrics.density
        val y = ruler.height / 2f
        var x = ruler.width / 2f
        var time = SystemClock.uptimeMillis()
        val down = time
        fun send(action: Int) = MotionEvent.obtain(down, time, action, x, y, 0).also {
            ruler.dispatchTouchEvent(it)
            it.recycle()
        }
        send(MotionEvent.ACTION_DOWN)
        // past the touch slop first, then mark by mark
        time += 500; x += 40 * app.resources.displayMetrics.density; send(MotionEvent.ACTION_MOVE)
        repeat(marks) { time += 500; x += step; send(MotionEvent.ACTION_MOVE) }
        time += 500; send(MotionEvent.ACTION_UP)
        idle(400)
    }
}

package com.briviza.lightweight

import org.junit.Before
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aigestudio.wheelpicker.WheelPicker
import com.briviza.lightweight.model.PlanCustomFixedExecutor
import com.briviza.lightweight.model.PlanCustomFlexibleExecutor
import com.briviza.lightweight.model.PlanCustomRegularExecutor
import com.briviza.lightweight.model.PlanDailyExecutor
import com.briviza.lightweight.model.PlanWeekExecutor
import com.lxj.xpopup.core.BasePopupView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the plan tests share: started screens (destroyed after each test), popups, wheel drags. */
open class PlanScreens {
    @Before
    fun freshStart() = TestSupport.freshStart()

    private val started = ArrayList<ActivityController<out Activity>>()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        started.add(controller)
        TestSupport.idle()
        return controller.get()
    }

    fun controllerOf(activity: Activity) = started.first { it.get() === activity }

    /** Builds the activity that [from] started last. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity!!
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The main screen's plan slot. */
    fun planSlot(main: FragmentActivity): Fragment = main.supportFragmentManager.findFragmentByTag("plan")!!

    fun popup(activity: Activity): BasePopupView? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.lastOrNull { it is BasePopupView } as BasePopupView?
    }

    /** Clicks the button [id] of the shown popup and lets it close. */
    fun answer(activity: Activity, id: Int) {
        popup(activity)!!.findViewById<View>(id).performClick()
        TestSupport.idle(300)
    }

    /** Drags [wheel] slowly by [items] rows (positive: to later items) and lets it settle. */
    fun drag(wheel: WheelPicker, items: Int) {
        val f = WheelPicker::class.java.getDeclaredField("mItemHeight").apply { isAccessible = true }
        val rowHeight = f.getInt(wheel)
        val x = wheel.width / 2f
        val y0 = wheel.height / 2f
        val y1 = y0 - items * rowHeight
        val t = SystemClock.uptimeMillis()
        fun ev(action: Int, at: Long, y: Float) = MotionEvent.obtain(t, t + at, action, x, y, 0)
        wheel.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0, y0))
        wheel.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 500, y1))
        wheel.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 3000, y1))
        wheel.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 3010, y1))
        TestSupport.idle(1000)
    }

    /** Lets the data tab's background record reads post their results before a screen goes. */
    fun settleBackgroundReads() {
        Thread.sleep(200)
        TestSupport.idle()
    }

    /**
     * Stops the executors' timers (singletons that outlive a test), lets posted ticks and the data
     * tab's background reads land, then ends the screens.
     */
    @org.junit.After
    fun tearDown() {
        PlanDailyExecutor.getInstance().release()
        PlanWeekExecutor.getInstance().release()
        PlanCustomFixedExecutor.getInstance().release()
        PlanCustomFlexibleExecutor.getInstance().release()
        PlanCustomRegularExecutor.getInstance().release()
        settleBackgroundReads()
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }
}

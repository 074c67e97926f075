/*
 * Robolectric tests of the main screen's two tab fragments, found by the tags "plan" and "data",
 * run through PlanScreens.launch so every screen they start is torn down after the test. The
 * first-run flag in Preferences decides what a click on the data tab does, so the tests set it
 * before they launch. The plan models stored in Preferences decide which fragment sits in the plan
 * slot. Recreation and view remaking are checked by counting fragments, indicator tabs and child
 * pages, so that nothing is added twice.
 */
package com.briviza.lightweight

import android.view.View
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.activity.MainActivity
import com.briviza.lightweight.fragment.FastingCustomFlexibleFragment
import com.briviza.lightweight.fragment.FastingWeekFragment
import com.briviza.lightweight.fragment.MainDataFragment
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.model.PlanDailyModel
import com.briviza.lightweight.model.PlanWeekModel
import com.briviza.lightweight.fragment.MainPlanFragment
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomAgreementPop
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The main screen's plan and data tabs, the plan slot, and back twice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class MainScreenTest : PlanScreens() {

    /**
     * A getter, so each use fetches the current test's application; every Preferences read and
     * write here goes through it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun tabsSwitchAndBackTwiceLeaves() {
        // Only evaluates the property, for whatever its initialization sets up, before any
        // activity is started.
        TestSupport.server
        // The first-run flag is left as it is here, so the first click on the data tab takes the
        // agreement path.
        val main = launch(MainActivity::class.java)
        // The !! makes the test fail at once if either tagged fragment was never added.
        val plan = main.supportFragmentManager.findFragmentByTag("plan")!!
        val data = main.supportFragmentManager.findFragmentByTag("data")!!
        assertTrue(plan is MainPlanFragment)
        assertTrue(data is MainDataFragment && data.isHidden)
        TestSupport.screenshot(main, "main_plan")

        // first run: the data tab shows the agreement instead
        main.findViewById<View>(R.id.main_data_tv).performClick()
        // The popup needs time to be attached and shown before popup() can find it.
        idle(500)
        assertTrue(popup(main) is CustomAgreementPop)
        // Refusing the switch means both the hidden state and the selected tab stay on the plan
        // side.
        assertTrue(data.isHidden)
        assertTrue(main.findViewById<View>(R.id.main_plan_tv).isSelected)

        // Cleared before the second launch so it takes the normal tab switch. The first activity
        // stays in the started list until tearDown.
        Preferences.setFirstIn(app, false)
        val later = launch(MainActivity::class.java)
        val laterPlan = later.supportFragmentManager.findFragmentByTag("plan")!!
        val laterData = later.supportFragmentManager.findFragmentByTag("data")!!
        later.findViewById<View>(R.id.main_data_tv).performClick()
        // Tab switches are posted, so the hidden checks need the looper run first.
        idle()
        assertTrue(laterPlan.isHidden)
        assertFalse(laterData.isHidden)
        TestSupport.screenshot(later, "main_data")
        later.findViewById<View>(R.id.main_plan_tv).performClick()
        idle()
        assertFalse(laterPlan.isHidden)
        assertTrue(laterData.isHidden)

        // Time is not advanced between the two presses, so the second one falls inside whatever
        // window the first opened.
        later.onBackPressed()
        assertEquals(app.getString(R.string.exit_app_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(later.isFinishing)
        later.onBackPressed()
        assertTrue(later.isFinishing)
    }

    @Test
    fun pagesAreNotDoubledWhenMadeAgain() {
        TestSupport.server
        Preferences.setFirstIn(app, false)
        // recreated (rotation, process restore): one plan page and one data page, and the tabs switch
        val main = controllerOf(launch(MainActivity::class.java)).recreate().get() as MainActivity
        val fm = main.supportFragmentManager
        // Two means recreation reused the restored plan and data fragments rather than adding new
        // ones next to them.
        assertEquals(2, fm.fragments.size)
        main.findViewById<View>(R.id.main_data_tv).performClick()
        idle()
        assertTrue(fm.findFragmentByTag("plan")!!.isHidden)
        assertFalse(fm.findFragmentByTag("data")!!.isHidden)

        // the data page's view made again while the page is kept: its tabs and chart pages once each
        val data = fm.findFragmentByTag("data")!!
        // Destroys and rebuilds only the fragment's view; the fragment and its child fragment
        // manager survive.
        TestSupport.remakeView(data)
        idle()
        // Three tabs and three child pages after the remake show that the rebuilt view did not add
        // a second set.
        assertEquals(3, (main.findViewById<MagicIndicator>(R.id.data_drink_type_indicator).navigator as CommonNavigator).adapter.count)
        assertEquals(3, data.childFragmentManager.fragments.size)
    }

    @Test
    fun planSlotFollowsStoredPlan() {
        TestSupport.server
        Preferences.setFirstIn(app, false)
        // a daily model without its data does not count; week comes before custom
        Preferences.setPlanDailyModel(app, PlanDailyModel(PlanMode.MODE_DAY_1608, System.currentTimeMillis()))
        Preferences.setPlanCustomModel(app, PlanCustomModel(PlanMode.MODE_CUSTOM_REGULAR))
        Preferences.setPlanWeekModel(app, PlanWeekModel(PlanMode.MODE_WEEK_5P2, true))
        // Even with custom and daily models present, the week model wins the slot.
        assertTrue(planSlot(launch(MainActivity::class.java)) is FastingWeekFragment)
        // Week and daily cleared leaves only the custom model, so its mode picks the flexible
        // fragment.
        Preferences.setPlanWeekModel(app, null)
        Preferences.setPlanDailyModel(app, null)
        Preferences.setPlanCustomModel(app, PlanCustomModel(PlanMode.MODE_CUSTOM_FLEXIBLE, PLAN_EATING, System.currentTimeMillis()))
        assertTrue(planSlot(launch(MainActivity::class.java)) is FastingCustomFlexibleFragment)
    }
}

/*
 * Hosts two bottom tabs: a plan page picked from the stored plan and a data page, stacked in one
 * container and switched by hiding one and showing the other. onCreate wires the tabs and calls
 * initPlanFragment, which adds both pages with the data page hidden. A MainPageFinishEvent swaps
 * in a new plan page. A failed RefreshUserInfoEvent closes the activity. A back press shows a tip
 * and only exits if pressed again within two seconds.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityMainBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.event.RefreshUserInfoEvent
import com.briviza.lightweight.fragment.FastingCustomFixedFragment
import com.briviza.lightweight.fragment.FastingCustomFlexibleFragment
import com.briviza.lightweight.fragment.FastingCustomRegularFragment
import com.briviza.lightweight.fragment.FastingDayFragment
import com.briviza.lightweight.fragment.FastingWeekFragment
import com.briviza.lightweight.fragment.MainDataFragment
import com.briviza.lightweight.fragment.MainPlanFragment
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.views.CustomAgreementPop
import com.briviza.lightweight.views.PAGE_SCAN
import com.briviza.lightweight.openAct
import com.briviza.lightweight.toast
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//计划页面标签
private const val TAG_FRAG_PLAN: String = "plan"

//数据页面标签
private const val TAG_FRAG_DATA: String = "data"

class MainActivity : BindActivity<ActivityMainBinding>() {

    /**
     * Set by the first back press and cleared by the timer task 2000 ms later; onBackPressed exits
     * only while it is true.
     */
    private var isQuit = false

    /**
     * Default plan page, used when no stored plan matches in initPlanFragment and kept otherwise
     * unused.
     */
    private val fragmentPlan = MainPlanFragment.newInstance()

    private val fragmentData = MainDataFragment.newInstance()

    /**
     * The fragment tagged TAG_FRAG_PLAN in the container; showPlanPage and showDataPage toggle it,
     * and onFinishPageEvent replaces it.
     */
    private var currentPlanFragment: Fragment = fragmentPlan

    /**
     * Schedules the isQuit reset; cancelled in onDestroy so no task outlives the activity.
     */
    private val timer: Timer = Timer()

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The pages are built anew from the stored plan below, so saved pages are not restored
        // beside them after a rotation or process restore.
        super.onCreate(null)
        val activity = this
        binding.mainPlanTv.isSelected = true
        binding.mainPlanTv.setOnClickListener {
            // Tapping the tab that is already selected does nothing, so no redundant transaction
            // is committed.
            if (binding.mainPlanTv.isSelected) return@setOnClickListener
            binding.mainPlanTv.isSelected = true
            binding.mainDataTv.isSelected = false
            showPlanPage()
        }
        binding.mainDataTv.setOnClickListener {
            // Before first use the data tab does not switch pages; it shows the agreement popup,
            // whose listener initialises the SDK and opens WelcomeActivity, leaving the tab
            // selection unchanged.
            if (Preferences.isFirstIn(activity)) {
                XPopup.Builder(activity)
                    .asCustom(
                        CustomAgreementPop(
                            activity,
                            PAGE_SCAN,
                            listener = {
                                CommonUtil.initSDK(application)
                                openAct(activity, WelcomeActivity::class.java)
                            })
                    )
                    .show()
            } else {
                if (binding.mainDataTv.isSelected) return@setOnClickListener
                binding.mainPlanTv.isSelected = false
                binding.mainDataTv.isSelected = true
                showDataPage()
            }
        }
        CommonUtil.refreshDevice(activity)
        initPlanFragment()
    }

    private fun initPlanFragment() {
        val activity = this
        // Checks run in order, and the first match wins. A daily plan needs both its model and its
        // data stored. A week model comes next, then the custom mode. With nothing stored, or an
        // unknown mode, fragmentPlan is used.
        currentPlanFragment = when {
            Preferences.getPlanDailyModel(activity) != null && Preferences.getPlanDailyData(
                activity
            ) != null -> {
                FastingDayFragment.newInstance()
            }
            Preferences.getPlanWeekModel(activity) != null -> {
                FastingWeekFragment.newInstance()
            }
            else -> {
                when (Preferences.getPlanCustomModel(activity)?.mode) {
                    PlanMode.MODE_CUSTOM_FLEXIBLE -> {
                        FastingCustomFlexibleFragment.newInstance()
                    }
                    PlanMode.MODE_CUSTOM_FIXED -> {
                        FastingCustomFixedFragment.newInstance()
                    }
                    PlanMode.MODE_CUSTOM_REGULAR -> {
                        FastingCustomRegularFragment.newInstance()
                    }
                    else -> fragmentPlan
                }
            }
        }
        // Adding both pages with the data page hidden makes the plan page visible, matching
        // mainPlanTv being selected in onCreate.
        supportFragmentManager.beginTransaction()
            .add(R.id.main_container, currentPlanFragment, TAG_FRAG_PLAN)
            .add(R.id.main_container, fragmentData, TAG_FRAG_DATA)
            .hide(fragmentData)
            .commit()
    }

    private fun showPlanPage() {
        supportFragmentManager.beginTransaction()
            .hide(fragmentData)
            .show(currentPlanFragment)
            .commit()
    }

    private fun showDataPage() {
        supportFragmentManager.beginTransaction()
            .hide(currentPlanFragment)
            .show(fragmentData)
            .commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishPageEvent(event: MainPageFinishEvent) {
        val oldFragment = currentPlanFragment
        // Maps the finished page to a fresh plan fragment, e.g. FinishPage.WEEK gives a new
        // FastingWeekFragment; any other value falls back to a new MainPlanFragment.
        currentPlanFragment = when (event.page) {
            FinishPage.DAILY -> FastingDayFragment.newInstance()
            FinishPage.WEEK -> FastingWeekFragment.newInstance()
            FinishPage.CUSTOM_FIXED -> FastingCustomFixedFragment.newInstance()
            FinishPage.CUSTOM_FLEXIBLE -> FastingCustomFlexibleFragment.newInstance()
            FinishPage.CUSTOM_REGULAR -> FastingCustomRegularFragment.newInstance()
            else -> MainPlanFragment.newInstance()
        }
        // Removing the old page in the same transaction keeps a single fragment under
        // TAG_FRAG_PLAN. The plan page is forced visible even if the data tab was open.
        supportFragmentManager.beginTransaction()
            .remove(oldFragment)
            .add(R.id.main_container, currentPlanFragment, TAG_FRAG_PLAN)
            .hide(fragmentData)
            .show(currentPlanFragment)
            .commit()

        // Syncs the tab state with the plan page just shown.
        binding.mainPlanTv.isSelected = true
        binding.mainDataTv.isSelected = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoRefresh(event: RefreshUserInfoEvent) {
        // Only a failed refresh closes the activity; a successful one is ignored here.
        if (!event.success) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the check avoids registering twice;
        // the subscription stays until onDestroy, including while stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun initSystemBar(isWhite: Boolean) {
        // Ignores the requested value and always asks the base class for the non-white style.
        super.initSystemBar(false)
    }

    override fun onBackPressed() {
        // First press: e.g. pressing at t=0 shows the tip and arms isQuit; a second press before
        // t=2000 ms reaches super and leaves, a later one starts over.
        if (!isQuit) {
            isQuit = true;
            toast(getString(R.string.exit_app_tip), this)
            val timerTask: TimerTask = object : TimerTask() {
                override fun run() {
                    isQuit = false
                }
            }
            timer.schedule(timerTask, 2000)
        } else {
            super.onBackPressed()
        }
    }
}

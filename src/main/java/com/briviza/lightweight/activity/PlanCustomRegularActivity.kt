/*
 * Runs a custom regular fasting plan that alternates eating and fasting periods, with the executor
 * driving the timing and this activity drawing it. On creation it posts a finish event so other
 * plan pages close. It then loads the saved plan model, or a fresh one, resets the executor from
 * getInstance and registers itself as the executor's callback. The executor reports each new
 * period through onPlanPrepared and progress through onTimeTick, and the activity mirrors both
 * into the bound views. On every pause the plan data is written back to Preferences, unless
 * hasClear marks that the plan was cleared or the page is closing for another plan.
 */
package com.briviza.lightweight.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.databinding.ActivityPlanCustomRegularBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.model.PlanCustomRegularExecutor
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.openAct
import com.briviza.lightweight.toast
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.views.CustomConfirmPop
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 断食模式
 */
class PlanCustomRegularActivity : BindActivity<ActivityPlanCustomRegularBinding>(),
    PlanExecuteCallback {
    /**
     * Every setup calls release before init, so a plan or callback left from an earlier run is
     * dropped first.
     */
    private var planExecutor = PlanCustomRegularExecutor.getInstance()
    /**
     * Start of the current period as reported by onPlanPrepared. It stays 0 until the first
     * report, and the shown end time is this plus the period length.
     */
    private var currentStartTime = 0L
    /**
     * True when the executor's current period equals PLAN_EATING. It selects the layout, the title
     * and which dialog the stop-period button opens.
     */
    private var isEatingPeriod = false

    /**
     * Set once the stored model was cleared or the page is closing because of another page, so
     * onPause does not save planData again.
     */
    private var hasClear = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //关闭其他页面
        EventBus.getDefault().post(MainPageFinishEvent(FinishPage.CUSTOM_REGULAR))
        binding.dayModeTv.text = getString(R.string.mode_custom_regular)
        binding.dayHeaderIv.setOnClickListener {
            openAct(UserActivity::class.java)
        }
        binding.dayModeTv.setOnClickListener { openAct(ModeChooseActivity::class.java) }
        binding.stopPeriodTv.setOnClickListener {
            // While eating, the message shows the planned eating end, eatingStartTime plus
            // eatingLength, and confirming ends the eating period early.
            if (isEatingPeriod) {
                XPopup.Builder(this)
                    .asCustom(
                        CustomConfirmPop(
                            this,
                            getString(R.string.ask_ready_to_fasting),
                            getString(
                                R.string.ask_ahead_begin_fasting,
                                DateUtil.getFriendlyDate(
                                    this,
                                    planExecutor.planData
                                        .let { it.eatingStartTime + it.eatingLength })
                            ),
                            getString(R.string.begin_quit),
                            getString(R.string.cancel),
                        ) {
                            if (it) {
                                planExecutor.stopPeriod()
                            }
                        }
                    )
                    .show()
            } else {
                // The first label slot holds go_on here, so stopPeriod runs on the false answer,
                // unlike the other two dialogs, which act on true.
                XPopup.Builder(this)
                    .asCustom(
                        CustomConfirmPop(
                            this,
                            getString(R.string.ahead_end_fasting),
                            getString(R.string.ask_end_fasting_ahead_goal),
                            getString(R.string.go_on),
                            getString(R.string.ahead_end),
                        ) {
                            if (!it) {
                                planExecutor.stopPeriod()
                            }
                        }
                    )
                    .show()
            }
        }
        binding.stopPlanTv.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    CustomConfirmPop(
                        this,
                        getString(R.string.ask_end_this_plan),
                        getString(R.string.tip_end_this_plan),
                        getString(R.string.confirm_quit),
                        getString(R.string.cancel),
                    ) {
                        if (it) {
                            planExecutor.stopPlan()
                        }
                    }
                )
                .show()
        }

        // Steps run in this order: release, init, attach callback, start. switchQuitEatingMode
        // then draws the layout from isEatingPeriod as currently known until onPlanPrepared
        // updates it.
        val model = Preferences.getPlanCustomModel(this) ?: PlanCustomModel(PlanMode.MODE_CUSTOM_REGULAR)
        planExecutor.release()
        planExecutor.init(model)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        switchQuitEatingMode()
    }

    /**
     * Reuses the same setup when the activity instance is brought back, reloading the model from
     * Preferences but posting no finish event.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val model = Preferences.getPlanCustomModel(this) ?: PlanCustomModel(PlanMode.MODE_CUSTOM_REGULAR)
        binding.dayModeTv.text = getString(R.string.mode_custom_regular)
        planExecutor.release()
        planExecutor.init(model)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        switchQuitEatingMode()
    }

    /**
     * A value that a minute field below 60 can never match, so the first tick always refreshes the
     * progress ring.
     */
    private var lastMinuteStr = "99"
    override fun onTimeTick(
        progress: Float,
        lastTime: Long,
        lastTimeFormat: String,
        remainingTime: Long,
        remainingTimeFormat: String
    ) {
        // View updates are posted to the view's queue so they run on the main thread whatever
        // thread the executor ticks on.
        binding.dayModeTv.post {
            binding.planTitleTv.text =
                getString(if (isEatingPeriod) R.string.you_can_eating else R.string.you_are_quiting)
            // lastTimeFormat must contain a colon. For "05:42:17" this yields "42", so the ring
            // and body state refresh once a minute while the two text fields update on every tick.
            val currentMinuteStr = lastTimeFormat.split(":")[1]
            if (currentMinuteStr != lastMinuteStr) {
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = currentMinuteStr
                if (!isEatingPeriod) {
                    // The body state layout is hidden during eating, so it is only refreshed while
                    // fasting.
                    binding.bodyStateLayout.refreshState(lastTime)
                }
            }
            binding.eatingTimeTv.text = lastTimeFormat
            binding.eatingSubTimeTv.text = remainingTimeFormat
        }
    }

    override fun onPlanPrepared(
        currentPeriod: Int,
        startTime: Long,
        endTime: Long
    ) {
        // State is stored before the layout switch so switchQuitEatingMode reads the new period
        // and start time.
        isEatingPeriod = currentPeriod == PLAN_EATING
        currentStartTime = startTime
        runOnUiThread { switchQuitEatingMode() }
    }


    override fun toEnd() {
        runOnUiThread {
            // Set before finish so the onPause that follows does not write the just-cleared plan
            // back.
            hasClear = true
            Preferences.setPlanCustomModel(this, null)
            finish()
            openAct(MainActivity::class.java)
        }
    }

    /**
     * Does nothing; period changes are handled through onPlanPrepared instead.
     */
    override fun toNext(period: Int, startTime: Long, endTime: Long) {
    }

    /**
     * Shows the period's start and its end as start plus the period length. For example, a start
     * of 08:00 with an eating length of eight hours shows 16:00.
     */
    private fun switchQuitEatingMode() {
        val planData = planExecutor.planData
        if (isEatingPeriod) {
            binding.eatingProgressView.switchState(false)
            binding.bodyStateLayout.visibility = View.GONE
            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)
            binding.stopPeriodTv.text = getString(R.string.begin_quit)
            val lastLength = planData.eatingLength
            binding.periodBeginTv.text = DateUtil.getFriendlyDate(this, currentStartTime)
            binding.periodEndTv.text =
                DateUtil.getFriendlyDate(this, currentStartTime + lastLength)
        } else {
            val lastLength = planData.fastingLength
            // The fasting length is given to the progress view before it switches into the fasting
            // state.
            binding.eatingProgressView.setFastingLength(planData.fastingLength)
            binding.eatingProgressView.switchState(true)
            binding.bodyStateLayout.visibility = View.VISIBLE
            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
            binding.stopPeriodTv.text = getString(R.string.stop_quit)
            binding.periodBeginTv.text = DateUtil.getFriendlyDate(this, currentStartTime)
            binding.periodEndTv.text =
                DateUtil.getFriendlyDate(this, currentStartTime + lastLength)
        }
    }


    override fun getViewBinding(): ActivityPlanCustomRegularBinding {
        return ActivityPlanCustomRegularBinding.inflate(layoutInflater)
    }

    /**
     * 监听页面事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在主线程中执行
    fun onPageFinish(event: MainPageFinishEvent) {
        // Its own CUSTOM_REGULAR event is ignored. The flexible and fixed pages close this one
        // without clearing the stored model, and any other page clears the model first.
        when (event.page) {
            FinishPage.CUSTOM_REGULAR -> {
            }
            FinishPage.CUSTOM_FLEXIBLE, FinishPage.CUSTOM_FIXED -> {
                hasClear = true
                finish()
            }
            else -> {
                Preferences.setPlanCustomModel(this, null)
                hasClear = true
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the page becomes visible, hence the guard. Unregistering happens
        // only in onDestroy, so events still arrive while the page is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (hasClear) return
        // Persists the current plan so the next onCreate or onNewIntent resumes from it.
        Preferences.setPlanCustomModel(this, planExecutor.planData)
    }

    override fun onDestroy() {
        planExecutor.release()
        // Cancels the back-press timer's thread together with the executor.
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun initSystemBar(isWhite: Boolean) {
        // Ignores the argument and always passes false.
        super.initSystemBar(false)
    }

    private var isQuit = false
    private val timer = Timer()
    /**
     * Exits on a second back press within 2000 ms. The first press shows a toast and sets isQuit,
     * which the timer thread clears when the delay ends.
     */
    override fun onBackPressed() {
        if (!isQuit) {
            isQuit = true
            getString(R.string.exit_app_tip).toast(this)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isQuit = false
                }
            }, 2000)
        } else {
            super.onBackPressed()
        }
    }
}

/*
 * Screen that follows a running weekly eating and fasting plan. It loads the saved plan model from
 * Preferences and hands its list to the shared PlanWeekExecutor, then registers itself as that
 * executor's callback. The executor then drives the screen through onPlanPrepared, toNext,
 * onTimeTick and toEnd, which switch the page between eating and fasting looks and update the
 * progress ring and chart. EventBus events either reload the plan list or close the page after
 * clearing the saved plan. Here and in onNewIntent, the executor is always set up in the order
 * release, init, setPlanCallback, start.
 */
package com.briviza.lightweight.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.databinding.ActivityPlanWeekEatingBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.event.PlanUpdateEvent
import com.briviza.lightweight.model.PlanWeekExecutor
import com.briviza.lightweight.model.WeekItemBean
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.openAct
import com.briviza.lightweight.toast
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.views.CustomConfirmPop

import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlanWeekEatingActivity : BindActivity<ActivityPlanWeekEatingBinding>(),
    PlanExecuteCallback {
    /**
     * Time span of the current fasting period, endTime minus startTime from the executor. It is
     * only updated while fasting and is given to the progress view before it switches to the
     * fasting state.
     */
    private var currentFastingLength = 0L
    private var hasClear = false
    /**
     * True during the two seconds after a first back press; a second press in that window leaves
     * the page.
     */
    private var isQuit = false

    /**
     * System time of the last chart progress refresh; onTimeTick redraws the chart point once more
     * than an hour has passed since then.
     */
    private var progressRefreshTime = 0L
    private var currentMode = PlanMode.MODE_WEEK_5P2
    private val currentPlanList = ArrayList<WeekItemBean>()
    val planExecutor = PlanWeekExecutor.getInstance()
    private var isEatingPeriod = true
    /**
     * Holds the minute part of the last tick's time text; the first tick whose minute differs from
     * this start value redraws the ring.
     */
    private var lastMinuteStr = "99"
    /**
     * Used only to reset isQuit after a back press, and cancelled in onDestroy.
     */
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells other pages to close. This page is not registered until onStart, and onPageFinish
        // ignores WEEK events anyway, so it does not close itself.
        EventBus.getDefault().post(MainPageFinishEvent(FinishPage.WEEK))
        // With no saved plan the method returns here, so no click handlers are set and the
        // executor is not started.
        val planWeekModel = Preferences.getPlanWeekModel(this) ?: return
        currentMode = planWeekModel.model
        currentPlanList.clear()
        currentPlanList.addAll(planWeekModel.planList ?: arrayListOf())

        binding.dayHeaderIv.setOnClickListener {
            openAct(this@PlanWeekEatingActivity, UserActivity::class.java)
        }
        binding.dayModeTv.setOnClickListener {
            openAct(this@PlanWeekEatingActivity, ModeChooseActivity::class.java)
        }
        binding.chartEditIv.setOnClickListener {
            openAct(this@PlanWeekEatingActivity, PlanEditActivity::class.java)
        }
        binding.stopPlanTv.setOnClickListener {
            val title = getString(R.string.confirm_end_plan)
            val cancelText = getString(R.string.cancel)
            val confirmText = getString(R.string.early_termination)
            val tipPop = CustomConfirmPop(this, title, cancelText, confirmText) { cancel ->
                if (!cancel) {
                    planExecutor.stopPlan()
                }
            }
            XPopup.Builder(this).asCustom(tipPop).show()
        }
        planExecutor.release()
        planExecutor.init(currentPlanList)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        // Starts the ring at zero until the first tick sets the real progress.
        binding.eatingProgressView.setProgress(0f)
        initModeState()
    }

    /**
     * Reloads the saved plan when the page is reopened. Click handlers from onCreate are kept, and
     * the ring is not reset.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val planWeekModel = Preferences.getPlanWeekModel(this) ?: return
        currentMode = planWeekModel.model
        currentPlanList.clear()
        currentPlanList.addAll(planWeekModel.planList ?: arrayListOf())
        planExecutor.release()
        planExecutor.init(currentPlanList)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        initModeState()
    }

    private fun initModeState() {
        // Only the 6+1 and 10-in-2 modes have their own labels; every other mode, 5+2 included,
        // shows the 5+2 text.
        when (currentMode) {
            PlanMode.MODE_WEEK_6P1 -> {
                binding.dayModeTv.text = getString(R.string.mode_week_6plus1)
            }
            PlanMode.MODE_WEEK_10IN2 -> {
                binding.dayModeTv.text = getString(R.string.mode_week_10in2)
            }
            else -> {
                binding.dayModeTv.text = getString(R.string.mode_week_5plus2)
            }
        }
        binding.chartView.setList(currentPlanList)
    }

    override fun onTimeTick(
        progress: Float,
        lastTime: Long,
        lastTimeFormat: String,
        remainingTime: Long,
        remainingTimeFormat: String
    ) {
        // View changes are posted to the view's queue so they run on the main thread.
        binding.dayModeTv.post {
            val headerId = if (isEatingPeriod) {
                R.string.you_can_eating
            } else {
                R.string.you_are_quiting
            }
            binding.planTitleTv.text = getString(headerId)
            binding.eatingSubTimeTv.text =
                "${getString(R.string.remaining_time)} $remainingTimeFormat"
            // Expects at least one colon in lastTimeFormat. For "12:34:56" this gives "34", so the
            // ring is redrawn only when the minute part changes.
            val currentMinute = lastTimeFormat.split(":")[1]
            if (currentMinute != lastMinuteStr) {
                // 一分钟刷新一次
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = currentMinute
            }
            binding.eatingTimeTv.text = lastTimeFormat
            val current = System.currentTimeMillis()
            // 60 * 60 * 1000 is 3,600,000 ms. If the last refresh was at T, the next one happens
            // on the first tick after T + 3,600,000.
            if (current - progressRefreshTime > 60 * 60 * 1000) {
                // 至少一小时刷新一次进度
                progressRefreshTime = current
                binding.chartView.refreshProgressPoint()
            }
        }

    }

    /**
     * The state fields are set on the calling thread, and only the view switch runs on the UI
     * thread.
     */
    override fun onPlanPrepared(currentPeriod: Int, startTime: Long, endTime: Long) {
        isEatingPeriod = currentPeriod == PLAN_EATING
        progressRefreshTime = System.currentTimeMillis()
        if (!isEatingPeriod) {
            // An eating period keeps the previous fasting length unchanged.
            currentFastingLength = endTime - startTime
        }
        this.runOnUiThread {
            switchQuitEatingMode()
        }
    }

    override fun toNext(period: Int, startTime: Long, endTime: Long) {
        // Unlike onPlanPrepared, both the state change and the view switch run inside the posted
        // block.
        binding.dayModeTv.post {
            isEatingPeriod = period == PLAN_EATING
            if (!isEatingPeriod) {
                currentFastingLength = endTime - startTime
            }
            switchQuitEatingMode()
        }
    }

    /**
     * When the plan finishes, the saved plan is cleared so it is not loaded again, and the user is
     * sent back to the main screen.
     */
    override fun toEnd() {
        this.runOnUiThread {
            hasClear = true
            Preferences.setPlanWeekModel(this, null)
            finish()
            openAct(this@PlanWeekEatingActivity, MainActivity::class.java)
        }
    }

    private fun switchQuitEatingMode() {
        if (isEatingPeriod) {
            binding.eatingProgressView.switchState(false)
            binding.bodyStateLayout.visibility = View.GONE
            binding.quitTipLayout.root.visibility = View.GONE
            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)
        } else {
            // The fasting length is set before switchState(true) so the fasting ring is drawn with
            // the new span.
            binding.eatingProgressView.setFastingLength(currentFastingLength)
            binding.eatingProgressView.switchState(true)
            binding.bodyStateLayout.visibility = View.VISIBLE
            binding.quitTipLayout.root.visibility = View.VISIBLE
            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
        }
    }

    /**
     * Always passes false, whatever value the caller gives.
     */
    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlanDataUpdate(event: PlanUpdateEvent) {
        // 数据是在发出事件前就更新好的
        val planModel = Preferences.getPlanWeekModel(this)
        currentPlanList.clear()
        currentPlanList.addAll(planModel?.planList ?: arrayListOf())
        binding.chartView.setList(currentPlanList)
        planExecutor.refreshPlanData(currentPlanList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent) {
        // Skips the WEEK event that this page posts from onCreate; any other page's event clears
        // the saved plan and closes this one.
        if (event.page == FinishPage.WEEK) {
            return
        }
        hasClear = true
        Preferences.setPlanWeekModel(this, null)
        finish()
    }


    override fun getViewBinding(): ActivityPlanWeekEatingBinding =
        ActivityPlanWeekEatingBinding.inflate(layoutInflater)

    override fun onRestart() {
        super.onRestart()
        // Sends the current list to the executor again each time the page comes back from being
        // stopped.
        planExecutor.refreshPlanData(currentPlanList)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the check prevents a second
        // registration; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Releases the shared executor so it stops calling back into this destroyed page.
        planExecutor.release()
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (!isQuit) {
            isQuit = true
            toast(getString(R.string.exit_app_tip), this)
            // Runs on the Timer's thread, not the UI thread, and clears the flag 2000 ms after the
            // first press.
            val quitTask = object : TimerTask() {
                override fun run() {
                    isQuit = false
                }
            }
            timer.schedule(quitTask, 2000)
        } else {
            super.onBackPressed()
        }
    }
}

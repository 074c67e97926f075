/*
 * Shows and controls a running daily eating/fasting plan. On create, and again on each new intent,
 * it reads the saved plan model and data from Preferences, resets the shared PlanDailyExecutor,
 * registers itself as its callback and starts it. The executor reports back through
 * onPlanPrepared, toNext, onTimeTick and toEnd, and each of these moves onto the UI thread to
 * update texts and the progress view. Button handlers send user choices back to the executor. Plan
 * state is saved to Preferences in onStop unless hasClear shows the stored plan was already wiped.
 */
package com.briviza.lightweight.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.databinding.ActivityPlanDayEatingBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.model.PlanDailyExecutor
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.openAct
import com.briviza.lightweight.toast
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.views.CustomConfirmPop
import com.briviza.lightweight.views.CustomPlanTimeSelectPop
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the PlanExecuteCallback for the executor it starts, so every executor event lands here.
 */
class PlanDayEatingActivity : BindActivity<ActivityPlanDayEatingBinding>(), PlanExecuteCallback {

    /**
     * Set by onPlanPrepared and toNext; it picks the screen texts and the "keep" label of the
     * stop-period popup.
     */
    private var isEatingPeriod: Boolean = true //是否为进食期
    /**
     * Computed as endTime - startTime, in the executor's time unit, and refreshed only when a
     * fasting period begins; it is passed to the progress view.
     */
    private var currentFastingLength: Long = 0 //断食期时长
    /**
     * Stays at this default if onCreate returns early; otherwise it is read from the stored plan
     * model.
     */
    private var currentMode: Int = PlanMode.MODE_DAY_1212

    /**
     * Once true, onStop skips saving, so the nulls written by toEnd or onPageFinish are not
     * overwritten by the executor's state.
     */
    private var hasClear: Boolean = false

    /**
     * Shared instance, which is why setup always calls release() before init().
     */
    internal var planExecutor = PlanDailyExecutor.getInstance()

    /**
     * Minute field of the last tick that refreshed the progress animation; "99" differs from a
     * normal two-digit minute, so the first tick refreshes it.
     */
    private var lastMinuteStr: String = "99"

    /**
     * Double-back-to-exit flag, cleared by timer 2000 ms after the first press.
     */
    private var isQuit = false
    private val timer = Timer()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //回收主界面
        EventBus.getDefault().post(MainPageFinishEvent(FinishPage.DAILY))
        // If the stored model or data is null, onCreate returns before any listener is attached
        // and before the executor starts.
        val curPlanDailyModel = Preferences.getPlanDailyModel(this) ?: return
        currentMode = curPlanDailyModel.mode
        val planDailyBean = Preferences.getPlanDailyData(this) ?: return
        // A loop value of 0 shows the "off" icon; any other value shows the "on" icon.
        if (planDailyBean.loop == 0) binding.dayLoopIv.setImageResource(R.mipmap.plan_loop_off_icon)
        else binding.dayLoopIv.setImageResource(R.mipmap.plan_loop_on_icon)
        planExecutor.release()
        planExecutor.init(curPlanDailyModel, planDailyBean)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        binding.dayHeaderIv.setOnClickListener {
            openAct(this, UserActivity::class.java)
        }
        // Three cases: the final stage (currentStage 2) with loop off asks for confirmation with
        // an end-of-plan tip; overTimeState 1 stops at once with no popup; anything else asks
        // before starting a new period.
        binding.stopPeriodTv.setOnClickListener {
            val planDailyBean = planExecutor.getPlanDailyBean()
            val keepText = getString(if (isEatingPeriod) R.string.continue_eating else R.string.continue_fasting)
            val endText = getString(R.string.early_termination)
            // This check runs before the overtime check, so a final-stage period with loop off
            // still asks for confirmation even when it has run over time.
            if (planDailyBean.currentStage == 2 && planDailyBean.loop == 0) {
                val tip = getString(R.string.confirm_end_with_no_loop)
                XPopup.Builder(this)
                    .asCustom(
                        CustomConfirmPop(this, tip, keepText, endText) {
                            // stopPeriod is called only when the popup reports false.
                            if (!it) {
                                planExecutor.stopPeriod()
                            }
                        }
                    )
                    .show()
                return@setOnClickListener
            }
            if (planDailyBean.overTimeState == 1) {
                planExecutor.stopPeriod()
                return@setOnClickListener
            }
            val tip = getString(R.string.confirm_start_new_period)
            XPopup.Builder(this)
                .asCustom(
                    CustomConfirmPop(this, tip, keepText, endText) {
                        if (!it) planExecutor.stopPeriod()
                    }
                )
                .show()
        }

        binding.stopPlanTv.setOnClickListener {
            val tip = getString(R.string.confirm_end_plan)
            val keepText = getString(R.string.cancel)
            val endText = getString(R.string.early_termination)
            XPopup.Builder(this)
                .asCustom(
                    CustomConfirmPop(this, tip, keepText, endText) {
                        if (!it) planExecutor.stopPlan()
                    }
                )
                .show()
        }

        // Changes the loop flag directly on the executor's bean; it reaches Preferences only
        // through the save in onStop.
        binding.dayLoopIv.setOnClickListener {
            val planDailyBean = planExecutor.getPlanDailyBean()
            if (planDailyBean.loop == 0) {
                binding.dayLoopIv.setImageResource(R.mipmap.plan_loop_on_icon)
                planDailyBean.loop = 1
            } else {
                binding.dayLoopIv.setImageResource(R.mipmap.plan_loop_off_icon)
                planDailyBean.loop = 0
            }
        }

        binding.dayModeTv.setOnClickListener {
            openAct(this, ModeChooseActivity::class.java)
        }

        // The chosen time updates the begin label and is passed to the executor through
        // refreshPlanStartTime.
        binding.periodBeginLayout.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    CustomPlanTimeSelectPop(this, planExecutor.getStartTime()) {
                        //点击确定后刷新
                        binding.periodBeginTv.text = DateUtil.getFriendlyDate(this, it)
                        planExecutor.refreshPlanStartTime(it)
                    }
                )
                .show()
        }

        // The progress starts at 0 until the first tick whose minute field differs from
        // lastMinuteStr.
        binding.eatingProgressView.setProgress(0f)

        initModeState()
    }

    /**
     * Repeats onCreate's executor setup without re-adding listeners; on null stored data it
     * returns before release(), so the running executor continues.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val curPlanDailyModel = Preferences.getPlanDailyModel(this) ?: return
        currentMode = curPlanDailyModel.mode
        val planDailyBean = Preferences.getPlanDailyData(this) ?: return
        if (planDailyBean.loop == 0) binding.dayLoopIv.setImageResource(R.mipmap.plan_loop_off_icon)
        else binding.dayLoopIv.setImageResource(R.mipmap.plan_loop_on_icon)
        planExecutor.release()
        planExecutor.init(curPlanDailyModel, planDailyBean)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        initModeState()
    }

    /**
     * Any mode not listed here, MODE_DAY_1212 included, shows the 12/12 label.
     */
    private fun initModeState() {
        when (currentMode) {
            PlanMode.MODE_DAY_1410 -> binding.dayModeTv.text = getString(R.string.mode_daily_1410)
            PlanMode.MODE_DAY_1608 -> binding.dayModeTv.text = getString(R.string.mode_daily_1608)
            PlanMode.MODE_DAY_1806 -> binding.dayModeTv.text = getString(R.string.mode_daily_1806)
            PlanMode.MODE_DAY_2004 -> binding.dayModeTv.text = getString(R.string.mode_daily_2004)
            PlanMode.MODE_DAY_2301 -> binding.dayModeTv.text = getString(R.string.mode_daily_2301)
            else -> binding.dayModeTv.text = getString(R.string.mode_daily_1212)
        }
    }

    /**
     * The eating branch hides the body-state and quit-tip views; the fasting branch hands the
     * progress view the fasting length and shows those views.
     */
    private fun switchQuitEatingMode() {
        if (isEatingPeriod) {
            binding.eatingProgressView.switchState(isQuit = true)
            binding.bodyStateLayout.visibility = View.GONE
            binding.quitTipLayout.root.visibility = View.GONE
            binding.stopPeriodTv.text = getString(R.string.begin_quit)
            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)
        } else {
            binding.eatingProgressView.setFastingLength(currentFastingLength)
            binding.eatingProgressView.switchState(isQuit = false)
            binding.bodyStateLayout.visibility = View.VISIBLE
            binding.quitTipLayout.root.visibility = View.VISIBLE
            binding.stopPeriodTv.text = getString(R.string.stop_quit)
            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
        }
    }

    /**
     * Posted to the view's queue so UI changes run on the main thread. A progress of 100 or more
     * switches to the goal-end title and an over-time label.
     */
    override fun onTimeTick(progress: Float, lastTime: Long, lastTimeFormat: String, remainingTime: Long, remainingTimeFormat: String) {
        binding.stopPeriodTv.post {
            if (progress >= 100) {
                binding.planTitleTv.text = getString(if (isEatingPeriod) R.string.eating_goal_end else R.string.fasting_goal_end)
                binding.eatingSubTimeTv.text = "${getString(R.string.over_time)} $remainingTimeFormat"
            } else {
                binding.planTitleTv.text = getString(if (isEatingPeriod) R.string.you_can_eating else R.string.you_are_quiting)
                binding.eatingSubTimeTv.text = "${getString(R.string.remaining_time)} $remainingTimeFormat"
            }
            // Needs at least one ':' in lastTimeFormat; for example "05:23:10" gives "23".
            val minutesTime = lastTimeFormat.split(":")[1]
            //每分钟刷新一次单独的动画
            if (minutesTime != lastMinuteStr) {
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = minutesTime
            }
            binding.eatingTimeTv.text = lastTimeFormat
        }
    }

    /**
     * 计划启动后的第一次回调
     */
    override fun onPlanPrepared(currentPeriod: Int, startTime: Long, endTime: Long) {
        // Period 0 sets isEatingPeriod, which switchQuitEatingMode shows with the eating texts.
        isEatingPeriod = currentPeriod == PLAN_EATING
        // isEatingPeriod is assigned before this block is posted, unlike toNext, which assigns it
        // inside the post.
        runOnUiThread {
            // 记录断食时长
            if (!isEatingPeriod) {
                // For example, a 16-hour fasting period in milliseconds gives 57,600,000.
                this.currentFastingLength = endTime - startTime
            }
            binding.periodBeginTv.text = DateUtil.getFriendlyDate(this, startTime)
            binding.periodEndTv.text = DateUtil.getFriendlyDate(this, endTime)
            switchQuitEatingMode()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun toNext(period: Int, startTime: Long, endTime: Long) {
        // Does the same UI work as onPlanPrepared, for each later period change.
        binding.stopPeriodTv.post {
            isEatingPeriod = period == PLAN_EATING
            if (!isEatingPeriod) {
                this.currentFastingLength = endTime - startTime
            }
            binding.periodBeginTv.text = DateUtil.getFriendlyDate(this, startTime)
            binding.periodEndTv.text = DateUtil.getFriendlyDate(this, endTime)
            switchQuitEatingMode()
        }
    }

    override fun toEnd() {
        runOnUiThread {
            //标记清除后不再重复赋值
            hasClear = true
            Preferences.setPlanDailyModel(this@PlanDayEatingActivity, null)
            Preferences.setPlanDailyData(this@PlanDayEatingActivity, null)
            finish()
            openAct(this@PlanDayEatingActivity, MainActivity::class.java)
        }
    }

    override fun onStop() {
        super.onStop()
        if (hasClear) return
        // Saves through applicationContext, using the executor's current bean and model, so
        // changes like the loop toggle persist.
        Preferences.setPlanDailyData(applicationContext, planExecutor.getPlanDailyBean())
        Preferences.setPlanDailyModel(applicationContext, planExecutor.planModel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent) {
        // A finish event for any page other than DAILY makes this screen clear the stored plan and
        // close.
        if (event.page == FinishPage.DAILY) return
        hasClear = true
        Preferences.setPlanDailyModel(this, null)
        Preferences.setPlanDailyData(this, null)
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart but unregistered only in onDestroy, so events still arrive while
        // the activity is stopped; the check avoids a double registration on repeated starts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Releases the shared executor and cancels any pending back-press reset task before the
        // activity goes away.
        planExecutor.release()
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

    override fun onBackPressed() {
        if (!isQuit) {
            isQuit = true
            val tip = getString(R.string.exit_app_tip)
            toast(tip, this)
            // The reset runs on the Timer's own thread after 2000 ms; a second press before then
            // exits through super.onBackPressed.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isQuit = false
                }
            }, 2000)
        } else {
            super.onBackPressed()
        }
    }

    override fun getViewBinding(): ActivityPlanDayEatingBinding =
        ActivityPlanDayEatingBinding.inflate(layoutInflater)

}

/*
 * Shows a running custom fixed fasting plan. On create and on each new intent it loads the saved
 * plan, resets the shared executor, registers itself as the callback and starts the executor. The
 * executor reports period changes through onPlanPrepared, which swaps between the eating and
 * fasting layouts. It reports each tick through onTimeTick, which refreshes the text and redraws
 * the ring only when the minute changes. Buttons open confirm popups that end the period or the
 * plan, toEnd clears the saved plan, and every pause saves the plan back unless hasClear is set.
 */
package com.briviza.lightweight.activity

import android.app.AlarmManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.databinding.ActivityPlanCustomFixedBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.model.PlanCustomFixedExecutor
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PLAN_FASTING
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

class PlanCustomFixedActivity : BindActivity<ActivityPlanCustomFixedBinding>(), PlanExecuteCallback {
    /**
     * Set only by onPlanPrepared; until the first report it stays false, so the fasting layout is
     * shown.
     */
    private var isEatingPeriod = false
    private var currentStartTime: Long = 0
    /**
     * Minute field of the last tick that redrew the progress ring; onTimeTick compares against it.
     */
    private var lastMinuteStr = "99"
    /**
     * True during the two-second window after a first back press.
     */
    private var isQuit = false

    /**
     * Shared executor instance; each entry releases it before init so earlier state and callbacks
     * are dropped first.
     */
    var planExecutor = PlanCustomFixedExecutor.getInstance()
    private val timer = Timer()
    /**
     * Once true, onPause no longer writes the plan back, so a plan cleared just before finish() is
     * not saved again.
     */
    private var hasClear = false

    override fun getViewBinding(): ActivityPlanCustomFixedBinding =
        ActivityPlanCustomFixedBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Other plan pages that are subscribed close on this event. This instance registers only
        // in onStart, and its own handler ignores CUSTOM_FIXED anyway.
        EventBus.getDefault().post(MainPageFinishEvent(FinishPage.CUSTOM_FIXED))
        binding.dayModeTv.text = getString(R.string.mode_custom_fixed)
        binding.dayHeaderIv.setOnClickListener {
            this.openAct(UserActivity::class.java)
        }

        binding.dayModeTv.setOnClickListener {
            this.openAct(ModeChooseActivity::class.java)
        }

        // The popup depends on the period. During eating, confirming starts fasting early, and the
        // message shows eatingStartTime + eatingLength, or 0 when there is no plan data.
        binding.stopPeriodTv.setOnClickListener {
            if (isEatingPeriod) {
                val panel = CustomConfirmPop(this,
                    getString(R.string.ask_ready_to_fasting),
                    getString(
                        R.string.ask_ahead_begin_fasting,
                        DateUtil.getFriendlyDate(this, planExecutor.getPlanData()?.run {
                            eatingStartTime + eatingLength
                        } ?: 0L)
                    ),
                    getString(R.string.begin_quit),
                    getString(R.string.cancel)) {
                    if (it) {
                        planExecutor.stopPeriod()
                    }
                }
                XPopup.Builder(this).asCustom(panel).show()
            } else {
                // The confirm button here means "go on", so ending early is the cancel side
                val panel = CustomConfirmPop(this,
                    getString(R.string.ahead_end_fasting),
                    getString(R.string.ask_end_fasting_ahead_goal),
                    getString(R.string.go_on),
                    getString(R.string.ahead_end)) {
                    if (!it) {
                        planExecutor.stopPeriod()
                    }
                }
                XPopup.Builder(this).asCustom(panel).show()
            }
        }

        // Confirming ends the whole plan; the executor is expected to answer through toEnd.
        binding.stopPlanTv.setOnClickListener {
            val panel = CustomConfirmPop(this,
                getString(R.string.ask_end_this_plan),
                getString(R.string.tip_end_this_plan),
                getString(R.string.confirm_quit),
                getString(R.string.cancel)) {
                if (it) {
                    planExecutor.stopPlan()
                }
            }
            XPopup.Builder(this).asCustom(panel).show()
        }

        // With nothing saved, a new fixed model starting in the fasting period is used.
        val planData = Preferences.getPlanCustomModel(this) ?: PlanCustomModel(
            PlanMode.MODE_CUSTOM_FIXED,
            PLAN_FASTING
        )
        // Order matters: release, init, callback, start. switchQuitEatingMode then draws with the
        // current isEatingPeriod, and onPlanPrepared corrects it later.
        planExecutor.release()
        planExecutor.init(planData)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        switchQuitEatingMode()
    }

    override fun initSystemBar(isWhite: Boolean) {
        // isWhite is ignored and false is always passed.
        super.initSystemBar(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike onCreate, a missing saved plan leaves the current run untouched.
        val planData = Preferences.getPlanCustomModel(this) ?: return
        binding.dayModeTv.text = getString(R.string.mode_custom_fixed)
        planExecutor.release()
        planExecutor.init(planData)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        switchQuitEatingMode()
    }

    override fun onBackPressed() {
        if (!isQuit) {
            isQuit = true
            toast(getString(R.string.exit_app_tip), this)
            // The task runs on the timer's own thread and only resets the flag after 2000 ms.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    isQuit = false
                }
            }, 2000)
        } else {
            super.onBackPressed()
        }
    }

    override fun toNext(period: Int, startTime: Long, endTime: Long) {}

    override fun onTimeTick(
        progress: Float,
        lastTime: Long,
        lastTimeFormat: String,
        remainingTime: Long,
        remainingTimeFormat: String,
    ) {
        // Ticks may arrive off the main thread, so UI work is posted to a view.
        binding.dayModeTv.post {
            binding.planTitleTv.text =
                getString(if (isEatingPeriod) R.string.you_can_eating else R.string.you_are_quiting)
            // Redraw the progress only when the minute part changes
            val minuteStr = lastTimeFormat.split(":")[1]
            if (minuteStr != lastMinuteStr) {
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = minuteStr
            }

            binding.eatingTimeTv.text = lastTimeFormat
            binding.eatingSubTimeTv.text = remainingTimeFormat
        }
    }

    override fun onPlanPrepared(currentPeriod: Int, startTime: Long, endTime: Long) {
        // Any period other than PLAN_EATING is shown as fasting.
        isEatingPeriod = currentPeriod == PLAN_EATING
        currentStartTime = startTime
        runOnUiThread {
            switchQuitEatingMode()
        }
    }

    override fun toEnd() {
        // Set before finish() so the onPause that follows does not re-save the cleared plan.
        hasClear = true
        Preferences.setPlanCustomModel(this, null)
        finish()
        this.openAct(MainActivity::class.java)
    }

    private fun switchQuitEatingMode() {
        // With no plan data, nothing is updated.
        val planData = planExecutor.getPlanData() ?: return
        if (isEatingPeriod) {
            binding.eatingProgressView.switchState(false)
            binding.bodyStateLayout.visibility = View.GONE
            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)
            binding.stopPeriodTv.text = getString(R.string.begin_quit)

            val total = planData.eatingLength
            binding.periodTotalLabelTv.text = getString(R.string.eating_period_total)
            // Whole hours come from integer division, so 59,400,000 ms / 3,600,000 gives "16".
            binding.periodBeginTv.text = (total / AlarmManager.INTERVAL_HOUR).toString() +
                    " " + getString(R.string.hour)
            binding.periodEndTv.text = DateUtil.getFriendlyDate(this, currentStartTime + total)
        } else {
            val total = planData.fastingLength
            // The length is handed to the progress view before switching it into the fasting
            // state.
            binding.eatingProgressView.setFastingLength(total)
            binding.eatingProgressView.switchState(true)
            binding.bodyStateLayout.visibility = View.VISIBLE
            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
            binding.stopPeriodTv.text = getString(R.string.stop_quit)

            binding.periodBeginTv.text = (total / AlarmManager.INTERVAL_HOUR).toString() + " " +
                    getString(R.string.hour)
            binding.periodEndTv.text = DateUtil.getFriendlyDate(this, currentStartTime + total)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent) {
        val finishPage = event.page
        // Its own event, posted from onCreate of another instance, is ignored.
        if (finishPage == FinishPage.CUSTOM_FIXED) return
        // Moving to the regular or flexible custom page keeps the saved custom model, while any
        // other page clears it. In both cases this page closes without saving.
        if (finishPage != FinishPage.CUSTOM_REGULAR && finishPage != FinishPage.CUSTOM_FLEXIBLE) {
            Preferences.setPlanCustomModel(this, null)
        }
        hasClear = true
        finish()
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (hasClear) return
        // Writes the executor's current plan, or null if it has none.
        Preferences.setPlanCustomModel(this, planExecutor.getPlanData())
    }

    override fun onDestroy() {
        // Releases the shared executor and stops the back-press timer before unregistering from
        // the EventBus.
        planExecutor.release()
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy()
    }
}

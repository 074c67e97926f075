/*
 * Shows a running custom flexible fasting plan. It loads the saved custom model from Preferences,
 * works out whether an eating or a fasting period is active, and hands the model to the shared
 * PlanCustomFlexibleExecutor. The executor reports back through the PlanExecuteCallback methods:
 * onTimeTick updates the countdown and progress, onPlanPrepared switches the eating/fasting
 * layout, and toEnd clears the saved model and opens MainActivity. EventBus page-finish events
 * close this page when another plan page takes over. onPause writes the executor's plan data back
 * to Preferences unless hasClear is set, and leaving with back takes two presses within two
 * seconds.
 */
package com.briviza.lightweight.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.databinding.ActivityPlanCustomFlexibleBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.model.PlanCustomFlexibleExecutor
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.openAct
import com.briviza.lightweight.toast
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomConfirmPop
import com.briviza.lightweight.views.CustomPlanTimeSelectPop
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlanCustomFlexibleActivity : BindActivity<ActivityPlanCustomFlexibleBinding>(),
        PlanExecuteCallback {
    /**
     * Set by the first back press and reset by a timer task 2000 ms later; while it is true, a
     * second press really exits.
     */
    private var isQuit = false
    /**
     * Once true, onPause stops saving plan data, so a model cleared by toEnd or onPageFinish is
     * not written back.
     */
    private var hasClear = false
    /**
     * Used only to reset isQuit and cancelled in onDestroy.
     */
    private val timer = Timer()
    private var startTime = 0L
    internal var isEatingPeriod = true  //true:进食期

    /**
     * Shared instance that is released and initialised again on every onCreate and onNewIntent.
     */
    internal var planExecutor = PlanCustomFlexibleExecutor.getInstance()

    /**
     * The progress view is redrawn only when the second ":"-separated field of lastTimeFormat
     * differs from this value.
     */
    private var lastMinuteStr = "99"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //结束其它状态页面
        EventBus.getDefault().post(MainPageFinishEvent(FinishPage.CUSTOM_FLEXIBLE))
        // Without a saved model, onCreate stops here, so no listeners are set and the executor is
        // never started.
        val customModel = Preferences.getPlanCustomModel(this)?:return
        // A zero eatingStartTime means fasting. For example, eatingStartTime 0 gives
        // isEatingPeriod false and startTime = fastingStartTime.
        startTime = if (customModel.eatingStartTime == 0L) {
            isEatingPeriod = false
            customModel.fastingStartTime
        } else {
            isEatingPeriod = true
            customModel.eatingStartTime
        }
        isEatingPeriod = customModel.eatingStartTime != 0L
        binding.dayModeTv.text = getString(R.string.mode_custom_flexible)
        binding.stopPeriodTv.setOnClickListener {
            // An eating period ends at once, but ending a fasting period needs confirmation first.
            if (isEatingPeriod) {
                planExecutor.stopPeriod()
            } else {
                val content = getString(R.string.confirm_end_fasting)
                val confirm = getString(R.string.confirm)
                val cancel = getString(R.string.cancel)
                XPopup.Builder(this).asCustom(
                        CustomConfirmPop(this, content, confirm, cancel) {
                            if (it) {
                                planExecutor.stopPeriod()
                            }
                        }
                ).show()
            }
        }
        binding.dayHeaderIv.setOnClickListener {
            openAct(this, UserActivity::class.java)
        }
        binding.dayModeTv.setOnClickListener {
            openAct(this, ModeChooseActivity::class.java)
        }

        binding.stopPlanTv.setOnClickListener {
            val mainContent = getString(R.string.ask_end_this_plan)
            val subContent = getString(R.string.tip_end_this_plan)
            val confirm = getString(R.string.confirm_quit)
            val cancel = getString(R.string.cancel)
            XPopup.Builder(this).asCustom(
                    CustomConfirmPop(
                            this,
                            mainContent,
                            subContent,
                            confirm,
                            cancel
                    ) {
                        // Only a confirmed choice reaches stopPlan; cancelling leaves the plan
                        // running.
                        if (it) {
                            planExecutor.stopPlan()
                        }
                    }
            ).show()
        }
        //开始进食/断食时间点
        binding.eatingStartTimeTv.setOnClickListener {
            // The picker opens at the current time. The chosen value replaces the start of
            // whichever period is active in the executor's data, and nothing happens if the
            // executor has no plan data.
            XPopup.Builder(this)
                .asCustom(CustomPlanTimeSelectPop(this, System.currentTimeMillis()) {
                    val customPlanData = planExecutor.getPlanData()
                    if (customPlanData != null) {
                        if (isEatingPeriod) {
                            customPlanData.eatingStartTime = it
                        } else {
                            customPlanData.fastingStartTime = it
                        }
                        planExecutor.refreshPlanData(customPlanData)
                    }
                })
                .show()
        }
        // Releasing first drops any earlier run of the shared executor, and the callback is set
        // before start so the first callbacks reach this page.
        planExecutor.release()
        planExecutor.init(customModel)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        // Draws the layout from the saved model until onPlanPrepared reports the executor's own
        // period.
        switchQuitEatingMode()
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val customModel = Preferences.getPlanCustomModel(this)?:return
        // Re-reads the saved model and restarts the executor in the same order as onCreate.
        isEatingPeriod = customModel.eatingStartTime != 0L
        binding.dayModeTv.text = getString(R.string.mode_custom_flexible)
        planExecutor.release()
        planExecutor.init(customModel)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        switchQuitEatingMode()
    }
    /**
     * Intentionally left empty; period changes arrive through onPlanPrepared.
     */
    override fun toNext(period: Int, startTime: Long, endTime: Long) {

    }

    override fun onTimeTick(
            progress: Float,
            lastTime: Long,
            lastTimeFormat: String,
            remainingTime: Long,
            remainingTimeFormat: String
    ) {
        // Posting to the view runs the updates on the UI thread.
        binding.dayModeTv.post {
            if (isEatingPeriod) {
                binding.planTitleTv.text = getString(R.string.you_can_eating)
            } else {
                binding.planTitleTv.text = getString(R.string.you_are_quiting)
            }
            // Needs at least one ":". For example, "01:23:45" gives "23", so the text updates
            // every tick while the progress updates only when this field changes.
            val timeStr = lastTimeFormat.split(":")[1]
            if (timeStr != lastMinuteStr) {
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = timeStr
            }
            binding.eatingTimeTv.text = lastTimeFormat
        }
    }

    override fun onPlanPrepared(
            currentPeriod: Int,
            startTime: Long,
            endTime: Long
    ) {
        // Any period other than PLAN_EATING is treated as fasting.
        isEatingPeriod = currentPeriod == PLAN_EATING
        this.startTime = startTime
        runOnUiThread {
            switchQuitEatingMode()
        }
    }

    //模式结束，清空数据回到主页
    override fun toEnd() {
        // This is set before finish so that onPause does not save the cleared model again.
        hasClear = true
        Preferences.setPlanCustomModel(this, null)
        finish()
        openAct(this, MainActivity::class.java)
    }

    /**
     * 切换进食不进食状态
     */
    private fun switchQuitEatingMode() {
        if (isEatingPeriod) {
            // The eating layout keeps the progress view out of fasting state and hides the
            // body-state panel.
            binding.eatingProgressView.switchState(false)
            binding.bodyStateLayout.visibility = View.GONE
            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)
            binding.stopPeriodTv.text = getString(R.string.begin_quit)
        } else {
            // 12 小时为断食阶段的总长度
            binding.eatingProgressView.setFastingLength(12 * 60 * 60 * 1000L)
            binding.eatingProgressView.switchState(true)
            binding.bodyStateLayout.visibility = View.VISIBLE
            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
            binding.stopPeriodTv.text = getString(R.string.stop_quit)
        }
        // startTime comes from the saved model or from the latest onPlanPrepared.
        binding.eatingStartTimeTv.text = DateUtil.getFriendlyDate(this, startTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent) {
        // For CUSTOM_FIXED and CUSTOM_REGULAR the page finishes and keeps the saved model, other
        // pages clear it before finishing, and this page's own event is ignored.
        when (event.page) {
            FinishPage.CUSTOM_FIXED, FinishPage.CUSTOM_REGULAR -> {
            }
            FinishPage.CUSTOM_FLEXIBLE -> {
                return
            }
            else -> {
                Preferences.setPlanCustomModel(this, null)
            }
        }
        hasClear = true
        finish()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the page becomes visible, so the check prevents registering
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (hasClear) {
            return
        }
        // Saves the executor's current data on every pause so it can be reloaded by the next
        // onCreate or onNewIntent.
        Preferences.setPlanCustomModel(this, planExecutor.getPlanData())
    }
    override fun onDestroy() {
        // Stops the executor and the back-press timer, and unregisters from EventBus before the
        // activity is destroyed.
        planExecutor.release()
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun initSystemBar(isWhite: Boolean) {
        // The argument is ignored and false is always passed on.
        super.initSystemBar(false)
    }
    override fun getViewBinding() = ActivityPlanCustomFlexibleBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        // The first press shows a tip and opens a two-second window, and only a press inside that
        // window reaches super.onBackPressed.
        if (!isQuit) {
            isQuit = true
            toast(getString(R.string.exit_app_tip), this)
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    isQuit = false
                }
            }
            timer.schedule(task, 2000L)
            return
        }
        super.onBackPressed()

    }
}

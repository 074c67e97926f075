/*
 * Shows a stored weekly fasting plan and keeps the screen in step with the shared PlanWeekExecutor
 * through its callbacks. onViewCreated loads the plan from Preferences, hands its list to the
 * executor and starts it. onPlanPrepared and toNext set the eating or fasting phase, onTimeTick
 * fills the texts, progress ring and chart, and toEnd clears the stored plan. EventBus handlers
 * refresh drink, weight and plan data or end the page. Once toEnd or onPageFinish sets hasClear,
 * onStop stops writing the executor's plan data back to Preferences.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.ModeChooseActivity
import com.briviza.lightweight.activity.PlanEditActivity
import com.briviza.lightweight.activity.UserActivity
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.databinding.FragmentFastingWeekBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.event.PlanUpdateEvent
import com.briviza.lightweight.event.RefreshDrinkEvent
import com.briviza.lightweight.event.RefreshWeightEvent
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PLAN_HOUR_PERIOD
import com.briviza.lightweight.model.PlanWeekExecutor
import com.briviza.lightweight.model.PlanWeekModel
import com.briviza.lightweight.model.WeekItemBean
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomConfirmPop
import com.briviza.lightweight.openAct

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FastingWeekFragment : BaseFragment<FragmentFastingWeekBinding>(), PlanExecuteCallback {
    /**
     * Set from period == PLAN_EATING in onPlanPrepared and toNext; it picks the titles and decides
     * whether the body state layout is refreshed.
     */
    private var isEatingPeriod = true
    private var currentMode = PlanMode.MODE_WEEK_5P2
    private var currentPlanModel: PlanWeekModel? = null
    private var currentPlanList = arrayListOf<WeekItemBean>()
    /**
     * endTime - startTime of the latest fasting period, handed to the progress ring in
     * switchQuitEatingMode; eating periods leave it unchanged.
     */
    private var currentFastingLength = 0L
    private var planExecutor = PlanWeekExecutor.getInstance()
    /**
     * Once true, onStop skips saving, so a plan cleared by toEnd or onPageFinish is not written
     * back.
     */
    private var hasClear = false
    /**
     * Wall-clock millis of the last chart point refresh, compared with PLAN_HOUR_PERIOD in
     * onTimeTick.
     */
    private var progressRefreshTime = 0L

    companion object {
        @JvmStatic
        fun newInstance() = FastingWeekFragment()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?)
    = FragmentFastingWeekBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val planModel = Preferences.getPlanWeekModel(requireActivity())
        // With no stored plan, no listeners are set and the executor is not started, so the views
        // keep their layout defaults.
        if (planModel != null) {

            this.currentPlanModel = planModel
            this.currentMode = planModel.model
            this.currentPlanList.clear()
            currentPlanList.addAll(planModel.planList ?: arrayListOf())
            binding.dayHeaderIv.setOnClickListener {
                openAct(this, UserActivity::class.java)
            }
            binding.dayModeTv.setOnClickListener {
                openAct(this, ModeChooseActivity::class.java)
            }

            binding.chartEditIv.setOnClickListener {
                openAct(this, PlanEditActivity::class.java)
            }

            binding.stopPlanTv.setOnClickListener {
                // The popup callback gets a cancel flag, and only a false value (the user
                // confirmed) stops the plan.
                XPopup.Builder(requireActivity()).asCustom(
                    CustomConfirmPop(requireActivity(),
                        getString(R.string.confirm_end_plan),
                        getString(R.string.cancel),
                        getString(R.string.early_termination),
                        { cancel ->
                            if (!cancel){
                                planExecutor.stopPlan()
                            }
                        })
                ).show()
            }
            // The executor comes from getInstance, so any earlier run is released before init gets
            // this list; the callback is set before start so the first callbacks reach this
            // fragment.
            this.planExecutor.release()
            planExecutor.init(this.currentPlanList)
            planExecutor.setPlanCallback(this)
            planExecutor.start()
            binding.eatingProgressView.setProgress(0f)


            initModeState()
        }
    }

    /**
     * Any mode not listed here, MODE_WEEK_5P2 included, gets the 5+2 label.
     */
    private fun initModeState() {
        when(currentMode){
            PlanMode.MODE_WEEK_SPE -> binding.dayModeTv.text = getString(R.string.mode_week_spe)
            PlanMode.MODE_WEEK_6P1 -> binding.dayModeTv.text = getString(R.string.mode_week_6plus1)
            PlanMode.MODE_WEEK_10IN2 -> binding.dayModeTv.text = getString(R.string.mode_week_10in2)
            else -> binding.dayModeTv.text = getString(R.string.mode_week_5plus2)
        }
        binding.chartView.setList(currentPlanList)
    }

    /**
     * 计划准备好或切换后，下一次 onTimeTick 时强制刷新一次进度。
     */
    private var shouldRefresh = false
    /**
     * Starts as "99", so the first tick redraws the ring unless its minute field is also "99".
     */
    private var lastMinuteStr = "99"
    override fun onTimeTick(
        progress: Float,
        lastTime: Long,
        lastTimeFormat: String,
        remainingTime: Long,
        remainingTimeFormat: String
    ) {
        if (isRemoving || isDetached) return
        // View work is posted to dayModeTv's queue so it runs on the main thread.
        binding.dayModeTv.post {
            binding.planTitleTv.text = if (isEatingPeriod) getString(R.string.you_can_eating) else getString(R.string.you_are_quiting)
            binding.eatingSubTimeTv.text = getString(R.string.remaining_time) + " " + remainingTimeFormat
            // lastTimeFormat must contain at least one ':'. The ring is redrawn only when the
            // minute field (index 1) changes, not on every tick.
            val minuteStr = lastTimeFormat.split(":")[1]
            if (minuteStr != lastMinuteStr) {
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = minuteStr
                if (!isEatingPeriod){
                    binding.bodyStateLayout.refreshState(lastTime)
                }
            }else if (shouldRefresh){
                shouldRefresh = false
                binding.eatingProgressView.setProgressAndRefresh(progress)
                if (!isEatingPeriod){
                    binding.bodyStateLayout.refreshState(lastTime)
                }
            }
            binding.eatingTimeTv.text = lastTimeFormat
            /**
             * 图表进度点最多每小时刷新一次。
             */
            val currentMills = System.currentTimeMillis()
            // Because onPlanPrepared sets progressRefreshTime, the first chart refresh comes an
            // hour after that.
            if (currentMills - progressRefreshTime > PLAN_HOUR_PERIOD){
                progressRefreshTime = currentMills
                binding.chartView.refreshProgressPoint()
            }
        }

    }

    /**
     * Unlike toNext, this also arms shouldRefresh and restarts the hourly chart timer; for a
     * 16-hour fast, endTime - startTime is 57,600,000 ms.
     */
    override fun onPlanPrepared(currentPeriod: Int, startTime: Long, endTime: Long) {
        shouldRefresh = true
        this.isEatingPeriod = currentPeriod == PLAN_EATING
        this.progressRefreshTime = System.currentTimeMillis()
        if (!isEatingPeriod){
            currentFastingLength = endTime - startTime
        }
        requireActivity().runOnUiThread {
            switchQuitEatingMode()
        }

    }

    /**
     * This sets neither shouldRefresh nor progressRefreshTime, so after a switch the ring redraws
     * at the next change of minute.
     */
    override fun toNext(period: Int, startTime: Long, endTime: Long) {
        binding.dayModeTv.post {
            this.isEatingPeriod = period == PLAN_EATING
            /**
             * period 为 0 表示进食阶段。
             */
            if (!isEatingPeriod){
                currentFastingLength = endTime - startTime
            }
            switchQuitEatingMode()
        }
    }

    private fun switchQuitEatingMode() {
        if (isEatingPeriod){
            binding.eatingProgressView.switchState(false)
            binding.bodyStateLayout.visibility = View.GONE
            binding.quitTipLayout.root.visibility = View.GONE
            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)
        }else{
            // The fasting length is set before switchState(true), so the ring has its span when it
            // enters fasting mode.
            binding.eatingProgressView.setFastingLength(currentFastingLength)
            binding.eatingProgressView.switchState(true)
            binding.bodyStateLayout.visibility = View.VISIBLE
            binding.quitTipLayout.root.visibility = View.VISIBLE
            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
        }
    }

    /**
     * Posts a MAIN finish event; onPageFinish here also receives it while registered, clearing the
     * plan again and releasing the executor.
     */
    override fun toEnd() {
        requireActivity().runOnUiThread {
            hasClear = true
            Preferences.setPlanWeekModel(requireActivity(), null)
            EventBus.getDefault().post(MainPageFinishEvent(FinishPage.MAIN))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenDrinkChange(event: RefreshDrinkEvent){
        // Only events whose type is 0 update the drink view.
        if (event.type != 0) return
        binding.weightDrinkView.refreshDrink(event.currentDrink)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenWeightChange(event: RefreshWeightEvent){
        binding.weightDrinkView.refreshWeight(event.currentWeight)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlanDataUpdate(event: PlanUpdateEvent){
        // A missing plan yields an empty list; the chart and the executor then both get the same
        // list instance.
        val newPlan = Preferences.getPlanWeekModel(requireActivity())
        currentPlanList.clear()
        currentPlanList.addAll(newPlan?.planList ?: arrayListOf())
        binding.chartView.setList(this.currentPlanList)
        planExecutor.refreshPlanData(this.currentPlanList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent){
        // hasClear is set for every page, but a WEEK event stops here and neither clears
        // Preferences nor releases the executor.
        hasClear = true
        if (event.page == FinishPage.WEEK) return
        Preferences.setPlanWeekModel(requireActivity(), null)
        planExecutor.release()
    }

    override fun onStop() {
        super.onStop()
        if (hasClear) return

        // Stores the executor's current plan data; if no plan was loaded, currentPlanModel is null
        // and null is written.
        currentPlanModel?.planList = planExecutor.getPlanData()
        Preferences.setPlanWeekModel(requireActivity(), currentPlanModel)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment becomes visible, so the check prevents registering
        // twice; unregistering waits until onDestroy, so events still arrive while it is stopped.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // The executor is released before unregistering, so it stops before the fragment goes
        // away.
        planExecutor.release()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}

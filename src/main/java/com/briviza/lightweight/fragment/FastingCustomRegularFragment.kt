/*
 * Shows a running custom regular fasting plan and lets the user end the current period or the
 * whole plan. On view creation it loads the saved PlanCustomModel, or builds a default one,
 * restarts the shared executor with it and registers itself as the executor's callback. The
 * executor then reports period changes through onPlanPrepared, per-tick progress through
 * onTimeTick and completion through toEnd, and each of these moves its view work onto the UI
 * thread. EventBus events refresh the drink and weight views and clear plan state when a page
 * finishes. onPause saves the plan data unless hasClear has been set.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.ModeChooseActivity
import com.briviza.lightweight.activity.UserActivity
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.databinding.FragmentFastingCustomRegularBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.event.RefreshDrinkEvent
import com.briviza.lightweight.event.RefreshWeightEvent
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.model.PlanCustomRegularExecutor
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomConfirmPop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FastingCustomRegularFragment : BaseFragment<FragmentFastingCustomRegularBinding>(), PlanExecuteCallback {

    /**
     * Comes from getInstance, so the instance can outlive this fragment and still hold an earlier
     * plan or callback; onViewCreated releases it before init.
     */
    val planExecutor = PlanCustomRegularExecutor.getInstance()
    private var isEatingPeriod: Boolean = false
    private var currentStartTime = 0L
    /**
     * Once true, onPause stops writing the plan back, so a plan cleared by toEnd or onPageFinish
     * is not stored again.
     */
    private var hasClear = false
    /**
     * Holds the second colon-separated field of the last drawn time; progress and body state
     * redraw only when that field changes.
     */
    private var lastMinuteStr = "99"
    /**
     * Set by onPlanPrepared so the next tick redraws even when the time field has not changed.
     */
    private var shouldRefresh = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFastingCustomRegularBinding {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // does not attach to the container.
        return FragmentFastingCustomRegularBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dayModeTv.text = getString(R.string.mode_custom_regular)
        binding.dayHeaderIv.setOnClickListener { openAct(UserActivity::class.java) }
        binding.dayModeTv.setOnClickListener { openAct(ModeChooseActivity::class.java) }
        binding.stopPeriodTv.setOnClickListener {
            // In the eating period, confirming starts fasting early; the message shows the planned
            // eating end, eatingStartTime + eatingLength, or 0 when there is no plan data.
            if (isEatingPeriod) {
                XPopup.Builder(requireActivity()).asCustom(
                    CustomConfirmPop(requireActivity(), getString(R.string.ask_ready_to_fasting),
                        getString(R.string.ask_ahead_begin_fasting, DateUtil.getFriendlyDate(requireActivity(), planExecutor.planData?.let { it.eatingStartTime + it.eatingLength } ?: 0L)),
                        getString(R.string.begin_quit), getString(R.string.cancel)) { isConfirm ->
                        if (isConfirm) planExecutor.stopPeriod()
                    }).show()
            } else {
                // Here the confirm button means "go on", so stopPeriod runs only when isConfirm is
                // false.
                XPopup.Builder(requireActivity()).asCustom(
                    CustomConfirmPop(requireActivity(), getString(R.string.ahead_end_fasting),
                        getString(R.string.ask_end_fasting_ahead_goal),
                        getString(R.string.go_on), getString(R.string.ahead_end)) { isConfirm ->
                        if (!isConfirm) planExecutor.stopPeriod()
                    }).show()
            }
        }
        binding.stopPlanTv.setOnClickListener {
            XPopup.Builder(requireActivity()).asCustom(
                CustomConfirmPop(requireActivity(), getString(R.string.ask_end_this_plan), getString(R.string.tip_end_this_plan),
                    getString(R.string.confirm_quit), getString(R.string.cancel)) { isConfirm ->
                    if (isConfirm) planExecutor.stopPlan()
                }).show()
        }
        var model = Preferences.getPlanCustomModel(requireActivity())
        if (model == null) {
            model = PlanCustomModel(PlanMode.MODE_CUSTOM_REGULAR)
        }
        // Release comes before init because the shared executor may still be running a previous
        // plan.
        planExecutor.release()
        planExecutor.init(model)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        // Requires init to have set planData, since switchQuitEatingMode reads it with !!;
        // onPlanPrepared redraws these labels once the real period is known.
        switchQuitEatingMode()
    }

    override fun toNext(period: Int, startTime: Long, endTime: Long) {

    }

    override fun onTimeTick(
        progress: Float, lastTime: Long, lastTimeFormat: String,
        remainingTime: Long, remainingTimeFormat: String
    ) {
        // Ticks that arrive while the fragment is detached or being removed are dropped before
        // they touch binding.
        if (isDetached || isRemoving) return
        binding.dayModeTv.post {
            binding.planTitleTv.text = getString(if (isEatingPeriod) R.string.you_can_eating else R.string.you_are_quiting)
            // lastTimeFormat must contain a colon; for example "12:34:56" yields "34".
            val minuteStr = lastTimeFormat.split(":")[1]
            if (minuteStr != lastMinuteStr) {
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = minuteStr
                //fasting period
                if (!isEatingPeriod) {
                    // Body state is driven by elapsed time and is shown only while fasting.
                    binding.bodyStateLayout.refreshState(lastTime)
                }
            } else if (shouldRefresh) {
                shouldRefresh = false
                binding.eatingProgressView.setProgressAndRefresh(progress)
                //fasting period
                if (!isEatingPeriod) {
                    binding.bodyStateLayout.refreshState(lastTime)
                }
            }
            binding.eatingTimeTv.text = lastTimeFormat
            binding.eatingSubTimeTv.text = remainingTimeFormat
        }
    }

    override fun onPlanPrepared(currentPeriod: Int, startTime: Long, endTime: Long) {
        // period 0 is the eating period
        isEatingPeriod = currentPeriod == PLAN_EATING
        // Both period labels in switchQuitEatingMode are computed from this start time.
        currentStartTime = startTime
        shouldRefresh = true
        requireActivity().runOnUiThread { switchQuitEatingMode() }
    }

    override fun toEnd() {
        requireActivity().runOnUiThread {
            // Runs before the event is posted, so a pause triggered by leaving the page does not
            // save the finished plan again.
            hasClear = true
            Preferences.setPlanCustomModel(requireActivity(), null)
            // This fragment is itself subscribed, so onPageFinish also receives this MAIN event,
            // which clears the stored model and releases the executor.
            EventBus.getDefault().post(MainPageFinishEvent(FinishPage.MAIN))
        }
    }

    private fun switchQuitEatingMode() {
        // Each period's end label is start plus length in the timestamp's unit; for example, a
        // start of 8:00 with an eight-hour eatingLength shows 16:00.
        val model: PlanCustomModel = planExecutor.planData!!
        if (isEatingPeriod) {
            binding.eatingProgressView.switchState(false)
            binding.bodyStateLayout.visibility = View.GONE
            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)
            binding.stopPeriodTv.text = getString(R.string.begin_quit)
            val eatingLength = model.eatingLength
            binding.periodBeginTv.text = DateUtil.getFriendlyDate(requireActivity(), currentStartTime)
            binding.periodEndTv.text = DateUtil.getFriendlyDate(requireActivity(), currentStartTime + eatingLength)
        } else {
            val fastingLength = model.fastingLength
            // The fasting length is handed to the progress view before it switches state.
            binding.eatingProgressView.setFastingLength(fastingLength)
            binding.eatingProgressView.switchState(true)
            binding.bodyStateLayout.visibility = View.VISIBLE
            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
            binding.stopPeriodTv.text = getString(R.string.stop_quit)
            binding.periodBeginTv.text = DateUtil.getFriendlyDate(requireActivity(), currentStartTime)
            binding.periodEndTv.text = DateUtil.getFriendlyDate(requireActivity(), currentStartTime + fastingLength)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent) {
        val page = event.page
        // Set even for CUSTOM_REGULAR, so after any finish event onPause no longer saves this
        // plan.
        hasClear = true
        //这里仅处理自定义情况下 复用导致的数据清除 非同模式符合故返回数据均清除
        //模式自己的约束在自己中完成
        if (page == FinishPage.CUSTOM_REGULAR)
            return
        if ((page != FinishPage.CUSTOM_FLEXIBLE) and (page != FinishPage.CUSTOM_FIXED)) {
            Preferences.setPlanCustomModel(requireActivity(), null)
        }
        // Reached for every page except CUSTOM_REGULAR.
        planExecutor.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenDrinkChange(event: RefreshDrinkEvent) {
        // Only drink events of type 0 reach this view.
        if (event.type != 0)
            return
        binding.weightDrinkView.refreshDrink(event.currentDrink)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenWeightChange(event: RefreshWeightEvent) {
        binding.weightDrinkView.refreshWeight(event.currentWeight)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, so the check prevents registering twice;
        // registration lasts until onDestroy, so events still arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (hasClear)
            return
        // Stores the current plan data on every pause, so a recreated fragment resumes it in
        // onViewCreated.
        Preferences.setPlanCustomModel(requireActivity(), planExecutor.planData)
    }

    override fun onDestroy() {
        // Releases the shared executor and unregisters from EventBus before super.onDestroy.
        planExecutor.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FastingCustomRegularFragment {
            return FastingCustomRegularFragment()
        }
    }
}

/*
 * Runs the fixed custom fasting-plan screen: it loads the saved plan model or a default fasting
 * model, starts the shared PlanCustomFixedExecutor and acts as its callback. onPlanPrepared
 * records whether the current period is eating or fasting, then redraws the period labels through
 * switchQuitEatingMode. onTimeTick updates the time texts on every tick, but redraws the progress
 * view only when the minute field changes or a new period was just prepared. The buttons open
 * confirm popups that stop the period or the plan through the executor. onPause saves the plan
 * data to Preferences unless hasClear was set by toEnd or a page-finish event, and the EventBus
 * subscription lasts from onStart to onDestroy.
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
import com.briviza.lightweight.databinding.FragmentFastingCustomFixedBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.event.RefreshDrinkEvent
import com.briviza.lightweight.event.RefreshWeightEvent
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PLAN_FASTING
import com.briviza.lightweight.model.PlanCustomFixedExecutor
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomConfirmPop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自定义模式 - 定时模式
 */
class FastingCustomFixedFragment :
    BaseFragment<FragmentFastingCustomFixedBinding>(),
    PlanExecuteCallback {

    // 是否已经清除数据，防止保存数据，防止修改数据
    private var hasClear = false

    // 是否处于进食时间
    private var isEatingPeriod = false

    // 当前阶段开始时间
    private var currentStartTime = 0L

    // 初始化需要刷新UI
    private var shouldRefresh = false

    //计划
    var planExecutor: PlanCustomFixedExecutor = PlanCustomFixedExecutor.getInstance()
    //防误差，防在临界时间刷新多次
    private var lastMinuteStr: String = "99"
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFastingCustomFixedBinding {
        return FragmentFastingCustomFixedBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dayModeTv.text = getString(R.string.mode_custom_fixed)
        binding.dayHeaderIv.setOnClickListener {
            openAct(this@FastingCustomFixedFragment, UserActivity::class.java)
        }

        binding.dayModeTv.setOnClickListener {
            openAct(this@FastingCustomFixedFragment, ModeChooseActivity::class.java)
        }
        binding.stopPeriodTv.setOnClickListener {
            // In the eating period, confirming ends eating early so fasting starts. In the fasting
            // period, the same button ends fasting early.
            if (isEatingPeriod) {
                // 提前开始禁食
                val title = getString(R.string.ask_ready_to_fasting)
                // The planned end of eating is its start plus its length, for example 08:00 plus 8
                // h gives 16:00. It falls back to 0 when the executor has no plan data.
                val endTime = planExecutor.getPlanData()?.let { planData ->
                    planData.eatingStartTime + planData.eatingLength
                } ?: 0L
                val content = getString(
                    R.string.ask_ahead_begin_fasting,
                    DateUtil.getFriendlyDate(
                        this@FastingCustomFixedFragment.requireActivity(),
                        endTime
                    )
                )
                val confirmText = getString(R.string.begin_quit)
                val cancelText = getString(R.string.cancel)

                XPopup.Builder(this@FastingCustomFixedFragment.requireActivity())
                    .asCustom(
                        CustomConfirmPop(
                            this@FastingCustomFixedFragment.requireActivity(),
                            title = title,
                            content = content,
                            confirmText = confirmText,
                            cancelText = cancelText,
                        ) { confirm ->
                            if (confirm) {
                                planExecutor.stopPeriod()
                            }
                        }
                    ).show()

            } else {
                // 提前结束禁食
                val title = getString(R.string.ahead_end_fasting)
                val content =
                    getString(R.string.ask_end_fasting_ahead_goal)
                // The buttons are reversed here: confirm means keep fasting, so only the false
                // result, from the cancel button labelled ahead_end, stops the period.
                val confirmText = getString(R.string.go_on)
                val cancelText = getString(R.string.ahead_end)

                XPopup.Builder(this@FastingCustomFixedFragment.requireActivity())
                    .asCustom(
                        CustomConfirmPop(
                            this@FastingCustomFixedFragment.requireActivity(),
                            title = title,
                            content = content,
                            confirmText = confirmText,
                            cancelText = cancelText,
                        ) { confirm ->
                            if (!confirm) {
                                planExecutor.stopPeriod()
                            }
                        }
                    ).show()
            }
        }
        binding.stopPlanTv.setOnClickListener {
            val title = getString(R.string.ask_end_this_plan)
            val content = getString(R.string.tip_end_this_plan)
            val confirmText = getString(R.string.confirm_quit)
            val cancelText = getString(R.string.cancel)

            XPopup.Builder(this@FastingCustomFixedFragment.requireActivity())
                .asCustom(
                    CustomConfirmPop(
                        this@FastingCustomFixedFragment.requireActivity(),
                        title = title,
                        content = content,
                        confirmText = confirmText,
                        cancelText = cancelText,
                    ) { confirm ->
                        if (confirm) {
                            planExecutor.stopPlan()
                        }
                    }
                ).show()
        }
        // The executor comes from getInstance, so it is released before being re-initialised with
        // this screen's model and this fragment as callback. The order release, init,
        // setPlanCallback, start is kept so start runs on the new model with the callback in
        // place.
        val planModel = Preferences.getPlanCustomModel(requireActivity())
        planExecutor.release()
        // 无本地计划时使用默认计划
        planExecutor.init(planModel ?: PlanCustomModel(PlanMode.MODE_CUSTOM_FIXED, PLAN_FASTING))
        planExecutor.setPlanCallback(this@FastingCustomFixedFragment)
        planExecutor.start()
        // isEatingPeriod is still false here, so the fasting layout shows until onPlanPrepared
        // reports the real period. The call does nothing when the executor has no plan data.
        switchQuitEatingMode()
    }

    override fun onTimeTick(
        progress: Float,
        lastTime: Long,
        lastTimeFormat: String,
        remainingTime: Long,
        remainingTimeFormat: String
    ) {
        // Ticks can still arrive while the fragment is being removed or is detached, and touching
        // the binding then is skipped.
        if (isRemoving || isDetached) return
        // post runs the view updates on the UI thread of dayModeTv, whatever thread delivered the
        // tick.
        binding.dayModeTv.post {
            binding.planTitleTv.text =
                getString(if (isEatingPeriod) R.string.you_can_eating else R.string.you_are_quiting)
            //判断不是应刷新，可以优化
            val tempMinuteStr = lastTimeFormat.split(":")[1]
            // The initial "99" never matches a real minute field, so the first tick always draws
            // the progress. After that, the progress and body state are redrawn at most once per
            // change of the minute field.
            if (tempMinuteStr != lastMinuteStr) {
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = tempMinuteStr
                if (!isEatingPeriod) {
                    binding.bodyStateLayout.refreshState(lastTime)
                }

            } else if (shouldRefresh) {
                binding.eatingProgressView.setProgressAndRefresh(progress)
                if (!isEatingPeriod) {
                    binding.bodyStateLayout.refreshState(lastTime)
                }
                // shouldRefresh comes from onPlanPrepared, so a new period is drawn once even when
                // its first tick has the same minute field as the last tick of the previous
                // period.
                shouldRefresh = false
            }
            binding.eatingTimeTv.text = lastTimeFormat
            binding.eatingSubTimeTv.text = remainingTimeFormat
        }


    }

    override fun onPlanPrepared(currentPeriod: Int, startTime: Long, endTime: Long) {
        // The fields are set before the UI hop so that switchQuitEatingMode and the following
        // ticks read the new period. runOnUiThread is used because this callback may arrive off
        // the main thread.
        isEatingPeriod = currentPeriod == PLAN_EATING
        currentStartTime = startTime
        shouldRefresh = true
        requireActivity().runOnUiThread {
            switchQuitEatingMode()
        }
    }


    override fun toNext(period: Int, startTime: Long, endTime: Long) {

    }

    override fun toEnd() {
        // hasClear is set first so the following onPause does not write the plan back after it is
        // cleared here.
        hasClear = true
        Preferences.setPlanCustomModel(requireActivity(), null)
        EventBus.getDefault().post(MainPageFinishEvent(FinishPage.MAIN))
    }

    private fun switchQuitEatingMode() {
        val planData = planExecutor.getPlanData() ?: return
        if (isEatingPeriod) {
            binding.eatingProgressView.switchState(false)
            binding.bodyStateLayout.visibility = View.GONE
            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)
            binding.stopPeriodTv.text = getString(R.string.begin_quit)
            //总时长
            val eatLength = planData.eatingLength
            binding.periodTotalLabelTv.text = getString(R.string.eating_period_total)
            // Integer division truncates to whole hours, so 28,800,000 ms shows 8 and 9,000,000 ms
            // (2.5 h) shows 2.
            binding.periodBeginTv.text = "${eatLength / 1000 / 60 / 60} ${getString(R.string.hour)}"
            // The period end shown is the stored period start plus the planned length, not the
            // executor's reported end time.
            binding.periodEndTv.text = DateUtil.getFriendlyDate(
                requireActivity(),
                currentStartTime + eatLength
            )
        } else {
            //总时长
            val quitLength = planData.fastingLength
            // The fasting length is passed to the progress view before switching it into the
            // fasting state.
            binding.eatingProgressView.setFastingLength(quitLength)
            binding.eatingProgressView.switchState(true)
            binding.bodyStateLayout.visibility = View.VISIBLE
            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
            binding.stopPeriodTv.text = getString(R.string.stop_quit)
            binding.periodBeginTv.text = "${quitLength / 1000 / 60 / 60} ${getString(R.string.hour)}"
            binding.periodEndTv.text = DateUtil.getFriendlyDate(
                requireActivity(),
                currentStartTime + quitLength
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent) {
        // hasClear is set for every page, including CUSTOM_FIXED, so onPause stops saving even
        // when this branch returns without releasing the executor.
        hasClear = true
        when (event.page) {
            FinishPage.CUSTOM_FIXED -> {
                //自身回环
                return
            }
            // Switching to the flexible or regular custom mode releases the executor but leaves
            // the stored model, so the plan can be restored on return. Any other page also erases
            // the stored model.
            FinishPage.CUSTOM_FLEXIBLE, FinishPage.CUSTOM_REGULAR -> {
                // 只清除内存，保留本地，方便下次回来

            }
            else -> {
                //退出
                Preferences.setPlanCustomModel(requireActivity(), null)
            }
        }

        planExecutor.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenDrinkChange(event: RefreshDrinkEvent) {
        // Only drink events with type 0 update this view; other types are ignored.
        if (event.type == 0) {
            binding.weightDrinkView.refreshDrink(event.currentDrink)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenWeightChange(event: RefreshWeightEvent) {
        binding.weightDrinkView.refreshWeight(event.currentWeight)
    }

    override fun onStart() {
        super.onStart()
        // The bus throws when a subscriber registers twice, and onStart runs again after each
        // stop. The check avoids that, and because unregistering waits for onDestroy, events are
        // still received while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) //here is where the subscriber is registered to the bus
            EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        // Once the plan was ended or handed to another page, saving here would bring back the
        // model just cleared.
        if (hasClear) return
        Preferences.setPlanCustomModel(requireActivity(), planExecutor.getPlanData())
    }

    override fun onDestroy() {
        // Releasing here stops the shared executor from ticking into this fragment's binding after
        // it is destroyed.
        planExecutor.release()
        if (EventBus.getDefault().isRegistered(this)) //here is where the subscriber is unregistered to the bus
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * JvmStatic exposes newInstance as a static method to Java callers.
         */
        @JvmStatic
        fun newInstance() = FastingCustomFixedFragment()
    }
}

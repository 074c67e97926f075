/*
 * Runs the screen for a custom flexible fasting plan. It reads the saved plan model from
 * Preferences, works out whether the user is eating or fasting, and passes the model to the plan
 * executor, which reports back through the PlanExecuteCallback methods. The buttons open popups
 * that call stopPeriod, stopPlan or refreshPlanData on that executor. onTimeTick rewrites the
 * timer text on every tick, but it redraws the progress only when the minute field changes or
 * after onPlanPrepared sets shouldRefresh. EventBus events refresh the drink and weight views and
 * decide whether the saved plan is erased, and hasClear stops onPause from writing an erased plan
 * back.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.ModeChooseActivity
import com.briviza.lightweight.activity.UserActivity
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.databinding.FragmentFastingCustomFlexibleBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.event.RefreshDrinkEvent
import com.briviza.lightweight.event.RefreshWeightEvent
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PlanCustomFlexibleExecutor
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomConfirmPop
import com.briviza.lightweight.views.CustomPlanTimeSelectPop
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 自定义弹性进食
 */
class FastingCustomFlexibleFragment : BaseFragment<FragmentFastingCustomFlexibleBinding>(),
    PlanExecuteCallback {


    /**
     * 判断是否是左侧饮食 才显示 身体状态那几栏
     */
    var isEatingPeriod = true

    /**
     * Taken from getInstance() rather than built here; this fragment releases it in onViewCreated,
     * onPageFinish and onDestroy.
     */
    var planExecutor = PlanCustomFlexibleExecutor.getInstance()

    /**
     * Set by toEnd and by every onPageFinish event; once true, onPause no longer saves the
     * executor's plan data to Preferences.
     */
    private var hasClear = false

    /**
     * 里程时间改变的时候 需要刷新
     */
    private var shouldRefresh = false

    /**
     * 记录当前进食的开始时间 或 最后禁食开始时间
     */
    private var startTime = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取用户本地保存的信息 如果获取不到 就不显示
        val planModel = Preferences.getPlanCustomModel(requireActivity()) ?: return

        // 当最后的进食开始时间不为0  说明上次已经结束禁食开始在进食
        if (planModel.eatingStartTime == 0L) {
            // Example: eatingStartTime 0 and fastingStartTime T puts the screen in fasting mode,
            // and the start label shows T.
            isEatingPeriod = false
            startTime = planModel.fastingStartTime
        } else {
            isEatingPeriod = true
            startTime = planModel.eatingStartTime
        }

        // 记录是否是在进食
       isEatingPeriod = !(planModel.eatingStartTime == 0L)


        binding.dayModeTv.text = getString(R.string.mode_custom_flexible)

        binding.stopPeriodTv.setOnClickListener {
            // Ending an eating period needs no confirmation; only ending a fast asks first.
            if (isEatingPeriod) {
                planExecutor.stopPeriod()
            } else {
                XPopup.Builder(requireActivity()).asCustom(
                    CustomConfirmPop(
                        requireActivity(),
                        getString(R.string.confirm_end_fasting),
                        getString(R.string.confirm),
                        getString(R.string.cancel)
                    ) {
                        // 用户点击确定了
                        if (it) {
                            planExecutor.stopPeriod()
                        }
                    }
                ).show()
            }
        }


        binding.dayHeaderIv.setOnClickListener {
            openAct(UserActivity::class.java)
        }

        binding.dayModeTv.setOnClickListener {
            openAct(ModeChooseActivity::class.java)
        }
        binding.stopPlanTv.setOnClickListener {
            XPopup.Builder(requireActivity())
                .asCustom(
                    CustomConfirmPop(
                        requireActivity(),
                        getString(R.string.ask_end_this_plan),
                        getString(R.string.tip_end_this_plan),
                        getString(R.string.confirm_quit),
                        getString(R.string.cancel)
                    ) {
                        // 用户选择退出计划
                        if (it) {
                            planExecutor.stopPlan()
                        }
                    }
                )
                .show()
        }

        // 当用户点击 开始计划时间 他可以调整 禁食或进食的开始时间
        binding.eatingStartTimeTv.setOnClickListener {

            XPopup.Builder(requireActivity())
                .asCustom(
                    CustomPlanTimeSelectPop(
                        requireActivity(),
                        System.currentTimeMillis()
                    ) {
                        // If the executor has no plan data, the picked time is dropped; otherwise
                        // it replaces the start of the current period only.
                        planExecutor.getPlanData()?.let { data ->
                            // 当点击确定后  更新计划
                            if (isEatingPeriod) {
                                data.eatingStartTime = it
                            } else {
                                data.fastingStartTime = it
                            }
                            planExecutor.refreshPlanData(data)
                        }
                    }
                )
                .show()
        }


        planExecutor.release()
        planExecutor.init(planModel)
        planExecutor.setPlanCallback(this)
        planExecutor.start()
        // 切换是否是 进食 禁食 状态
        switchQuitEatingMode()
    }

    /**
     * Inflates with the fragment's own layoutInflater and without the container, so nothing is
     * attached to the parent here.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentFastingCustomFlexibleBinding.inflate(layoutInflater)

    /**
     * Seeded with "99" so that the first tick's minute field differs from it and the progress is
     * drawn at once.
     */
    private var lastMinuteStr = "99"
    override fun onTimeTick(
        progress: Float,
        lastTime: Long,
        lastTimeFormat: String,
        remainingTime: Long,
        remainingTimeFormat: String
    ) {
        // 防止在不显示的时候仍然更新
        if (isRemoving || isDetached) {
            return
        }

        // View.post runs the block on the main thread, whatever thread calls onTimeTick.
        binding.dayModeTv.post {

            binding.planTitleTv.text =
                getString(if (isEatingPeriod) R.string.you_can_eating else R.string.you_are_quiting)

            // 当切换到分钟的时候 再更新ui 以防止频繁
            val minuteStr = lastTimeFormat.split(":")[1]
            // The minute is the second colon-separated field, so lastTimeFormat needs at least one
            // colon. Example: "01:23:45" gives "23"; "01:23:59" leaves the view untouched;
            // "01:24:00" redraws.
            if (minuteStr != lastMinuteStr) {
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = minuteStr
                // Body state matters only while fasting, matching the visibility set in
                // switchQuitEatingMode.
                if (!isEatingPeriod) {
                    binding.bodyStateLayout.refreshState(lastTime)
                }
            } else if (shouldRefresh) {
                // 当里程时间改变后 立即更新ui
                binding.eatingProgressView.setProgressAndRefresh(progress)
                if (!isEatingPeriod) {
                    binding.bodyStateLayout.refreshState(lastTime)
                }
                // Cleared so that the forced redraw happens on a single tick only.
                shouldRefresh = false
            }

            // The elapsed-time text still changes every tick, even when the progress view is
            // skipped.
            binding.eatingTimeTv.text = lastTimeFormat
        }


    }

    /**
     * Only sets fields here; the views change later in the runOnUiThread block below.
     */
    override fun onPlanPrepared(currentPeriod: Int, startTime: Long, endTime: Long) {
        // 当修改里程时间 需要刷新了
        shouldRefresh = true
        // 切换当前状态
        isEatingPeriod = currentPeriod == PLAN_EATING
        this.startTime = startTime

        // 当计划内容 于修改调时间后 发生变化  则切换计时模式
        requireActivity().runOnUiThread {
            // Wrapped in runOnUiThread because switchQuitEatingMode writes to views.
            switchQuitEatingMode()
        }
    }

    override fun toEnd() {
        // Set before erasing the plan, so the onPause that follows leaving the page does not save
        // the old plan again.
        hasClear = true
        // 退出计划
        Preferences.setPlanCustomModel(requireActivity(), null)
        // 通知关闭页面
        EventBus.getDefault().post(MainPageFinishEvent(FinishPage.MAIN))
    }

    override fun toNext(period: Int, startTime: Long, endTime: Long) {

    }


    /**
     * 切换 进食 禁食 模式
     */
    private fun switchQuitEatingMode() {
        if (isEatingPeriod) {
            binding.eatingProgressView.switchState(false)
            binding.bodyStateLayout.isVisible = false
            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)
            binding.stopPeriodTv.text = getString(R.string.begin_quit)
        } else {
            // The fasting arc is fixed at 12 hours: 12 * 60 * 60 * 1000 = 43,200,000 ms. It is set
            // before switchState(true).
            binding.eatingProgressView.setFastingLength(12 * 60 * 60 * 1000L)
            binding.eatingProgressView.switchState(true)
            binding.bodyStateLayout.isVisible = true
            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
            binding.stopPeriodTv.text = getString(R.string.stop_quit)
        }

        // startTime holds the start of the current period, set in onViewCreated or onPlanPrepared.
        binding.eatingStartTimeTv.text = DateUtil.getFriendlyDate(requireActivity(), startTime)
    }


    /**
     * 当跳转页面 通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent) {
        // Set for every page, including CUSTOM_FLEXIBLE, which returns before the executor is
        // released.
        hasClear = true
        when (event.page) {
            FinishPage.CUSTOM_FLEXIBLE -> {
                // 当前计划本身 不处理
                return
            }
            // The saved model is kept, but the executor is still released below.
            FinishPage.CUSTOM_FIXED, FinishPage.CUSTOM_REGULAR -> {
                // 其他自定义计划 保留本地数据
            }
            else -> {
                // 用户选择了切换计划 清空原计划 切换到新的
                Preferences.setPlanCustomModel(requireActivity(), null)
            }

        }
        planExecutor.release()
    }

    /**
     * 当水杯改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenDrinkChange(event: RefreshDrinkEvent) {
        // Only events with type 0 update the drink view; other types are ignored.
        if (event.type == 0) {
            binding.weightDrinkView.refreshDrink(event.currentDrink)
        }
    }

    /**
     * 当体重改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenWeightChange(event: RefreshWeightEvent) {
        binding.weightDrinkView.refreshWeight(event.currentWeight)
    }


    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment is started, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if(hasClear){
            return
        }
        // Saving on each pause keeps changes such as an edited start time across restarts.
        Preferences.setPlanCustomModel(requireActivity(), planExecutor.getPlanData())
    }

    override fun onDestroy() {
        // Events keep arriving while the fragment is stopped, because unregistering happens only
        // here.
        planExecutor.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun newInstance(): FastingCustomFlexibleFragment {
            return FastingCustomFlexibleFragment()
        }
    }
}

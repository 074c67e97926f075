/*
 * Runs the screen for a daily fasting plan. When the view is created, it loads the saved plan
 * model and data from Preferences into PlanDailyExecutor, makes itself the callback and starts the
 * executor. The executor then calls onPlanPrepared, toNext, onTimeTick and toEnd, which set
 * isEatingPeriod, the fasting length and the period times and redraw the progress view, the titles
 * and the body-state panel. Click handlers send user choices back to the executor. onStop writes
 * the executor's state back to Preferences unless hasClear is set, and EventBus events refresh the
 * drink and weight figures or clear the plan.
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
import com.briviza.lightweight.databinding.FragmentFastingDayBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.event.RefreshDrinkEvent
import com.briviza.lightweight.event.RefreshWeightEvent
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PlanDailyExecutor
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomConfirmPop
import com.briviza.lightweight.views.CustomPlanTimeSelectPop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The executor reports through PlanExecuteCallback, and each callback here hands its view work to
 * the main thread through post or runOnUiThread.
 */
class FastingDayFragment : BaseFragment<FragmentFastingDayBinding>(), PlanExecuteCallback {
    /**
     * onPlanPrepared and toNext set this by comparing the period with PLAN_EATING.
     * switchQuitEatingMode, onTimeTick and the period button's text all read it.
     */
    private var isEatingPeriod = true // 标识是进食时间（轻断食）还是排毒时间（轻断食）
    private var currentMode = PlanMode.MODE_DAY_1212 // 当前模式
    /**
     * onViewCreated releases and re-initialises this executor before starting it, and onDestroy
     * and onPageFinish release it.
     */
    var planExecutor = PlanDailyExecutor.getInstance() // 轻断食计划时间执行者 每日
    /**
     * Holds the minute field of the last tick's lastTimeFormat. The first tick is compared against
     * "99", so any other minute value counts as a change and redraws the progress.
     */
    private var lastMinuteStr = "99" // 上次tick的分钟 默认不相等
    /**
     * onPlanPrepared sets this so the next tick redraws even if the minute has not changed, and
     * that tick clears it again.
     */
    private var shouldRefresh = false // 是否应该重新绘制（重要目标事件/排毒时间有整点状态刷新）
    /**
     * toEnd and onPageFinish set this. Once it is true, onStop stops writing the executor's state
     * back into Preferences.
     */
    private var hasClear = false // 本地数据已经清除
    /**
     * Equals endTime minus startTime of the latest fasting period and is updated only when a
     * fasting period begins. switchQuitEatingMode passes it to the progress view.
     */
    private var currentFastingLength = 0L // 当前轻断食时长


    companion object {
        @JvmStatic
        fun newInstance() = FastingDayFragment()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFastingDayBinding {
        return FragmentFastingDayBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取本地数据 没有的话应该是回不来这个界面的
        val localModel = Preferences.getPlanDailyModel(requireActivity())
        // Without a saved model, or below without saved data, the method returns before the
        // executor starts or any click listener is attached.
        if (null == localModel) {
            return
        }
        currentMode = localModel.mode

        val localData = Preferences.getPlanDailyData(requireActivity())
        if (null == localData) {
            return
        }
        // A loop value of 0 shows the off icon, and any other value shows the on icon.
        binding.dayLoopIv.setImageResource(if (localData.loop == 0) R.mipmap.plan_loop_off_icon else R.mipmap.plan_loop_on_icon)

        //从本地取出数据恢复至执行者
        planExecutor.release()
        // release runs before init, so the executor drops its earlier state before it takes the
        // saved model and data.
        planExecutor.init(localModel, localData)
        // The callback is set before start, so anything start reports can reach this fragment.
        planExecutor.setPlanCallback(this) // 每日是固定的用户界面
        planExecutor.start() // 开始每日轻断食计划执行

        // 设置用户头像点击事件 -- 跳转到个人设置界面
        binding.dayHeaderIv.setOnClickListener {
            // 个人设置界面
            openAct(this@FastingDayFragment, UserActivity::class.java)
        }

        // 点击事件 开始排毒 始终可以点击 跟多自己的ui文案显示
        binding.stopPeriodTv.setOnClickListener {

            // The bean is read fresh on each click because its stage, loop and overtime state
            // change while the plan runs.
            val currentPlanData = planExecutor.getPlanDailyBean()

            // 根据当前状态 判断应该文案显示
            val confirmText = getString(if (isEatingPeriod) R.string.continue_eating else R.string.continue_fasting)
            val cancelText = getString(R.string.early_termination)

            // 对于最后一天 并且不循环的用户 计划完成
            if (currentPlanData.currentStage == 2 && currentPlanData.loop == 0) {
                val str = getString(R.string.confirm_end_with_no_loop)
                XPopup.Builder(requireActivity()).asCustom(CustomConfirmPop(requireActivity(), str, confirmText, cancelText) {
                    if (!it) {
                        planExecutor.stopPeriod()
                    }
                }).show()
                return@setOnClickListener
            }

            // 如果超时 直接开启新计划
            if (currentPlanData.overTimeState == 1) {
                planExecutor.stopPeriod()
                return@setOnClickListener
            }

            val str = getString(R.string.confirm_start_new_period)
            XPopup.Builder(requireActivity()).asCustom(CustomConfirmPop(requireActivity(), str, confirmText, cancelText) {
                if (!it) {
                    planExecutor.stopPeriod()
                }
            }).show()
        }

        // 设置点击事件 -- 结束取消轻断食 提示是否
        binding.stopPlanTv.setOnClickListener {

            val str = getString(R.string.confirm_end_plan)
            // Here the confirm button is labelled with the cancel text and the other button with
            // early termination. stopPlan runs only on a false result.
            val confirmText = getString(R.string.cancel)
            val cancelText = getString(R.string.early_termination)
            XPopup.Builder(requireActivity()).asCustom(CustomConfirmPop(requireActivity(), str, confirmText, cancelText) {
                if (!it) {
                    planExecutor.stopPlan()
                }
            }).show()
        }

        // 设置是否循环提示按钮
        binding.dayLoopIv.setOnClickListener {
            val currentPlanData = planExecutor.getPlanDailyBean()
            // The flag is flipped on the bean returned by getPlanDailyBean. onStop later saves
            // getPlanDailyBean() to Preferences.
            if (currentPlanData.loop == 0) {
                binding.dayLoopIv.setImageResource(R.mipmap.plan_loop_on_icon)
                currentPlanData.loop = 1
            } else {
                binding.dayLoopIv.setImageResource(R.mipmap.plan_loop_off_icon)
                currentPlanData.loop = 0
            }
        }

        // 模式切换
        binding.dayModeTv.setOnClickListener {
            // 跳转到更改模式页面
            openAct(this@FastingDayFragment, ModeChooseActivity::class.java)
        }

        // 设置开始时间切换
        binding.periodBeginLayout.setOnClickListener {
            // The picker opens at the executor's current start time. The chosen time is shown,
            // then passed to refreshPlanStartTime.
            XPopup.Builder(requireActivity()).asCustom(CustomPlanTimeSelectPop(requireActivity(), planExecutor.getStartTime()) {
                binding.periodBeginTv.text = DateUtil.getFriendlyDate(requireActivity(), it)

                // 刷新计划开始时间
                planExecutor.refreshPlanStartTime(it)

            }).show()
        }

        // 重置进度
        binding.eatingProgressView.setProgress(0.0f)

        // 初始化模式状态
        initModeState()
    }

    /**
     * 设置模式
     */
    private fun initModeState() {
        // Any mode not listed falls into else and shows the 1212 label, which is also
        // currentMode's default.
        when (currentMode) {

            // 1410模式
            PlanMode.MODE_DAY_1410 -> {
                binding.dayModeTv.text = getString(R.string.mode_daily_1410)
            }

            // 1608模式 16/8
            PlanMode.MODE_DAY_1608 -> {
                binding.dayModeTv.text = getString(R.string.mode_daily_1608)
            }

            // 1806模式 18/6
            PlanMode.MODE_DAY_1806 -> {
                binding.dayModeTv.text = getString(R.string.mode_daily_1806)
            }

            // 2004模式 20/4
            PlanMode.MODE_DAY_2004 -> {
                binding.dayModeTv.text = getString(R.string.mode_daily_2004)
            }

            // 2301模式
            PlanMode.MODE_DAY_2301 -> {
                binding.dayModeTv.text = getString(R.string.mode_daily_2301)
            }

            // 1212模式 12/12
            else -> {
                binding.dayModeTv.text = getString(R.string.mode_daily_1212)
            }
        }
    }

    /**
     * 根据当前的状态切换界面ui
     */
    private fun switchQuitEatingMode() {
        // During eating, switchState gets false and the body-state and tip panels are hidden.
        // During fasting, switchState gets true and both panels are shown.
        if (isEatingPeriod) {
            // 进食时间
            binding.eatingProgressView.switchState(false)
            binding.bodyStateLayout.visibility = View.GONE
            binding.quitTipLayout.root.visibility = View.GONE
            binding.stopPeriodTv.text = getString(R.string.begin_quit)

            binding.planTitleTv.text = getString(R.string.you_can_eating)
            binding.eatingLastTv.text = getString(R.string.eating_has_last)


        } else {
            // 排毒时间
            binding.eatingProgressView.setFastingLength(currentFastingLength)
            binding.eatingProgressView.switchState(true)
            binding.bodyStateLayout.visibility = View.VISIBLE
            binding.quitTipLayout.root.visibility = View.VISIBLE
            binding.stopPeriodTv.text = getString(R.string.stop_quit)

            binding.planTitleTv.text = getString(R.string.you_are_quiting)
            binding.eatingLastTv.text = getString(R.string.quit_has_last)
        }
    }

    /**
     * 轻断食tick回调
     * @param progress  执行进度
     * @param lastTime  已经经过时长
     * @param lastTimeFormat  已经经过时长格式化
     * @param remainingTime 剩余时长
     * @param remainingTimeFormat 剩余时长格式化
     */
    override fun onTimeTick(
        progress: Float,
        lastTime: Long,
        lastTimeFormat: String,
        remainingTime: Long,
        remainingTimeFormat: String
    ) {
        // Ticks are dropped while the fragment is being removed or is detached, because getString
        // inside the posted block needs an attached fragment.
        if (isRemoving || isDetached) return
        binding.stopPeriodTv.post(Runnable {

            // 设置标题和剩余时间提示
            if (progress >= 100f) {
                // 超过100 说明已经到达目标
                binding.planTitleTv.text = getString(if (isEatingPeriod) R.string.eating_goal_end else R.string.fasting_goal_end)
                // 显示已超时时长
                binding.eatingSubTimeTv.text = getString(R.string.over_time) + " " + remainingTimeFormat
            } else {
                binding.planTitleTv.text = getString(if (isEatingPeriod) R.string.you_can_eating else R.string.you_are_quiting)
                binding.eatingSubTimeTv.text = getString(R.string.remaining_time) + " " + remainingTimeFormat
            }

            // 取出分钟 判断是否需要更改进度内容
            val minuteStr = lastTimeFormat.split(":")[1]
            if (minuteStr != lastMinuteStr) {
                // 检测到执行时间改变 需要进行刷新
                binding.eatingProgressView.setProgressAndRefresh(progress)
                lastMinuteStr = minuteStr
                // 如果是进入排毒阶段 需要实时刷新身体状态
                if (!isEatingPeriod) {
                    binding.bodyStateLayout.refreshState(lastTime)
                }
            } else {
                // 如果当前状态标识符为 可刷新 也需要刷新ui
                if (shouldRefresh) {
                    shouldRefresh = false
                    // 需要重新绘制
                    binding.eatingProgressView.setProgressAndRefresh(progress)

                    // 如果是进入排毒阶段 需要实时刷新身体状态
                    if (!isEatingPeriod) {
                        binding.bodyStateLayout.refreshState(lastTime)
                    }
                }
            }
            // 设置轻断食时间
            binding.eatingTimeTv.text = lastTimeFormat
        })
    }

    /**
     * 轻断食阶段准备好
     * @param currentPeriod 轻断食计划当前阶段(0 进食期)
     * @param startTime 阶段开始时间
     * @param endTime 阶段结束时间
     */
    override fun onPlanPrepared(
        currentPeriod: Int,
        startTime: Long,
        endTime: Long
    ) {
        // 根据当前阶段 切换对所有进食ui
        isEatingPeriod = currentPeriod == PLAN_EATING
        // 下次tick需要重新绘制
        shouldRefresh = true
        requireActivity().runOnUiThread({
            // 当前如果是排毒的话 设置排毒长度
            if (!isEatingPeriod)
                // For example, endTime 5000 and startTime 2000 give a fasting length of 3000.
                currentFastingLength = endTime - startTime

            // 设置计划时间
            binding.periodBeginTv.text = DateUtil.getFriendlyDate(requireActivity(), startTime)
            binding.periodEndTv.text = DateUtil.getFriendlyDate(requireActivity(), endTime)
            switchQuitEatingMode()
        })
    }

    /**
     * 更换阶段回调
     * @param period 新阶段
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    override fun toNext(period: Int, startTime: Long, endTime: Long) {
        // Unlike onPlanPrepared, this does not set shouldRefresh, so the progress redraw waits for
        // the next minute change in onTimeTick.
        binding.stopPeriodTv.post {
            // 切换当前时间段进食排毒
            isEatingPeriod = period == PLAN_EATING
            // 当前如果是排毒的话 设置排毒长度
            if (!isEatingPeriod)
                currentFastingLength = endTime - startTime
            // 设置计划时间
            binding.periodBeginTv.text = DateUtil.getFriendlyDate(requireActivity(), startTime)
            binding.periodEndTv.text = DateUtil.getFriendlyDate(requireActivity(), endTime)
            // 切换排毒进食模式
            switchQuitEatingMode()
        }
    }

    /**
     * 轻断食计划结束了
     */
    override fun toEnd() {
        requireActivity().runOnUiThread({
            // hasClear is set first, so a later onStop does not write the executor's state back
            // over the cleared Preferences.
            hasClear = true
            Preferences.setPlanDailyModel(requireActivity(), null)
            Preferences.setPlanDailyData(requireActivity(), null)
            // 发送事件 -- 让主页finish
            EventBus.getDefault().post(MainPageFinishEvent(FinishPage.MAIN))
        })
    }

    override fun onStop() {
        super.onStop()
        if (hasClear) {
            return
        }
        // 保存到本地
        Preferences.setPlanDailyData(requireActivity().applicationContext, planExecutor.getPlanDailyBean())
        // Both objects are saved through the application context, so the executor's current bean
        // and model carry over to the next onViewCreated.
        Preferences.setPlanDailyModel(requireActivity().applicationContext, planExecutor.planModel)
    }

    /**
     * 刷新总饮水量改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenDrinkChange(event: RefreshDrinkEvent) {
        // Only events of type 0 update the drink figure, and all others are ignored.
        if (event.type != 0) return
        binding.weightDrinkView.refreshDrink(event.currentDrink)
    }

    /**
     * 刷新总体重改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenWeightChange(event: RefreshWeightEvent) {
        binding.weightDrinkView.refreshWeight(event.currentWeight)
    }

    /**
     * 主页退出事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent) {
        // hasClear is set even for a DAILY event. In that case storage is kept and the executor
        // keeps running, but onStop no longer saves.
        hasClear = true
        if (event.page == FinishPage.DAILY) return
        // 清除本地存储
        Preferences.setPlanDailyModel(requireActivity(), null)
        Preferences.setPlanDailyData(requireActivity(), null)

        // 停止计划执行
        planExecutor.release()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops a second registration on repeated onStart calls.
        // Unregistering happens only in onDestroy, so events still arrive after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // The executor is released before unregistering, so no further plan callbacks target this
        // fragment once it is destroyed.
        planExecutor.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}

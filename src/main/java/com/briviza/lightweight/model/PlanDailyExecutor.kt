/*
 * Runs a daily fasting schedule whose eating and fasting lengths come from PlanDailyModel in
 * hours, while the running state is kept in a PlanDailyBean. After init and setPlanCallback, start
 * does one of three things: it resumes an overtime plan, continues the stored period, or works out
 * which period the current time falls in after a gap. runPlan saves the state into the bean,
 * notifies the callback and ticks once per second. When a period is full, the timer moves to the
 * opposite period through autoEnterNextPeriod; with loop switched off, finishing a period at stage
 * 2 ends the plan instead.
 */
package com.briviza.lightweight.model

import com.briviza.lightweight.bean.PlanDailyBean
import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.model.PlanWeekExecutor.Companion.formatLastTime
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

/**
 * 每日轮询模式执行器
 *
 * 轮回周期：默认以天为单位
 *
 */
class PlanDailyExecutor private constructor() : Serializable {

    companion object {
        @JvmStatic
        fun getInstance() = SingletonHolder.mInstance
    }

    private object SingletonHolder {
        val mInstance = PlanDailyExecutor()
    }

    /**
     * planModel holds the schedule; planData holds the running state that savePlanData mirrors and
     * getPlanDailyBean hands out.
     */
    val planModel = PlanDailyModel(0, 0L)
    private val planData = PlanDailyBean(0L, 0L)

    /**
     * Millisecond lengths set by start; getPeriodLength returns 0 for both until start has run.
     */
    private var eatingPeriodLength = 0L
    private var fastingPeriodLength = 0L

    private var currentStartTime = 0L
    private var currentEndTime = 0L
    private var currentPeriod = PLAN_EATING
    private var currentPeriodLength = 0L
    /**
     * Counts the periods entered since the plan began; each autoEnterNextPeriod adds one, and the
     * loop-off rules check it against 0, 1 and 2.
     */
    private var currentStage = 0
    private var executeTimer: Timer? = Timer()
    private var callback: PlanExecuteCallback? = null

    fun init(planModel: PlanDailyModel, planData: PlanDailyBean) {
        this.planModel.copyValue(planModel)
        this.planData.copyValue(planData)
    }

    fun setPlanCallback(callback: PlanExecuteCallback) {
        this.callback = callback
    }

    /**
     * Recomputes the end from the new start and the current period's length. If the end has
     * already passed, overTimeState becomes 1, and ticks then report overtime (101) instead of
     * progress.
     */
    fun refreshPlanStartTime(startTime: Long) {
        currentStartTime = startTime
        currentEndTime = currentStartTime + getPeriodLength(currentPeriod)
        planData.startTime = currentStartTime
        planData.endTime = currentEndTime
        planData.overTimeState = if (System.currentTimeMillis() > currentEndTime) 1 else 0
        callback?.onPlanPrepared(currentPeriod, currentStartTime, currentEndTime)
    }

    fun start() {
        // Hours times PLAN_HOUR_PERIOD; both must be set before any getPeriodLength call below.
        eatingPeriodLength = planModel.eatingLength * PLAN_HOUR_PERIOD
        fastingPeriodLength = planModel.fastingLength * PLAN_HOUR_PERIOD
        // In overtime the stored times and stage are resumed unchanged. The timer then reports
        // overtime instead of advancing.
        if (planData.overTimeState == 1) {
            currentStage = planData.currentStage
            currentStartTime = planData.startTime
            currentPeriod = planData.currentPeriod
            currentPeriodLength = getPeriodLength(currentPeriod)
            currentEndTime = planData.endTime
            runPlan()
            return
        }

        // startTime：这里指的是进食开始时间
        // 计算初始数据
        val startTime = planModel.startTime
        val prevEatingEndTime = startTime - fastingPeriodLength
        val fastStartTime = startTime + eatingPeriodLength
        // 取出存储的数据
        val dbStartTime = planData.startTime
        val currentTime = System.currentTimeMillis()
        // 当前所处的阶段（第一阶段、第二阶段、第三阶段）
        this.currentStage = planData.currentStage
        // 如果初始状态的时候，就设定好时间, 这样可以确保初始状态正常
        if (planData.endTime == 0L) {
            if (0 <= dbStartTime && dbStartTime < prevEatingEndTime) {         // 在每天时间的进食时间段
                planData.currentPeriod = PLAN_EATING
                planData.endTime = prevEatingEndTime
            } else if (prevEatingEndTime <= dbStartTime && dbStartTime < startTime) {
                planData.currentPeriod = PLAN_FASTING
                planData.endTime = startTime
            } else if (startTime <= dbStartTime && dbStartTime < fastStartTime) {
                planData.currentPeriod = PLAN_EATING
                planData.endTime = fastStartTime
            } else {
                planData.currentPeriod = PLAN_FASTING
                planData.endTime = fastStartTime + fastingPeriodLength
            }
        }
        // 如果当前时间处于数据库中存储的轮回时间段，直接开始轮回
        if (dbStartTime <= currentTime && currentTime < planData.endTime) {
            // 如果处于存储的轮回阶段内，直接常规轮询（这里就暂时不设计错误情况）
            currentStartTime = planData.startTime
            currentEndTime = planData.endTime
            currentPeriod = planData.currentPeriod
            runPlan()
            return
        }
        // 如果跳过轮回的时间段
        // 计算跳过的天数
        val skipDays = (currentTime - planData.endTime) / PLAN_DAY_PERIOD
        // 结束的时候，计算下结束阶段
        val preFinishPeriod = getOppose(planData.currentPeriod)
        val preFinishPeriodLength = getPeriodLength(preFinishPeriod)
        val skipTime = ((currentTime - planData.endTime) - skipDays * PLAN_DAY_PERIOD - preFinishPeriodLength)
        // 如果时间小于时间差，证明就是前周期
        currentPeriod = if (skipTime < 0) preFinishPeriod else getOppose(preFinishPeriod)
        if (planData.loop == 0) {
            // 关闭的情况下，我们不支持跳过计划阶段
            if (skipDays >= 1) {  // 跳过至少一天，证明这个计划不合法
                stopPlan()
                return
            }

            val periodFlipped = planData.currentPeriod != currentPeriod
            // From stage 0, one elapsed period leads to stage 1. Two elapsed periods (the same
            // period type again) lead straight to stage 2.
            if (currentStage == 0) { //第一阶段
                // A skipped period puts the start after it, as in the loop-on case below.
                currentStartTime = planData.endTime + if (periodFlipped) 0L else preFinishPeriodLength
                currentEndTime = currentStartTime + getPeriodLength(currentPeriod)
                currentStage = if (periodFlipped) 1 else 2
                runPlan()
            } else if (currentStage == 1) { //第二阶段
                // 第二阶段，检测周期是否是相反
                if (periodFlipped) {
                    // Stage 1 may only continue into the period right after the stored one, which
                    // becomes stage 2; anything later stops the plan.
                    currentStartTime = planData.endTime
                    currentEndTime = currentStartTime + getPeriodLength(currentPeriod)
                    currentStage = 2
                    runPlan()
                } else stopPlan()
            } else stopPlan()
            return              // 关闭情况下，处理完成后，就完事
        }

        val periodLength = getPeriodLength(currentPeriod)
        currentPeriodLength = periodLength
        // Loop on: when the period has flipped past the one that followed the stored end, it starts
        // after that one's length; otherwise it starts where the stored period ended.
        if (currentPeriod != preFinishPeriod) {
            currentStartTime = planData.endTime + skipDays * PLAN_DAY_PERIOD + preFinishPeriodLength
            currentEndTime = currentStartTime + periodLength
        } else {
            currentStartTime = planData.endTime + skipDays * PLAN_DAY_PERIOD
            currentEndTime = currentStartTime + periodLength
        }
        runPlan()
    }

    /**
     * Any period value other than PLAN_FASTING counts as eating.
     */
    private fun getPeriodLength(period: Int): Long {
        return if (period == PLAN_FASTING) fastingPeriodLength else eatingPeriodLength
    }

    /**
     * Kotlin's mod is never negative for a positive divisor, so even values give 1 and odd ones
     * give 0; 0 and 1 swap.
     */
    fun getOppose(period: Int): Int {
        return 1 - period.mod(2)
    }

    fun stopPlan() {
        callback?.toEnd()
        release()
    }

    /**
     * Ends the period early by the same rule the timer applies at 100%, and clears overtime so
     * ticks report progress again.
     */
    fun stopPeriod() {
        if (planData.loop == 0 && currentStage == 2) {
            stopPlan()
        } else {
            planData.overTimeState = 0
            autoEnterNextPeriod()
        }
    }

    private fun runPlan() {
        // Saved first so the bean matches what onPlanPrepared reports; any earlier timer is then
        // replaced so only one task ticks every 1000 ms.
        savePlanData()
        callback?.onPlanPrepared(currentPeriod, currentStartTime, currentEndTime)

        if (executeTimer != null) {
            executeTimer?.cancel()
            executeTimer = null
        }
        executeTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    val currentTime = System.currentTimeMillis()
                    // 超时回调
                    if (planData.overTimeState == 1) {
                        // 当前周期已过时间
                        val elapsedTime = currentTime - currentStartTime
                        // 当前周期跳过的时间
                        val skipTime = currentTime - currentEndTime
                        // A progress of 101 marks overtime; the fourth argument is how far now
                        // lies past the end. The period never advances by itself while the flag is
                        // set.
                        callback?.onTimeTick(
                            101F, elapsedTime,
                            formatLastTime(elapsedTime),
                            skipTime, formatLastTime(skipTime)
                        )
                        return
                    }
                    // 当前周期总时间
                    val totalTime = currentEndTime - currentStartTime
                    // 当前周期已过时间
                    val elapsedTime = currentTime - currentStartTime
                    // 当前周期剩余时间
                    val restTime = currentEndTime - currentTime
                    // 当前周期进度
                    val progress =
                        ((10000 * elapsedTime / totalTime).toFloat() / 100)
                    // Progress keeps two decimals through integer math, e.g. 3 h of 8 h gives
                    // 3750, then 37.5. At 100 or more, a non-looping plan at stage 2 ends and any
                    // other plan enters the next period.
                    if (progress >= 100) {
                        if (planData.loop == 0 && currentStage == 2) {
                            stopPlan()
                        } else autoEnterNextPeriod()
                        return
                    }
                    callback?.onTimeTick(
                        progress, elapsedTime, formatLastTime(elapsedTime),
                        restTime, formatLastTime(restTime)
                    )
                }
            }, 0, 1000)
        }
    }

    /**
     * Reads period and stage from the bean, which runPlan or the previous switch saved, then flips
     * the period and adds one stage. The new period starts now rather than at the old end, so a
     * late switch shifts the schedule.
     */
    private fun autoEnterNextPeriod() {
        // 重置开始时间
        currentStartTime = System.currentTimeMillis()
        // 切换开始周期
        currentPeriod = getOppose(planData.currentPeriod)
        // 当前轮询阶段
        currentStage = planData.currentStage + 1
        // 当前轮询阶段总时长
        currentPeriodLength = getPeriodLength(currentPeriod)
        // 当前轮询阶段结束时间
        currentEndTime = currentStartTime + currentPeriodLength
        // Saved before notifying, so listeners of toNext read an already updated bean.
        savePlanData()

        // 通知用户轮询阶段
        callback?.toNext(currentPeriod, currentStartTime, currentEndTime)
        // A zero tick resets the callback's display immediately instead of waiting for the next
        // timer tick.
        callback?.onTimeTick(
            0F, 0, formatLastTime(0),
            currentPeriodLength, formatLastTime(currentPeriodLength)
        )
    }

    private fun savePlanData() {
        planData.startTime = currentStartTime
        planData.endTime = currentEndTime
        planData.currentStage = currentStage
        planData.currentPeriod = currentPeriod
    }

    /**
     * Returns the live bean itself, so the caller sees every later update made by this executor.
     */
    fun getPlanDailyBean(): PlanDailyBean {
        return planData
    }

    fun getStartTime(): Long {
        return currentStartTime
    }

    /**
     * Stops ticking; a later start builds a new timer through runPlan.
     */
    fun release() {
        executeTimer?.cancel()
        executeTimer = null
    }

    private fun readResolve(): Any {
        return getInstance()
    }
}

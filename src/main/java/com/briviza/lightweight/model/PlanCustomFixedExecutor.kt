/*
 * Runs a fixed-length eating/fasting cycle as a process-wide singleton. init or refreshPlanData
 * copies a PlanCustomModel into the executor's own copy, start derives the current period's start
 * and length, and a Timer ticks once a second, reporting percent progress and remaining time to
 * the callback. When a period reaches 100 percent, the tick itself calls stopPeriod, which
 * switches to the other period starting now, so the cycle alternates until stopPlan or release
 * cancels the timer. Callbacks from ticks run on the Timer's thread.
 */
package com.briviza.lightweight.model

import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.utils.PlanMode
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

class PlanCustomFixedExecutor private constructor() : Serializable {

    /**
     * The executor owns this instance; copyValue writes into it, so later changes to the caller's
     * model are not seen.
     */
    private var planData: PlanCustomModel = PlanCustomModel(PlanMode.MODE_CUSTOM_FIXED)

    companion object {
        @JvmStatic
        fun getInstance() = SingletonHolder.mInstance
    }

    private object SingletonHolder {
        val mInstance = PlanCustomFixedExecutor()
    }


    private var callback: PlanExecuteCallback? = null
    private var executeTimer: Timer? = null

    /**
     * 开始定时器使用
     *
     * **/
    private var eatingStartTime = 0L
    private var fastingStartTime = 0L
    private var currentPeriod = PLAN_EATING
    private var currentPeriodStartTime = 0L
    private var currentPeriodLength = 0L

    /**
     * This first Timer is never scheduled; runPlan replaces it before scheduling anything.
     */
    init {
        executeTimer = Timer()
    }

    fun init(item: PlanCustomModel) {
        planData.copyValue(item)
    }

    fun setPlanCallback(callback: PlanExecuteCallback) {
        this.callback = callback
    }

    /**
     * 开始计划
     * */
    fun start() {
        initPeriodData()
        runPlan()
    }

    /**
     * 刷新了上层数据，内部要重新取得计划数据
     * */
    fun refreshPlanData(item: PlanCustomModel) {
        init(item)
        initPeriodData()
        // Reports the reloaded period without restarting the timer; a running task picks up the
        // new currentPeriodStartTime and currentPeriodLength on its next tick.
        callback?.onPlanPrepared(
            currentPeriod,
            currentPeriodStartTime,
            0
        )
    }

    private fun initPeriodData() {
        eatingStartTime = planData.eatingStartTime
        fastingStartTime = planData.fastingStartTime

        currentPeriod = planData.period
        currentPeriodStartTime = if (currentPeriod == PLAN_EATING)
            eatingStartTime
        else
            fastingStartTime
        currentPeriodLength = if (currentPeriod == PLAN_EATING)
            planData.eatingLength
        else
            planData.fastingLength
    }

    fun stopPlan() {
        callback?.toEnd()
        release()
    }

    fun stopPeriod() {
        val currentTime = System.currentTimeMillis()

        if (currentPeriod == PLAN_EATING) {
            //current period eat, next period fasting
            currentPeriod = PLAN_FASTING
            planData.fastingStartTime = currentTime
            fastingStartTime = currentTime
            currentPeriodLength = planData.fastingLength
        } else {
            //current period fasting, next period eating
            currentPeriod = PLAN_EATING
            planData.eatingStartTime = currentTime
            eatingStartTime = currentTime
            currentPeriodLength = planData.eatingLength
        }

        planData.period = currentPeriod
        currentPeriodStartTime = currentTime
        callback?.onPlanPrepared(
            currentPeriod,
            currentTime,
            0
        )
    }

    private fun runPlan() {
        callback?.onPlanPrepared(
            currentPeriod,
            currentPeriodStartTime,
            0
        )

        // A cancelled Timer cannot accept new tasks, so each run builds a fresh one; cancelling
        // first also keeps repeated start calls from running two tick loops.
        if (executeTimer != null) {
            executeTimer?.cancel()
            executeTimer = null
        }
        executeTimer = Timer()

        executeTimer?.schedule(object : TimerTask() {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                // Clamped to 1 so a zero length cannot divide by zero; with length 0, progress
                // reaches 100 on every tick and the period switches each second.
                val len = maxOf(1L, currentPeriodLength)
                val diff = currentTime - currentPeriodStartTime
                val progress =
                    minOf(100f, (diff * 10000 / len).toFloat() / 100f)



                if (progress >= 100f) {
                    stopPeriod()
                } else {
                    val lastTime = len - diff
                    callback?.onTimeTick(
                        progress,
                        diff,
                        PlanWeekExecutor.formatLastTime(diff),
                        lastTime,
                        PlanWeekExecutor.formatLastTime(lastTime)
                    )
                }
            }

        }, 0, 1000)
    }

    fun getPlanData(): PlanCustomModel? {
        // Returns null once release or stopPlan has dropped the timer, which marks the plan as not
        // running.
        if (executeTimer == null) {
            return null
        }

        return planData
    }

    fun release() {
        executeTimer?.cancel()
        executeTimer = null
    }

    /**
     * Maps a deserialized instance back to the single shared one.
     */
    private fun readResolve(): Any {
        return SingletonHolder.mInstance
    }
}

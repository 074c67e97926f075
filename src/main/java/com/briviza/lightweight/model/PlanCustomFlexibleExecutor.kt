/*
 * Runs an open-ended eating/fasting plan as a singleton. The current period is whichever of the
 * two start times is later, and a once-a-second Timer reports elapsed time and progress toward
 * PLAN_DAY_PERIOD, with no remaining time. A period never ends on its own; it switches only when a
 * caller invokes stopPeriod, which starts the other period at the current time. init or
 * refreshPlanData copies the model in, start schedules the ticks, and stopPlan or release cancels
 * them.
 */
package com.briviza.lightweight.model

import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.utils.PlanMode
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask

class PlanCustomFlexibleExecutor private constructor() : Serializable {

    private var planData: PlanCustomModel = PlanCustomModel(PlanMode.MODE_CUSTOM_FLEXIBLE)

    companion object {
        @JvmStatic
        fun getInstance() = SingletonHolder.mInstance
    }

    private object SingletonHolder {
        val mInstance = PlanCustomFlexibleExecutor()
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
        callback?.onPlanPrepared(
            currentPeriod,
            currentPeriodStartTime,
            0
        )
    }

    private fun initPeriodData() {
        eatingStartTime = planData.eatingStartTime
        fastingStartTime = planData.fastingStartTime

        // Ties, including both being zero, select fasting; for example, eating at 1000 and fasting
        // at 0 gives eating starting at 1000.
        if (eatingStartTime > fastingStartTime) {
            //eating
            currentPeriod = PLAN_EATING
            currentPeriodStartTime = eatingStartTime
        } else {
            //fasting
            currentPeriod = PLAN_FASTING
            currentPeriodStartTime = fastingStartTime
        }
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
            // Zeroing the ended period's start keeps the new start strictly larger, so
            // initPeriodData on this data, as getPlanData hands it out, resolves to the period
            // just started.
            planData.eatingStartTime = 0
            fastingStartTime = currentTime
        } else {
            //current period fasting, next period eating
            currentPeriod = PLAN_EATING
            planData.eatingStartTime = currentTime
            planData.fastingStartTime = 0
            eatingStartTime = currentTime
        }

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

        // Replacing the Timer keeps repeated start calls from stacking two tick loops.
        if (executeTimer != null) {
            executeTimer?.cancel()
            executeTimer = null
        }
        executeTimer = Timer()

        executeTimer?.schedule(object : TimerTask() {
            override fun run() {
                val currentTime = System.currentTimeMillis()
                val diff = currentTime - currentPeriodStartTime
                // progress measured against one day in milliseconds
                val progress =
                    minOf(100f, (diff * 10000 / PLAN_DAY_PERIOD).toFloat() / 100f)
                // Progress caps at 100 but triggers nothing, and the remaining-time arguments are
                // always 0 and an empty string; elapsed time equal to half of PLAN_DAY_PERIOD
                // reports 50.0.
                callback?.onTimeTick(
                    progress,
                    diff,
                    PlanWeekExecutor.formatLastTime(diff),
                    0,
                    ""
                )
            }

        }, 0, 1000)
    }

    fun getPlanData(): PlanCustomModel? {
        // Returns null after release or stopPlan, signalling that no plan is running.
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

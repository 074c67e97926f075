/*
 * Runs one shared eating/fasting cycle. The day is split into an eating window of
 * planData.eatingLength milliseconds, starting at a stored clock time, and a fasting window that
 * fills the rest of PLAN_DAY_PERIOD. Callers copy a model in with init, register a callback, then
 * call start. start places the current time in one of the windows and starts a one-second timer
 * that reports progress to the callback. When a window is full, stopPeriod flips the period in
 * place and the same timer keeps ticking against the new start and length; stopPlan and release
 * cancel the timer.
 */
package com.briviza.lightweight.model

import com.briviza.lightweight.callback.PlanExecuteCallback
import com.briviza.lightweight.isEmptyOrElse
import com.briviza.lightweight.model.PlanWeekExecutor.Companion.formatLastTime
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.PlanMode
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlin.math.min

/**
 * 自定义常规轮回计划执行器
 *
 * 轮回周期：默认为1天
 *
 */
class PlanCustomRegularExecutor private constructor() : Serializable {

    /**
     * getInstance returns the one instance that SingletonHolder builds on first access, and
     * readResolve makes deserialization hand back that same instance.
     */
    companion object {
        @JvmStatic
        fun getInstance() = SingletonHolder.mInstance
    }

    private object SingletonHolder {
        val mInstance = PlanCustomRegularExecutor()
    }

    /**
     * initPeriodData and stopPeriod write the computed start times and fasting length back into
     * this model, so callers reading it see the running state.
     */
    val planData = PlanCustomModel(PlanMode.MODE_CUSTOM_REGULAR)

    private var currentPeriod = PLAN_EATING
    private var eatingStartTime = 0L
    /**
     * The timer computes progress only from currentPeriodStartTime and currentPeriodLength, so
     * every path that changes the period sets both.
     */
    private var currentPeriodStartTime = 0L
    private var currentPeriodLength = 0L
    private var fastingStartTime = 0L
    private var executeTimer: Timer? = Timer()
    private var callback: PlanExecuteCallback? = null

    /**
     * Must run before start, because initPeriodData reads eatingStartTime, eatingLength and
     * fastingStartTime from planData.
     */
    fun init(item: PlanCustomModel) {
        planData.copyValue(item)
    }

    fun setPlanCallback(callback: PlanExecuteCallback) {
        this.callback = callback
    }

    fun start() {
        // Windows are computed first so that the first onPlanPrepared in runPlan already reports
        // the new period and its start.
        initPeriodData()
        runPlan()
    }

    private fun initPeriodData() {
        val currentTimeInMillis = System.currentTimeMillis()
        val startTime = planData.eatingStartTime
        val formatTime: String = if (startTime == 0L) "" else SimpleDateFormat("HH:mm").format(startTime)
        // Only the hour and minute of the stored eating start are used. "12:00" is the fallback
        // text when none is stored.
        val startTimeText: String = formatTime.isEmptyOrElse("12:00")
        val startTimeArr = startTimeText.split(":")
        eatingStartTime = DateUtil.getTodayZeroTimeInMillis()
        // Rebuilds today's eating start from midnight plus the clock time, e.g. "20:30" gives
        // midnight + 20 × PLAN_HOUR_PERIOD + 30 × 60000 ms.
        eatingStartTime += (startTimeArr[0].toInt() * PLAN_HOUR_PERIOD) + (startTimeArr[1].toInt() * 60 * 1000L)
        val eatingPeriodLength = planData.eatingLength
        var preFastingStartTime = eatingStartTime + eatingPeriodLength
        val fastingPeriodLength = PLAN_DAY_PERIOD - eatingPeriodLength
        // Four windows follow. Before prevEatingEndTime we are still in yesterday's eating
        // window. Then comes fasting until today's eating start, then eating until
        // preFastingStartTime. After that we are fasting toward tomorrow's eating start.
        val prevEatingEndTime = eatingStartTime - fastingPeriodLength
        var dbFastingStartTime = planData.fastingStartTime
        // Example with a 24 h PLAN_DAY_PERIOD and eating from 20:00 for 8 h: prevEatingEndTime is
        // 04:00, so at 02:00 this branch selects the eating window that began at 20:00 yesterday.
        if (currentTimeInMillis < prevEatingEndTime) {
            currentPeriod = PLAN_EATING
            currentPeriodStartTime = eatingStartTime - PLAN_DAY_PERIOD
            currentPeriodLength = eatingPeriodLength
            planData.fastingStartTime = 0L
            planData.fastingLength = 0L
        } else if (currentTimeInMillis < eatingStartTime) {
            currentPeriod = PLAN_FASTING
            // A stored fasting start older than this window is stale, so fasting is taken to begin
            // at prevEatingEndTime with its full length. A later stored start is kept, and the
            // window is shortened so it ends at today's eating start.
            if (dbFastingStartTime < prevEatingEndTime) {
                planData.fastingLength = fastingPeriodLength
                dbFastingStartTime = prevEatingEndTime
            } else {
                planData.fastingLength = eatingStartTime - dbFastingStartTime
            }
            currentPeriodStartTime = dbFastingStartTime
            planData.fastingStartTime = dbFastingStartTime
            currentPeriodLength = planData.fastingLength
        } else if (currentTimeInMillis < preFastingStartTime) {
            currentPeriod = PLAN_EATING
            currentPeriodStartTime = eatingStartTime
            currentPeriodLength = eatingPeriodLength
            planData.fastingStartTime = 0L
            planData.fastingLength = 0L
        } else {
            currentPeriod = PLAN_FASTING
            // Same rule for the evening window: a stored start at or after preFastingStartTime is
            // kept, and the length is set so the window still ends at eatingStartTime +
            // PLAN_DAY_PERIOD, tomorrow's eating start.
            if (dbFastingStartTime < preFastingStartTime) {
                planData.fastingLength = fastingPeriodLength
            } else {
                planData.fastingLength = PLAN_DAY_PERIOD - (dbFastingStartTime - eatingStartTime)
                preFastingStartTime = dbFastingStartTime
            }
            currentPeriodStartTime = preFastingStartTime
            planData.fastingStartTime = preFastingStartTime
            currentPeriodLength = planData.fastingLength
        }
        // Stores today's date for the configured clock time, whatever day the saved value was on.
        planData.eatingStartTime = eatingStartTime
    }

    fun stopPlan() {
        callback?.toEnd()
        release()
    }

    /**
     * Ends the current window now and switches to the other one. The timer calls it at 100%
     * progress. The new length counts from this moment, so the cycle shifts to the time of the
     * switch.
     */
    fun stopPeriod() {
        val currentTimeInMillis = System.currentTimeMillis()
        if (currentPeriod == PLAN_EATING) {
            currentPeriod = PLAN_FASTING
            fastingStartTime = currentTimeInMillis
            planData.fastingStartTime = fastingStartTime
            currentPeriodLength = PLAN_DAY_PERIOD - planData.eatingLength
            planData.fastingLength = currentPeriodLength
            // After switching to fasting, the stored eating start becomes the moment this fasting
            // window will end.
            planData.eatingStartTime = currentPeriodLength + currentTimeInMillis
        } else {
            currentPeriod = PLAN_EATING
            eatingStartTime = currentTimeInMillis
            planData.eatingStartTime = eatingStartTime
            planData.fastingStartTime = 0L
            currentPeriodLength = planData.eatingLength
        }
        planData.period = currentPeriod
        currentPeriodStartTime = currentTimeInMillis
        callback?.onPlanPrepared(currentPeriod, currentTimeInMillis, 0)
    }

    /**
     * Cancels any earlier timer first so only one task ticks; ticks start at once and repeat every
     * 1000 ms on the timer's own thread.
     */
    private fun runPlan() {
        callback?.onPlanPrepared(currentPeriod, currentPeriodStartTime, 0)
        if (executeTimer != null) {
            executeTimer?.cancel()
            executeTimer = null
        }
        executeTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    val currentTime = System.currentTimeMillis()
                    // The lower bound of 1 keeps a zero length from being used as a divisor.
                    val periodLength = max(1L, currentPeriodLength)
                    val elapsedTime = currentTime - currentPeriodStartTime
                    // Integer math keeps two decimals: 1500 ms of 4000 gives 10000 × 1500 / 4000 =
                    // 3750, then 37.5.
                    val progress = min(
                        100F, ((10000 * elapsedTime / periodLength).toFloat() / 100)
                    )
                    // This tick reports nothing; stopPeriod has already reset the start and
                    // length, so the next tick reports the new window from 0.
                    if (progress >= 100) {
                        stopPeriod()
                        return
                    }
                    val remainingTime = periodLength - elapsedTime
                    callback?.onTimeTick(
                        progress, elapsedTime,
                        formatLastTime(elapsedTime),
                        remainingTime, formatLastTime(remainingTime)
                    )
                }
            }, 0, 1000)
        }
    }

    /**
     * Stops ticking; a later start creates a fresh timer in runPlan.
     */
    fun release() {
        executeTimer?.cancel()
        executeTimer = null
    }

    private fun readResolve(): Any {
        return getInstance()
    }
}

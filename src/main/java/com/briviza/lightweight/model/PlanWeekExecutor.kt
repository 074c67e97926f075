/*
 * Tracks a multi-day eating and fasting plan against the wall clock and reports progress through a
 * PlanExecuteCallback. init stores the day list and copies the day holding the current time into
 * planData. initPeriodData splits that day into the segment now in effect and stores its bounds in
 * shared fields. runPlan polls those fields every second on a java.util.Timer thread, moving on
 * when a segment or day is used up. init or refreshPlanData must run before start, since start
 * reads planData.
 */
package com.briviza.lightweight.model

import com.briviza.lightweight.callback.PlanExecuteCallback
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max

/**
 * Description: 7天计划执行器
 *
 */
class PlanWeekExecutor private constructor() : Serializable {
    companion object {
        const val ONE_SECOND = 1000L
        const val ONE_MINUTE = 60 * 1000L
        const val ONE_HOUR = 60 * 60 * 1000L
        const val ONE_DAY = 24 * 60 * 60 * 1000L

        @JvmStatic
        fun getInstance(): PlanWeekExecutor = SingletonHolder.mInstance

        // 格式化为 时:分:秒
        fun formatLastTime(time: Long): String {
            return String.format(
                "%02d:%02d:%02d",
                (time / ONE_HOUR).toInt(),
                (time / ONE_MINUTE).mod(60L).toInt(),
                (time / ONE_SECOND).mod(60L).toInt()
            )
        }
    }

    private object SingletonHolder {
        val mInstance = PlanWeekExecutor()
    }

    /**
     * Makes deserialization return the shared instance rather than a second executor.
     */
    private fun readResolve(): Any = SingletonHolder.mInstance

    private var currentPeriod = PLAN_EATING   //当前执行阶段 0 进食期 1 断食期
    /**
     * Bounds of the segment in effect, written only by initPeriodData and read by the timer task
     * on each tick.
     */
    private var currentPeriodLength = 0L
    private var currentPeriodStartTime = 0L
    private var currentPeriodEndTime = 0L
    private var eatingPeriodLength = 0L
    private var fastingPeriodLength = 0L

    private var planList = arrayListOf<WeekItemBean>()   //计划数据
    /**
     * A separate object filled by copyData, so changing it never alters an element of planList.
     */
    private var planData = WeekItemBean()   //当前执行计划数据

    private var executeTimer: Timer? = Timer()   //执行计时器
    private var callback: PlanExecuteCallback? = null

    fun init(list: ArrayList<WeekItemBean>) {
        // An empty list leaves the previous plan and planData untouched.
        if (list.isEmpty()) return
        planList.clear()
        planList.addAll(list)
        val currentTime = System.currentTimeMillis()
        var index = 0
        // The last day whose 24-hour window holds the current time wins; if none does, index stays
        // 0 and the first day is used.
        list.forEachIndexed { i, it ->
            if (currentTime in it.date until (it.date + ONE_DAY)) index = i
        }
        planData.copyData(list[index])
    }

    fun setPlanCallback(callback: PlanExecuteCallback) {
        this.callback = callback
    }

    fun start() {
        initPeriodData()
        runPlan()
    }

    /**
     * Reloads the plan and recomputes the segment without touching the timer; a running task reads
     * the new bounds on its next tick.
     */
    fun refreshPlanData(list: ArrayList<WeekItemBean>) {
        init(list)
        initPeriodData()
        callback?.onPlanPrepared(currentPeriod, currentPeriodStartTime, currentPeriodEndTime)
    }

    private fun initPeriodData() {
        eatingPeriodLength = planData.eatingLength
        fastingPeriodLength = planData.fastingLength
        val startTime = planData.date
        val currentTime = System.currentTimeMillis()
        if (eatingPeriodLength == 0L) {
            currentPeriod = PLAN_FASTING // 全断食
            currentPeriodLength = ONE_DAY
            currentPeriodStartTime = startTime
            currentPeriodEndTime = startTime + ONE_DAY
            return
        }

        // When eating starts at midnight, the day runs eating, then fasting, then eating for
        // whatever remains; with 8h eating and 16h fasting, 10h into the day falls in fasting from
        // 8h to 24h.
        if (planData.eatingStartTime == startTime) {
            if (currentTime < startTime + eatingPeriodLength) {
                currentPeriod = PLAN_EATING // 进食期
                currentPeriodLength = eatingPeriodLength
                currentPeriodStartTime = startTime
                currentPeriodEndTime = startTime + eatingPeriodLength

            } else if (currentTime < startTime + eatingPeriodLength + fastingPeriodLength) {
                currentPeriod = PLAN_FASTING // 断食期
                currentPeriodLength = fastingPeriodLength
                currentPeriodStartTime = startTime + eatingPeriodLength
                currentPeriodEndTime = startTime + eatingPeriodLength + fastingPeriodLength

            } else {
                currentPeriod = PLAN_EATING // 进食期
                // max keeps the length at zero when eating plus fasting fills or exceeds the day.
                currentPeriodLength = max(ONE_DAY - eatingPeriodLength - fastingPeriodLength, 0L)
                currentPeriodStartTime = startTime + eatingPeriodLength + fastingPeriodLength
                currentPeriodEndTime = startTime + ONE_DAY
            }
            return
        }

        // When eating starts later, the day runs fasting, then eating, then fasting to midnight;
        // with eating at 6h for 8h, 5h gives fasting from 0h to 6h and 15h gives fasting from 14h
        // to 24h.
        val eatingStartTime = planData.eatingStartTime
        if (currentTime < eatingStartTime) {    // 未到进食期
            currentPeriod = PLAN_FASTING //断食期
            currentPeriodLength = eatingStartTime - startTime
            currentPeriodStartTime = startTime
            currentPeriodEndTime = eatingStartTime
        } else if (currentTime < eatingStartTime + eatingPeriodLength) {    // 进食期
            currentPeriod = PLAN_EATING // 进食期
            currentPeriodLength = eatingPeriodLength
            currentPeriodStartTime = eatingStartTime
            currentPeriodEndTime = eatingStartTime + eatingPeriodLength
        } else {    // 其他时段
            currentPeriod = PLAN_FASTING //断食期
            currentPeriodStartTime = eatingStartTime + eatingPeriodLength
            currentPeriodEndTime = startTime + ONE_DAY
            currentPeriodLength = currentPeriodEndTime - currentPeriodStartTime
        }
    }

    fun stopPlan() {
        callback?.toEnd()
        this.release()
    }

    private fun runPlan() {
        callback?.onPlanPrepared(currentPeriod, currentPeriodStartTime, currentPeriodEndTime)
        // Cancelling the earlier timer keeps repeated start calls from leaving two tasks ticking.
        executeTimer?.cancel()
        executeTimer = null

        executeTimer = Timer()
        // Runs at once, then every second, on the Timer's own background thread, so callbacks
        // arrive off the caller's thread.
        executeTimer?.schedule(object : TimerTask() {
            override fun run() {
                val currentTime = System.currentTimeMillis()

                // max(1, ..) keeps a zero length (the day's last segment, or a day that is over)
                // from dividing by zero.
                val periodLength = max(1L, currentPeriodEndTime - currentPeriodStartTime)
                val usedTime = currentTime - currentPeriodStartTime
                val remainTime = currentPeriodEndTime - currentTime
                // Percent keeps two decimals through integer math: 3h used of 8h gives
                // 10800000*10000/28800000 = 3750, then 37.5.
                val percent: Float = (usedTime * 10000 / periodLength).toFloat() / 100

                if (percent >= 100) {
                    // Past the day's end a new plan day is looked up; otherwise the next segment
                    // of the same day is derived from the current time.
                    if (currentTime >= planData.date + ONE_DAY) {
                        toNextDay()
                    } else {
                        autoEnterNextPeriod()
                    }
                } else callback?.onTimeTick(
                    percent,
                    usedTime,
                    formatLastTime(usedTime),
                    remainTime,
                    formatLastTime(remainTime)
                )
            }
        }, 0, ONE_SECOND)
    }

    private fun toNextDay() {
        val currentTime = System.currentTimeMillis()
        var index = -1
        // Unlike init there is no fallback index: when no plan day holds the current time, the
        // plan ends.
        planList.forEachIndexed { i, it ->
            if (currentTime in it.date until (it.date + ONE_DAY)) index = i
        }
        if (index < 0) {
            stopPlan()
            return
        }
        planData.copyData(planList[index])
        initPeriodData()
        callback?.toNext(currentPeriod, currentPeriodStartTime, currentPeriodEndTime)
    }

    private fun autoEnterNextPeriod() {
        initPeriodData()
        callback?.toNext(currentPeriod, currentPeriodStartTime, currentPeriodEndTime)
        // A zero-progress tick is sent at once so the listener resets before the next timed tick.
        callback?.onTimeTick(0F, 0, formatLastTime(0), currentPeriodLength,
            formatLastTime(currentPeriodLength))
    }

    fun release() {
        executeTimer?.cancel()
        executeTimer = null
    }

    fun getPlanData(): ArrayList<WeekItemBean> = planList
}

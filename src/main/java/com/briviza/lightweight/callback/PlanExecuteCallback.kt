/*
 * Receives a timed plan's events: preparation with its period and time span, tick progress, moves
 * to the next period, and the end.
 */
package com.briviza.lightweight.callback

interface PlanExecuteCallback {
    fun onPlanPrepared(currentPeriod:Int,startTime:Long,endTime:Long)

    fun onTimeTick(
        progress: Float,
        elapsedTime: Long,
        elapsedTimeFormat: String,
        remainingTime: Long,
        remainingTimeFormat: String
    )

    fun toNext(period:Int,startTime:Long,endTime:Long)

    fun toEnd()
}

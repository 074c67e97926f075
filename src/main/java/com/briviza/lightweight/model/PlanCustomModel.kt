/*
 * Holds one custom plan's mode, current period, and each period's start time and length; the
 * executors keep their own instance and refresh it field by field through copyValue.
 */
package com.briviza.lightweight.model

data class PlanCustomModel (
    var mode: Int,                    // 3001：自由；3005：定产时
    var period: Int = PLAN_EATING,    // 0、进食期；1、禁食期
    var eatingStartTime: Long = 0,
    var eatingLength: Long = 0,       // 定时模式使用，单位毫秒。
    var fastingStartTime: Long = 0,
    var fastingLength: Long = 0       // 定时模式使用，单位毫秒。
) {
    fun copyValue(model: PlanCustomModel) {
        mode = model.mode
        period = model.period
        eatingStartTime = model.eatingStartTime
        fastingStartTime = model.fastingStartTime
        fastingLength = model.fastingLength
        eatingLength = model.eatingLength
    }
}

/*
 * Holds a daily plan's mode, its fasting and eating lengths in hours and its start time, and maps
 * each known mode to its fasting/eating split.
 */
package com.briviza.lightweight.model

import com.briviza.lightweight.utils.PlanMode

data class PlanDailyModel(
    var mode: Int, var fastingLength: Int,
    var eatingLength: Int, var startTime: Long
) {
    /**
     * Delegates with 12/12 and then overwrites both lengths from the mode, e.g. MODE_DAY_1806
     * gives 18 fasting and 6 eating; unknown modes keep 12/12.
     */
    constructor(mode: Int, startTime: Long) : this(mode, 12, 12, startTime) {
        when (mode) {
            PlanMode.MODE_DAY_1608 -> { // 16：8，禁食16小时
                fastingLength = 16
                eatingLength = 8
            }
            PlanMode.MODE_DAY_2301 -> { // 23：1，禁食23小时
                fastingLength = 23
                eatingLength = 1
            }
            PlanMode.MODE_DAY_2004 -> { // 20：4，禁食20小时
                fastingLength = 20
                eatingLength = 4
            }
            PlanMode.MODE_DAY_1806 -> { // 18：6，禁食18小时
                fastingLength = 18
                eatingLength = 6
            }
            PlanMode.MODE_DAY_1410 -> { // 14：10，禁食14小时
                fastingLength = 14
                eatingLength = 10
            }
            else -> { // 其他模式，默认12：12
                fastingLength = 12
                eatingLength = 12
            }
        }
    }

    /**
     * Copies field by field, so the instance held by PlanDailyExecutor stays the same object.
     */
    fun copyValue(model: PlanDailyModel) {
        this.mode = model.mode
        this.startTime = model.startTime
        this.fastingLength = model.fastingLength
        this.eatingLength = model.eatingLength
    }
}

/*
 * Describes a chosen plan mode and, through the two-argument constructor, builds its seven
 * WeekItemBean days starting at today's midnight. Each day defaults to eating for the whole day
 * from midnight; fasting days get eatingLength 0, which PlanWeekExecutor treats as a full fasting
 * day, plus a day-long fasting window.
 */
package com.briviza.lightweight.model

import android.os.Parcelable
import com.briviza.lightweight.model.PlanWeekExecutor.Companion.ONE_DAY
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.PlanMode
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat

/**
 * Description:  7天计划实体
 *
 */
@Parcelize
data class PlanWeekModel(
    var model: Int,
    var startTime: Long,
    var showMark: Boolean = false,
    var planList: ArrayList<WeekItemBean>?
) : Parcelable {
    /**
     * startTime is the moment of construction, not midnight, while each day's date is a midnight
     * boundary; planList is null until the body assigns the generated list.
     */
    constructor(
        model: Int,
        showMark: Boolean
    ) : this(
        model = model,
        startTime = System.currentTimeMillis(),
        showMark = showMark,
        planList = null
    ) {
        val list = arrayListOf<WeekItemBean>()
        val todayZeroTime = DateUtil.getTodayZeroTimeInMillis()
        // Formats with the device's default locale and time zone.
        val sdf = SimpleDateFormat("MM-dd")
        // 从今天起连续7天：2005 第3天断食，2010 隔天断食，其他 第3、5天断食
        when (model) {
            PlanMode.MODE_WEEK_6P1 -> {
                for (i in 0 until 7) {
                    // i is an Int but ONE_DAY is a Long, so the product is computed in Long; index
                    // 2 gives todayZeroTime + 172800000.
                    val day = todayZeroTime + i * ONE_DAY
                    val item = WeekItemBean(
                        date = day,
                        dateString = sdf.format(day),
                        eatingStartTime = day,
                        eatingLength = ONE_DAY,
                        showMark = showMark
                    )
                    // Only index 2, the third day, switches to fasting.
                    if (i == 2) {
                        item.fastingStartTime = day
                        item.fastingLength = ONE_DAY
                        item.eatingStartTime = 0L
                        item.eatingLength = 0L
                    }
                    list.add(item)
                }
            }
            PlanMode.MODE_WEEK_10IN2 -> {
                for (i in 0 until 7) {
                    val day = todayZeroTime + i * ONE_DAY
                    val item = WeekItemBean(
                        date = day,
                        dateString = sdf.format(day),
                        eatingStartTime = day,
                        eatingLength = ONE_DAY,
                        showMark = showMark
                    )
                    // Odd indices 1, 3 and 5 fast, so indices 0 and 6 both stay eating days.
                    if (i % 2 == 1) {
                        item.fastingStartTime = day
                        item.fastingLength = ONE_DAY
                        item.eatingStartTime = 0L
                        item.eatingLength = 0L
                    }
                    list.add(item)
                }
            }
            else -> {
                for (i in 0 until 7) {
                    val day = todayZeroTime + i * ONE_DAY
                    val item = WeekItemBean(
                        date = day,
                        dateString = sdf.format(day),
                        eatingStartTime = day,
                        eatingLength = ONE_DAY,
                        showMark = showMark
                    )
                    // Any other mode value, known or not, falls through to fasting on indices 2
                    // and 4.
                    if (i == 2 || i == 4) {
                        item.fastingStartTime = day
                        item.fastingLength = ONE_DAY
                        item.eatingStartTime = 0L
                        item.eatingLength = 0L
                    }
                    list.add(item)
                }
            }
        }
        // Replaces the null passed to the primary constructor.
        planList = list
    }
}

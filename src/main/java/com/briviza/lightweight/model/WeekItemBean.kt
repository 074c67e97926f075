/*
 * Holds one plan day: its midnight date, a display label and the eating and fasting windows in
 * milliseconds, parcelable for passing between Android components.
 */
package com.briviza.lightweight.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Description: 计划时间数据实体
 *
 */
@Parcelize
data class WeekItemBean(
    var date: Long = 0L,
    var dateString: String? = "",
    var eatingStartTime: Long = 0L,
    var eatingLength: Long = 0L,
    var fastingStartTime: Long = 0L,
    var fastingLength: Long = 0L,
    var showMark: Boolean = false
) : Parcelable {

    /**
     * Copies every field onto this instance, so the executor's planData object keeps its identity
     * while its contents change.
     */
    fun copyData(itemBean: WeekItemBean) {
        this.date = itemBean.date
        this.dateString = itemBean.dateString
        this.eatingStartTime = itemBean.eatingStartTime
        this.eatingLength = itemBean.eatingLength
        this.fastingStartTime = itemBean.fastingStartTime
        this.fastingLength = itemBean.fastingLength
        this.showMark = itemBean.showMark
    }
}

/*
 * Binds each day of a weekly fasting plan to a row whose two-thumb range bar spans one day, with
 * thumb positions in seconds from the day's start. convert decides which coloured span stands for
 * fasting and places the thumbs and their HH:mm labels from the item's millisecond fields. It then
 * installs a listener that writes dragged positions back into that same item. The two Long
 * formatters build the labels, and the colours are read from resources once the adapter is
 * attached.
 */
package com.briviza.lightweight.adapter

import android.app.AlarmManager
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.briviza.lightweight.R
import com.briviza.lightweight.model.WeekItemBean
import com.briviza.lightweight.utils.DateUtil
import kotlin.math.max
import kotlin.math.min

class PlanEditAdapter : BaseQuickAdapter<WeekItemBean, BaseViewHolder>(R.layout.item_plan_edit_layout, null) {


    /**
     * These defaults are kept only until onAttachedToRecyclerView resolves the resource colours
     * through context.
     */
    private var colorMain = Color.RED
    private var colorYellow = Color.YELLOW
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        colorMain = ContextCompat.getColor(context, R.color.main_color)
        colorYellow = ContextCompat.getColor(context, R.color.yellow)
    }

    override fun convert(holder: BaseViewHolder, item: WeekItemBean) {
        //星期处理
        holder.setText(R.id.item_date_tv, DateUtil.isTodayOrElse(context, item.dateString))

        val fastingTv = holder.getView<TextView>(R.id.item_fasting_tv)
        val rangeBar = holder.getView<RangeSeekBar>(R.id.item_range_bar)
        fastingTv.text = context.getString(R.string.fasting_time_format) + " " +
                item.fastingLength.formatHourMinuteTime()
        // Lengths are stored in milliseconds, and dividing by 1000 gives the seconds that the
        // bar's progress values use.
        val eatingTime = item.eatingLength / 1000L
        val fastingTime = item.fastingLength / 1000L
        val baseTime = item.date
        val nextDayTime = baseTime + AlarmManager.INTERVAL_DAY
        val eatingStartTime = item.eatingStartTime

        // True when the span between the thumbs is fasting and eating lies outside it. The
        // listener reads this flag to map the thumbs back to eating and fasting.
        val isEatingOnMain: Boolean
        rangeBar.setEnableThumbOverlap(false)
        // This is the offset of the eating start from the day's start in seconds, held at 0 if
        // eating began before the day.
        var progressEatingStartTime = max(0L, (eatingStartTime - baseTime) / 1000)
        var progressEatingEndTime: Long
        //一段当进食，一段当过夜
        // Eating that starts at midnight or runs into the next day makes the span between thumbs
        // the fasting window. The colours are swapped against the other branch.
        if (eatingStartTime == baseTime || eatingStartTime + item.eatingLength >= nextDayTime) {
            rangeBar.setProgressColor(colorYellow, colorMain)
            isEatingOnMain = true
            // The left thumb marks the fasting start here, held at 0 the same way.
            progressEatingStartTime = max(0L, (item.fastingStartTime - baseTime) / 1000)
            progressEatingEndTime = progressEatingStartTime + fastingTime
            rangeBar.setProgress(
                progressEatingStartTime.toFloat(),
                min(SECOND_IN_DAY.toFloat(), progressEatingEndTime.toFloat())
            )
            // The label uses the uncapped end, so a fast from 20:00 lasting 16 h reads 36:00 even
            // though the thumb stops at 86400 s.
            rangeBar.rightSeekBar.setIndicatorText(
                progressEatingStartTime.times(1000L).plus(item.fastingLength).formatLastTime()
            )
        } else {
            rangeBar.setProgressColor(colorMain, colorYellow)
            isEatingOnMain = false
            // Here the inner span is eating, so the right thumb is the start plus the eating
            // seconds, e.g. 32400 + 28800 = 61200 (09:00 to 17:00).
            progressEatingEndTime = progressEatingStartTime + eatingTime
            rangeBar.setProgress(
                progressEatingStartTime.toFloat(),
                min((progressEatingStartTime + eatingTime).toFloat(), SECOND_IN_DAY.toFloat())
            )
            rangeBar.rightSeekBar.setIndicatorText(
                progressEatingStartTime.times(1000L).plus(item.eatingLength).formatLastTime()
            )
        }
        rangeBar.leftSeekBar.setIndicatorText(progressEatingStartTime.times(1000L).formatLastTime())
        val maxRangeLength = AlarmManager.INTERVAL_DAY
        rangeBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Only drags edit the item, and progress set from code is ignored.
                if (!isFromUser) return
                val leftPrecise = leftValue.toLong() * 1000
                val rightPrecise = rightValue.toLong() * 1000
                // With thumbs at 32400 and 61200 s, eatingLength = 86,400,000 − 61,200,000 =
                // 25,200,000 ms, the part after the right thumb. fastingLength = 86,400,000 −
                // 32,400,000 − 25,200,000 = 28,800,000 ms, the 8 h between the thumbs, held at 0
                // if the thumbs crossed.
                val eatingLength = maxRangeLength - rightPrecise
                val fastingLength = max(maxRangeLength - leftPrecise - eatingLength, 0L)
                // When the inner span is fasting and the left thumb sits at 0, eating is the part
                // after the right thumb. Otherwise eating is taken as the part from the day's
                // start to the left thumb, and fasting begins there.
                if (isEatingOnMain) {
                    item.fastingLength = fastingLength
                    if (leftPrecise == 0L) {
                        item.eatingLength = eatingLength
                        item.eatingStartTime = baseTime + (maxRangeLength - eatingLength)
                        item.fastingStartTime = baseTime
                    } else {
                        item.eatingLength = leftPrecise
                        item.eatingStartTime = baseTime
                        item.fastingStartTime = baseTime + leftPrecise
                    }
                } else {
                    // When the inner span is eating, it becomes eatingLength and fasting is the
                    // rest of the day, so 8 h of eating leaves 16 h of fasting. A left thumb at 0
                    // starts eating at the day's start.
                    item.fastingLength = AlarmManager.INTERVAL_DAY - fastingLength
                    if (leftPrecise == 0L) {
                        item.eatingLength = fastingLength
                        item.eatingStartTime = baseTime
                        item.fastingStartTime = baseTime + (maxRangeLength - eatingLength)
                    } else {
                        item.eatingLength = fastingLength
                        item.eatingStartTime = baseTime + leftPrecise
                        item.fastingStartTime = baseTime
                    }
                }
                // The labels and the fasting text are refreshed from the new positions without
                // rebinding the row.
                rangeBar.leftSeekBar.setIndicatorText(
                    leftPrecise.formatLastTime()
                )
                rangeBar.rightSeekBar.setIndicatorText(
                    rightPrecise.formatLastTime()
                )
                fastingTv.text = context.getString(R.string.fasting_time_format) + " " +
                        item.fastingLength.formatHourMinuteTime()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

        })
    }

    /**
     * 毫秒转为 HH:mm
     */
    fun Long.formatLastTime(): String {
        // Hours are not wrapped at 24: 34,200,000 ms gives 9 hours and 570 mod 60 = 30 minutes,
        // i.e. "09:30", while 93,600,000 ms gives "26:00".
        val hour = (this / ONE_HOUR_TIME).toInt()
        val minute = (this / 60000L).mod(60)
        return String.format("%02d",hour) + ":" + String.format("%02d",minute)
    }


    //15时45分钟
    fun Long.formatHourMinuteTime(): String {
        // This splits the value the same way as formatLastTime, but leaves out the minute part
        // when it is 0, so 57,600,000 ms shows only the hour text.
        val hour = (this / ONE_HOUR_TIME).toInt()
        val minute = ((this / 60000L).mod(60))
        if(minute == 0){
            return String.format("%02d",hour) + context.getString(R.string.hour_upper)
        }
        return String.format("%02d",hour) + context.getString(R.string.hour_upper) +
                String.format("%02d",minute) + context.getString(R.string.minute)
    }

    companion object {
        /**
         * The number of seconds in a day, which is the unit and the upper bound of the thumb
         * positions.
         */
        private const val SECOND_IN_DAY = 86400
        private const val ONE_HOUR_TIME = 3600000L
    }

}

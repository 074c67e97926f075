/*
 * Bottom popup where the user picks a day, an hour and a minute, and the popup returns that
 * instant in epoch milliseconds through callback. Times later than now are refused. onCreate fills
 * the three wheels and preselects them from currentTime. Item-selected listeners keep selectDay,
 * selectHour and selectMinute in step with user scrolls. On confirm, getSelectTime rebuilds a
 * timestamp from those three fields relative to today's midnight.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.aigestudio.wheelpicker.WheelPicker
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BottomPopupView
import com.briviza.lightweight.R
import com.briviza.lightweight.toast
import com.briviza.lightweight.utils.DateUtil
import java.text.SimpleDateFormat

class CustomPlanTimeSelectPop(context: Context,
                              private val currentTime : Long,
                              private val callback: (Long) -> Unit)
    : BottomPopupView(context) {

    /**
     * These defaults are overwritten in onCreate from currentTime before the user can press
     * confirm.
     */
    private var selectDay : Int = 0
    private var selectHour : String = "08"
    private var selectMinute : String = "09"

    /**
     * One day is 86,400,000 ms, used to step back from today's midnight.
     */
    private val oneDay : Long = 24 * 60 * 60 * 1000

    override fun getImplLayoutId(): Int {
        return R.layout.pop_plan_time_select_layout
    }

    override fun onCreate() {
        super.onCreate()

        val dayPicker = findViewById<WheelPicker>(R.id.wheel_day_picker)
        val hourPicker = findViewById<WheelPicker>(R.id.wheel_hour_picker)
        val minutePicker = findViewById<WheelPicker>(R.id.wheel_minute_picker)

        findViewById<View>(R.id.pop_cancel_tv).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.pop_confirm_tv).setOnClickListener {
            val selectTime = getSelectTime()
            // A choice later than the present moment is rejected with a toast, and the popup stays
            // open so the user can pick again.
            if (selectTime > System.currentTimeMillis()) {
                context.toast(context.getString(R.string.prohibit_choose_future_time))
                return@setOnClickListener
            }

            callback.invoke(selectTime)
            dismiss()
        }

        dayPicker.data = getDayData()
        val hourStrList : MutableList<String> = mutableListOf()
        val minuteStrList : MutableList<String> = mutableListOf()
        // Produces "00" to "23", the same zero-padded form that HH:mm yields, so indexOf below
        // finds the matching entry.
        for (i in 0 until 24) {
            val hour = String.format("%02d", i)
            hourStrList.add(hour)
        }
        for (i in 0 until 60) {
            val minute = String.format("%02d", i)
            minuteStrList.add(minute)
        }
        hourPicker.data = hourStrList
        minutePicker.data = minuteStrList

        dayPicker.typeface = Typeface.DEFAULT_BOLD
        hourPicker.typeface = Typeface.DEFAULT_BOLD
        minutePicker.typeface = Typeface.DEFAULT_BOLD

        dayPicker.setOnItemSelectedListener { picker, data, position ->
            selectDay = position
        }
        hourPicker.setOnItemSelectedListener { picker, data, position ->
            selectHour = data.toString()
        }
        minutePicker.setOnItemSelectedListener { picker, data, position ->
            selectMinute = data.toString()
        }

        val sdf = SimpleDateFormat("HH:mm")

        val currentTimeStr : String? = sdf.format(currentTime)
        val currentTimeText : String = currentTimeStr ?: "08:30"

        // HH:mm always puts the hour at 0..2 and the minute at 3..5. For example, 07:45 gives "07"
        // and "45", at hour index 7 and minute index 45.
        selectHour = currentTimeText.substring(0,2)
        selectMinute = currentTimeText.substring(3,5)

        hourPicker.setSelectedItemPosition(hourStrList.indexOf(selectHour), false)
        minutePicker.setSelectedItemPosition(minuteStrList.indexOf(selectMinute), false)

        val today = DateUtil.getTodayZeroTimeInMillis()
        // Any time older than yesterday's midnight falls to index 2. selectDay follows the shown
        // day, as the listener does not fire here.
        if (currentTime > today) {  // 今天
            selectDay = 0
        }else if (currentTime > today - oneDay) {   // 昨天
            selectDay = 1
        }else {
            selectDay = 2
        }
        dayPicker.setSelectedItemPosition(selectDay, false)

    }

    /**
     * Worked example: selectDay 1 at 07:45 gives today + 7*3,600,000 + 45*60,000 = today +
     * 27,900,000, then minus 86,400,000 for yesterday. The hour and minute terms are Int; their
     * largest value, 23*3,600,000 + 59*60,000 = 86,340,000, stays within Int range before it is
     * added to the Long.
     */
    private fun getSelectTime() : Long {
        val today = DateUtil.getTodayZeroTimeInMillis()

        val selectHourVal = selectHour.toInt()
        val selectMinuteVal = selectMinute.toInt()

        var selectTime = today + selectHourVal * 60 * 60 * 1000 + selectMinuteVal * 60 * 1000

        when (selectDay) {
            0 -> {
                return selectTime
            }
            1 -> {
                selectTime -= oneDay
                return selectTime
            }
            else -> {
                selectTime -= oneDay * 2
                return selectTime
            }
        }
    }

    /**
     * getSelectTime treats index 0 as today, index 1 as yesterday and any other index as two days
     * back, so the array's entries have to follow that order.
     */
    private fun getDayData() : MutableList<String> {
        val daySelect = context.resources.getStringArray(R.array.PlanDaySelectArray)
        return daySelect.toMutableList()
    }

    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }

}

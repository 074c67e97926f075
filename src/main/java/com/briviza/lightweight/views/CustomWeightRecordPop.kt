/*
 * Bottom popup for entering a weight on a custom keypad and choosing when it was recorded. Keypad
 * taps all go through clickNum, which edits currentWeight and its label. Tapping the date label
 * slides up a panel with day, hour and minute wheels, whose listeners only store selectDay,
 * selectHour and selectMinute. Confirm turns those into epoch millis through selectTime, rejects
 * future times, and copies the result into recordTime and the date label. Save builds a
 * WeightRecordBean from currentWeight and recordTime, stores it through Preferences, hands it to
 * the callback and dismisses.
 */
package com.briviza.lightweight.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BottomPopupView
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.WeightRecordBean
import com.briviza.lightweight.getDp
import com.briviza.lightweight.toast
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import java.text.SimpleDateFormat

class CustomWeightRecordPop(
    context: Context,
    private var currentWeight: Float,
    private val callback: (WeightRecordBean) -> Unit
) : BottomPopupView(context) {

    private var weightNumTv: TextView? = null
    /**
     * Once set, digit taps replace the tenths instead of extending the whole number; only the AC
     * key clears it.
     */
    private var isDotClicked = false
    /**
     * Wheel index, which is also the number of days back: 0 today, 1 yesterday, n days ago,
     * matching both dateDayList and selectTime.
     */
    private var selectDay: Int = 0 // 选择的日期
    private var selectHour: String = "08"
    private var selectMinute: String = "09"
    /**
     * The time the date label shows, which save stores; only confirm changes it.
     */
    private var recordTime: Long = 0L
    private val oneDay: Long = 86400000
    private var updateDateLayout: View? = null
    private val dateDayList = ArrayList<String>()
    /**
     * A key's position in this list equals the digit it enters, since the loop below passes the
     * index to clickNum.
     */
    private val tabButtonIds = arrayListOf(R.id.tab_num0_tv, R.id.tab_num1_tv, R.id.tab_num2_tv,
        R.id.tab_num3_tv, R.id.tab_num4_tv, R.id.tab_num5_tv, R.id.tab_num6_tv,R.id.tab_num7_tv,R.id.tab_num8_tv
        ,R.id.tab_num9_tv)
    /**
     * Makes the first digit replace the prefilled weight rather than append to it; AC does not
     * reset it.
     */
    private var isFirstClick: Boolean = true
    private val animDuration: Long = 300
    override fun getImplLayoutId(): Int = R.layout.pop_weight_record_layout

    override fun onCreate() {
        super.onCreate()
        val popDateTv: TextView? = findViewById(R.id.pop_date_tv)
        updateDateLayout = findViewById(R.id.update_time_layout)
        val tvCancel: View? = findViewById(R.id.tv_cancel)
        tvCancel?.setOnClickListener {
            hideUpdateTimeLayout()
        }
        val tvConfirm: View? = findViewById(R.id.tv_confirm)
        tvConfirm?.setOnClickListener {
            // A rejected future time leaves the panel open and recordTime unchanged.
            if (selectTime > System.currentTimeMillis()){
                context.toast(context.getString(R.string.prohibit_choose_future_time))
            }else{
                val day = dateDayList[selectDay]
                popDateTv?.text = "$day $selectHour:$selectMinute"
                recordTime = selectTime
                hideUpdateTimeLayout()
            }
        }
        weightNumTv = findViewById(R.id.weight_num_tv)
        weightNumTv?.text = String.format("%.1f", currentWeight)
        popDateTv?.setOnClickListener {
            showUpdateTimeLayout()
        }
        val tabDotTv: View? = findViewById(R.id.tab_dot_tv)
        tabDotTv?.setOnClickListener {
            // 100 and 200 lie outside the digit range 0 to 9, so clickNum reads them as dot and
            // clear.
            clickNum(100)
        }

        val tabAcTv: View? = findViewById(R.id.tab_ac_tv)
        tabAcTv?.setOnClickListener {
            clickNum(200)
        }

        tabButtonIds.forEachIndexed { index, id ->
            val tabNum: View? = findViewById(id)
            tabNum?.setOnClickListener {
                clickNum(index)
            }
        }

        val dayPicker: WheelPicker = findViewById(R.id.wheel_day_picker)
        val hourPicker: WheelPicker = findViewById(R.id.wheel_hour_picker)
        val minutePicker: WheelPicker = findViewById(R.id.wheel_minute_picker)

        findViewById<View>(R.id.pop_close_iv).setOnClickListener {
            dismiss()
        }

        val popSaveTv: View? = findViewById(R.id.pop_save_tv)
        popSaveTv?.setOnClickListener {
            // Uses recordTime rather than the wheels, so wheel moves not followed by confirm are
            // not saved.
            val bean = WeightRecordBean(currentWeight, recordTime)
            Preferences.saveWeightRecord(context, bean)
            callback(bean)
            dismiss()
        }

        // The list must be filled before confirm runs, because confirm indexes it with selectDay.
        dateDayList.clear()
        dateDayList.addAll(getDayData())
        dayPicker.data = dateDayList
        val hourList = ArrayList<String>()
        val minuteList = ArrayList<String>()
        // Zero-padded entries let indexOf find the "HH" and "mm" substrings below, e.g. "07" at
        // position 7.
        for (i in 0..23) {
            hourList.add(String.format("%02d", i))
        }
        for (i in 0..59) {
            minuteList.add(String.format("%02d", i))
        }
        hourPicker.data = hourList
        minutePicker.data = minuteList

        dayPicker.typeface = Typeface.DEFAULT_BOLD
        hourPicker.typeface = Typeface.DEFAULT_BOLD
        minutePicker.typeface = Typeface.DEFAULT_BOLD

        dayPicker.setOnItemSelectedListener { _, _, position ->
            selectDay = position
        }

        hourPicker.setOnItemSelectedListener { _, data, _ ->
            selectHour = data.toString()
        }
        minutePicker.setOnItemSelectedListener { _, data, _ ->
            selectMinute = data.toString()
        }

        //初始化当前时分
        val now = System.currentTimeMillis()
        // Fixed two-digit fields make substring(0, 2) the hour and substring(3, 5) the minute:
        // "14:07" gives "14" and "07".
        val sdf = SimpleDateFormat("HH:mm")
        val time = sdf.format(now) ?: "08:30"
        popDateTv?.text = context.getString(R.string.today) + " $time"
        selectHour = time.substring(0, 2)
        selectMinute = time.substring(3, 5)
        hourPicker.setSelectedItemPosition(hourList.indexOf(selectHour), false)
        minutePicker.setSelectedItemPosition(minuteList.indexOf(selectMinute), false)

        //初始化当前年月日
        //当天 从0点开始到现在
        val todayZeroTimeInMillis = DateUtil.getTodayZeroTimeInMillis()
        // Chooses the wheel position by comparing now with today's midnight; the next branch
        // covers the day before.
        if (now > todayZeroTimeInMillis) {
            dayPicker.setSelectedItemPosition(0, false)
        } else if (now > todayZeroTimeInMillis - oneDay) {
            dayPicker.setSelectedItemPosition(1, false)
        } else {
            dayPicker.setSelectedItemPosition(2, false)
        }
        // Seeds the saved time from the current hour and minute with seconds dropped, so 14:07:45
        // is stored as midnight plus 14 h 7 min.
        recordTime = selectTime
    }

    /**
     * Examples: prefilled 65.3, first tap 7 gives 7.0; then 2 gives 72.0; dot then 6 gives 72.6,
     * and a further 4 gives 72.4; from 72, tapping 5 would make 725, so the value becomes 200.0
     * with a toast.
     */
    private fun clickNum(num: Int) {
        if (num == 100) {
            isDotClicked = true
        } else if (num == 200) {
            isDotClicked = false
            weightNumTv?.text = "0.0"
            currentWeight = 0f
        } else if (isFirstClick) {
            isFirstClick = false
            currentWeight = num.toFloat()
            weightNumTv?.text = String.format("%.1f", currentWeight)
        } else if (isDotClicked) {
            // 小数位直接替换为输入的数字
            currentWeight = currentWeight.toInt() + num * 0.1f
            if (currentWeight > 200) {
                currentWeight = 200f
                context.toast(context.getString(R.string.tip_weight_input_range))
            }
            weightNumTv?.text = String.format("%.1f", currentWeight)
        } else {
            // The fractional part is carried across so that appending a whole-number digit keeps
            // any tenths already entered.
            val fraction = currentWeight - currentWeight.toInt()
            val weight = currentWeight.toInt() * 10 + num
            if (weight > 200) {
                currentWeight = 200f
                weightNumTv?.text = "200.0"
                context.toast(context.getString(R.string.tip_weight_input_range))
                return
            }
            currentWeight = weight + fraction
            weightNumTv?.text = String.format("%.1f", currentWeight)
        }
    }

    /**
     * Midnight today, minus selectDay days, plus the wheel time; yesterday at 08:30 gives zero −
     * 86,400,000 + 30,600,000.
     */
    private val selectTime: Long
        get() {
            val zero = DateUtil.getTodayZeroTimeInMillis()
            //时 分
            val t = selectHour.toInt()*3600000L + selectMinute.toInt()*60000L
            return zero - oneDay * selectDay + t
        }

    /**
     * Returns 183 labels, "today" and "yesterday" followed by MM-dd dates 2 to 182 days back, so
     * each index equals its days-back count.
     */
    private fun getDayData(): List<String> {
        val list = ArrayList<String>()
        val zero = DateUtil.getTodayZeroTimeInMillis()

        val sdf = SimpleDateFormat("MM-dd")
        list.add(context.getString(R.string.today))
        list.add(context.getString(R.string.yesterday))
        for (i in 2..<183) {
            val timeStr = sdf.format(zero - i * oneDay)
            list.add(timeStr)
        }
        return list
    }


    /**
     * Returns early if already visible. Otherwise the panel slides from 300 dp below up to rest
     * over animDuration and becomes visible when the animation starts.
     */
    private fun showUpdateTimeLayout() {
        if (updateDateLayout?.visibility == VISIBLE) return

        // Places the panel at its offset before it turns visible, so it appears from below.
        updateDateLayout?.translationY = getDp(300).toFloat()
        val animator =
            ObjectAnimator.ofFloat(updateDateLayout, "translationY", getDp(300).toFloat(), 0f)

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                updateDateLayout?.visibility = VISIBLE
            }
        })
        animator.interpolator = LinearInterpolator()
        animator.setDuration(animDuration).start()
    }

    /**
     * The panel slides down 300 dp and turns GONE only at the end, so it stays visible while it
     * moves.
     */
    private fun hideUpdateTimeLayout() {
        if (updateDateLayout?.visibility == GONE) return
        val animator =
            ObjectAnimator.ofFloat(updateDateLayout, "translationY", 0f, getDp(300).toFloat())
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                updateDateLayout?.visibility = GONE
            }
        })
        animator.interpolator = LinearInterpolator()
        animator.setDuration(animDuration).start()
    }


}

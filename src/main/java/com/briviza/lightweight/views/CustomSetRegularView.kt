/*
 * Lets the user set a fixed daily eating window: an hour wheel and a minute wheel pick the start
 * time, and minus/plus buttons change its length in half-hour steps. Every change goes through
 * updateEatingTimeView, which turns the picked strings into today's start timestamp and a window
 * length, stores both in fields, and refreshes the begin, end and next-day labels. startPlan,
 * called through PlanCustomViewCallback, reads those two fields and decides whether the user is
 * eating or fasting right now. It then saves the plan at once, or after a confirmation popup when
 * a plan is already stored.
 */
package com.briviza.lightweight.views

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.callback.PlanCustomViewCallback
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.model.PLAN_EATING
import com.briviza.lightweight.model.PLAN_FASTING
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.StringUtils
import java.text.SimpleDateFormat
import kotlin.math.max
import kotlin.math.min
import org.greenrobot.eventbus.EventBus

class CustomSetRegularView : FrameLayout, PlanCustomViewCallback {

    /**
     * Epoch milliseconds of today's chosen start; only updateEatingTimeView writes it and
     * startPlan reads it, so it reflects the last wheel or button change.
     */
    private var eatingStartTimeInMillis: Long = 0L
    private var eatingPeriodLength: Long = 0L
    /**
     * Window length in hours, kept between 0.5 and 12 in steps of 0.5 by the minus and plus
     * handlers; starts at 6.
     */
    private var eatingHours = 6f
    /**
     * Two-digit strings from the wheels; the defaults match the initial wheel positions 8 and 30,
     * so the first update already has a valid start.
     */
    private var timeHourStr: String = "08"
    private var timeMinuteStr: String = "30"


    private var eatingBeginTv: TextView? = null
    private var eatingEndTv: TextView? = null
    private var eatingEndPlusLabel: TextView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_custom_regular_set_view,
            this, true
        )

        val hourLabel = context.getString(R.string.hour)


        val hoursTv = view.findViewById<TextView>(R.id.regular_hours_tv)
        val eatingLastTimeTv = view.findViewById<TextView>(R.id.regular_eating_last_time_tv)
        val minusIv = view.findViewById<View>(R.id.regular_minus_time_iv)
        val plusIv = view.findViewById<View>(R.id.regular_plus_time_iv)
        minusIv.setOnClickListener {
            // Clamped at 0.5, so tapping minus at 0.5 stays at 0.5 instead of reaching zero; plus
            // below clamps at 12 the same way.
            eatingHours = max(0.5f, eatingHours - 0.5f)
            eatingLastTimeTv.text = StringUtils.subZeroAndDot(eatingHours.toString()) + " h"
            hoursTv.text = StringUtils.subZeroAndDot(eatingHours.toString()) + hourLabel
            updateEatingTimeView()
        }
        plusIv.setOnClickListener {
            eatingHours = min(12f, eatingHours + 0.5f)
            hoursTv.text = StringUtils.subZeroAndDot(eatingHours.toString()) + hourLabel
            eatingLastTimeTv.text = StringUtils.subZeroAndDot(eatingHours.toString()) + " h"
            updateEatingTimeView()
        }
        hoursTv.text = StringUtils.subZeroAndDot(eatingHours.toString()) + hourLabel

        val timeHourWheel = view.findViewById<WheelPicker>(R.id.regular_time_hour_wheel)
        val timeMinuteWheel = view.findViewById<WheelPicker>(R.id.regular_time_minute_wheel)
        eatingBeginTv = view.findViewById(R.id.regular_eating_begin_tv)
        eatingEndTv = view.findViewById(R.id.regular_eating_end_tv)
        eatingEndPlusLabel = view.findViewById(R.id.regular_eating_end_plus_label)

        val hourList = arrayListOf<String>()
        val minuteList = arrayListOf<String>()
        // Zero-padded so each item's index equals its numeric value, which lets position 8 select
        // "08" and toInt() parse back the same number.
        for (i in 0..23) {
            hourList.add(String.format("%02d", i))
        }
        for (i in 0..59) {
            minuteList.add(String.format("%02d", i))
        }
        timeHourWheel.typeface = Typeface.DEFAULT_BOLD
        timeMinuteWheel.typeface = Typeface.DEFAULT_BOLD
        timeHourWheel.data = hourList
        timeMinuteWheel.data = minuteList
        timeHourWheel.setOnItemSelectedListener { picker, data, position ->
            timeHourStr = data.toString()
            updateEatingTimeView()
        }
        timeMinuteWheel.setOnItemSelectedListener { picker, data, position ->
            timeMinuteStr = data.toString()
            updateEatingTimeView()
        }
        timeHourWheel.setSelectedItemPosition(8, false)
        timeMinuteWheel.setSelectedItemPosition(30, false)
        // Computes the labels from the default strings directly, whether or not the selections
        // above trigger the item listeners.
        updateEatingTimeView()

    }

    /**
     * Rebuilds the start timestamp and window length from the current fields and refreshes the
     * labels; runs after every wheel or button change and once at construction.
     */
    private fun updateEatingTimeView() {
        val currentTimeStr = "$timeHourStr:$timeMinuteStr"
        val zeroTimeInMillis = DateUtil.getTodayZeroTimeInMillis()

        val timeFormat = SimpleDateFormat("HH:mm")
        // Start counts from today's midnight, e.g. 08:30 gives midnight + 8 h + 30 min, so with 6
        // h the end formats as 14:30.
        eatingStartTimeInMillis =
            zeroTimeInMillis + timeHourStr.toInt() * DateUtils.HOUR_IN_MILLIS + timeMinuteStr.toInt() * DateUtils.MINUTE_IN_MILLIS
        // Half-hour lengths stay exact: 6.5 h becomes 23,400,000 ms.
        eatingPeriodLength = (eatingHours * DateUtils.HOUR_IN_MILLIS).toLong()
        val eatingEndTimeStamp = eatingStartTimeInMillis + eatingPeriodLength
        // Formats with the default time zone as HH:mm without a date, so an end past midnight
        // shows only its clock time.
        var eatingEndTimeStr = timeFormat.format(eatingEndTimeStamp)
        if (eatingEndTimeStr == null) {
            eatingEndTimeStr = "18:30"
        }

        eatingBeginTv?.text = currentTimeStr
        eatingEndTv?.text = eatingEndTimeStr
        // the eating window ends on the next day
        eatingEndPlusLabel?.visibility =
            if (eatingEndTimeStamp > zeroTimeInMillis + DateUtils.DAY_IN_MILLIS) {
                VISIBLE
            } else {
                View.INVISIBLE
            }

    }

    override fun getPlanThemeText(): String {
        return context.getString(R.string.plan_custom_regular_mode)
    }

    override fun getPlanDesText(): String {
        return context.getString(R.string.plan_custom_regular_intro)
    }

    override fun getPlanIntroText(): String {
        return context.getString(R.string.plan_custom_regular_des)
    }

    /**
     * Builds the plan state from the stored start and length, so updateEatingTimeView must have
     * run first; the constructor ensures that.
     */
    override fun startPlan() {
        val currentStamp = System.currentTimeMillis()
        val eatingEndTimeStamp = eatingStartTimeInMillis + eatingPeriodLength
        val stateModel = PlanCustomModel(
            PlanMode.MODE_CUSTOM_REGULAR,
            period = PLAN_EATING,
            eatingStartTime = eatingStartTimeInMillis,
            eatingLength = eatingPeriodLength
        )
        // With a 08:30–14:30 window: at 07:00 the user is fasting for 1.5 h until the start, at
        // 10:00 eating, and at 16:00 fasting until 08:30 tomorrow.
        when {
            currentStamp < eatingStartTimeInMillis -> {
                stateModel.period = PLAN_FASTING
                stateModel.fastingStartTime = currentStamp
                stateModel.fastingLength = eatingStartTimeInMillis - currentStamp

            }
            currentStamp < eatingEndTimeStamp -> {
                stateModel.period = PLAN_EATING
            }
            else -> {
                stateModel.period = PLAN_FASTING
                stateModel.fastingStartTime = currentStamp
                // Adds the negative gap since the window ended to the daily fasting span, which
                // equals start + 24 h − now; at 16:00 with 08:30–14:30 that is −1.5 h + 18 h =
                // 16.5 h.
                stateModel.fastingLength =
                    eatingEndTimeStamp - currentStamp + ((24 - eatingHours) * DateUtils.HOUR_IN_MILLIS).toLong()
            }
        }

        val weekModel = Preferences.getPlanWeekModel(context)
        val dailyModel = Preferences.getPlanDailyModel(context)
        val customModel = Preferences.getPlanCustomModel(context)
        // With no week, daily or custom plan stored, the new plan is saved without asking; the
        // context must be an Activity for the cast below.
        if (weekModel == null && dailyModel == null && customModel == null) {
            Preferences.setPlanCustomModel(context, stateModel)
            EventBus.getDefault().post(MainPageFinishEvent(FinishPage.CUSTOM_REGULAR))
            (context as Activity).finish()
        } else {
            var title = ""
            var positiveTitle = ""
            var negativeTitle = ""
            // A stored flexible custom plan gets restart wording; any other stored plan gets the
            // generic new-plan prompt.
            if (weekModel != null && weekModel.model == PlanMode.MODE_CUSTOM_FLEXIBLE) {
                title = context.getString(R.string.plan_restart_tip)
                positiveTitle = context.getString(R.string.confirm_restart)
                negativeTitle = context.getString(R.string.cancel_later)

            } else {
                title = context.getString(R.string.plan_start_new_tip)
                positiveTitle = context.getString(R.string.confirm)
                negativeTitle = context.getString(R.string.cancel)
            }
            XPopup.Builder(context).asCustom(
                CustomConfirmPop(
                    context,
                    title,
                    positiveTitle,
                    negativeTitle
                ) {
                    // Only the positive button saves and closes; cancelling leaves the stored
                    // plans and this page untouched.
                    if (it) {
                        Preferences.setPlanCustomModel(context, stateModel)
                        EventBus.getDefault()
                            .post(MainPageFinishEvent(FinishPage.CUSTOM_REGULAR))
                        (context as Activity).finish()
                    }
                }
            ).show()
        }
    }
}

/*
 * Lets the user set a fixed eating window and fasting length with plus and minus buttons, then
 * saves them as a custom fixed plan when startPlan is called. The constructor wires four click
 * listeners that change the two hour fields and redraw their labels, and startPlan later reads
 * those same fields. If no week, daily or custom plan is stored, the plan is saved at once.
 * Otherwise the user must accept a confirmation popup first, and saving then posts a
 * MainPageFinishEvent and finishes the hosting Activity.
 */
package com.briviza.lightweight.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.callback.PlanCustomViewCallback
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.model.PLAN_FASTING
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import kotlin.math.max
import kotlin.math.min

class CustomSetFixedView : FrameLayout, PlanCustomViewCallback {
    /**
     * Eating window in hours. The listeners change it in 0.5-hour steps and keep it between 1 and
     * 24.
     */
    private var eatingHours = 6f
    /**
     * Fasting length in hours. The listeners change it in 1-hour steps and keep it between 12 and
     * 72.
     */
    private var quitHours = 18f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val root = LayoutInflater.from(context).inflate(
            R.layout.view_custom_fixed_set_view, this, true
        )
        val eatingHoursTv: TextView = root.findViewById(R.id.fixed_eating_hours_tv)
        val quitHoursTv: TextView = root.findViewById(R.id.fixed_quit_hours_tv)
        val eatingMinus: ImageView = root.findViewById(R.id.fixed_eating_minus_time_iv)
        val eatingPlus: ImageView = root.findViewById(R.id.fixed_eating_plus_time_iv)
        val quitMinus: ImageView = root.findViewById(R.id.fixed_quit_minus_time_iv)
        val quitPlus: ImageView = root.findViewById(R.id.fixed_quit_plus_time_iv)
        val h = context.getString(R.string.hour)
        eatingMinus.setOnClickListener {
            // Clamped at the lower bound: from 6 a tap gives 5.5, and from 1 it stays at 1.
            eatingHours = max(1f, eatingHours - 0.5f)
            eatingHoursTv.text =
                StringUtils.subZeroAndDot(eatingHours.toString()) + h
        }
        eatingPlus.setOnClickListener {
            // From 23.5 a tap gives 24, and further taps keep it at 24.
            eatingHours = min(24f, eatingHours + 0.5f)
            eatingHoursTv.text =
                StringUtils.subZeroAndDot(eatingHours.toString()) + h
        }
        quitMinus.setOnClickListener {
            // From 12 a tap stays at 12 instead of dropping to 11.
            quitHours = max(12f, quitHours - 1)
            quitHoursTv.text =
                StringUtils.subZeroAndDot(quitHours.toString()) + h
        }
        quitPlus.setOnClickListener {
            quitHours = min(72f, quitHours + 1)
            quitHoursTv.text =
                StringUtils.subZeroAndDot(quitHours.toString()) + h
        }
        // Fills both labels from the field defaults before any tap.
        eatingHoursTv.text = StringUtils.subZeroAndDot(eatingHours.toString()) + h
        quitHoursTv.text = StringUtils.subZeroAndDot(quitHours.toString()) + h
    }

    override fun getPlanThemeText(): String {
        return context.getString(R.string.plan_custom_fixed_mode)
    }

    override fun getPlanDesText(): String {
        return context.getString(R.string.plan_custom_fixed_intro)
    }

    override fun getPlanIntroText(): String {
        return context.getString(R.string.plan_custom_fixed_des)
    }

    /**
     * Builds the model from the hour values at the moment of the call, then either saves it
     * directly or asks the user first, depending on whether any plan is already stored.
     */
    override fun startPlan() {
        val weekModel = Preferences.getPlanWeekModel(context)
        val dailyModel = Preferences.getPlanDailyModel(context)
        // With the defaults, eatingLength is 6 × 3,600,000 = 21,600,000 ms and fastingLength is 18 ×
        // 3,600,000 = 64,800,000 ms.
        val customModel = Preferences.getPlanCustomModel(context)
        // hours are converted to milliseconds
        val model = PlanCustomModel(
            mode = PlanMode.MODE_CUSTOM_FIXED,
            period = PLAN_FASTING,
            eatingStartTime = 0,
            eatingLength = (3600000 * eatingHours).toLong(),
            fastingStartTime = System.currentTimeMillis(),
            fastingLength = (3600000 * quitHours).toLong()
        )
        // Saves without asking only when all three stored plans are absent. If any one is present,
        // the user goes through the popup.
        if (weekModel == null && dailyModel == null && customModel == null) {
            Preferences.setPlanCustomModel(context, model)
            // The event is posted before the page closes. The cast requires the view's context to
            // be an Activity; otherwise it throws ClassCastException.
            EventBus.getDefault().post(MainPageFinishEvent(FinishPage.CUSTOM_FIXED))
            (context as Activity).finish()
        } else {
            val message: String
            val ok: String
            val cancel: String
            // The restart wording is used only when a stored week model carries
            // MODE_CUSTOM_FLEXIBLE. Every other stored combination gets the generic new-plan
            // wording.
            if (weekModel != null && weekModel.model == PlanMode.MODE_CUSTOM_FLEXIBLE) {
                message = context.getString(R.string.plan_restart_tip)
                ok = context.getString(R.string.confirm_restart)
                cancel = context.getString(R.string.cancel_later)
            } else {
                message = context.getString(R.string.plan_start_new_tip)
                ok = context.getString(R.string.confirm)
                cancel = context.getString(R.string.cancel)
            }
            XPopup.Builder(context).asCustom(
                CustomConfirmPop(
                    context, message, ok, cancel
                ) { confirm ->
                    if (confirm) {
                        // Saves the model built before the popup opened, so fastingStartTime is
                        // when startPlan ran, not when the user confirmed. Declining leaves the
                        // stored plans and this page unchanged.
                        Preferences.setPlanCustomModel(context, model)
                        EventBus.getDefault().post(MainPageFinishEvent(FinishPage.CUSTOM_FIXED))
                        (context as Activity).finish()
                    }
                }).show()
        }
    }
}

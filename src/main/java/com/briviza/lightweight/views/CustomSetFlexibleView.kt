/*
 * Lets the user choose whether a flexible custom plan begins with eating or with fasting, and
 * saves that choice as a plan when startPlan is called. The two tappable views act as a pair of
 * exclusive options, and their selected state mirrors the isFromEating flag. startPlan stamps the
 * current time into the matching start field. It saves at once if no week, daily or custom plan is
 * stored, and otherwise only after the user accepts a confirmation popup. Saving posts a
 * MainPageFinishEvent and finishes the hosting Activity.
 */
package com.briviza.lightweight.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.callback.PlanCustomViewCallback
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import org.greenrobot.eventbus.EventBus

class CustomSetFlexibleView : FrameLayout, PlanCustomViewCallback {

    /**
     * True means the plan starts with eating. It defaults to true, which matches the initial
     * selection set at the end of the constructor.
     */
    private var isFromEating = true

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val root = LayoutInflater.from(context).inflate(
            R.layout.view_custom_flexible_set_view, this, true
        )
        val eatingStart = root.findViewById<View>(R.id.flexible_eating_start_tv)
        val quitStart = root.findViewById<View>(R.id.flexible_quit_start_tv)
        // Each listener updates both selections and the flag together, so the highlighted option
        // always agrees with what startPlan will use.
        eatingStart.setOnClickListener {
            eatingStart.isSelected = true
            quitStart.isSelected = false
            isFromEating = true
        }
        quitStart.setOnClickListener {
            eatingStart.isSelected = false
            quitStart.isSelected = true
            isFromEating = false

        }
        // Initial selection, consistent with isFromEating being true.
        eatingStart.isSelected = true
        quitStart.isSelected = false
    }

    override fun getPlanThemeText(): String {
        return context.getString(R.string.plan_custom_flexible_mode)
    }

    override fun getPlanDesText(): String {
        return context.getString(R.string.plan_custom_flexible_intro)
    }

    override fun getPlanIntroText(): String {
        return context.getString(R.string.plan_custom_flexible_des)
    }

    override fun startPlan() {
        // Only one start time is stamped here; the other is left as PlanCustomModel sets it.
        val customModel = PlanCustomModel(mode = PlanMode.MODE_CUSTOM_FLEXIBLE)
        // The time is taken now, before any popup, so a later confirmation does not move it.
        if (isFromEating) {
            customModel.eatingStartTime = System.currentTimeMillis()
        } else {
            customModel.fastingStartTime = System.currentTimeMillis()
        }
        val weekModel = Preferences.getPlanWeekModel(context)
        val dailyModel = Preferences.getPlanDailyModel(context)
        val model = Preferences.getPlanCustomModel(context)
        // A stored plan of any of the three kinds sends the user through the confirmation popup
        // instead.
        if (weekModel == null && dailyModel == null && model == null) {
            Preferences.setPlanCustomModel(context, customModel)
            // The cast requires the context to be an Activity; otherwise it throws
            // ClassCastException.
            EventBus.getDefault().post(MainPageFinishEvent(FinishPage.CUSTOM_FLEXIBLE))
            (context as Activity).finish()
        } else {
            val message: String
            val ok: String
            val cancel: String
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
                        // Only a confirmation saves the plan. Declining leaves the stored plans
                        // unchanged and the page open.
                        Preferences.setPlanCustomModel(context, customModel)
                        EventBus.getDefault().post(MainPageFinishEvent(FinishPage.CUSTOM_FLEXIBLE))
                        (context as Activity).finish()
                    }
                }).show()
        }
    }
}

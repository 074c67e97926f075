/*
 * Shows the goal weight, the current weight and today's drink total against a drink goal, and lets
 * the user step the drink total up or down by one cup. The view holds three drink numbers that
 * init loads from Preferences: the running total, the goal and the cup size. The plus and minus
 * buttons change the running total, persist it and post a RefreshDrinkEvent through EventBus.
 * Tapping the weight or drink area opens the matching record screen, and the host calls
 * refreshWeight or refreshDrink to push new values back in.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.RecordDrinkActivity
import com.briviza.lightweight.activity.RecordWeightActivity
import com.briviza.lightweight.event.RefreshDrinkEvent
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.Preferences
import org.greenrobot.eventbus.EventBus

class CustomWeightDrinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var currentWeightGoalTv: TextView? = null
    private var currentWeightNumTv: TextView? = null
    private var currentDrinkNumTv: TextView? = null

    private var currentDrinkVolume = 0  // 当前水量
    private var goalDrinkVolume = 0  // 目标水量
    /**
     * The amount each plus or minus tap moves the total by; refreshDrink reloads it, so a changed
     * cup setting takes effect without rebuilding the view.
     */
    private var currentDrinkCap = 0      //当前一杯水的量

    init {
        //绑定layout文件
        LayoutInflater.from(context).inflate(R.layout.view_weight_drink_layout, this, true).run {
            currentWeightGoalTv = findViewById(R.id.weight_goal_tv)
            currentWeightNumTv = findViewById(R.id.weight_current_tv)
            currentDrinkNumTv = findViewById(R.id.drink_current_tv)
            findViewById<View>(R.id.weight_current_layout).setOnClickListener {
                context.openAct(RecordWeightActivity::class.java)
            }
            findViewById<View>(R.id.drink_current_layout).setOnClickListener {
                context.openAct(RecordDrinkActivity::class.java)
            }
            // No upper bound against the goal here, so the total can pass it: 1800 plus a 250 cup
            // with goal 2000 shows "2050/2000ml".
            findViewById<View>(R.id.drink_add_iv).setOnClickListener {
                currentDrinkVolume += currentDrinkCap
                currentDrinkNumTv?.text = "${currentDrinkVolume}/${goalDrinkVolume}ml"
                Preferences.saveTodayDrinkRecord(context, currentDrinkVolume)
                EventBus.getDefault().post(RefreshDrinkEvent(currentDrinkVolume, 1))

            }
            findViewById<View>(R.id.drink_minus_iv).setOnClickListener {
                // At zero, nothing is saved or posted; otherwise the result is clamped at zero, so
                // 100 minus a 250 cup gives 0.
                if (currentDrinkVolume == 0) return@setOnClickListener
                currentDrinkVolume = (currentDrinkVolume - currentDrinkCap).coerceAtLeast(0)
                currentDrinkNumTv?.text = "${currentDrinkVolume}/${goalDrinkVolume}ml"
                Preferences.saveTodayDrinkRecord(context, currentDrinkVolume)
                EventBus.getDefault().post(RefreshDrinkEvent(currentDrinkVolume, 1))
            }
        }
        // These fields are filled after the listeners are attached, which works because the
        // lambdas read the fields at tap time, not at creation.
        val todayDrinkVolume = Preferences.getDrinkTodayRecord(context)
        val todayDrinkGoal = Preferences.getDrinkSetGoal(context)
        currentDrinkVolume = todayDrinkVolume
        goalDrinkVolume = todayDrinkGoal
        currentDrinkCap = Preferences.getDrinkSetCap(context)
        val bodyInfo = Preferences.getBodyInfo(context)
        val targetWeight = bodyInfo?.goalWeight ?: 62f
        val resources = this.context.resources
        currentWeightGoalTv?.text =
            "${resources.getString(R.string.weight_target)}  ${
                String.format(
                    "%.1f",
                    targetWeight
                )
            }kg"
        // The current weight comes from the latest stored weight, then the body-info weight, then
        // 80.
        currentWeightNumTv?.text =
            (Preferences.getWeightCurrent(context)?.weight ?: (bodyInfo?.weight ?: 80f)).run {
                String.format("%.1f", this)
            }
        currentDrinkNumTv?.text = "$currentDrinkVolume/${goalDrinkVolume}ml"
    }

    /**
     * The goal is reread from Preferences on every call, so a changed goal weight shows together
     * with the new current weight.
     */
    fun refreshWeight(currentWeight: Float) {
        //刷新当前体重
        val bodyInfo = Preferences.getBodyInfo(context)
        val targetWeight = bodyInfo?.goalWeight ?: 62f
        val resources = this.context.resources
        currentWeightGoalTv?.text =
            "${resources.getString(R.string.weight_target)}  ${
                String.format(
                    "%.1f",
                    targetWeight
                )
            }kg"
        currentWeightNumTv?.text = String.format("%.1f", currentWeight)
    }

    fun refreshDrink(currentDrink: Int) {
        val todayDrinkGoal = Preferences.getDrinkSetGoal(context)
        currentDrinkCap = Preferences.getDrinkSetCap(context)
        // A negative argument keeps the in-memory total but still reloads goal and cup, so
        // refreshDrink(-1) with 500 in memory shows "500/<new goal>ml".
        val curr = if (currentDrink < 0) currentDrinkVolume else currentDrink
        currentDrinkVolume = curr
        goalDrinkVolume = todayDrinkGoal
        currentDrinkNumTv?.text = "$curr/${todayDrinkGoal}ml"
    }


}

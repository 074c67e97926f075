/*
 * Shows the starting, current and goal weights plus a seek bar that tracks progress from start to
 * goal. The constructor inflates the layout, reads the stored body info and passes it to
 * initViewData, which also reads a separately stored current weight. refreshCurrentWeight later
 * re-reads the body info and takes a new current weight. Both methods redraw the current-weight
 * text and the bar with the same clamped formula. Start and goal weights below 1.0 are raised to
 * 1.0 before use.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.jaygoo.widget.RangeSeekBar
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.getDp
import com.briviza.lightweight.utils.Preferences
import kotlin.math.max
import kotlin.math.min

class CustomWeightView : FrameLayout {
    private var weightOriginTv: TextView? = null
    private var weightCurrentTv: TextView? = null
    private var weightGoalTv: TextView? = null
    /**
     * Other code can read this value, but only this class sets it. After initViewData it is at
     * least 1.0, while refreshCurrentWeight stores any non-zero weight it is given.
     */
    var currentWeight = 1.0f
        private set
    private var currentBodyInfo: BodyInfoBean? = null
    private var weightProgressBar: RangeSeekBar? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_current_weight_layout, this, true)
        weightOriginTv = view.findViewById(R.id.data_weight_origin_value_tv)
        weightCurrentTv = view.findViewById(R.id.data_weight_current_value_tv)
        weightGoalTv = view.findViewById(R.id.data_weight_goal_value_tv)
        val bodyinfo  = Preferences.getBodyInfo(context)
        weightProgressBar = view.findViewById<RangeSeekBar>(R.id.weight_seekbar)
        weightProgressBar?.setProgressTop(12.getDp())
        initViewData(bodyinfo)
    }

    fun initViewData(bodyInfo: BodyInfoBean?){
        // If there is no body info, the method returns early, so the texts and bar stay as
        // inflated and currentWeight stays 1.0.
        bodyInfo ?: return
        this.currentBodyInfo = bodyInfo
        val customWeight = Preferences.getWeightCurrent(context)
        val originWeightF = max(1.0f, bodyInfo.weight ?: 1.0f)
        val goalWeightF = max(1.0f, bodyInfo.goalWeight ?: 1.0f)
        // A stored current weight takes priority over the start weight. For example, with no
        // stored entry and a start of 80, current becomes 80 and progress becomes 0.
        this.currentWeight = max(1.0f, customWeight?.weight ?: originWeightF)
        // Uses one decimal place in the default locale, so 72.46 shows as "72.5".
        weightOriginTv?.text = String.format("%.1f", originWeightF)
        weightGoalTv?.text = String.format("%.1f", goalWeightF)
        weightCurrentTv?.text = String.format("%.1f", this.currentWeight)
        // Share of the way from origin to goal, clamped to 0..100. Example: origin 80, goal 70,
        // current 75 gives (80-75)/(80-70)*100 = 50. Origin, goal and current all equal give 0/0,
        // NaN, which counts as the goal reached.
        val progress = min(100.0f, max(0.0f, ((originWeightF - this.currentWeight) / (originWeightF - goalWeightF)) * 100)).takeUnless { it.isNaN() } ?: 100.0f
        weightProgressBar?.apply {
            // Progress equals exactly 100 only through the clamp or the NaN fallback. For example,
            // start 80, goal 70 and current 68 gives 120, which is clamped to 100.
            indicatorText = if (progress == 100.0f) {
                context.getString(R.string.finish_goal)
            } else {
                // The text shows the remaining amount, current minus goal. For example, 75 − 70
                // shows "5.0".
                context.getString(R.string.left_weight, String.format("%.1f", this@CustomWeightView.currentWeight - goalWeightF))
            }
            setProgress(progress)
        }
    }


    fun refreshCurrentWeight(weight: Float) {
        val bodyInfo  = Preferences.getBodyInfo(context)
        this.currentBodyInfo = bodyInfo
        // A weight of 0.0 keeps the previous current weight, and no 1.0 floor is applied to the
        // new value, unlike in initViewData.
        this.currentWeight = if(weight == 0.0f) this.currentWeight else weight

        // Body info is read again from Preferences, so a start or goal changed since init is
        // picked up. If it is null, both fall back to 1.0.
        val originWeightF = max(1.0f, currentBodyInfo?.weight ?: 1.0f)
        val goalWeightF = max(1.0f, this.currentBodyInfo?.goalWeight ?: 1.0f)
        weightCurrentTv?.text = String.format("%.1f", this.currentWeight)
        // Uses the same formula as initViewData, so a NaN result again counts as the goal reached.
        val progress = min(100.0f, max(0.0f, ((originWeightF - this.currentWeight) / (originWeightF - goalWeightF)) * 100)).takeUnless { it.isNaN() } ?: 100.0f
        weightProgressBar?.apply {
            indicatorText = if (progress == 100.0f) {
                context.getString(R.string.finish_goal)
            } else {
                context.getString(R.string.left_weight, String.format("%.1f", this@CustomWeightView.currentWeight - goalWeightF))
            }
            setProgress(progress)
        }
    }
}

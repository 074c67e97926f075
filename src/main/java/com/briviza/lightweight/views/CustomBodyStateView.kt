/*
 * Card that maps an elapsed duration in milliseconds onto one of nine body stages, plus a
 * percentage within that stage. init inflates the layout, loads stage names and step texts from
 * string arrays, and makes the whole card open the body state page. refreshState picks the stage
 * and progress and updates the icon, name and description. The click handler reads stateIndex and
 * stateProgress at tap time, so it always passes the values from the most recent refreshState
 * call.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.openBodyStatePage
import com.briviza.lightweight.activity.stateSelectedIconList

class CustomBodyStateView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    private var stateIconIv: ImageView? = null
    private var stateNameTv: TextView? = null
    private var stateDesTv: TextView? = null
    private val stateNameArray = ArrayList<String>()
    private val stateStepArray = ArrayList<String>()
    private var stateIndex = 0
    private var stateProgress = 0

    /**
     * This block runs for every constructor, because each one delegates to the primary
     * constructor. The fields above must stay declared before it, or they would not yet be
     * initialized when it uses them.
     */
    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_body_state_layout, this, true)
        root.setOnClickListener {
            openBodyStatePage(context, stateIndex, stateProgress)
        }
        stateIconIv = root.findViewById(R.id.body_state_icon_iv)
        stateNameTv = root.findViewById(R.id.body_state_name_tv)
        stateDesTv = root.findViewById(R.id.body_state_des_tv)
        stateNameArray.clear()
        // stateNameArray, stateStepArray and stateSelectedIconList are indexed by stateIndex up to
        // 8, so each of them needs at least nine entries.
        stateNameArray.addAll(context.resources.getStringArray(R.array.BodyStateNameArray))

        stateStepArray.clear()
        stateStepArray.addAll(context.resources.getStringArray(R.array.BodyStateStepArray))
    }

    fun refreshState(duration: Long) {
        stateIndex = when (duration) {
            in 0 until 7200000L -> { // 0min to 120min
                // Progress is the percentage of the stage that has elapsed, truncated by integer
                // division. For example, 3,600,000 ms (60 min) gives 50.
                stateProgress = (100 * duration / (7200000L)).toInt()
                0
            }
            in 7200000L until 18000000L -> { // 120min to 300min
                stateProgress = ((duration - 7200000L) * 100 / (18000000L - 7200000L)).toInt()
                1
            }
            in 18000000L until 43200000L -> { // 300min to 720min
                stateProgress = ((duration - 18000000L) * 100 / (43200000L - 18000000L)).toInt()
                2
            }
            in 43200000L until 64800000L -> { // 720min to 1080min
                stateProgress = ((duration - 43200000L) * 100 / (64800000L - 43200000L)).toInt()
                3
            }
            in 64800000L until 86400000L -> { // 1080min to 1440min
                stateProgress = ((duration - 64800000L) * 100 / (86400000L - 64800000L)).toInt()
                4
            }
            in 86400000L until 172800000L -> { // 1440min to 2880min
                // The divisor is this stage's length. For example, 108,000,000 ms (30 h) gives
                // (108,000,000 - 86,400,000) * 100 / 86,400,000 = 25.
                stateProgress = ((duration - 86400000L) * 100 / 86400000L).toInt()
                5
            }
            in 172800000L until 201600000L -> { // 2880min to 3360min
                stateProgress = ((duration - 172800000L) * 100 / (201600000L - 172800000L)).toInt()
                6
            }
            in 201600000L until 259200000L -> { // 3360min to 4320min
                stateProgress = ((duration - 201600000L) * 100 / (259200000L - 201600000L)).toInt()
                7
            }
            else -> {
                stateProgress = 0
                8
            }
        }
        stateIconIv?.setImageResource(stateSelectedIconList[stateIndex])
        stateNameTv?.text = stateNameArray[stateIndex]
        // The step number shown is 1-based, so stage 0 is displayed as step 1.
        stateDesTv?.text = context.getString(R.string.body_state_step_des, stateIndex + 1, stateStepArray[stateIndex])
    }
}

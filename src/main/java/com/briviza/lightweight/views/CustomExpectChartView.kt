/*
 * Shows a goal summary card: all constructors chain into the four-argument one, which inflates the
 * layout into this frame and looks up the four text views once. setChartInfo then fills them from
 * a BodyInfoBean, substituting defaults for null fields.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.briviza.lightweight.R
import com.briviza.lightweight.bean.BodyInfoBean

class CustomExpectChartView : FrameLayout {

    private var chartDesTv: TextView? = null
    private var chartCurrentWeightTv: TextView? = null
    private var chartGoalWeightTv: TextView? = null
    private var chartWeekNumTv: TextView? = null

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            this(context, attrs, defStyleAttr, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes) {
        val contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_expect_chart_layout, this, true)
        chartDesTv = contentView.findViewById(R.id.plan_expect_chart_des)
        chartCurrentWeightTv = contentView.findViewById(R.id.chart_current_weight_tv)
        chartGoalWeightTv = contentView.findViewById(R.id.chart_goal_weight_tv)
        chartWeekNumTv = contentView.findViewById(R.id.chart_week_goal_tv)
    }

    fun setChartInfo(bean: BodyInfoBean) {
        // Format arguments are goalWeek (default 1) and weight minus goalWeight, so 70.5 and 65
        // give 5.5. A missing weight gives 0 and a missing goal weight counts as 0.
        chartDesTv?.text = String.format(context.getString(R.string.plan_expect_des_str),
                bean.goalWeek ?: 1, bean.weight?.let { it - (bean.goalWeight ?: 0f) } ?: 0f)
        chartWeekNumTv?.text = (bean.goalWeek ?: 1).toString() + context.getString(R.string.week)

        // A missing current weight shows the integer fallback 0, while a missing goal weight shows
        // 0.0.
        chartCurrentWeightTv?.text = (bean.weight ?: 0).toString() + "kg"
        chartGoalWeightTv?.text = (bean.goalWeight ?: 0f).toString() + "kg"
    }
}

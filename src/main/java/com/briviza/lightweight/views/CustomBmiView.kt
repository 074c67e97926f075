/*
 * Displays a BMI value with one decimal, a colored label for its level, and a marker over the
 * matching segment of a scale. The constructor inflates the layout and collects the five marker
 * views in scale order. initBMI asks CommonUtil.getBmiLevel for the level, maps it to a text, a
 * color and a marker index, and then shows only that marker. showEditView separately reveals an
 * edit icon.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.briviza.lightweight.R
import com.briviza.lightweight.utils.BMI
import com.briviza.lightweight.utils.CommonUtil

public class CustomBmiView : FrameLayout {
    private var bmiNumTv: TextView? = null
    private var bmiStateTv: TextView? = null
    private var editView: View? = null
    /**
     * Order matters here, because a view's position in this list is the stateIndex that initBMI
     * selects: LIGHT is at 0 and the heaviest level is at 4.
     */
    private val indicatorViewList = ArrayList<View>()
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val root = LayoutInflater.from(context).inflate(R.layout.view_custom_bmi_layout, this, true)
        bmiNumTv = root.findViewById(R.id.report_bmi_num_tv)
        bmiStateTv = root.findViewById(R.id.report_bmi_state_tv)

        val lightIndicatorView = root.findViewById<View>(R.id.guide_bmi_light_indicator)
        val thinIndicatorView = root.findViewById<View>(R.id.guide_bmi_thin_indicator)
        val normalIndicatorView = root.findViewById<View>(R.id.guide_bmi_normal_indicator)
        val fatIndicatorView = root.findViewById<View>(R.id.guide_bmi_fat_indicator)
        val heavyIndicatorView = root.findViewById<View>(R.id.guide_bmi_heavy_indicator)
        editView = root.findViewById<View>(R.id.bmi_edit_iv)
        indicatorViewList.clear()
        indicatorViewList.add(lightIndicatorView)
        indicatorViewList.add(thinIndicatorView)
        indicatorViewList.add(normalIndicatorView)
        indicatorViewList.add(fatIndicatorView)
        indicatorViewList.add(heavyIndicatorView)
    }

    fun showEditView() {
        // Nothing in this class hides the icon again once it is shown.
        editView?.visibility = View.VISIBLE
    }

    fun initBMI(bmi: Float) {
        bmiNumTv?.apply {
            // Formatted to one decimal with the default locale, so 23.04 becomes "23.0", and some
            // locales use a comma as the separator.
            this.text = "%.1f".format(bmi)
        }
        var bmiStr = ""
        var stateColor = 0
        // These defaults are always overwritten, because the when has an else branch and so every
        // level reaches one of its branches.
        var stateIndex = 0
        when (CommonUtil.getBmiLevel(bmi)) {
            BMI.LIGHT -> {
                bmiStr = context.getString(R.string.bmi_light_text)
                stateColor = ContextCompat.getColor(context, R.color.bmi_light_color)
                stateIndex = 0
            }
            BMI.THIN -> {
                bmiStr = context.getString(R.string.bmi_thin_text)
                stateColor = ContextCompat.getColor(context, R.color.bmi_thin_color)
                stateIndex = 1
            }
            BMI.NORMAL -> {
                bmiStr = context.getString(R.string.bmi_normal_text)
                stateColor = ContextCompat.getColor(context, R.color.bmi_normal_color)
                stateIndex = 2
            }
            BMI.FAT -> {
                bmiStr = context.getString(R.string.bmi_fat_text)
                stateColor = ContextCompat.getColor(context, R.color.bmi_fat_color)
                stateIndex = 3
            }
            else -> {
                bmiStr = context.getString(R.string.bmi_heavy_text)
                stateColor = ContextCompat.getColor(context, R.color.bmi_heavy_color)
                stateIndex = 4
            }
        }
        bmiStateTv?.apply {
            this.text = bmiStr
            this.setTextColor(stateColor)
        }
        // Every marker except the chosen one is set to INVISIBLE rather than GONE, so the scale
        // keeps its width. For example, stateIndex 2 shows only the normal marker.
        indicatorViewList.forEachIndexed { index, view ->
            view.visibility = if (index == stateIndex) View.VISIBLE else View.INVISIBLE
        }
    }

}

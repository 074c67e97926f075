/*
 * Shows one plan as a chart with two text lines for the fasting and eating windows. The host
 * creates it through newInstance and then pushes data with refreshData, which stores mode and
 * type, picks the time windows from the type and passes the list to the chart view. refreshData
 * writes through the binding and getString, so it must run after the view exists.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentPlanChartBinding
import com.briviza.lightweight.model.WeekItemBean
import com.briviza.lightweight.utils.PlanMode

class PlanChartFragment : BaseFragment<FragmentPlanChartBinding>() {

    /**
     * Plan mode, kept at its default unless the arguments or refreshData supply one.
     */
    private var currentMode: Int = PlanMode.MODE_DAY_1212
    /**
     * Compared only with CHART_TYPE_BREAKFAST; any other value takes the dinner windows.
     */
    private var chartType: Int = CHART_TYPE_BREAKFAST

    companion object {

        @JvmStatic
        fun newInstance(): PlanChartFragment {
            return PlanChartFragment()
        }

        const val CHART_TYPE_BREAKFAST = 120 //早餐
        const val CHART_TYPE_DINNER = 150 //晚餐
        private const val PLAN_CHART_MODE = "chart_mode"
        private const val PLAN_CHART_TYPE = "chart_type"

    }


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlanChartBinding {
        return FragmentPlanChartBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing bundle or key leaves the current value, so the defaults above stand.
        currentMode = arguments?.getInt(PLAN_CHART_MODE, currentMode) ?: currentMode
        chartType = arguments?.getInt(PLAN_CHART_TYPE, chartType) ?: chartType

    }

    fun refreshData(mode: Int, type: Int, list: ArrayList<WeekItemBean>) {
        currentMode = mode
        chartType = type
        val quitPeriodText: String
        val eatingPeriodText: String
        // Breakfast: fast 20:00 to next day 12:00, eat 12:00-20:00. The other branch uses 16:00 to
        // 08:00 and 08:00-16:00, so both give 16 fasting and 8 eating hours.
        if (chartType == CHART_TYPE_BREAKFAST) {
            quitPeriodText = "${getString(R.string.current_day)}20:00-${getString(R.string.next_day)}12:00"
            eatingPeriodText = "${getString(R.string.current_day)}12:00-20:00"
        } else {
            //晚餐
            quitPeriodText = "${getString(R.string.current_day)}16:00-${getString(R.string.next_day)}08:00"
            eatingPeriodText = "${getString(R.string.current_day)}08:00-16:00"
        }
        binding.chartView.setList(list)
        binding.chartQuitPeriodTv.text = "${getString(R.string.plan_period_quit)}: $quitPeriodText"
        binding.chartEatingPeriodTv.text = "${getString(R.string.plan_period_eating)}: $eatingPeriodText"
    }

}

/*
 * Draws a scrollable line chart of weight records with one point per record, placed at x equal to
 * its list index. onViewCreated reads the chart type from the arguments, then styles the line and
 * both axes once. refreshData later replaces the shared chartData and rebuilds the model and the
 * goal-weight line. The bottom-axis formatter reads chartData by that same index, so the labels
 * stay correct only while chartData matches the model that was last set.
 */
package com.briviza.lightweight.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.patrykandpatrick.vico.core.axis.Axis
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.vertical.VerticalAxis
import com.patrykandpatrick.vico.core.chart.decoration.ThresholdLine
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.component.shape.DashedShape
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.entry.FloatEntry
import com.patrykandpatrick.vico.core.scroll.InitialScroll
import com.patrykandpatrick.vico.views.component.shape.shader.verticalGradient
import com.patrykandpatrick.vico.views.scroll.ChartScrollSpec
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.bean.WeightRecordBean
import com.briviza.lightweight.databinding.FragmentRecordWeightChartBinding
import com.briviza.lightweight.utils.Preferences

class WeightRecordChartFragment : BaseFragment<FragmentRecordWeightChartBinding>() {

    /**
     * Stays TYPE_DAY when no argument is supplied; it decides only how the bottom labels read.
     */
    private var chartType = TYPE_DAY
    /**
     * Shared between the model builder and the bottom-axis formatter; both address it by position.
     */
    private val chartData = ArrayList<WeightRecordBean>()

    companion object {

        // Any value other than TYPE_MONTH or TYPE_WEEK, this one included, gives the date-string
        // label.
        const val TYPE_DAY = 1001
        const val TYPE_MONTH = 1002
        const val TYPE_WEEK = 1003

        private const val CHART_TYPE = "chart_type"

        @JvmStatic
        fun newInstance(type: Int): WeightRecordChartFragment {
            val fragment = WeightRecordChartFragment()
            val args = Bundle()
            args.putInt(CHART_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecordWeightChartBinding {
        return FragmentRecordWeightChartBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The current value is passed as the default, so a missing key keeps TYPE_DAY.
            chartType = it.getInt(CHART_TYPE, chartType)
        }
        initChartView()
    }

    /**
     * Touches binding, so it may only be called once the view exists and before it is destroyed.
     */
    fun refreshData(list: ArrayList<WeightRecordBean>) {
        chartData.clear()
        chartData.addAll(list)
        initViewDataByMode()
    }

    private fun initViewDataByMode() {
        val list: MutableList<FloatEntry> = ArrayList()
        // The x value is the list index, e.g. three records give x = 0, 1, 2, which the formatter
        // turns back into chartData[0..2].
        for (index in chartData.indices) {
            list.add(FloatEntry(index.toFloat(), chartData[index].weight))
        }
        binding.chartView.setModel(entryModelOf(list))
        val bodyInfo = Preferences.getBodyInfo(requireActivity())
        // Falls back to 50 when there is no stored body info or when it holds no goal weight.
        val lineValue = bodyInfo?.goalWeight ?: 50F

        //目标体重虚线参考线
        binding.chartView.chart?.apply {
            // Setting a new list replaces earlier decorations, so repeated refreshes keep a
            // single goal line.
            this.setDecorations(listOf<ThresholdLine>(
                ThresholdLine(
                    lineValue,
                    lineValue.toString(),
                    ShapeComponent(DashedShape(), Color.GRAY),
                    2F,
                    TextComponent.Builder().build(),
                    ThresholdLine.LabelHorizontalPosition.End
                )
            ))
        }

        // Scrolling is enabled and starts at the right end, where the highest index is drawn.
        binding.chartView.chartScrollSpec = ChartScrollSpec(true, InitialScroll.End)
    }

    private fun initChartView() {
        val lineColor = ContextCompat.getColor(requireActivity(), R.color.main_color)
        // Top colour of the area fill under the line; the gradient fades from it to transparent.
        val lineColor1 = Color.parseColor("#9900D8CD")
        //(3) 绘制 数据点
        val pointShape = ShapeComponent(Shapes.pillShape, lineColor)
        //(4) 绘制 连线 折线
        binding.chartView.apply {
            (this.chart as LineChart).lines = listOf(
                LineChart.LineSpec(
                    lineColor = lineColor,
                    lineBackgroundShader = DynamicShaders.verticalGradient(
                        intArrayOf(lineColor1, Color.TRANSPARENT),
                    ),
                    lineThicknessDp = 1F,
                    lineCap = Paint.Cap.ROUND,
                    point = pointShape,
                    pointSizeDp = 8F
                )
            )

        }

        //(5) 绘制底部坐标系
        (binding.chartView.bottomAxis as Axis<AxisPosition.Horizontal.Bottom>).apply {
            // Removes the bottom axis line and its ticks, leaving only the labels.
            this.axisLine = null
            this.tick = null

            // The 8 top margin pushes each label down from the plot area.
            this.label = TextComponent.Builder().apply {
                textSizeSp = 9F
                margins = MutableDimensions(0F, 8F, 0F, 0F)
            }.build()
            // Picks the label by chart type, using value as the chartData index: month mode
            // zero-pads to two digits and adds the month string, so 3 becomes "03" plus that text;
            // week mode shows weekRangeStr; every other mode drops the first five characters
            // (indices 0 to 4) of dateStr.
            this.valueFormatter = AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
                return@AxisValueFormatter when (chartType) {
                    TYPE_MONTH -> {
                        val s = String.format("%02d", chartData[value.toInt()].month)
                        s + getString(R.string.month)
                    }
                    TYPE_WEEK -> chartData[value.toInt()].weekRangeStr
                    else -> chartData[value.toInt()].dateStr.removeRange(0..4)
                }
            }
        }

        //(6) 绘制左侧坐标系
        (binding.chartView.startAxis as VerticalAxis<AxisPosition.Vertical.Start>).apply {
            // Strips guideline, axis line and ticks from the start axis, so only its labels
            // remain.
            this.guideline = null
            this.axisLine = null
            this.tick = null
            // Places at most five labels on the vertical axis.
            this.itemPlacer = AxisItemPlacer.Vertical.default(5, false)
            // Truncates toward zero rather than rounding, e.g. 62.7 is shown as "62".
            this.valueFormatter =
                AxisValueFormatter<AxisPosition.Vertical.Start> { value, _ ->
                    return@AxisValueFormatter value.toInt().toString()
                }
        }
    }
}

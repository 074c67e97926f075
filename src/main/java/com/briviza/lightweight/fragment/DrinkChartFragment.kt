/*
 * Draws a scrollable line chart of drink records, one point per record, with a dashed threshold
 * line at the drink goal read from Preferences. The mode comes from the fragment arguments and
 * only changes how the bottom-axis labels are formatted. Data enters only through refreshData,
 * which replaces chartData and rebuilds the axis ranges, line style, model, marker and threshold
 * line in that order. The bottom-axis formatter reads chartData when the chart draws, so labels
 * follow the latest list. Tapping a point pins a persistent marker there, and markerLocation
 * tracks the pinned point so the previous one can be removed.
 */
package com.briviza.lightweight.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.patrykandpatrick.vico.core.axis.Axis
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.vertical.VerticalAxis
import com.patrykandpatrick.vico.core.chart.decoration.ThresholdLine
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.component.marker.MarkerComponent
import com.patrykandpatrick.vico.core.component.shape.DashedShape
import com.patrykandpatrick.vico.core.component.shape.ShapeComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.shader.DynamicShaders
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.entry.FloatEntry
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerLabelFormatter
import com.patrykandpatrick.vico.core.marker.MarkerVisibilityChangeListener
import com.patrykandpatrick.vico.core.scroll.InitialScroll
import com.patrykandpatrick.vico.views.component.shape.shader.verticalGradient
import com.patrykandpatrick.vico.views.dimensions.dimensionsOf
import com.patrykandpatrick.vico.views.scroll.ChartScrollSpec
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.bean.DrinkRecordBean
import com.briviza.lightweight.databinding.FragmentDrinkChartBinding
import com.briviza.lightweight.utils.Preferences

import java.text.SimpleDateFormat

import kotlin.jvm.JvmStatic
import kotlin.math.max

class DrinkChartFragment : BaseFragment<FragmentDrinkChartBinding>() {

    companion object {
        /**
         * Mode values are passed through newInstance and read in onViewCreated; the label
         * formatter treats any value other than week or month like the day mode.
         */
        const val CHART_DAY = 100
        const val CHART_WEEK = 200
        const val CHART_MONTH = 300

        private const val CHART_MODE = "mode"

        @JvmStatic
        fun newInstance(mode: Int) =
            DrinkChartFragment().apply {
                arguments = Bundle().apply {
                    putInt(CHART_MODE, mode)
                }
            }
    }

    /**
     * Stays CHART_DAY until onViewCreated reads the arguments.
     */
    private var chartMode = CHART_DAY

    /**
     * Index i becomes the point at x = i, and the bottom-axis formatter maps x positions back to
     * this list.
     */
    private val chartData = arrayListOf<DrinkRecordBean>()

    /**
     * These defaults are overwritten by initViewDataByMode before initChartView reads them.
     */
    private var maxAxisX = 3f
    private var maxAxisY = 2000f

    // x position of the persistent marker, negative when none is shown
    private var markerLocation: Float = -1f

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDrinkChartBinding {
        return FragmentDrinkChartBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the current mode when there are no arguments or the key is missing.
        chartMode = arguments?.getInt(CHART_MODE, chartMode) ?: chartMode
    }

    /**
     * Turns chartData into entries, sets both axis maxima, then applies the styling, marker and
     * threshold line; initChartView must run after the maxima are set because the fixed range is
     * built from them.
     */
    private fun initViewDataByMode() {
        val chartEntries = arrayListOf<FloatEntry>()
        val goal = Preferences.getDrinkSetGoal(requireActivity()).toFloat()

        var dayMax = 0f
        // For example, currents 500, 1800 and 2500 give the points (0,500), (1,1800) and (2,2500).
        for (i in chartData.indices) {
            val drinkBean = chartData[i]
            val y = drinkBean.current.toFloat()
            if (y > dayMax) {
                dayMax = y
            }
            chartEntries.add(FloatEntry(i.toFloat(), y))
        }

        // This is the entry count, not the last index, so 3 entries give an x range of 0 to 3.
        maxAxisX = chartEntries.size.toFloat()
        // The y range covers both the goal line and the highest record, so a goal of 2000 with a
        // peak of 2500 gives 2500; an empty list gives just the goal.
        maxAxisY = max(goal, dayMax)

        initChartView()
        binding.chartView.model = entryModelOf(chartEntries)

        val markerShape = ShapeComponent(
            shape = Shapes.roundedCornerShape(allPercent = 24),
            color = Color.parseColor("#00D8CD")
        ).apply {
            setShadow(
                4f,
                4f,
                4f,
                0x8A000000.toInt(),
                true
            )
        }

        val markerTextComponent = TextComponent.Builder().apply {
            textSizeSp = 10f
            background = markerShape
            color = Color.WHITE
            textAlignment = Layout.Alignment.ALIGN_CENTER
            padding = dimensionsOf(6f, 12f)
        }.build()

        val marker = MarkerComponent(markerTextComponent, null, null).apply {
            // Shows the first entry's y truncated to an integer, so 1500.7 reads 1500; it shows 0
            // when there is no entry.
            labelFormatter = MarkerLabelFormatter { markerEntries, chartValues ->
                val entry = markerEntries.firstOrNull()?.entry
                val value = (entry?.y ?: 0f).toInt()
                "$value"
            }
        }
        binding.chartView.marker = marker
        binding.chartView.markerVisibilityChangeListener =
            object : MarkerVisibilityChangeListener {

                override fun onMarkerShown(
                    marker: Marker,
                    markerEntryModels: List<Marker.EntryModel>
                ) {
                    super.onMarkerShown(marker, markerEntryModels)
                    val entry = markerEntryModels.firstOrNull()?.entry
                    // Falls back to x 0 when no entry is reported.
                    val location = entry?.x ?: 0f
                    // Tapping the already pinned point changes nothing.
                    if (location == markerLocation) return
                    // A negative location means nothing is pinned yet, as with the initial -1.
                    if (markerLocation >= 0) {
                        binding.chartView.chart?.removePersistentMarker(markerLocation)
                    }
                    markerLocation = location
                    binding.chartView.chart?.addPersistentMarker(markerLocation, marker)
                }
            }

        // Skipped entirely when the chart is null.
        binding.chartView.chart?.run {
            val line = ShapeComponent(DashedShape())
            line.color = Color.parseColor("#00D8CD")
            // The label is the goal truncated to an integer.
            val dashLineNum = "${goal.toInt()}"
            val thresholdLine = ThresholdLine(
                thresholdValue = goal,
                thresholdLabel = dashLineNum,
                lineComponent = line,
                labelComponent = TextComponent.Builder().build(),
                labelHorizontalPosition = ThresholdLine.LabelHorizontalPosition.End,
                minimumLineThicknessDp = 2f
            )
            // Replaces any earlier decorations, so repeated refreshes do not stack threshold
            // lines.
            setDecorations(listOf(thresholdLine))
        }

        // Define chart scroll position.
        val chartScrollSpec = ChartScrollSpec(
            isScrollEnabled = true,
            initialScroll = InitialScroll.End,
        )
        binding.chartView.chartScrollSpec = chartScrollSpec
    }

    private fun initChartView() {
        val chartColor = Color.parseColor("#65ABF8")
        val colorStart = Color.parseColor("#9965ABF8")
        // The fill fades from semi-transparent blue under the line to fully transparent.
        val chartColor2 = intArrayOf(colorStart, 0)
        val lineComponent = ShapeComponent(shape = Shapes.pillShape, color = chartColor)
        val lineSpec = LineChart.LineSpec(
            lineColor = chartColor,
            lineThicknessDp = 1f,
            lineBackgroundShader = DynamicShaders.verticalGradient(chartColor2),
            lineCap = Paint.Cap.ROUND,
            point = lineComponent,
            pointSizeDp = 8f
        )

        (binding.chartView.chart as LineChart).run {
            lines = listOf(lineSpec)
            // Fixes x to 0..maxAxisX and y to 0..maxAxisY, so the goal line and the highest point
            // always fit.
            this.axisValuesOverrider =
                AxisValuesOverrider.fixed(0f, maxAxisX, 0f, maxAxisY)
        }

        (binding.chartView.bottomAxis as Axis<AxisPosition.Horizontal.Bottom>).run {
            axisLine = null
            tick = null
            label = TextComponent.Builder().apply {
                textSizeSp = 9f
                margins =
                    MutableDimensions(0f, 8f, 0f, 0f)
            }.build()
            // The x value is used as an index into chartData; positions with no record, such as x
            // = size, get an empty label.
            valueFormatter = AxisValueFormatter { value, chartValues ->
                val drinkBean = chartData.getOrNull(value.toInt())
                if (drinkBean == null) ""
                else {
                    when (chartMode) {
                        CHART_WEEK -> drinkBean.weekRangeStr
                        // For example, month 3 becomes "03" followed by the month string.
                        CHART_MONTH -> String.format("%02d", drinkBean.month) + " " + getString(R.string.month)
                        else -> SimpleDateFormat("MM-dd").format(drinkBean.date)
                    }
                }
            }
        }

        (binding.chartView.startAxis as VerticalAxis<AxisPosition.Vertical.Start>).run {
            guideline = null
            axisLine = null
            tick = null
            // Places up to five labels on the start axis.
            itemPlacer = AxisItemPlacer.Vertical.default(5, true)
            valueFormatter = AxisValueFormatter { value, chartValues ->
                value.toInt().toString()
            }
        }
    }

    /**
     * 外部传参刷新视图
     */
    fun refreshData(list: List<DrinkRecordBean>) {
        // Needs the view binding to exist, because initViewDataByMode writes to the chart view.
        chartData.clear()
        chartData.addAll(list)
        initViewDataByMode()
    }
}

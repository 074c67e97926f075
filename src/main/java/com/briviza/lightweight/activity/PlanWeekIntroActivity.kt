/*
 * Shows an introduction screen for one weekly plan mode, picked by an integer that openWeekIntro
 * puts in the launch intent. onCreate reads the mode, wires the back, start and expand controls,
 * then calls initViews. initViews themes the header, text and rating bar for that mode and fills
 * the eating and fasting entry lists through one of three init functions. initWeekChartView must
 * run after that fill, because it hands both lists to the column chart as two stacked series. The
 * nutrition view is filled last, and so is the expectation chart when stored body info exists.
 */
package com.briviza.lightweight.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.patrykandpatrick.vico.core.axis.Axis
import com.patrykandpatrick.vico.core.axis.AxisItemPlacer
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.axis.vertical.VerticalAxis
import com.patrykandpatrick.vico.core.chart.column.ColumnChart
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.entry.FloatEntry
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityPlanWeekIntroBinding
import com.briviza.lightweight.getDrawableByRes
import com.briviza.lightweight.model.PlanWeekModel
import com.briviza.lightweight.setRightDrawable
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.PlanMode

/**
 * Intent extra key written by openWeekIntro and read back in onCreate. Both must use the same key,
 * or the mode falls back to the default.
 */
private const val WEEK_MODE = "week_mode"

/**
 * Any integer is accepted here. Values other than the 6+1 and 10in2 modes are shown with the 5+2
 * content by the else branch of initViews.
 */
fun openWeekIntro(context: Context, mode: Int) {
    val intent = Intent(context, PlanWeekIntroActivity::class.java)
    intent.putExtra(WEEK_MODE, mode)
    context.startActivity(intent)
}

class PlanWeekIntroActivity : BindActivity<ActivityPlanWeekIntroBinding>() {

    /**
     * Starts false, so the first tap on the expand text widens the intro to six lines, and later
     * taps alternate.
     */
    private var isExpand = false
    private var weekMode = 0
    private val weekList = arrayListOf<String>()

    /**
     * Order matters: the first component draws the first series passed to entryModelOf (eating),
     * and the second draws fasting.
     */
    private val columnList = arrayListOf<LineComponent>()
    private val eatingList = arrayListOf<FloatEntry>()
    private val fastingList = arrayListOf<FloatEntry>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra and a null intent both give MODE_WEEK_5P2.
        weekMode = intent?.getIntExtra(WEEK_MODE, PlanMode.MODE_WEEK_5P2) ?: PlanMode.MODE_WEEK_5P2

        binding.backIv.setOnClickListener {
            finish()
        }

        binding.planStartTv.setOnClickListener {
            CommonUtil.openPlanWeekExecutorPage(this, PlanWeekModel(weekMode, true))
        }

        binding.planIntroExpandTv.setOnClickListener {
            if (isExpand) {
                binding.planIntroContentTv.maxLines = 3
                binding.planIntroExpandTv.text = getString(R.string.expand)
                binding.planIntroExpandTv.setRightDrawable(getDrawableByRes(R.mipmap.plan_arrow_down_icon))
            } else {
                binding.planIntroContentTv.maxLines = 6
                binding.planIntroExpandTv.text = getString(R.string.close)
                binding.planIntroExpandTv.setRightDrawable(getDrawableByRes(R.mipmap.plan_arrow_upper_icon))
            }

            // Flipped after the branch, so the branch acts on the state from before the tap.
            isExpand = !isExpand
        }

        initViews()
    }

    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }

    override fun getViewBinding(): ActivityPlanWeekIntroBinding {
        return ActivityPlanWeekIntroBinding.inflate(layoutInflater)
    }

    private fun initViews() {
        // Cleared before refilling, so a repeated call does not leave more than eight entries per
        // list.
        eatingList.clear()
        fastingList.clear()

        when (weekMode) {
            PlanMode.MODE_WEEK_6P1 -> {
                binding.planThemeTv.text = "6+1"
                binding.planModeTv.text = getString(R.string.flexible_mode)
                binding.planIntroContentTv.text = getString(R.string.plan_week_6plus1_des)
                binding.planRootLayout.setBackgroundResource(R.drawable.plan_week_6p1_header_bg)
                binding.planRatingBar.setStarFillDrawable(getDrawableByRes(R.drawable.rating_selected_icon))
                binding.planRatingBar.setStarEmptyDrawable(getDrawableByRes(R.drawable.rating_normal_icon))
                window.decorView.setBackgroundResource(R.color.plan_week_red_bg)

                init6p1ChartData()
            }

            PlanMode.MODE_WEEK_10IN2 -> {
                binding.planThemeTv.text = "10in2"
                binding.planModeTv.text = getString(R.string.regular_mode)
                binding.planIntroContentTv.text = getString(R.string.plan_week_10in2_des)
                binding.planRootLayout.setBackgroundResource(R.drawable.plan_week_10in2_header_bg)
                binding.planRatingBar.setStarFillDrawable(getDrawableByRes(R.drawable.star_blue_selected_bmp))
                binding.planRatingBar.setStarEmptyDrawable(getDrawableByRes(R.drawable.star_blue_normal_bmp))
                window.decorView.setBackgroundResource(R.color.plan_week_blue_bg)

                init10in2ChartData()
            }

            else -> {
                binding.planThemeTv.text = "5+2"
                binding.planModeTv.text = getString(R.string.classic_mode)
                binding.planIntroContentTv.text = getString(R.string.plan_week_5plus2_des)
                // This branch sets neither the root background nor the star drawables, so the
                // layout's own defaults stay in place; only the star value is set.
                binding.planRatingBar.setStar(2f)
                window.decorView.setBackgroundResource(R.color.plan_week_purple_bg)

                init5p2ChartData()
            }
        }
        // Runs after the when block, so the lists it passes to the chart are already filled.
        initWeekChartView()

        binding.planNutritionView.setNutritionIntro(weekMode)

        val bodyInfo = Preferences.getBodyInfo(this)
        // Without stored body info the expect chart is left unset; the rest of the screen is
        // already complete at this point.
        if (bodyInfo == null) {
            return
        }

        binding.planExpectChartView.setChartInfo(bodyInfo)
    }

    // Each entry covers a full day: 24h eating or 24h fasting; only index 2 is a fasting day
    private fun init6p1ChartData() {
        // The range 0..7 is inclusive, giving eight x positions. Each position gets one 24f value
        // and one 0f value, so every stacked bar totals 24 and only its color changes.
        for (i in 0..7) {
            val value = i.toFloat()
            if (i == 2) {
                eatingList.add(FloatEntry(value, 0f))
                fastingList.add(FloatEntry(value, 24f))
            } else {
                eatingList.add(FloatEntry(value, 24f))
                fastingList.add(FloatEntry(value, 0f))
            }
        }
    }

    // Indices 1 and 3 are fasting days
    private fun init5p2ChartData() {
        // For indices 1 and 3, fasting gets 24f; the other six indices get eating at 24f.
        for (i in 0..7) {
            val value = i.toFloat()
            if (i == 1 || i == 3) {
                eatingList.add(FloatEntry(value, 0f))
                fastingList.add(FloatEntry(value, 24f))
            } else {
                eatingList.add(FloatEntry(value, 24f))
                fastingList.add(FloatEntry(value, 0f))
            }
        }
    }

    // Fasting on every odd index, eating on every even one
    private fun init10in2ChartData() {
        // With i from 0 to 7, i % 2 == 1 picks 1, 3, 5 and 7, so four of the eight bars are
        // fasting.
        for (i in 0..7) {
            val value = i.toFloat()
            if (i % 2 == 1) {
                eatingList.add(FloatEntry(value, 0f))
                fastingList.add(FloatEntry(value, 24f))
            } else {
                eatingList.add(FloatEntry(value, 24f))
                fastingList.add(FloatEntry(value, 0f))
            }
        }
    }

    private fun initWeekChartView() {
        // Cleared so the two components are not appended twice if the chart setup runs again.
        columnList.clear()

        val eatingComponent = LineComponent(
            Color.parseColor("#FFD16E"), 8f,
            Shapes.roundedCornerShape(allPercent = 80)
        )
        columnList.add(eatingComponent)

        val fastingComponent = LineComponent(
            Color.parseColor("#3BDBC6"), 8f,
            Shapes.roundedCornerShape(allPercent = 80)
        )
        columnList.add(fastingComponent)

        weekList.clear()
        // The bottom axis formatter indexes this list by x value, so the array must have an entry
        // for every x from 0 to 7.
        weekList.addAll(resources.getStringArray(R.array.ChatWeekArray))

        // Eating and fasting columns are stacked into one bar per day
        val columnChart = binding.chartView.chart as ColumnChart
        columnChart.columns = columnList
        columnChart.mergeMode = ColumnChart.MergeMode.Stack

        // Guideline, axis line and tick are set to null, so only the axis labels remain visible.
        val bottomAxis = binding.chartView.bottomAxis as Axis<AxisPosition.Horizontal.Bottom>
        bottomAxis.guideline = null
        bottomAxis.axisLine = null
        bottomAxis.tick = null

        val labelBuilder = TextComponent.Builder()
        labelBuilder.textSizeSp = 9f
        labelBuilder.margins = MutableDimensions(0f, 8f, 0f, 0f)
        bottomAxis.label = labelBuilder.build()

        // value.toInt() maps x 3.0 to weekList[3].
        bottomAxis.valueFormatter = AxisValueFormatter { value, _ ->
            weekList[value.toInt()]
        }

        val startAxis = binding.chartView.startAxis as VerticalAxis<AxisPosition.Vertical.Start>
        startAxis.guideline = null
        startAxis.axisLine = null
        startAxis.tick = null

        // Allows at most five labels on the start axis.
        startAxis.itemPlacer = AxisItemPlacer.Vertical.default(5, false)

        // Truncates to whole hours, so 24.0 is shown as "24h".
        startAxis.valueFormatter = AxisValueFormatter { value, _ ->
            value.toInt().toString() + "h"
        }

        binding.chartView.setModel(entryModelOf(eatingList, fastingList))
    }
}

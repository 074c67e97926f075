/*
 * Shows the detail page of a 16-8 plan and lets the user start it in one of two variants: skipping
 * breakfast or skipping dinner. Both variant charts are fragments in the same container, and the
 * tabs switch which one is shown while the other stays hidden. initViews fills the summary from
 * stored body info. It then builds one entry per plan day for each variant on a background thread
 * and posts back to the main thread to hand the lists to the fragments. The start button puts the
 * selected tab's list into weekModel, stamps the start time and opens the executor page.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityPlanBinding
import com.briviza.lightweight.fragment.PlanChartFragment
import com.briviza.lightweight.model.PlanWeekModel
import com.briviza.lightweight.model.WeekItemBean
import com.briviza.lightweight.model.PLAN_DAY_PERIOD
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.setRightDrawable
import com.briviza.lightweight.getDrawableByRes
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlin.concurrent.thread

/**
 * 计划的详情页，显示具体的内容后可开始
 */
class PlanActivity : BindActivity<ActivityPlanBinding>() {

    override fun getViewBinding(): ActivityPlanBinding {
        return ActivityPlanBinding.inflate(layoutInflater)
    }

    private val fragmentBreakfast = PlanChartFragment.newInstance()
    private val fragmentDinner = PlanChartFragment.newInstance()
    private val weekModel = PlanWeekModel(PlanMode.MODE_WEEK_SPE, 0, true, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backIv.setOnClickListener { finish() }

        // Breakfast starts selected to match the fragment transaction below, which hides the
        // dinner chart.
        binding.planQuitTabBreakfast.isSelected = true
        binding.planQuitTabBreakfast.setOnClickListener {
            binding.planQuitTabBreakfast.isSelected = true
            binding.planQuitTabDinner.isSelected = false
            showBreakfastChart()
        }
        binding.planQuitTabDinner.setOnClickListener {
            binding.planQuitTabBreakfast.isSelected = false
            binding.planQuitTabDinner.isSelected = true
            showDinnerChart()
        }
        binding.planModeExpandTv.setOnClickListener {
            // Switches the intro between 3 collapsed lines and 6 expanded lines, and swaps the
            // label and arrow icon to match.
            if (!isDesExpand) {
                binding.planModeIntroTv.maxLines = 6
                binding.planModeExpandTv.text = getString(R.string.close)
                binding.planModeExpandTv.setRightDrawable(getDrawableByRes(R.mipmap.plan_arrow_upper_icon))
            } else {
                binding.planModeIntroTv.maxLines = 3
                binding.planModeExpandTv.text = getString(R.string.expand)
                binding.planModeExpandTv.setRightDrawable(getDrawableByRes(R.mipmap.plan_arrow_down_icon))
            }
            isDesExpand = !isDesExpand
        }
        binding.planStartTv.setOnClickListener {
            // The tab's selected state decides which variant's day list is started.
            if (binding.planQuitTabBreakfast.isSelected) {
                weekModel.planList = skipBreakfastList
            } else {
                weekModel.planList = skipDinnerList
            }
            weekModel.startTime = System.currentTimeMillis()
            CommonUtil.openPlanWeekExecutorPage(this, weekModel)
        }

        // Both fragments share one container, and hiding the dinner chart leaves the breakfast
        // chart visible first.
        supportFragmentManager.beginTransaction()
                .add(R.id.plan_quit_layout, fragmentBreakfast)
                .add(R.id.plan_quit_layout, fragmentDinner)
                .hide(fragmentDinner)
                .commit()
        initViews()
    }

    private fun initViews() {
        // Without stored body info the method returns here. The day lists are then never built and
        // the charts get no data.
        val bodyInfo = Preferences.getBodyInfo(this) ?: return

        // Defaults to 8 weeks when no goal is stored, which gives 56 days.
        val totalWeek = bodyInfo.goalWeek ?: 8
        totalDays = totalWeek * 7
        binding.planWeekNumTv.text = totalWeek.toString() + getString(R.string.week)
        // Shows one decimal place, so 0.5 shows as "0.5kg" and a missing value shows as "0.0kg".
        binding.planWeightPerWeekTv.text = String.format("%.1f", bodyInfo.subWeightPerWeek ?: 0f) + "kg"

        binding.planExpectChartView.setChartInfo(bodyInfo)
        binding.planQuitModeTv.text = "16-8"
        binding.planModeAliasTv.text = getString(R.string.plan_day_mode_classic)
        binding.planDifficultyRating.setStar(4f)
        binding.planNutritionView.setNutritionIntro(PlanMode.MODE_DAY_1608)

        init16To8Data()
    }

    private var isDesExpand = false

    private var totalDays = 1
    private val skipBreakfastList: ArrayList<WeekItemBean> = ArrayList()
    private val skipDinnerList: ArrayList<WeekItemBean> = ArrayList()
    private fun init16To8Data() {
        progressDialog.show()
        //子线程生成每一天的数据
        thread {
            val startTime = DateUtil.getTodayZeroTimeInMillis()
            val sdf = SimpleDateFormat("MM-dd")
            for (i in 0 until totalDays) {
                // Day i starts at today's midnight plus i plan periods.
                val dateTime = startTime + i * PLAN_DAY_PERIOD

                val dateStr = sdf.format(dateTime)

                // Skipping breakfast puts the eating start 12 hours after the day's midnight. It
                // is followed by an 8-hour span (28,800,000 ms), and 16 hours is passed as the
                // other span.
                val startEat = dateTime + 12 * 60 * 60 * 1000L

                skipBreakfastList.add(WeekItemBean(dateTime, dateStr, startEat, 8 * 60 * 60 * 1000L, dateTime, 16 * 60 * 60 * 1000L, true))
            }
            for (i in 0 until totalDays) {
                val dateTime = startTime + i * PLAN_DAY_PERIOD

                val dateStr = sdf.format(dateTime)

                // Skipping dinner moves the eating start to 8 hours after midnight; every other
                // value matches the breakfast list.
                val startEat = dateTime + 8 * 60 * 60 * 1000L

                skipDinnerList.add(WeekItemBean(dateTime, dateStr, startEat, 8 * 60 * 60 * 1000L, dateTime, 16 * 60 * 60 * 1000L, true))
            }

            // Posting to a view runs this block on the main thread, after both lists are complete.
            binding.planModeExpandTv.post {
                fragmentBreakfast.refreshData(PlanMode.MODE_DAY_1608, PlanChartFragment.CHART_TYPE_BREAKFAST, skipBreakfastList)
                fragmentDinner.refreshData(PlanMode.MODE_DAY_1608, PlanChartFragment.CHART_TYPE_DINNER, skipDinnerList)

                progressDialog.dismiss()
            }
        }
    }


    private fun showBreakfastChart() {
        // The breakfast chart enters from the left as the dinner chart leaves, the mirror of
        // showDinnerChart's animations.
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_from_left, R.anim.slide_out_from_right,
                        R.anim.slide_in_from_right, R.anim.slide_out_from_left
                )
                .hide(fragmentDinner)
                .show(fragmentBreakfast).commit()
    }

    private fun showDinnerChart() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_from_right, R.anim.slide_out_from_left,
                        R.anim.slide_in_from_left, R.anim.slide_out_from_right
                )
                .show(fragmentDinner)
                .hide(fragmentBreakfast).commit()
    }
}

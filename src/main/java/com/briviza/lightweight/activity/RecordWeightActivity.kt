/*
 * Shows a user's weight history as day, week and month charts and as a newest-first record list,
 * and lets the user log a new weight or edit their current and goal weight. Both popups write
 * through Preferences, post a RefreshWeightEvent, and then call refreshFragmentData.
 * refreshFragmentData reloads the whole history on a worker thread, averages it per period and
 * hands the results back on the UI thread. The chart fragments are added once and then only shown
 * or hidden. The tab indicator's click handler picks which fragment is visible by its index in
 * fragmentList.
 */
package com.briviza.lightweight.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.bean.WeightRecordBean
import com.briviza.lightweight.databinding.ActivityRecordWeightBinding
import com.briviza.lightweight.fragment.WeightRecordChartFragment
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomWeightRecordPop
import com.briviza.lightweight.views.CustomWeightSetPop
import com.briviza.lightweight.adapter.WeightRecordListAdapter
import com.briviza.lightweight.event.RefreshWeightEvent
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.getDp
import com.briviza.lightweight.dpToPx
import kotlin.concurrent.thread
import kotlin.math.max
import kotlin.math.pow
import org.greenrobot.eventbus.EventBus
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The three chart fragments live for the whole activity, so refreshFragmentData can push fresh
 * data into hidden ones too.
 */
class RecordWeightActivity : BindActivity<ActivityRecordWeightBinding>() {

    /**
     * Loaded once in onCreate and possibly null; every write below goes through ?., so with no
     * saved body info the popups update the views but nothing is stored.
     */
    var currentBodyInfo: BodyInfoBean? = null

    private val fragmentWeightChartDay = WeightRecordChartFragment.newInstance(WeightRecordChartFragment.TYPE_DAY)

    private val fragmentWeightChartWeek = WeightRecordChartFragment.newInstance(WeightRecordChartFragment.TYPE_WEEK)

    private val fragmentWeightChartMonth =
            WeightRecordChartFragment.newInstance(WeightRecordChartFragment.TYPE_MONTH)

    /**
     * The order here (day, week, month) must match the tab titles in DataWeightTabArray, because a
     * tab's index selects the fragment directly.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * Starts at 1 and is clamped to at least 1 in onCreate, so the BMI division never divides by
     * zero.
     */
    var currentHeight = 1f
    /**
     * Seeded from the weight view after the first layout pass and overwritten when a newer record
     * is logged.
     */
    var currentWeight = 1f
    private val categoryList = arrayListOf<String>()

    private val recordAdapter = WeightRecordListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backIv.setOnClickListener {
            finish()
        }

        binding.recordTv.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(
                    CustomWeightRecordPop(
                        this,
                        currentWeight,
                    ) {
                        // With no stored latest record, the callback does nothing; when the stored
                        // latest is newer than the one just entered, only the charts and list are
                        // refreshed, so a back-dated entry never replaces the current weight or
                        // BMI.
                        val latest = Preferences.getWeightCurrent(this@RecordWeightActivity) ?: return@CustomWeightRecordPop
                        if (latest.dateInMillis > it.dateInMillis) {
                            refreshFragmentData()
                            return@CustomWeightRecordPop
                        }
                        //取最近一次的体重记录的体重
                        currentWeight = it.weight
                        binding.weightCurrentView.refreshCurrentWeight(currentWeight)

                        // bmi
                        val bmi =
                            currentWeight / (currentHeight / 100).toDouble().pow(
                                2.0
                            ).toFloat()
                        currentBodyInfo?.bmi = bmi
                        Preferences.saveBodyInfo(this, currentBodyInfo)
                        EventBus.getDefault().post(RefreshWeightEvent(currentWeight))
                        binding.weightBmiView.initBMI(bmi)
                        refreshFragmentData()
                    }
                ).show()
        }

        // Read here, after the click listeners are set but before either popup can open, so both
        // popups see the stored values.
        currentBodyInfo = Preferences.getBodyInfo(this)
        currentHeight = max(1f, currentBodyInfo?.height ?: 1f)

        binding.weightEditIv.setOnClickListener {
            val popupView = CustomWeightSetPop(
                this,
                currentBodyInfo?.weight ?: 1f,
                currentBodyInfo?.goalWeight ?: 1f,
                listener = { weight, goalWeight ->
                    currentBodyInfo?.goalWeight = goalWeight
                    currentBodyInfo?.weight = weight
                    Preferences.saveBodyInfo(this, currentBodyInfo)
                    CommonUtil.updateUserBodyInfo(this, currentBodyInfo)
                    EventBus.getDefault().post(RefreshWeightEvent(currentWeight))
                    binding.weightCurrentView.initViewData(currentBodyInfo)
                    initViews()
                    refreshFragmentData()
                }
            )
            XPopup.Builder(this).asCustom(popupView).show()
        }

        binding.weightRecordRv.layoutManager = LinearLayoutManager(this)
        binding.weightRecordRv.adapter = recordAdapter

        fragmentList.add(fragmentWeightChartDay)
        fragmentList.add(fragmentWeightChartWeek)
        fragmentList.add(fragmentWeightChartMonth)
        initFragments()

        initViews()

        initIndicators()
        // Posting defers the first load and the weight read until the views are attached, so
        // weightCurrentView has already set currentWeight.
        binding.recordTv.post {
            refreshFragmentData()
            currentWeight = binding.weightCurrentView.currentWeight
        }
    }

    fun initViews() {
        // Falls back to 21 when there is no body info or no stored BMI.
        binding.weightBmiView.initBMI(currentBodyInfo?.bmi ?: 21f)
    }

    private fun initIndicators() {
        categoryList.clear()
        categoryList.addAll(resources.getStringArray(R.array.DataWeightTabArray))
        val commonNavigator = CommonNavigator(this)
        val fragmentHandle = FragmentContainerHelper(binding.weightChangeIndicator)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categoryList.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView? {
                // Guards against indexes outside the title list; the navigator then gets no title
                // view.
                if (index < 0 || index > count - 1) {
                    return null
                }
                val simplePagerTitleView =
                    SimplePagerTitleView(this@RecordWeightActivity)
                simplePagerTitleView.text = categoryList[index]
                simplePagerTitleView.textSize = 13f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.black8)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.black)
                simplePagerTitleView.setOnClickListener {
                    // Moves the indicator and then swaps the visible chart; both use the same
                    // index.
                    fragmentHandle.handlePageSelected(index, true)
                    switchFragment(index)
                }

                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.WHITE)
                // Rounded pill drawn behind the selected title, matched to the title's edges and
                // inset by the offsets.
                indicator.roundRadius = getDp(4F)
                indicator.lineHeight = dpToPx(32).toFloat()
                indicator.yOffset = getDp(4).toFloat()
                indicator.xOffset = getDp(4).toFloat()
                indicator.mode = LinePagerIndicator.MODE_MATCH_EDGE
                return indicator
            }
        }
        binding.weightChangeIndicator.setNavigator(commonNavigator)
    }

    /**
     * Adds all three charts to one container in a single transaction, leaving only the day chart
     * visible to match the first tab.
     */
    private fun initFragments() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentList.forEach { fragment ->
            fragmentTransaction.add(R.id.weight_change_pager, fragment)
        }

        fragmentTransaction.show(fragmentWeightChartDay)
            .hide(fragmentWeightChartMonth)
            .hide(fragmentWeightChartWeek)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Shows the fragment at fragmentIndex and hides every other one; an index outside fragmentList
     * hides all of them.
     */
    private fun switchFragment(fragmentIndex: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragmentList.forEachIndexed { index, fragment ->
            if (fragmentIndex == index) {
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    fun refreshFragmentData() {
        // The dialog stays up until the posted UI block below dismisses it.
        progressDialog.show()
        thread {
            // A missing history becomes an empty list, so every aggregate and the record list come
            // out empty.
            val rawList: ArrayList<WeightRecordBean> = Preferences.getWeightHistoryList(this) ?: arrayListOf()
            if (rawList.size > 1) {
                rawList.sortBy { it.dateInMillis }
            }
            // The aggregates are built from the ascending list before it is reversed; groupBy
            // keeps first-seen key order, so each chart stays oldest-first.
            val dayList = rebuildDayData(rawList)
            val weekList = rebuildWeekData(rawList)
            val monthList = rebuildMonthData(rawList)
            // From here rawList is newest-first, the order shown in the record list.
            rawList.reverse()
            var lastBean: WeightRecordBean? = null
            // Each item's change is stored on the next-newer record (lastBean), which holds newer
            // minus older; the oldest record gets no change set here.
            rawList.forEachIndexed { index, item ->
                if (index != 0) {
                    //计算增长或减少
                    val lastWeight = lastBean?.weight ?: 0f
                    val thisWeight = item.weight
                    val calculateRange = if (lastBean != null) {
                        // Both weights are cut to tenths before subtracting: 65.37 newer and 64.91
                        // older give (653 - 649) / 10 = 0.4.
                        val m = 10f//保留一位小数
                        (lastWeight.times(m).toInt() -
                                thisWeight.times(m).toInt()) / m
                    } else {
                        0f
                    }
                    lastBean?.weightChange = calculateRange
                }
                lastBean = item
            }
            // Views and adapters are touched only on the UI thread, so results are posted back
            // through a view.
            binding.recordTv.post {
                fragmentWeightChartDay.refreshData(dayList)
                fragmentWeightChartWeek.refreshData(weekList)
                fragmentWeightChartMonth.refreshData(monthList)
                recordAdapter.setList(rawList)
                progressDialog.dismiss()
            }
        }
    }

    /**
     * Averages all records that share a dateStr, giving one chart point per day.
     */
    private fun rebuildDayData(originList: List<WeightRecordBean>): ArrayList<WeightRecordBean> {
        // 中转集合
        val tmpMap = originList.groupBy {
            it.dateStr
        }
        val newList = ArrayList<WeightRecordBean>()
        tmpMap.forEach {
            // reduce is safe because groupBy never yields an empty group; the accumulator bean
            // only carries the running sum. For example, 60 and 62 on one day sum to 122 and
            // average to 61.
            val weightSum = it.value.reduce { acc, item ->
                WeightRecordBean(0L, acc.weight + item.weight, 0f)
            }
            val averageBean = WeightRecordBean(
                weightSum.weight / it.value.size,
                it.key,
            )
            newList.add(averageBean)
        }
        return newList
    }

    /**
     * Same averaging as rebuildDayData, keyed by weekRangeStr and giving one point per week range.
     */
    private fun rebuildWeekData(originList: List<WeightRecordBean>): ArrayList<WeightRecordBean> {
        // 中转集合
        val tmpMap = originList.groupBy {
            it.weekRangeStr
        }
        val newList = ArrayList<WeightRecordBean>()
        tmpMap.forEach {
            val weightSum = it.value.reduce { acc, item ->
                WeightRecordBean(
                    0L,
                    acc.weight + item.weight,
                    0f,
                    "",
                    it.key,
                )
            }
            val averageBean = WeightRecordBean(
                0L,
                weightSum.weight / it.value.size,
                0f
            )
            // Set after construction so the chart can label the point with its week range.
            averageBean.weekRangeStr = it.key
            newList.add(averageBean)
        }
        return newList
    }

    /**
     * Same averaging again, keyed by month and giving one point per month.
     */
    private fun rebuildMonthData(originList: List<WeightRecordBean>): ArrayList<WeightRecordBean> {
        // 中转集合
        val tmpMap = originList.groupBy {
            it.month
        }
        val newList = ArrayList<WeightRecordBean>()
        tmpMap.forEach {
            val weightSum = it.value.reduce { acc, item ->
                WeightRecordBean(
                    0L,
                    acc.weight + item.weight,
                    0f,
                )
            }
            val averageBean = WeightRecordBean(
                0L,
                weightSum.weight / it.value.size,
                0f
            )
            // The averaged bean carries only the month key and the average weight.
            averageBean.month = it.key
            newList.add(averageBean)
        }
        return newList
    }

    override fun getViewBinding(): ActivityRecordWeightBinding {
        return ActivityRecordWeightBinding.inflate(layoutInflater)
    }

    /**
     * Always passes false, whatever the caller requests.
     */
    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }

}

/*
 * Shows the user's weight summary and day, week and month drinking charts. On view creation it
 * wires click handlers, loads the tab titles and emoji icons, then builds the weight section, adds
 * the three chart child fragments and installs the tab indicator. Chart data is read from
 * Preferences on a background thread, grouped into weekly and monthly averages, and handed back to
 * the charts on the main thread. A weight edit in the popup saves the body info, updates the view
 * directly and posts RefreshWeightEvent, which the isEditFromThisPage flag makes this fragment's
 * own subscriber skip once. EventBus is registered in onStart and unregistered in onDestroy.
 */
package com.briviza.lightweight.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.RecordDrinkActivity
import com.briviza.lightweight.activity.RecordWeightActivity
import com.briviza.lightweight.activity.UserActivity
import com.briviza.lightweight.base.BaseActivity
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.bean.DrinkRecordBean
import com.briviza.lightweight.databinding.FragmentMainDataBinding
import com.briviza.lightweight.event.RefreshDrinkEvent
import com.briviza.lightweight.event.RefreshWeightEvent
import com.briviza.lightweight.openAct
import com.briviza.lightweight.dp
import com.briviza.lightweight.dpToPx
import com.briviza.lightweight.setLeftDrawable
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomWeightSetPop
import kotlin.concurrent.thread
import kotlin.math.abs
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainDataFragment : BaseFragment<FragmentMainDataBinding>() {


    /**
     * Loaded from Preferences in initWeightViews; popup edits change this object in place and save
     * it back.
     */
    private var currentBodyInfo: BodyInfoBean? = null
    private val chartTabList = ArrayList<String>()
    /**
     * Set just before this fragment posts RefreshWeightEvent, so refreshWhenWeightChange ignores
     * that one event because the view was already updated directly.
     */
    var isEditFromThisPage = false
    /**
     * Seeds the popup's values; replaced from the body info (default 50) in initWeightViews and by
     * each confirmed popup edit.
     */
    var weightOrigin = 1f
    var weightTarget = 1f

    private var drawableSad: Drawable? = null
    private var drawableHappy: Drawable? = null

    /**
     * Created with the fragment rather than its view, so they outlive a recreated view;
     * initFragments checks isAdded so they are not added twice.
     */
    var fragmentChartDay = DrinkChartFragment.newInstance(DrinkChartFragment.CHART_DAY)
    var fragmentChartWeek = DrinkChartFragment.newInstance(DrinkChartFragment.CHART_WEEK)
    var fragmentChartMonth = DrinkChartFragment.newInstance(DrinkChartFragment.CHART_MONTH)
    /**
     * List order is the tab index used by switchFragment, so DataWeightTabArray must list its
     * titles in the same day, week, month order.
     */
    private val fragmentList = arrayListOf(fragmentChartDay, fragmentChartWeek, fragmentChartMonth)

    companion object {
        @JvmStatic
        fun newInstance() = MainDataFragment()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainDataBinding {
        return FragmentMainDataBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dataUserHeaderIv.setOnClickListener {
            openAct(UserActivity::class.java)
        }
        binding.weightEditIv.setOnClickListener {
            XPopup.Builder(requireActivity())
                .asCustom(CustomWeightSetPop(requireActivity(), weightOrigin, weightTarget) { origin, target ->
                    isEditFromThisPage = true
                    weightTarget = target
                    weightOrigin = origin
                    currentBodyInfo?.goalWeight = target
                    currentBodyInfo?.weight = origin
                    // Saved before the view and the user update so both read the values just
                    // stored.
                    Preferences.saveBodyInfo(requireActivity(), currentBodyInfo)
                    binding.dataWeightView.initViewData(currentBodyInfo)
                    CommonUtil.updateUserBodyInfo(requireActivity(), currentBodyInfo)
                    // Other listeners refresh from this event; this fragment skips it through the
                    // flag set above.
                    EventBus.getDefault().post(RefreshWeightEvent(0f))
                }).show()
        }

        binding.dataWeightRecordTv.setOnClickListener {
            openAct(RecordWeightActivity::class.java)
        }

        binding.dataDrinkRecordTv.setOnClickListener {
            openAct(RecordDrinkActivity::class.java)
        }

        // Cleared first so a recreated view does not append the tab titles a second time.
        chartTabList.clear()
        chartTabList.addAll(resources.getStringArray(R.array.DataWeightTabArray))

        drawableSad = ContextCompat.getDrawable(requireActivity(), R.mipmap.data_weight_upper_emoji)
        drawableHappy = ContextCompat.getDrawable(requireActivity(), R.mipmap.data_weight_down_emoji)
        initViews()
    }

    private fun initViews() {
        initWeightViews()
        initFragments()
        initIndicators()
        // Posting defers the data load until the current round of view setup has finished.
        binding.dataDrinkRecordTv.post {
            refreshFragmentData()
        }
    }

    private fun initWeightViews() {
        currentBodyInfo = Preferences.getBodyInfo(requireActivity())

        // With no stored body info, both weights fall back to 50 kg.
        weightOrigin = currentBodyInfo?.weight ?: 50f
        weightTarget = currentBodyInfo?.goalWeight ?: 50f

        binding.dataWeightView.initViewData(currentBodyInfo)

        val weightList = Preferences.getWeightHistoryList(requireActivity())
        // Newest first after sorting, so index 0 is the latest record and index 1 the one before
        // it.
        if (weightList != null && weightList.size > 1) {
            weightList.sortByDescending {
                it.dateInMillis
            }
        }

        // A comparison needs at least two records; with fewer the whole comparison row is hidden.
        if (weightList != null && weightList.size >= 2) {
            binding.dataWeightRecordLayout.visibility = View.VISIBLE
            val secondBean = weightList.getOrNull(1)
            val secondValue = secondBean?.weight ?: 1f

            binding.dataWeightLastRecordTimeTv.text = DateUtil.getSimpleFriendDate(requireActivity(), secondBean?.dateInMillis ?: 0L)
            binding.dataWeightLastRecordTv.text = "${secondValue}kg"
            //增重：当前体重 - 上一次体重
            //减重：上一次体重 - 当前体重


            val weightChange = ((binding.dataWeightView.currentWeight * 10).toInt() - (secondValue * 10).toInt()) / 10f
            // The change is the view's current weight minus the previous record, each cut to one
            // decimal by times 10 and toInt, which truncates rather than rounds. Example: 62.37
            // gives 623, 63.0 gives 630, so (623 - 630) / 10 = -0.7, a loss shown in this branch.
            if (weightChange < 0) {
                val strBefore = getString(R.string.tip_weight_down_before)
                // The red span covers only the amount and unit, starting right after the prefix;
                // its end is measured from the same amount string, so the offsets stay aligned.
                val newStr = strBefore + "${abs(weightChange)}kg" + " . ${getString(R.string.tip_weight_down_after)}"
                val spanStr = SpannableString(newStr)
                spanStr.setSpan(
                    ForegroundColorSpan(Color.RED), strBefore.length,
                    strBefore.length + "${abs(weightChange)}kg".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.dataWeightTipTv.text = spanStr
                binding.dataWeightTipTv.setLeftDrawable(drawableHappy)
            } else if (weightChange == 0f) {
                // Equal values after truncation count as no change and get the happy icon.
                binding.dataWeightTipTv.text = getString(R.string.tip_weight_good)
                binding.dataWeightTipTv.setLeftDrawable(drawableHappy)
            } else {
                val strBefore = getString(R.string.tip_weight_upper)
                val spanStr = SpannableString("$strBefore ${abs(weightChange)}kg")
                // Here the span runs from the prefix end to the string end, so it also covers the
                // space before the amount.
                spanStr.setSpan(ForegroundColorSpan(Color.RED), strBefore.length, spanStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.dataWeightTipTv.text = spanStr
                binding.dataWeightTipTv.setLeftDrawable(drawableSad)
            }
        } else {
            binding.dataWeightRecordLayout.visibility = View.GONE
        }


    }

    private fun initIndicators() {
        val commonNavi = CommonNavigator(requireActivity())
        commonNavi.isAdjustMode = true

        val fragmentHandle = FragmentContainerHelper(binding.dataDrinkTypeIndicator)

        commonNavi.adapter = object : CommonNavigatorAdapter() {

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                // Indexes outside the tab list get no title view.
                if (index < 0 || index > count - 1) {
                    return null
                }
                val pagerTitleView = SimplePagerTitleView(requireActivity())
                pagerTitleView.text = chartTabList[index]
                pagerTitleView.textSize = 13f

                pagerTitleView.normalColor = ContextCompat.getColor(context, R.color.black8)
                pagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.black)

                pagerTitleView.setOnClickListener {
                    // Moves the indicator to the tapped tab with animation; there is no pager, so
                    // switchFragment shows the matching chart itself.
                    fragmentHandle.handlePageSelected(index, true)

                    switchFragment(index)
                }
                return pagerTitleView
            }

            override fun getCount(): Int = chartTabList.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.WHITE)
                indicator.setRoundRadius(4f.dp)
                // With MODE_MATCH_EDGE this draws a 32dp-tall rounded bar spanning each tab's full
                // width.
                indicator.setLineHeight(requireActivity().dpToPx(32).toFloat())
                indicator.setYOffset(4.dp)
                indicator.setXOffset(4.dp)
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE)
                return indicator
            }

        }

        binding.dataDrinkTypeIndicator.navigator = commonNavi

    }

    private fun initFragments() {
        val transaction = childFragmentManager.beginTransaction()
        fragmentList.forEach {
            // Pages kept from an earlier view of this fragment are still added.
            if (!it.isAdded) transaction.add(R.id.data_drink_chart_pager, it)
        }
        // The day chart starts visible, matching tab 0 where the indicator starts.
        transaction.show(fragmentChartDay).hide(fragmentChartWeek).hide(fragmentChartMonth)
        // Does not throw if the state was already saved, though the transaction can then be lost.
        transaction.commitAllowingStateLoss()
    }

    private fun switchFragment(fragmentIndex: Int) {
        val transaction = childFragmentManager.beginTransaction()
        // Exactly one chart is shown for an index 0 to 2; any other index hides all three.
        fragmentList.forEachIndexed { index, drinkChartFragment ->
            if (fragmentIndex == index) {
                transaction.show(drinkChartFragment)
            } else {
                transaction.hide(drinkChartFragment)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    private fun refreshFragmentData() {
        val baseAct = requireActivity() as BaseActivity
        // Reading and grouping run on a plain background thread; only the chart updates go back to
        // the main thread through post.
        thread {
            val map = Preferences.getDrinkHistoryMap(baseAct)
            val originList: MutableList<DrinkRecordBean> = map?.values?.toMutableList() ?: ArrayList()
            // Ascending by date, so the week and month groups, kept in insertion order by
            // LinkedHashMap, come out in chronological order.
            if (originList.size > 1) {
                originList.sortBy { it.date }
            }

            // 数据汇总
            val weekList: ArrayList<DrinkRecordBean> = rebuildWeekData(originList)
            val monthList: ArrayList<DrinkRecordBean> = rebuildMonthData(originList)

            binding.dataDrinkRecordTv.post {
                // The page (and its charts) may have gone while the records were read.
                if (!isAdded) return@post
                fragmentChartDay.refreshData(originList)
                fragmentChartWeek.refreshData(weekList)
                fragmentChartMonth.refreshData(monthList)
            }
        }

    }

    private fun getQuitDataSpan(data: String, unit: String): SpannableString {
        val percent = SpannableString(data + unit)
        percent.setSpan(RelativeSizeSpan(2.0f), 0, data.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        percent.setSpan(StyleSpan(Typeface.BOLD), 0, data.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return percent
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenDrinkChange(event: RefreshDrinkEvent) {
        // Events with a negative currentDrink are ignored.
        if (event.currentDrink < 0) return

        refreshFragmentData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshWhenWeightChange(event: RefreshWeightEvent) {
        // Consumes the flag set by this fragment's own popup; a later event from elsewhere
        // rebuilds the weight views from Preferences.
        if (isEditFromThisPage) {
            isEditFromThisPage = false
            return
        }
        initWeightViews()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the fragment starts, so the check prevents a second registration;
        // since unregistering happens only in onDestroy, events also arrive while the fragment is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Groups records by weekRangeStr and averages each group's current. Example: two records of
     * 1500 and 2500 in the same week sum to 4000, divided by 2 gives 2000. An empty input returns
     * an empty list.
     */
    fun rebuildWeekData(originList: List<DrinkRecordBean>): ArrayList<DrinkRecordBean> {
        val newList = ArrayList<DrinkRecordBean>()
        if (originList.isEmpty()) return newList

        val weekMap = LinkedHashMap<String, MutableList<DrinkRecordBean>>()

        // 将每个周的周bean丢进对应的list中
        originList.forEach {
            val weekStr = it.weekRangeStr
            weekMap.getOrPut(weekStr) { ArrayList<DrinkRecordBean>() }.add(it)
        }

        weekMap.forEach {
            // reduce needs a non-empty group, which holds because each group gets at least one
            // record; the intermediate beans only carry the running sum.
            val weekAllTmp = it.value.reduce { acc, drinkRecordBean ->
                DrinkRecordBean(acc.current + drinkRecordBean.current, 0L)
            }
            newList.add(DrinkRecordBean(current = weekAllTmp.current / it.value.size, date = 0L, weekRangeStr = it.key, month = 0))
        }
        return newList
    }

    /**
     * Same averaging as rebuildWeekData, keyed by month; an empty input yields an empty list
     * because no group is created.
     */
    fun rebuildMonthData(originList: List<DrinkRecordBean>): ArrayList<DrinkRecordBean> {
        val newList = ArrayList<DrinkRecordBean>()
        val monthMap = LinkedHashMap<Int, MutableList<DrinkRecordBean>>()

        originList.forEach {
            val month = it.month
            monthMap.getOrPut(month) { ArrayList<DrinkRecordBean>() }.add(it)
        }

        monthMap.forEach {
            val monthAllTmp = it.value.reduce { acc, drinkRecordBean ->
                DrinkRecordBean(acc.current + drinkRecordBean.current, 0L)
            }
            // Month entries carry an empty weekRangeStr and date 0, so only current and month have
            // meaning.
            newList.add(DrinkRecordBean(current = monthAllTmp.current / it.value.size, date = 0L, weekRangeStr = "", month = it.key))
        }
        return newList
    }
}

/*
 * Lets the user pick a plan type from tabs whose titles come from R.array.MainPlanTabArray, with a
 * MagicIndicator strip kept in step with a ViewPager2. onCreate fills categoryList first, then
 * initIndicators builds the navigator adapter and the pager adapter. Both take their counts from
 * that list. A page-change callback forwards scroll and selection to the indicator. The activity
 * closes itself when a MainPageFinishEvent is posted.
 */
package com.briviza.lightweight.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityModeChooseBinding
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.fragment.PlanCustomFragment
import com.briviza.lightweight.fragment.PlanDayFragment
import com.briviza.lightweight.fragment.PlanWeekFragment
import com.briviza.lightweight.dp
import com.briviza.lightweight.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ModeChooseActivity : BindActivity<ActivityModeChooseBinding>() {

    private val fragmentDay = PlanDayFragment.newInstance()

    private val fragmentWeek = PlanWeekFragment.newInstance()

    private val fragmentCustom = PlanCustomFragment.newInstance()

    /**
     * Shared by the navigator and pager adapters as their item count, so it must be filled before
     * initIndicators.
     */
    private val categoryList = ArrayList<String>()

    override fun getViewBinding(): ActivityModeChooseBinding {
        return ActivityModeChooseBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = this
        binding.backIv.setOnClickListener {
            activity.finish()
        }
        categoryList.apply {
            // Clearing first keeps titles from being appended twice if onCreate runs again on this
            // instance.
            clear()
            addAll(resources.getStringArray(R.array.MainPlanTabArray))
        }
        initIndicators()
    }

    private fun initIndicators() {
        val activity = this
        val commonNavi = CommonNavigator(activity).apply {
            isAdjustMode = true
        }
        val naviAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categoryList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                // Indices outside the list yield no title view. Tapping a title moves the pager to
                // the matching page, and the page-change callback then moves the indicator.
                return if (index in 0..count - 1) SimplePagerTitleView(activity).apply {
                    text = categoryList[index]
                    textSize = 13f
                    normalColor = ContextCompat.getColor(context, R.color.black8)
                    selectedColor = ContextCompat.getColor(context, R.color.black)
                    setOnClickListener {
                        binding.mainPlanPager.currentItem = index
                    }
                } else null
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // A white rounded bar drawn behind the selected title, as wide as the title, with 4
                // offsets on each axis.
                return LinePagerIndicator(context).apply {
                    setColors(Color.WHITE)
                    roundRadius = 4f.dp
                    // The height goes through dpToPx and is converted to a float, unlike the other
                    // sizes, which use the dp extensions.
                    lineHeight = dpToPx(activity, 32).toFloat()
                    yOffset = 4.dp
                    xOffset = 4.dp
                    mode = LinePagerIndicator.MODE_MATCH_EDGE
                }
            }
        }.also { commonNavi.adapter = it }
        binding.mainPlanIndicator.navigator = commonNavi
        binding.mainPlanPager.adapter = object : FragmentStateAdapter(activity) {

            override fun getItemCount(): Int {
                return categoryList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Position 0 is the day plan and 1 the week plan. Every other position gets the
                // custom plan fragment, so a longer title array would repeat it.
                return when (position) {
                    0 -> fragmentDay
                    1 -> fragmentWeek
                    else -> fragmentCustom
                }
            }
        }
        // Keeps up to 3 pages on each side of the current one attached. With four tabs or fewer,
        // every page stays alive while switching.
        binding.mainPlanPager.offscreenPageLimit = 3
        binding.mainPlanPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Each pager callback is forwarded unchanged, so the indicator bar follows swipes
                // as well as taps.
                binding.mainPlanIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                // Reassigns the navigator adapter on every selection, then tells the indicator
                // which page is selected.
                commonNavi.adapter = naviAdapter
                binding.mainPlanIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.mainPlanIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageFinish(event: MainPageFinishEvent) {
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Guarded because onStart can run several times. Unregistering happens only in onDestroy,
        // so events still arrive while the activity is stopped.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

/*
 * Shows a tab strip over a ViewPager2 with three plan pages, taking the titles from a string
 * array. A click on a title moves the pager. Pager scroll and selection events are passed to the
 * indicator so both stay in step. The header icon opens the user screen, or on first run an
 * agreement popup.
 */
package com.briviza.lightweight.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.UserActivity
import com.briviza.lightweight.activity.WelcomeActivity
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentMainPlanBinding
import com.briviza.lightweight.dpToPx
import com.briviza.lightweight.getDp
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomAgreementPop
import com.briviza.lightweight.views.PAGE_SCAN
import kotlin.jvm.JvmStatic
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MainPlanFragment : BaseFragment<FragmentMainPlanBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): MainPlanFragment = MainPlanFragment()
    }

    /**
     * These are created once and kept, so createFragment hands back the same instances each time.
     */
    private val fragmentDay = PlanDayFragment.newInstance()
    private val fragmentWeek = PlanWeekFragment.newInstance()
    private val fragmentCustom = PlanCustomFragment.newInstance()

    private val categoryList = ArrayList<String>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainPlanBinding {
        return FragmentMainPlanBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.planUserHeaderIv.setOnClickListener {
            // On first run the popup's callback initializes the SDK and opens the welcome screen,
            // and the early return skips the user screen.
            if (Preferences.isFirstIn(requireActivity())) {
                XPopup.Builder(requireActivity()).asCustom(CustomAgreementPop(requireActivity(), PAGE_SCAN, {
                    CommonUtil.initSDK(requireActivity().application)
                    openAct(this, WelcomeActivity::class.java)
                })).show()

                return@setOnClickListener
            }

            openAct(this, UserActivity::class.java)
        }

        // Cleared first so a recreated view does not duplicate titles. The title count and the
        // page count both come from this list.
        categoryList.clear()
        categoryList.addAll(resources.getStringArray(R.array.MainPlanTabArray))
        initIndicators()
    }

    private fun initIndicators() {
        val commonNavi = CommonNavigator(requireActivity())
        // Adjust mode spreads the titles across the full width.
        commonNavi.isAdjustMode = true

        val naviAdapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                // Returns no title view for an index outside the list.
                if (index < 0 || index > count - 1) return null
                return SimplePagerTitleView(requireActivity()).apply {
                    text = categoryList[index]
                    textSize = 13f
                    normalColor = ContextCompat.getColor(context, R.color.black8)
                    selectedColor = ContextCompat.getColor(context, R.color.black)
                    setOnClickListener {
                        // Only moves the pager; the indicator follows through the page change
                        // callback below.
                        binding.mainPlanPager.setCurrentItem(index)
                    }
                }
            }

            override fun getCount(): Int {
                return categoryList.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // A white rounded bar that matches each title's edges. With a 32 dp height it sits
                // behind the selected title.
                return LinePagerIndicator(context).apply {
                    setColors(Color.WHITE)
                    roundRadius = getDp(4f)
                    lineHeight = requireActivity().dpToPx(32).toFloat()
                    yOffset = getDp(4).toFloat()
                    xOffset = getDp(4).toFloat()
                    mode = LinePagerIndicator.MODE_MATCH_EDGE
                }
            }
        }

        commonNavi.adapter = naviAdapter
        binding.mainPlanIndicator.navigator = commonNavi

        // Created with this fragment, so the pages are managed as its children and follow its
        // lifecycle.
        binding.mainPlanPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return categoryList.size
            }

            override fun createFragment(position: Int): Fragment {
                // Any position past 1 falls to the custom page, so extra array entries would
                // repeat it.
                return when (position) {
                    0 -> fragmentDay
                    1 -> fragmentWeek
                    else -> fragmentCustom
                }
            }
        }
        // A limit of 3 keeps every page of the three tabs alive instead of recreating them.
        binding.mainPlanPager.offscreenPageLimit = 3

        binding.mainPlanPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.mainPlanIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                // Assigns the same adapter again, then passes on the selection so the indicator
                // moves to the new tab.
                commonNavi.setAdapter(naviAdapter)
                binding.mainPlanIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                binding.mainPlanIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}

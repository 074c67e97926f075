/*
 * Lists five daily fasting plans in a RecyclerView, under a header whose choose button opens a
 * separate plan. Each row is a PlanBean built in onViewCreated by taking the same index from the
 * background and button arrays, three string-array resources and a local mode list. Header taps
 * and row taps pass through the same first-launch gate. On first launch an agreement popup
 * appears, and its confirmation initialises the SDK and opens WelcomeActivity. Otherwise the plan
 * intro opens for the chosen mode.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.WelcomeActivity
import com.briviza.lightweight.activity.openPlanIntro
import com.briviza.lightweight.adapter.PlanDayAdapter
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.bean.PlanBean
import com.briviza.lightweight.databinding.FragmentPlanDayBinding
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomAgreementPop
import com.briviza.lightweight.views.PAGE_SCAN
import kotlin.math.min

class PlanDayFragment : BaseFragment<FragmentPlanDayBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = PlanDayFragment()
    }

    /**
     * 方案
     */
    private val planBgResArray = arrayOf(
        R.mipmap.plan_day_1212_bg,
        R.mipmap.plan_day_1410_bg,
        R.mipmap.plan_day_1806_bg,
        R.mipmap.plan_day_2004_bg,
        R.mipmap.plan_day_2301_bg
    )

    /**
     * Matched by index to planBgResArray and planModes; entries 2 and 3 share the purple image.
     * planBgResArray's five entries drive the loop that builds the rows.
     */
    private val planBtnBgArray = arrayOf(
        R.mipmap.plan_btn_green_bg,
        R.mipmap.plan_btn_yellow_bg,
        R.mipmap.plan_btn_purple_bg,
        R.mipmap.plan_btn_purple_bg,
        R.mipmap.plan_btn_blue_bg
    )

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlanDayBinding {
        return FragmentPlanDayBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PlanDayAdapter()
        binding.planDayRv.layoutManager = LinearLayoutManager(requireActivity())
        binding.planDayRv.adapter = adapter

        // Inflated without a parent and registered as the adapter's header, so it sits above the
        // plan rows.
        val headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.header_plan_day_layout, null, false)
        headerView.findViewById<View>(R.id.plan_choose_tv).setOnClickListener {
            if (Preferences.isFirstIn(requireActivity())) {
                XPopup.Builder(requireActivity())
                        .asCustom(CustomAgreementPop(requireActivity(), PAGE_SCAN) {
                            CommonUtil.initSDK(requireActivity().application);
                            openAct(this, WelcomeActivity::class.java)
                        }).show()
                return@setOnClickListener
            }
            // The header opens MODE_DAY_1608, a mode not among the five rows.
            requireActivity().openPlanIntro(PlanMode.MODE_DAY_1608)
        }
        adapter.addHeaderView(headerView)

        // Each of these arrays needs at least five entries, since the loop below reads them at
        // indices 0 to 4; a shorter array throws an index error.
        val planThemeArray = resources.getStringArray(R.array.PlanDayThemeArray)
        val planTitleArray = resources.getStringArray(R.array.PlanDayTitleArray)
        val planContentArray = resources.getStringArray(R.array.PlanDayContentArray)


        // Row order follows the backgrounds: index 0 is 1212, up to index 4, which is 2301.
        val planModes = arrayListOf(
            PlanMode.MODE_DAY_1212,
            PlanMode.MODE_DAY_1410,
            PlanMode.MODE_DAY_1806,
            PlanMode.MODE_DAY_2004,
            PlanMode.MODE_DAY_2301
        )

        val planList = arrayListOf<PlanBean>()
        // Row i takes element i from every array. The sixth argument is min(index + 1, 5), so rows
        // 0 to 4 get 1 to 5.
        planBgResArray.forEachIndexed { index, bgRes ->
            planList.add(PlanBean(bgRes, planThemeArray[index], planTitleArray[index], planContentArray[index], planBtnBgArray[index], min(index + 1, 5), "", planModes[index]))
        }
        adapter.setList(planList)
        adapter.setOnItemClickListener { _, _, position ->
            val plan = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            if (Preferences.isFirstIn(requireActivity())) {
                XPopup.Builder(requireActivity())
                        .asCustom(CustomAgreementPop(requireActivity(), PAGE_SCAN) {
                            CommonUtil.initSDK(requireActivity().application);
                            openAct(this, WelcomeActivity::class.java)
                        }).show()
                return@setOnItemClickListener
            }
            // Opens the intro for the mode stored in the tapped row, which came from planModes at
            // that row's index.
            requireActivity().openPlanIntro(plan.mode)
        }
    }

}

/*
 * Shows the weekly-plan choices and sends every tap on its four clickable views through clickView.
 * clickView first checks the first-launch preference. While that preference says first-in, each
 * tap shows an agreement popup and goes no further. The lambda given to the popup initialises the
 * SDK and opens WelcomeActivity. Otherwise the view id picks the target: PlanActivity for the
 * choose text, or the week intro screen with the matching PlanMode.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.openAct
import com.briviza.lightweight.activity.PlanActivity
import com.briviza.lightweight.activity.WelcomeActivity
import com.briviza.lightweight.activity.openWeekIntro
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentPlanWeekBinding
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomAgreementPop
import com.briviza.lightweight.views.PAGE_SCAN

class PlanWeekFragment : BaseFragment<FragmentPlanWeekBinding>() {

    companion object {

        @JvmStatic
        fun newInstance(): PlanWeekFragment {
            return PlanWeekFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPlanWeekBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so neither parameter is
        // used.
        return FragmentPlanWeekBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // All four listeners share one handler, so the first-launch gate applies to every
            // entry point alike.
            planChooseTv.setOnClickListener { clickView(it) }
            weekFixed5plus2Layout.setOnClickListener { clickView(it) }
            weekFixed6plus1Layout.setOnClickListener { clickView(it) }
            weekFixed10in2Layout.setOnClickListener { clickView(it) }
        }
    }

    private fun clickView(view: View) {
        // The gate runs before the id dispatch, so no plan screen opens while this check holds.
        if (Preferences.isFirstIn(requireActivity())) {
            XPopup.Builder(requireActivity()).asCustom(CustomAgreementPop(requireActivity(), PAGE_SCAN) {
                CommonUtil.initSDK(requireActivity().application)
                openAct(WelcomeActivity::class.java)
            }).show()
            // Returning here means the tapped target is dropped, not queued; the user must tap
            // again after the welcome flow.
            return
        }
        // An id not listed below falls through the when and does nothing.
        when (view.id) {
            R.id.plan_choose_tv -> {
                openAct(PlanActivity::class.java)
            }
            R.id.week_fixed_5plus2_layout -> {
                openWeekIntro(requireActivity(), PlanMode.MODE_WEEK_5P2)
            }
            R.id.week_fixed_6plus1_layout -> {
                openWeekIntro(requireActivity(), PlanMode.MODE_WEEK_6P1)
            }
            R.id.week_fixed_10in2_layout -> {
                openWeekIntro(requireActivity(), PlanMode.MODE_WEEK_10IN2)
            }
        }

    }
}

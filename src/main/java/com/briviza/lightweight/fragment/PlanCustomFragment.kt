/*
 * Offers three custom plan kinds as tappable layouts that share one click handler. Each tap first
 * checks whether the app is in its first-launch state. If so, an agreement popup is shown instead,
 * and confirming it initialises the SDK and opens WelcomeActivity. Only once that gate is passed
 * does the tapped layout's id choose the PlanMode handed to openCustomPlanIntro.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.WelcomeActivity
import com.briviza.lightweight.activity.openCustomPlanIntro
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentPlanCustomBinding
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomAgreementPop
import com.briviza.lightweight.views.PAGE_SCAN

class PlanCustomFragment : BaseFragment<FragmentPlanCustomBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = PlanCustomFragment()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPlanCustomBinding {
        return FragmentPlanCustomBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All three layouts route to clickView, which tells them apart by view id.
        binding.planCustomFlexibleLayout.setOnClickListener {
            clickView(it)
        }
        binding.planCustomFixedLayout.setOnClickListener {
            clickView(it)
        }
        binding.planCustomRegularLayout.setOnClickListener {
            clickView(it)
        }

    }

    private fun clickView(view: View) {
        // While the first-launch state holds, no plan page opens; the tap only shows the agreement
        // popup and returns.
        if (Preferences.isFirstIn(requireActivity())) {
            XPopup.Builder(requireActivity())
                .asCustom(CustomAgreementPop(requireActivity(), PAGE_SCAN) {
                    // Runs only from the popup's confirm callback, initialising the SDK with the
                    // application before the welcome screen opens.
                    CommonUtil.initSDK(requireActivity().application);
                    openAct(this, WelcomeActivity::class.java)
                }).show()
            return
        }
        // Id to mode: fixed to MODE_CUSTOM_FIXED, flexible to MODE_CUSTOM_FLEXIBLE, regular to
        // MODE_CUSTOM_REGULAR. An id matching none of these does nothing.
        when (view.id) {
            R.id.plan_custom_fixed_layout -> {
                openCustomPlanIntro(requireActivity(), PlanMode.MODE_CUSTOM_FIXED)
            }
            R.id.plan_custom_flexible_layout -> {
                openCustomPlanIntro(requireActivity(), PlanMode.MODE_CUSTOM_FLEXIBLE)
            }
            R.id.plan_custom_regular_layout -> {
                openCustomPlanIntro(requireActivity(), PlanMode.MODE_CUSTOM_REGULAR)
            }
        }
    }

}

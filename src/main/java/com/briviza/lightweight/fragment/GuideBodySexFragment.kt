/*
 * Offers two choices, male and female, each a layout with its own text view, and marks the choice
 * through the views' selected state. A click selects its own pair and clears the other pair, so
 * exactly one pair stays selected. Male starts selected. getBodySex decides from the male layout
 * alone, so it returns 0 only when that layout is selected and 1 in every other case.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentGuideBodySexBinding

class GuideBodySexFragment : BaseFragment<FragmentGuideBodySexBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): GuideBodySexFragment {
            return GuideBodySexFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuideBodySexBinding {
        return FragmentGuideBodySexBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val maleLayout = view.findViewById<View>(R.id.guide_male_layout)
        val maleTv = view.findViewById<View>(R.id.guide_male_tv)
        val femaleLayout = view.findViewById<View>(R.id.guide_female_layout)
        val femaleTv = view.findViewById<View>(R.id.guide_female_tv)
        // Both handlers set all four views, so a layout and its text never disagree.
        maleLayout.setOnClickListener {
            maleLayout.isSelected = true
            maleTv.isSelected = true
            femaleTv.isSelected = false
            femaleLayout.isSelected = false
        }
        femaleLayout.setOnClickListener {
            maleLayout.isSelected = false
            maleTv.isSelected = false
            femaleTv.isSelected = true
            femaleLayout.isSelected = true
        }
        // Sets the default before any tap, so getBodySex returns 0 until the user chooses female.
        maleLayout.isSelected = true
        maleTv.isSelected = true
        femaleTv.isSelected = false
        femaleLayout.isSelected = false
    }

    // 0 = male, 1 = female
    fun getBodySex(): Int {
        return if (!binding.guideMaleLayout.isSelected) {
            1
        } else {
            0
        }
    }


}

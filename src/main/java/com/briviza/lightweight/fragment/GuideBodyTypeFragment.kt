package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentGuideBodyTypeBinding
import com.briviza.lightweight.getDrawableByRes
import com.briviza.lightweight.setTopDrawable

/**
 * Offers four body-type radio buttons, each with a top icon, and shows a large image for the
 * checked one. The check listener picks that image from the checked id and isFemale. refreshView
 * swaps the four icons for the given sex, sets isFemale, then clears and re-checks the same
 * button. That makes the listener redraw the main image with the new set. getBodyType turns the
 * checked id into 0 to 3. onViewCreated must attach the listener before checking the first button,
 * so the first image is drawn at start.
 */
class GuideBodyTypeFragment : BaseFragment<FragmentGuideBodyTypeBinding>() {

    /**
     * Starts true, so the female images show until refreshView(0) runs; the check listener reads
     * it on each change.
     */
    private var isFemale: Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(): GuideBodyTypeFragment {
            return GuideBodyTypeFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuideBodyTypeBinding {
        return FragmentGuideBodyTypeBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.guideBodyTypeRg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.body_type1_rb) {
                binding.guideTypeMainIv.setImageResource(
                    if (isFemale) {
                        R.mipmap.guide_body_type1_main
                    } else {
                        R.mipmap.guide_body_male_type_straight_main
                    }
                )
            } else if (checkedId == R.id.body_type2_rb) {
                binding.guideTypeMainIv.setImageResource(
                    if (isFemale) {
                        R.mipmap.guide_body_type2_main
                    } else {
                        R.mipmap.guide_body_male_type_pear_main
                    }
                )
            } else if (checkedId == R.id.body_type3_rb) {
                binding.guideTypeMainIv.setImageResource(
                    if (isFemale) {
                        R.mipmap.guide_body_type3_main
                    } else {
                        R.mipmap.guide_body_male_type_apple_main
                    }
                )
            } else {
                binding.guideTypeMainIv.setImageResource(
                    if (isFemale) {
                        R.mipmap.guide_body_type4_main
                    } else {
                        R.mipmap.guide_body_male_type_strawberry_main
                    }
                )
            }
        }

        (binding.guideBodyTypeRg.getChildAt(0) as RadioButton).isChecked = true
    }

    /**
     * 0 selects the male icons; anything else selects the female ones. The checked button is left
     * unchanged, and the main image is drawn again for it.
     */
    fun refreshView(sex: Int) {
        if (sex == 0) {
            isFemale = false
            // The male icons go on the buttons in the listener's order: straight, pear, apple,
            // strawberry.
            binding.bodyType1Rb.setTopDrawable(requireActivity().getDrawableByRes(R.drawable.guide_body_male_type_straight_bg))
            binding.bodyType2Rb.setTopDrawable(requireActivity().getDrawableByRes(R.drawable.guide_body_male_type_pear_bg))
            binding.bodyType3Rb.setTopDrawable(requireActivity().getDrawableByRes(R.drawable.guide_body_male_type_apple_bg))
            binding.bodyType4Rb.setTopDrawable(requireActivity().getDrawableByRes(R.drawable.guide_body_male_type_strawberry_bg))
        } else  {
            isFemale = true
            binding.bodyType1Rb.setTopDrawable(requireActivity().getDrawableByRes(R.drawable.guide_body_type1_bg))
            binding.bodyType2Rb.setTopDrawable(requireActivity().getDrawableByRes(R.drawable.guide_body_type2_bg))
            binding.bodyType3Rb.setTopDrawable(requireActivity().getDrawableByRes(R.drawable.guide_body_type3_bg))
            binding.bodyType4Rb.setTopDrawable(requireActivity().getDrawableByRes(R.drawable.guide_body_type4_bg))
        }
        // Checking the same button again lets the listener draw its image with the new sex.
        val checkedId = binding.guideBodyTypeRg.checkedRadioButtonId
        // Clearing first makes check() a real change, so the listener fires for the same id.
        binding.guideBodyTypeRg.clearCheck()
        binding.guideBodyTypeRg.check(checkedId)
    }

    fun getBodyType(): Int {
        // The else also catches -1 when nothing is checked, so that case returns 3.
        return when(binding.guideBodyTypeRg.checkedRadioButtonId) {
            R.id.body_type1_rb -> 0
            R.id.body_type2_rb -> 1
            R.id.body_type3_rb -> 2
            else -> 3
        }
    }

}

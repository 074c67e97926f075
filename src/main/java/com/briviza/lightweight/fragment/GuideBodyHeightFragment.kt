/*
 * Lets the user pick a height on a ruler whose scale runs opposite to the height. Each ruler move
 * stores the mirrored value as the height and shows it as whole centimetres. refreshViews swaps
 * the figure image for the chosen sex on every call. Only the first call sets the ruler's starting
 * position, 300 ms later, so later calls keep what the user picked. getBodyHeight returns the last
 * stored height, which stays 1 until the callback has fired.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentGuideBodyHeightBinding

class GuideBodyHeightFragment : BaseFragment<FragmentGuideBodyHeightBinding>() {

    private var hasInit = false
    private var currentHeight = 1f

    companion object {
        @JvmStatic
        fun newInstance(): GuideBodyHeightFragment {
            return GuideBodyHeightFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuideBodyHeightBinding {
        return FragmentGuideBodyHeightBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.guideHeightRuler.callback = {
            // The ruler's scale runs opposite to the height, so mirror the value
            currentHeight = (binding.guideHeightRuler.maxScale + binding.guideHeightRuler.minScale - it).toFloat()

            binding.guideNumLayout.setCurrentScale(currentHeight.toInt().toString())
        }
    }

    fun refreshViews(sex: Int) {
        binding.guideHeightSexIv.setImageResource(
            when(sex) {
                // 0 picks the male figure; any other value picks the female one.
                0 -> {
                    R.mipmap.guide_height_male_pic
                }
                else -> {
                    R.mipmap.guide_height_female_pic
                }
            }
        )

        if (hasInit) {
            return
        } else {
            hasInit = true
            binding.guideHeightRuler.postDelayed({
                // 110 is a ruler position, not a height; through the mirror it stands for maxScale
                // + minScale − 110.
                binding.guideHeightRuler.currentScale = 110f
            }, 300)
        }
    }

    fun getBodyHeight(): Float {
        return currentHeight
    }


}

/*
 * Shows a weight ruler and works out a BMI from that weight and a height passed in from outside.
 * Each ruler change writes the formatted weight into a text view, parses it into currentWeight and
 * calls setBmiViews. setBmiViews writes the BMI number and the level's text, colour and tip, then
 * shows one of five indicators. The height arrives only through refreshViews, and getCurrentWeight
 * reads the weight back from the text view rather than from the ruler.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentGuideBodyWeightBinding
import com.briviza.lightweight.utils.BMI
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.views.ruler.RulerStringUtil
import kotlin.math.pow

class GuideBodyWeightFragment : BaseFragment<FragmentGuideBodyWeightBinding>() {

    private var hasInit = false
    /**
     * Height in centimetres; setBmiViews divides it by 100 to get metres before squaring.
     */
    private var currentHeight = 1f
    private var currentWeight = 1f
    private val guideBmiIndicatorArray: ArrayList<View> = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(): GuideBodyWeightFragment {
            return GuideBodyWeightFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuideBodyWeightBinding {
        return FragmentGuideBodyWeightBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ruler value is formatted with the ruler's factor, or becomes "0" if that gives null,
        // and is shown as typed text. A text that does not parse as a number counts as 1f, while
        // "0" parses to a weight of 0 and so a BMI of 0.
        binding.guideWeightRuler.setCallback { value: Float ->
            val s = (RulerStringUtil.resultValueOf(
                value,
                binding.guideWeightRuler.factor
            ) ?: "0").also { binding.guideWeightTextTv.text = it }

            currentWeight = s.toFloatOrNull() ?: 1f
            setBmiViews()
        }

        // The order here must match the indices 0 to 4 that setBmiViews passes to
        // showBmiIndicator, from the light level to the heavy one.
        guideBmiIndicatorArray.addAll(
            arrayListOf(
                binding.guideBmiLightIndicator,
                binding.guideBmiThinIndicator,
                binding.guideBmiNormalIndicator,
                binding.guideBmiFatIndicator,
                binding.guideBmiHeavyIndicator
            )
        )
    }

    /**
     * After 100 ms, the first call stores the height, sets the ruler to scale 500 and redraws.
     * Later calls redraw at once. hasInit is set before that delay, so a second call within 100 ms
     * has its height overwritten by the delayed one.
     */
    fun refreshViews(height: Float) {
        if (hasInit) {
            currentHeight = height
            setBmiViews()
        } else {
            hasInit = true
            binding.guideWeightRuler.postDelayed({
                currentHeight = height
                binding.guideWeightRuler.setCurrentScale(500F)
                setBmiViews()
            }, 100L)
        }
    }

    /**
     * Reads the weight back from the displayed text, so it returns what the user last saw. Empty
     * or non-numeric text yields 1f.
     */
    fun getCurrentWeight(): Float {
        currentWeight = binding.guideWeightTextTv.text?.toString()?.toFloatOrNull() ?: 1f
        return currentWeight
    }

    /**
     * BMI is weight divided by the square of height in metres. For example, 60 and 170 give 60 /
     * 1.7² = 60 / 2.89 ≈ 20.76, which is shown as "20.8". The level from CommonUtil.getBmiLevel
     * then picks the text, colour, tip and indicator.
     */
    private fun setBmiViews() {
        // 计算BMI值
        val bmiValue = currentWeight / (currentHeight / 100).pow(2)

        // 显示BMI指数
        binding.guideBmiNumTv.text = String.format("%.1f", bmiValue)

        // 显示BMI等级
        when (CommonUtil.getBmiLevel(bmiValue)) {
            BMI.LIGHT -> {
                binding.guideBmiIndexTv.text = getString(R.string.bmi_light_text)
                binding.guideBmiIndexTv.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.bmi_light_color)
                )
                binding.guideBmiTipTv.text = getString(R.string.bmi_light_tip)
                showBmiIndicator(0)
            }
            BMI.THIN -> {
                binding.guideBmiIndexTv.text = getString(R.string.bmi_thin_text)
                binding.guideBmiIndexTv.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.bmi_thin_color)
                )
                binding.guideBmiTipTv.text = getString(R.string.bmi_thin_tip)
                showBmiIndicator(1)
            }
            BMI.NORMAL -> {
                binding.guideBmiIndexTv.text = getString(R.string.bmi_normal_text)
                binding.guideBmiIndexTv.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.bmi_normal_color)
                )
                binding.guideBmiTipTv.text = getString(R.string.bmi_normal_tip)
                showBmiIndicator(2)
            }
            BMI.FAT -> {
                binding.guideBmiIndexTv.text = getString(R.string.bmi_fat_text)
                binding.guideBmiIndexTv.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.bmi_fat_color)
                )
                binding.guideBmiTipTv.text = getString(R.string.bmi_fat_tip)
                showBmiIndicator(3)
            }
            else -> {
                // Any level not matched by the four branches above falls into this heavy branch.
                binding.guideBmiIndexTv.text = getString(R.string.bmi_heavy_text)
                binding.guideBmiIndexTv.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.bmi_heavy_color)
                )
                binding.guideBmiTipTv.text = getString(R.string.bmi_heavy_tip)
                showBmiIndicator(4)
            }
        }
    }

    /**
     * Exactly the view at index becomes visible and every other one becomes INVISIBLE, so they
     * keep their layout space. An index outside 0 to 4 hides all of them.
     */
    private fun showBmiIndicator(index: Int) {
        guideBmiIndicatorArray.forEachIndexed { i, view ->
            if (i == index) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }
}

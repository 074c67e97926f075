/*
 * Lets the user pick a goal weight on a ruler and shows the BMI that weight gives and how many
 * kilograms it is below the current weight. The host calls refreshViews with height in cm and
 * weight in kg. That caps the ruler at the current weight and then runs setBmiViews, which
 * computes the current BMI, proposes a goal, positions the ruler and picks a tip text. From then
 * on, each ruler move runs the callback, which rewrites the goal text, goal BMI and difference.
 * getGoalWeight and getCurrentBmi read the results back, and ruler positions are ten times the
 * weight in kg.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentGuideBodyGoalBinding
import com.briviza.lightweight.views.ruler.RulerStringUtil
import java.util.Locale
import kotlin.math.max
import kotlin.math.pow

class GuideBodyGoalFragment : BaseFragment<FragmentGuideBodyGoalBinding>() {

    /**
     * False until the first refreshViews; that call posts setBmiViews on the ruler 100 ms later,
     * and later calls run it at once.
     */
    private var hasInit = false
    /**
     * Height, weight and BMI start at 1, so the BMI formula divides by a nonzero square before
     * refreshViews stores real values.
     */
    private var currentHeight = 1f
    private var currentWeight = 1f
    private var currentBmi = 1f

    companion object {
        @JvmStatic
        fun newInstance(): GuideBodyGoalFragment {
            return GuideBodyGoalFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGuideBodyGoalBinding {
        return FragmentGuideBodyGoalBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The weight is rounded to one decimal before anything else. That way the text, the BMI
        // and the difference all use the same value, and a null result counts as 0. The text is
        // written with a dot whatever the device locale, so it always parses back.
        binding.guideWeightRuler.callback = {
            val rulerValueStr = RulerStringUtil.resultValueOf(it, binding.guideWeightRuler.factor)?:"0"
            val goalWeightStr = String.format(Locale.US, "%.1f", rulerValueStr.toFloat())
            binding.guideWeightTextTv.text = goalWeightStr

            val goalBmi = goalWeightStr.toFloat() / (currentHeight/100).pow(2)
            binding.guideBmiGoalNumTv.text = String.format("%.1f", goalBmi)
            binding.guideWeightSubNumTv.text =
                String.format("%.1f", max(0f, currentWeight - goalWeightStr.toFloat()))+"kg"
        }
    }

    fun refreshViews(height: Float, weight: Float) {
        this.currentHeight = height
        this.currentWeight = weight

        // The ruler's top is the current weight, so the goal can't exceed it; 65.3 kg gives a max
        // of 653.
        binding.guideWeightRuler.maxScale = (10 * weight).toInt()
        binding.guideWeightCurrentTv.text = weight.toString()

        if (hasInit) {
            setBmiViews()
        } else {
            hasInit = true
            binding.guideWeightRuler.postDelayed({
                setBmiViews()
            }, 100)
        }
    }

    /**
     * Must run after refreshViews has stored height and weight, as both feed the BMI here.
     * Example: 170 cm and 70 kg give 70 / 1.7² ≈ 24.2.
     */
    private fun setBmiViews() {
        binding.guideWeightRuler.refreshRuler()
        currentBmi = currentWeight / (currentHeight/100).pow(2)
        // At or below 20.8 the current weight itself is the goal, so the ruler sits at its maximum
        // and nothing is left to lose.
        if (currentBmi <= 20.8f) {
            binding.guideBmiGoalNumTv.text = String.format("%.1f", currentBmi)
            binding.guideWeightRuler.currentScale = (currentWeight * 10).toInt().toFloat()
            binding.guideWeightSubNumTv.text = "0.0kg"
        } else {
            // Goal weight for a BMI of 20.8, truncated to one decimal
            val goalWeight = ((20.8f * (currentHeight / 100.0f).pow(2)) * 10).toInt() / 10f
            // Example: 170 cm gives 20.8 × 2.89 = 60.112, which truncates to 60.1 kg, so 70 kg
            // shows 9.9kg to lose and the ruler goes to 601.
            binding.guideBmiGoalNumTv.text = "20.8"
            binding.guideWeightRuler.currentScale = goalWeight * 10
            binding.guideWeightSubNumTv.text = String.format("%.1f", max(0f, (currentWeight - goalWeight)))+"kg"
        }

        // Half-open ranges, as in CommonUtil.getBmiLevel, so a BMI such as 18.45 has a range.
        if (currentBmi in 0f ..< 14.5f) {
            binding.guideBmiTipTv.text = getString(R.string.bmi_light_tip)
        } else if (currentBmi in 14.5f ..< 18.5f) {
            binding.guideBmiTipTv.text = getString(R.string.bmi_thin_tip)
        } else if (currentBmi in 18.5f ..< 24.9f) {
            binding.guideBmiTipTv.text = getString(R.string.bmi_normal_tip)
        } else if (currentBmi in 24.9f ..< 28f) {
            binding.guideBmiTipTv.text = getString(R.string.bmi_fat_tip)
        } else {
            // Covers 28 and above.
            binding.guideBmiTipTv.text = getString(R.string.bmi_heavy_tip)
        }
    }

    /**
     * The value from the last setBmiViews, or 1 before it has run; ruler moves don't change it.
     */
    fun getCurrentBmi(): Float {
        return currentBmi
    }

    /**
     * Parses the goal text the callback wrote, falling back to 1 when it is empty or not a number,
     * as before any ruler move.
     */
    fun getGoalWeight(): Float {
        return binding.guideWeightTextTv.text?.toString()?.toFloatOrNull()?:1f
    }


}

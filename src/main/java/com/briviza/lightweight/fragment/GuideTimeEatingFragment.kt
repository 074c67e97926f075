/*
 * A time picker for the first or the last meal of the day. It fills two wheels with zero-padded
 * hours 00 to 23 and minutes 00 to 59. The type stored by newInstance picks the title, the tip and
 * the starting hour, and getTime turns the wheel positions back into an "HH:mm" string.
 */
package com.briviza.lightweight.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentGuideTimeEatingBinding

// 首次吃饭
const val EATING_FIRST = 0x066
// 最后吃饭
const val EATING_LAST = 0x067

class GuideTimeEatingFragment : BaseFragment<FragmentGuideTimeEatingBinding>() {

    private val hourList = ArrayList<String>()
    private val minuteList = ArrayList<String>()

    companion object {
        private const val EATING_TYPE = "eating"

        @JvmStatic
        fun newInstance(type: Int = EATING_FIRST): GuideTimeEatingFragment {
            return GuideTimeEatingFragment().apply {
                arguments = Bundle().apply {
                    putInt(EATING_TYPE, type)
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuideTimeEatingBinding {
        return FragmentGuideTimeEatingBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, and 0 is not EATING_LAST, so a missing type
        // falls to the first-meal branch.
        val eatingType = arguments?.getInt(EATING_TYPE) ?: EATING_FIRST
        // Cleared first because this fragment can outlive its view.
        hourList.clear()
        minuteList.clear()
        for (i in 0 until 24) {
            hourList.add(String.format("%02d", i))
        }
        for (i in 0 until 60) {
            minuteList.add(String.format("%02d", i))
        }
        binding.guideHourWheel.typeface = Typeface.DEFAULT_BOLD
        binding.guideMinuteWheel.typeface = Typeface.DEFAULT_BOLD
        binding.guideHourWheel.setData(hourList)
        binding.guideMinuteWheel.setData(minuteList)

        // Posted so the title, text and wheel selection are set later on the UI thread, after
        // onViewCreated has returned and both wheels hold their data.
        binding.contentTv.post { setEatingType(eatingType) }
    }

    private fun setEatingType(type: Int) {
        if (EATING_LAST == type) {
            binding.titleTv.text = getString(R.string.time_eating_last_str)
            binding.contentTv.text = getString(R.string.time_eating_last_tip)
            // The wheel lists start at 00, so position 18 selects "18" and position 7 below
            // selects "07".
            binding.guideHourWheel.setSelectedItemPosition(18, false)
        } else {
            binding.titleTv.text = getString(R.string.time_eating_first_str)
            binding.contentTv.text = getString(R.string.time_eating_first_tip)
            binding.guideHourWheel.setSelectedItemPosition(7, false)
        }
        // Minute position 30 selects "30" for both types.
        binding.guideMinuteWheel.setSelectedItemPosition(30, false)
    }

    /**
     * The wheel positions index straight into hourList and minuteList, so those lists must match
     * the wheel data. For example, positions 7 and 30 give "07:30".
     */
    fun getTime(): String {
        val hourIndex = binding.guideHourWheel.currentItemPosition
        val minuteIndex = binding.guideMinuteWheel.currentItemPosition
        val hour = hourList[hourIndex]
        val minute = minuteList[minuteIndex]
        return "$hour:$minute"
    }
}

/*
 * Lets the user pick one of four options and keeps the chosen position in selectIndex. List order
 * sets the value: morning 0, noon 1, evening 2, none 3. getHungryPeriod returns 0 until a click
 * changes it.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentGuideTimeHungryBinding
import kotlin.jvm.JvmStatic

class GuideTimeHungryFragment : BaseFragment<FragmentGuideTimeHungryBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): GuideTimeHungryFragment = GuideTimeHungryFragment()
    }

    private var selectIndex = 0
    private val selectViewList = ArrayList<View>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuideTimeHungryBinding {
        return FragmentGuideTimeHungryBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared first because this fragment can outlive its view; only the new views count.
        selectViewList.clear()
        selectViewList.add(binding.timeHungryMorningTv)
        selectViewList.add(binding.timeHungryNoonTv)
        selectViewList.add(binding.timeHungryEveningTv)
        selectViewList.add(binding.timeHungryNoneTv)

        selectViewList.forEachIndexed { index, selectView ->
            selectView.setOnClickListener {
                // Clears the previous choice before marking the new one, so only one view stays
                // selected. Clicking the current choice clears it and then selects it again.
                selectViewList[selectIndex].isSelected = false
                selectView.isSelected = true
                selectIndex = index
            }
        }
    }

    fun getHungryPeriod(): Int = selectIndex
}

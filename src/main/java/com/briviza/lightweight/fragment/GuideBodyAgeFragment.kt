/*
 * Lets the user pick an age from 10 to 60 on a wheel that starts at 30, and returns the chosen
 * value.
 */
package com.briviza.lightweight.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.databinding.FragmentGuideBodyAgeBinding

class GuideBodyAgeFragment : BaseFragment<FragmentGuideBodyAgeBinding>() {

    private val ageList = arrayListOf<Int>()

    companion object {
        @JvmStatic
        fun newInstance() = GuideBodyAgeFragment()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?)
    = FragmentGuideBodyAgeBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guideAgeWheel = binding.guideAgeWheel
        // 51 values, where position = age - 10; position 20 therefore selects 30.
        for (i in 10..60){
            ageList.add(i)
        }
        guideAgeWheel.data = ageList
        guideAgeWheel.typeface = Typeface.DEFAULT_BOLD
        guideAgeWheel.setSelectedItemPosition(20,false)
    }

    /**
     * Maps the wheel's selected position back through ageList and needs the view to exist for
     * binding.
     */
    fun getBodyAge(): Int{
        return ageList[binding.guideAgeWheel.selectedItemPosition]
    }
}

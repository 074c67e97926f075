/*
 * Supplies a multi-select question page whose rows come from the goal title and content arrays; a
 * click toggles a row, and the selection is reported as one number. The class is open so other
 * pages reuse the toggling and encoding while replacing the title and rows.
 */
package com.briviza.lightweight.model

import android.content.Context
import android.view.View
import com.briviza.lightweight.R
import com.briviza.lightweight.adapter.GuideInformAdapter
import com.briviza.lightweight.bean.GuideInformBean
import kotlin.math.max
import kotlin.math.pow

open class InformFirstModel(private val context: Context): InformFragInterface {

    override val listAdapter: GuideInformAdapter = GuideInformAdapter(false)

    override fun getTitle(): String {
        return context.getString(R.string.guide_info_goal_title)
    }

    /**
     * Adds 10^index for each selected row, so rows 0 and 2 give 1 + 100 = 101; with none selected
     * the sum 0 is raised to 1, the same code as row 0 alone.
     */
    override fun getSelectedItem(): Int {
        var select = 0
        listAdapter.data.forEachIndexed { index, guideInformBean ->
            if(guideInformBean.selected == 1)
                select += 10.0f.pow(index).toInt()
        }

        return max(select,1)
    }

    override fun initViewData() {
        with(listAdapter){
            setOnItemClickListener { _, _, position ->
                val bean = listAdapter.getItemOrNull(position)?: return@setOnItemClickListener
                // Any value other than 1 becomes 1, so a row flips between selected and
                // unselected.
                bean.selected = if(bean.selected == 1) 0 else 1
                listAdapter.setData(position,bean)
            }

            setList(getListData())
        }
    }

    open fun getListData(): ArrayList<GuideInformBean>{
        val title = context.resources.getStringArray(R.array.GuideInfoGoalTitleArray)
        val content = context.resources.getStringArray(R.array.GuideInfoGoalContentArray)

        val icons = arrayOf(R.mipmap.guide_first_icon,
                R.mipmap.guide_second_icon,
                R.mipmap.guide_third_icon,
                R.mipmap.guide_fourth_icon)

        val tempList = ArrayList<GuideInformBean>()

        // content and icons are read at the title's index, so each needs at least as many entries
        // as the title array; icons holds four.
        title.forEachIndexed { index, s ->
            tempList.add(GuideInformBean(s,content[index],icons[index]))
        }

        return tempList
    }

    override fun chooseModeVisibility(): Int {
        return View.VISIBLE
    }
}

/*
 * Reuses the parent's toggling list and 10^index selection code for the attention question,
 * replacing only the title and the rows.
 */
package com.briviza.lightweight.model

import android.content.Context
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.GuideInformBean

class InformFourthModel(private val context: Context) :
        InformFirstModel(context) {

    override fun getTitle(): String {
        return context.getString(R.string.light_quit_food)
    }

    override fun getListData(): ArrayList<GuideInformBean> {
        val title = context.resources.getStringArray(R.array.GuideInfoAttentionTitleArray)
        val content = context.resources.getStringArray(R.array.GuideInfoAttentionContentArray)

        val icons = arrayOf(R.mipmap.guide_first_icon,
                R.mipmap.guide_second_icon,
                R.mipmap.guide_third_icon,
                R.mipmap.guide_fourth_icon)

        val tempList = ArrayList<GuideInformBean>()

        // Each title needs a content entry and an icon at its index, so at most four titles fit.
        title.forEachIndexed { index, s ->
            tempList.add(GuideInformBean(s,content[index],icons[index]))
        }

        return tempList
    }
}

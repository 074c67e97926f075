/*
 * Shows the same selectable guide list as InformSecondModel, but with its own title and a second
 * pair of string arrays; click handling and selection tracking are inherited unchanged.
 */
package com.briviza.lightweight.model

import android.content.Context
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.GuideInformBean

class InformThirdModel(private val context: Context) : InformSecondModel(context) {
    override fun getTitle(): String {
        return context.getString(R.string.daily_exercise_volume)
    }

    override fun getListData(): ArrayList<GuideInformBean> {
        val titleArray = context.resources.getStringArray(R.array.GuideInfoSportTitleArray)
        val contentArray = context.resources.getStringArray(R.array.GuideInfoSportContentArray)
        // With four icons, the title array may hold at most four entries, and the content array
        // needs at least as many entries as the titles.
        val imageRes = arrayOf(R.mipmap.guide_first_icon,R.mipmap.guide_second_icon, R.mipmap.guide_third_icon, R.mipmap.guide_fourth_icon)

        val data = ArrayList<GuideInformBean>()
        titleArray.forEachIndexed { index, title ->
            val imgRes = imageRes[index]
            val content = contentArray[index]
            data.add(GuideInformBean(title, content, imgRes))
        }

        return data
    }
}

/*
 * Builds a list of guide entries from parallel string-array resources and icon ids, loads them
 * into a GuideInformAdapter and keeps at most one entry marked selected as the user taps.
 * initViewData must run before the list shows anything, because it both wires the click handler
 * and fills the adapter. selectedIndex and each bean's selected flag are the state the click
 * handler writes and getSelectedItem reads.
 */
package com.briviza.lightweight.model

import android.content.Context
import android.view.View
import com.briviza.lightweight.R
import com.briviza.lightweight.adapter.GuideInformAdapter
import com.briviza.lightweight.bean.GuideInformBean

open class InformSecondModel(private val context: Context) : InformFragInterface {
    override val listAdapter = GuideInformAdapter()
    /**
     * -1 means nothing is chosen yet; getItemOrNull(-1) gives null, so the first tap has no
     * previous item to clear.
     */
    private var selectedIndex = -1

    override fun getTitle(): String {
        return context.getString(R.string.guide_info_know_title)
    }

    open fun getListData() : ArrayList<GuideInformBean> {
        val titleArray = context.resources.getStringArray(R.array.GuideInfoKnowTitleArray)
        val contentArray = context.resources.getStringArray(R.array.GuideInfoKnowContentArray)
        val imageRes = arrayOf(R.mipmap.guide_first_icon, R.mipmap.guide_second_icon, R.mipmap.guide_fourth_icon)

        val data = ArrayList<GuideInformBean>()
        // Titles drive the loop, so contentArray and imageRes, which has three icons here, must
        // each hold at least as many entries as titleArray.
        titleArray.forEachIndexed { index, title ->
            val imgRes = imageRes[index]
            val content = contentArray[index]
            data.add(GuideInformBean(title, content, imgRes))
        }

        return data
    }

    override fun initViewData() {
        listAdapter.setOnItemClickListener { _, _, position ->
            //同一个item不做处理
            if (this.selectedIndex == position) return@setOnItemClickListener


            // A position outside the adapter's data yields null, so the tap is ignored and the old
            // selection stays.
            val currentData = listAdapter.getItemOrNull(position) ?: return@setOnItemClickListener

            //取消上一个item
            val lastData = listAdapter.getItemOrNull(selectedIndex)
            if (lastData != null) {
                lastData.selected = 0
                listAdapter.setData(selectedIndex, lastData)
            }

            //选择当前item
            currentData.selected = 1
            listAdapter.setData(position, currentData)
            selectedIndex = position
        }


        listAdapter.setList(getListData())
    }

    override fun getSelectedItem(): Int {
        var selected = 0
        // Returns the last index whose flag is 1, or 0 when none is selected, so "nothing chosen"
        // and "first item" give the same result.
        listAdapter.data.forEachIndexed { index, guideInformBean ->
            if (guideInformBean.selected == 1)  selected = index
        }
        return selected
    }

    override fun chooseModeVisibility(): Int {
        return View.GONE
    }
}

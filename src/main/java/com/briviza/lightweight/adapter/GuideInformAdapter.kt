/*
 * Binds guide option rows, each with a title, content, icon and a choice marker whose image pair
 * depends on isSingleChoose. The pair is picked in onAttachedToRecyclerView, so convert relies on
 * the adapter being attached first.
 */
package com.briviza.lightweight.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.GuideInformBean

class GuideInformAdapter @JvmOverloads constructor(private val isSingleChoose: Boolean = true) : BaseQuickAdapter<GuideInformBean, BaseViewHolder>(R.layout.item_guide_inform_layout, null) {

    private var selectedIcon = 0
    private var defaultIcon = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (isSingleChoose) {
            selectedIcon = R.mipmap.guide_single_selected
            defaultIcon = R.mipmap.guide_single_normal
        } else {
            selectedIcon = R.mipmap.guide_choose_selected
            defaultIcon = R.mipmap.guide_choose_normal
        }
    }

    override fun convert(holder: BaseViewHolder, item: GuideInformBean) {
        val itemView = holder.getView<View>(R.id.item_root_layout)
        // Only selected == 1 marks the row selected, while any nonzero value shows the selected
        // icon.
        itemView.isSelected = item.selected == 1
        holder.setText(R.id.item_title_tv, item.title)
        holder.setText(R.id.item_content_tv, item.content)
        holder.setImageResource(R.id.item_icon_iv, item.res ?: R.mipmap.guide_first_icon)
        holder.setImageResource(R.id.item_choose_iv, if (item.selected == 0) defaultIcon else selectedIcon)
    }

}

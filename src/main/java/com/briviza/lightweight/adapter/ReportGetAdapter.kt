/*
 * Fills each row from a ReportGetBean, setting its icon from an image resource id and its title
 * and content as text. The adapter holds no state of its own.
 */
package com.briviza.lightweight.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.ReportGetBean

class ReportGetAdapter : BaseQuickAdapter<ReportGetBean, BaseViewHolder>(R.layout.item_report_get_layout, null) {

    override fun convert(holder: BaseViewHolder, item: ReportGetBean) {
        holder.setImageResource(R.id.item_icon_iv,item.icon)
        holder.setText(R.id.item_title_tv,item.title)
        holder.setText(R.id.item_content_tv,item.content)
    }


}

/*
 * Binds one comment row per ReportCommentBean, setting the avatar and the attached picture from
 * the item's image resource ids and the name and content as text, with nothing kept between binds.
 */
package com.briviza.lightweight.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.ReportCommentBean

class ReportCommentAdapter :
    BaseQuickAdapter<ReportCommentBean, BaseViewHolder>(R.layout.item_report_comment_layout, null) {

    override fun convert(holder: BaseViewHolder, item: ReportCommentBean) {
        holder.setImageResource(R.id.item_header_iv,item.headerRes)
        holder.setText(R.id.item_name_tv,item.name)
        holder.setText(R.id.item_content_tv,item.content)
        holder.setImageResource(R.id.item_pic_iv,item.pic)
    }
}

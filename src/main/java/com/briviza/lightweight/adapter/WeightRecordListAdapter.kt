/*
 * Shows each weight record as a row with a friendly date, the weight in kg and the signed
 * weightChange. Drops and rises are coloured with two resource colours, which are resolved once
 * the adapter is attached.
 */
package com.briviza.lightweight.adapter

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.WeightRecordBean
import com.briviza.lightweight.utils.DateUtil

class WeightRecordListAdapter : BaseQuickAdapter<WeightRecordBean, BaseViewHolder>(R.layout.item_weight_record_layout,null) {
    //颜色
    private var colorUpper :Int = Color.BLACK
    private var colorDown :Int = Color.WHITE

    /**
     * Both colours need context, so they are read here rather than at construction, and the
     * defaults above apply until then.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        colorDown = ContextCompat.getColor(context,R.color.main_color)
        colorUpper = ContextCompat.getColor(context,R.color.bmi_heavy_color)
    }

    override fun convert(holder: BaseViewHolder, item: WeightRecordBean) {
        //数据
        if(item.weightChange < 0){
            holder.setText(R.id.item_change_tv,item.weightChange.toString()+"kg")
            holder.setTextColor(R.id.item_change_tv,colorDown)
        }else if(item.weightChange == 0f){
            // No change leaves the label empty, so no colour is set.
            holder.setText(R.id.item_change_tv,"")
        }else{
            holder.setText(R.id.item_change_tv,"+"+item.weightChange+"kg")
            holder.setTextColor(R.id.item_change_tv,colorUpper)
        }
        holder.setText(R.id.item_date_tv,DateUtil.getSimpleFriendDate(context,item.dateInMillis))
        holder.setText(R.id.item_weight_tv,item.weight.toString()+"kg")
    }
}

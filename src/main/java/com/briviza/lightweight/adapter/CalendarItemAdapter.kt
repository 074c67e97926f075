/*
 * Binds one calendar cell per CalendarBean through BaseQuickAdapter, choosing the circle, the
 * label and the text colour from the bean's flags.
 */
package com.briviza.lightweight.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.CalendarBean

class CalendarItemAdapter(list: ArrayList<CalendarBean>) : BaseQuickAdapter<CalendarBean, BaseViewHolder>(R.layout.item_calendar_data_text_layout, list) {

    override fun convert(holder: BaseViewHolder, item: CalendarBean) {
        val tv = holder.getView<TextView>(R.id.item_text_tv)
        // isToday wins over isCurrentMonth, and both flags count only when they equal 1.
        if (item.isToday == 1) {
            tv.setBackgroundResource(R.drawable.main_circle_shape)
            tv.text = context.getString(R.string.today_simple)
            tv.setTextColor(Color.WHITE)
        } else {
            if (item.isCurrentMonth == 1) {
                // Clearing the background matters because cells are recycled; a view that last
                // showed today would otherwise keep its circle.
                tv.setBackgroundResource(0)
                tv.text = item.text
                tv.setTextColor(Color.BLACK)
            } else {
                tv.setBackgroundResource(0)
                tv.text = item.text
                tv.setTextColor(Color.GRAY)
            }
        }
    }

}

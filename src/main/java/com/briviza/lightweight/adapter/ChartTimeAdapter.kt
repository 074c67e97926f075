/*
 * Draws one time column per WeekItemBean, placing things at a height proportional to the
 * milliseconds elapsed since the item's date. convert sets the date label, places a current-time
 * mark when now falls inside that day, and sizes an eating bar and a bottom bar. chartHeight and
 * topPadding come from dp values once the adapter is attached. currentTime is read once at
 * construction, so marks reflect that moment.
 */
package com.briviza.lightweight.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briviza.lightweight.R
import com.briviza.lightweight.model.WeekItemBean
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.ScreenUtils

class ChartTimeAdapter : BaseQuickAdapter<WeekItemBean, BaseViewHolder>(R.layout.item_chart_time_layout, null) {

    private var chartHeight = 23
    private var topPadding = 0
    /**
     * One day in milliseconds, 86,400,000; every span is divided by it to give a fraction of
     * chartHeight.
     */
    private var one_day = 24L * 60L * 60L * 1000L
    private var currentTime = System.currentTimeMillis()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        chartHeight = ScreenUtils.dp2px(context, 220f) - ScreenUtils.dp2px(context, 40f)
        topPadding = ScreenUtils.dp2px(context, 24f)
    }

    override fun convert(holder: BaseViewHolder, item: WeekItemBean) {
        holder.setText(R.id.item_date_tv, DateUtil.isTodayOrElse(context, item.dateString))
        val markView = holder.getView<ImageView>(R.id.item_mark_iv)
        val date = item.date
        val nextDate = one_day + date
        // The mark shows only when now is at least 1 ms after date and before the next day. For
        // example, with chartHeight 540 px and now 6 h past date, the fraction is 0.25 and the
        // margin is 135 px.
        if (item.showMark && 1 + date <= currentTime && currentTime < nextDate) {
            markView.visibility = View.VISIBLE
            val topFloat: Float = (currentTime - date).toFloat() / one_day
            val markParams = markView.layoutParams as FrameLayout.LayoutParams
            markParams.topMargin = (chartHeight * topFloat).toInt()
            markView.layoutParams = markParams
        } else {
            markView.visibility = View.GONE
        }
        val topView = holder.getView<View>(R.id.item_eating_top_view)
        val bottomView = holder.getView<View>(R.id.item_eating_bottom_view)
        val eatingLength = item.eatingLength
        val fastingLength = item.fastingLength
        // An eating length of zero hides both bars, whatever the fasting length.
        if (eatingLength == 0L) {
            topView.visibility = View.GONE
            bottomView.visibility = View.GONE
        } else {
            topView.visibility = View.VISIBLE
            val topParams = topView.layoutParams as FrameLayout.LayoutParams
            val topMarginFloat: Float = (item.eatingStartTime - date).toFloat() / one_day
            // Unlike the mark, this margin adds topPadding. At chartHeight 540, a start 12 h after
            // date gives 270 px plus topPadding, and 8 h of eating gives a height of 180 px.
            topParams.topMargin = (chartHeight * topMarginFloat).toInt() + topPadding
            val heightFloat: Float = eatingLength.toFloat() / one_day
            topParams.height = (chartHeight * heightFloat).toInt()
            topView.layoutParams = topParams
            val eatingFastingLength = eatingLength + fastingLength
            // The bottom bar takes whatever is left of the day: 8 h eating plus 12 h fasting
            // leaves 4 h, which is 90 px at chartHeight 540.
            if (eatingFastingLength >= one_day) {
                bottomView.visibility = View.GONE
            } else {
                bottomView.visibility = View.VISIBLE
                val bottomParams = bottomView.layoutParams
                val diff = one_day - eatingFastingLength
                val diffHeightFloat: Float = (diff.coerceAtLeast(0)).toFloat() / one_day
                bottomParams.height = (chartHeight * diffHeightFloat).toInt()
                bottomView.layoutParams = bottomParams
            }
        }
    }

}

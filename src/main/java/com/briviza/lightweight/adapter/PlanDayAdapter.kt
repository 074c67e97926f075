/*
 * Fills one plan card per PlanBean with a background image, a themed tag, a title, content, a star
 * rating and an optional label image. The only branching is on item.mode, which picks one of three
 * star drawable pairs before the rating value is applied.
 */
package com.briviza.lightweight.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.PlanBean
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.views.RatingBar

class PlanDayAdapter : BaseQuickAdapter<PlanBean, BaseViewHolder>(R.layout.item_plan_day_layout, null) {

    override fun convert(holder: BaseViewHolder, item: PlanBean) {
        val theme = item.theme
        // bgRes and themeBg are drawable resource ids set on every bind, so each bind replaces
        // whatever a recycled row showed.
        holder.setImageResource(R.id.item_bg_iv, item.bgRes)

        val themeTv = holder.getView<TextView>(R.id.item_theme_tv)
        themeTv.text = theme
        themeTv.setBackgroundResource(item.themeBg)

        holder.setText(R.id.item_title_tv, item.title)
        holder.setText(R.id.item_content_tv, item.content)

        val ratingBar = holder.getView<RatingBar>(R.id.item_rating_bar)
        val rating = item.rating
        // Star colour depends on the plan mode
        when (item.mode) {
            // Both the fill and empty drawables are set on every bind, since a recycled row may
            // still carry another mode's colours.
            PlanMode.MODE_DAY_1212, PlanMode.MODE_DAY_1410, PlanMode.MODE_DAY_1608 -> {
                ratingBar.setStarFillDrawable(ContextCompat.getDrawable(context, R.drawable.star_yellow_selected_bmp))
                ratingBar.setStarEmptyDrawable(ContextCompat.getDrawable(context, R.drawable.star_yellow_normal_bmp))
            }
            PlanMode.MODE_DAY_1806, PlanMode.MODE_DAY_2004 -> {
                ratingBar.setStarFillDrawable(ContextCompat.getDrawable(context, R.drawable.star_purple_selected_bmp))
                ratingBar.setStarEmptyDrawable(ContextCompat.getDrawable(context, R.drawable.star_purple_normal_bmp))
            }
            else -> {
                // Any mode not listed above, including unexpected values, gets blue stars.
                ratingBar.setStarFillDrawable(ContextCompat.getDrawable(context, R.drawable.star_blue_selected_bmp))
                ratingBar.setStarEmptyDrawable(ContextCompat.getDrawable(context, R.drawable.star_blue_normal_bmp))
            }
        }
        ratingBar.setStar(rating.toFloat())

        // A label that is empty or only whitespace hides the label image.
        holder.setVisible(R.id.item_label_iv, item.label.isNotBlank())
    }

}

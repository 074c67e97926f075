/*
 * Shows a horizontally scrolling row of day items and remembers which item covers the current
 * moment, so that only that row needs redrawing later. setList hands the list to ChartTimeAdapter
 * and stores that item's position in currentIndex. refreshProgressPoint then asks the adapter to
 * rebind only that position, so it depends on setList having run first.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briviza.lightweight.R
import com.briviza.lightweight.adapter.ChartTimeAdapter
import com.briviza.lightweight.model.WeekItemBean

class ChartTimeView : FrameLayout {
    private val listAdapter = ChartTimeAdapter()
    /**
     * Position of the item whose day contained the time setList ran, or -1 when no item did.
     */
    private var currentIndex = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        val root = LayoutInflater.from(context).inflate(R.layout.custom_chart_time_layout, this, true)

        val chartTimeRv: RecyclerView = root.findViewById(R.id.chart_time_rv)

        chartTimeRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        chartTimeRv.adapter = listAdapter
    }

    fun setList(list: ArrayList<WeekItemBean>) {
        listAdapter.setList(list)
        val currentMillis = System.currentTimeMillis()
        // Later matches overwrite earlier ones. For example, an item dated 10:00 yesterday matches
        // at 08:00 today, because now lies in [date, date + 86400000).
        var index = -1
        list.forEachIndexed { i, weekItemBean ->
            val startTime = weekItemBean.date
            val endTime = weekItemBean.date + 86400000L // one day in milliseconds
            if (startTime <= currentMillis && currentMillis < endTime) {
                index = i
            }
        }
        currentIndex = index
    }

    fun refreshProgressPoint() {
        // With -1 no row is rebound.
        if (currentIndex < 0) return
        listAdapter.notifyItemChanged(currentIndex)
    }
}

/*
 * Supplies one page per CalendarPageBean, and each page holds its own grid RecyclerView backed by
 * a CalendarItemAdapter. Binding a page builds a new layout manager and a new item adapter for
 * that page's cell list.
 */
package com.briviza.lightweight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.CalendarBean
import com.briviza.lightweight.bean.CalendarPageBean

class CalendarPagerAdapter(private val dataList: ArrayList<CalendarPageBean>) : RecyclerView.Adapter<CalendarPagerAdapter.CalendarPageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarPageViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_calendar_page_layout, parent, false)
        return CalendarPageViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: CalendarPageViewHolder, position: Int) {
        val data = dataList[position]
        // A null cell list becomes an empty list, so the page shows an empty grid instead of
        // failing.
        holder.bindData(data.list ?: ArrayList(), position)
    }

    inner class CalendarPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val pageRv = itemView.findViewById<RecyclerView>(R.id.page_calendar_rv)

        fun bindData(data: ArrayList<CalendarBean>, position:Int) {
            // Seven cells per row, so cell 9 sits in row 1, column 2. The position argument is not
            // used.
            pageRv.layoutManager = GridLayoutManager(pageRv.context, 7)
            pageRv.adapter = CalendarItemAdapter(data)
        }

    }

}

/*
 * Turns a list of StateBean into pages, each inflated from one layout and filled with an icon, a
 * name and a circular progress value. onBindViewHolder looks up the bean by position and passes
 * both to the holder, which finds its four views once when it is created.
 */
package com.briviza.lightweight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.briviza.lightweight.R
import com.briviza.lightweight.bean.StateBean

class BodyStatePagerAdapter(private val dataList: ArrayList<StateBean>) : RecyclerView.Adapter<BodyStatePagerAdapter.StateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.item_body_state_page_layout, parent, false)
        return StateViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        val data = dataList[position]
        holder.bindData(data, position)
    }

    inner class StateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val iconIv = itemView.findViewById<ImageView>(R.id.item_icon_iv)
        private val nameTv = itemView.findViewById<TextView>(R.id.state_name_tv)
        private val arrowIv = itemView.findViewById<ImageView>(R.id.item_arrow_iv)
        private val progressView = itemView.findViewById<CircularProgressIndicator>(R.id.item_progress_indicator)

        fun bindData(data: StateBean, position:Int) {
            // data.index is passed as an image resource id, not as a list position.
            iconIv.setImageResource(data.index)
            nameTv.text = data.name
            progressView.progress = data.progress
            // Only position 8, the ninth item, hides the arrow. Every other position sets it
            // visible again, which also resets recycled views.
            arrowIv.visibility = if (position == 8) View.GONE else View.VISIBLE
        }

    }

}

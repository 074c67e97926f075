/*
 * Shows a list of image resource ids through a plain RecyclerView adapter, one ImageView row per
 * id. The list passed to the constructor is the one held, and setData empties and refills it in
 * place before a full refresh.
 */
package com.briviza.lightweight.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.briviza.lightweight.R
import java.util.ArrayList

class StatePagerAdapter(private val dataList: ArrayList<Int>) :
    RecyclerView.Adapter<StatePagerAdapter.StateViewHolder>() {

    /**
     * 数据装载
     */
    fun setData(list: ArrayList<Int>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * 构建视图
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StateViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_state_pager_layout, parent, false)
        return StateViewHolder(view)
    }


    /**
     * 设置总数
     */
    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * 绑定视图
     */
    override fun onBindViewHolder(holder: StateViewHolder, position: Int) {
        // Each Int is used directly as a drawable resource id.
        holder.bindData(dataList[position])
    }


    inner class StateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The ImageView is looked up once per holder, so each bind only sets the resource.
         */
        private val iconIv: ImageView = itemView.findViewById<ImageView>(R.id.item_icon_iv)
        fun bindData(data: Int) {
            iconIv.setImageResource(data)
        }
    }

}

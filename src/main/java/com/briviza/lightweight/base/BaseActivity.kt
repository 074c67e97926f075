package com.briviza.lightweight.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Page 1 replaces the adapter data and later pages append; loadMoreEnd(true) stops further
 * load-more calls.
 */
fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setListData(
    currentPage: Int,
    listBean: ListBean<T>?,
) {
    if (listBean == null) {
        setList(null)
        loadMoreModule.loadMoreEnd(true)
        return
    }
    val pageSize = listBean.pageSize ?: 10
    val totalPage = listBean.totalPage ?: 1
    val list = listBean.list
    val count = list?.size ?: 0
    if (currentPage == 1) {
        // A short first page means there is no next page, e.g. 7 items with pageSize 10.
        if (count < pageSize) {
            setList(list)
            loadMoreModule.loadMoreEnd(true)
        } else {
            setList(list)
            loadMoreModule.loadMoreComplete()
        }
    } else {
        if (list.isNullOrEmpty()) {
            loadMoreModule.loadMoreEnd(true)
        } else {
            if (currentPage >= totalPage) {
                addData(list)
                loadMoreModule.loadMoreEnd(true)
            } else {
                addData(list)
                loadMoreModule.loadMoreComplete()
            }
        }
    }
}

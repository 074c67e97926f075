/*
 * One page of results from a paged endpoint; setListData reads pageSize, totalPage and list from
 * it.
 */
package com.briviza.lightweight.base

data class ListBean<T>(
    var totalRow: Int? = 0,
    var pageNumber: Int? = 0,
    var lastPage: Boolean? = false,
    var firstPage: Boolean? = true,
    var totalPage: Int? = 0,
    var pageSize: Int? = 0,
    var list: List<T>? = null,
)

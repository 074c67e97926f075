/*
 * Gives activities a shared base that sets the status bar on creation and offers a loading dialog
 * built on first use and a keyboard-hiding helper. It also adds an adapter extension that feeds
 * one page of a ListBean into a paged list and tells the load-more module whether more pages
 * remain. Subclasses that want a light bar call initSystemBar(false) after super.onCreate or
 * override it. setListData expects pages numbered from 1: page 1 replaces the list and later pages
 * append.
 */
package com.briviza.lightweight.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briviza.lightweight.views.ProgressDialog

open class BaseActivity : AppCompatActivity() {

    /**
     * The loading popup shown during requests; built on first use.
     */
    val progressDialog by lazy { ProgressDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every screen starts in white-icon mode; because initSystemBar is open, an override runs
        // here in its place.
        initSystemBar(true)
    }

    /**
     * isWhite = true keeps the theme's coloured status bar with white icons, for screens with a
     * coloured or picture header. false gives a white bar with dark icons, for light screens.
     */
    open fun initSystemBar(isWhite: Boolean) {
        // Only the light mode sets a colour, so a later call with true keeps the white bar and
        // changes just the icons.
        if (!isWhite) {
            window.statusBarColor = Color.WHITE
        }
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = !isWhite
    }

    fun hideSoftKeyboard() {
        // With nothing focused, the decor view's token is used so the call still has a window to
        // act on.
        val view = currentFocus ?: window.decorView
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun <T, VH : BaseViewHolder> BaseQuickAdapter<T, VH>.setListData(
    currentPage: Int,
    listBean: ListBean<T>?,
) {
    // A null page clears the list and ends load-more at once.
    if (listBean == null) {
        setList(null)
        loadMoreModule.loadMoreEnd(true)
        return
    }
    // Missing paging fields fall back to 10 per page and 1 total page, but a present pageSize of 0
    // makes every first page count as full.
    val pageSize = listBean.pageSize ?: 10
    val totalPage = listBean.totalPage ?: 1
    val list = listBean.list
    val count = list?.size ?: 0
    // On the first page a short page means nothing more to load: 7 items with pageSize 10 ends,
    // while 10 items keeps load-more enabled.
    if (currentPage == 1) {
        if (count < pageSize) {
            setList(list)
            loadMoreModule.loadMoreEnd(true)
        } else {
            setList(list)
            loadMoreModule.loadMoreComplete()
        }
    } else {
        // Later pages stop on an empty page or once currentPage reaches totalPage: page 3 of 3
        // appends then ends, and page 2 of 3 appends and keeps loading.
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

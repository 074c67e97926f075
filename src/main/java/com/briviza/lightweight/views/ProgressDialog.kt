package com.briviza.lightweight.views

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

class ProgressDialog(context: Context) {
    private val popup = XPopup.Builder(context)
    private var loadingPopupView: LoadingPopupView? = null

    fun show() {
        // Stops a second loading popup from stacking on one that is still showing.
        if (loadingPopupView?.isShow == true) return
        loadingPopupView = popup.dismissOnTouchOutside(false)
            .asLoading()
        loadingPopupView?.show()
    }

    /**
     * This always builds a new popup. One that is still showing is closed first, as dismiss()
     * reaches only the latest popup.
     */
    fun show(progress: String) {
        loadingPopupView?.dismiss()
        loadingPopupView = popup.dismissOnTouchOutside(false)
            .asLoading(progress)
        loadingPopupView?.show()
    }

    fun dismiss() {
        loadingPopupView?.dismiss()
    }
}

package com.briviza.lightweight

import android.content.Context
import com.briviza.lightweight.views.CustomLoginPop
import com.lxj.xpopup.XPopup

/**
 * Opens the login popup (phone, visitor or WeChat login) over the given screen.
 */
fun showLoginPop(context: Context) {
    XPopup.Builder(context).asCustom(CustomLoginPop(context)).show()
}

@JvmName("showLoginPopOn")
fun Context.showLoginPop() {
    showLoginPop(this)
}

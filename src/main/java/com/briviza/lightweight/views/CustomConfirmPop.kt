/*
 * Shows a centered confirm dialog with a message, an optional title and two buttons. It reports
 * the choice to listener as true for confirm or false for cancel, then dismisses.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.briviza.lightweight.R

class CustomConfirmPop(
    context: Context,
    private val title: String,
    private val content: String,
    private val confirmText: String,
    private val cancelText: String,
    private val listener: ((Boolean) -> Unit)? = null
) : CenterPopupView(context) {

    /**
     * Passes an empty title, so onCreate keeps the layout's own title text.
     */
    constructor(
        context: Context,
        content: String,
        confirmText: String,
        cancelText: String,
        listener: (Boolean) -> Unit
    ) : this(context, "", content, confirmText, cancelText, listener)

    /**
     * Empty button texts keep the layout's default labels.
     */
    constructor(
        context: Context,
        content: String,
        listener: (Boolean) -> Unit
    ) : this(context, content, "", "", listener)

    override fun getImplLayoutId(): Int {
        return R.layout.pop_confirm_layout
    }

    override fun onCreate() {
        super.onCreate()
        val contentView = findViewById<TextView>(R.id.content_tv)
        contentView?.text = content
        // A blank title is skipped rather than written, so title_tv keeps its layout text.
        if (title.isNotBlank()) {
            val titleView = findViewById<TextView>(R.id.title_tv)
            titleView?.text = title
        }
        val confirmView = findViewById<TextView>(R.id.tv_confirm)
        val cancelView = findViewById<TextView>(R.id.tv_cancel)
        // A label is only replaced when it is non-blank and the button exists in the layout.
        if (confirmText.isNotBlank() && confirmView != null) {
            confirmView.text = confirmText
        }
        if (cancelText.isNotBlank() && cancelView != null) {
            cancelView.text = cancelText
        }
        // The listener runs before dismiss; with a null listener the button only closes the
        // dialog.
        confirmView?.setOnClickListener {
            listener?.invoke(true)
            dismiss()
        }
        cancelView?.setOnClickListener {
            listener?.invoke(false)
            dismiss()
        }
    }
}

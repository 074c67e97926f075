/*
 * Shows a bottom popup with a bold wheel of the given strings, preselects selectedPos, and reports
 * the user's choice through listener before dismissing.
 */
package com.briviza.lightweight.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.lxj.xpopup.core.BottomPopupView
import com.orhanobut.logger.Logger
import com.briviza.lightweight.R

@SuppressLint("ViewConstructor")
class CustomVolumePop(
    context: Context,
    private val title: String,
    private val list: ArrayList<String>,
    private val selectedPos: Int,
    private val listener: ((String) -> Unit)? = null
) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        // A blank title leaves whatever text the layout gives title_tv.
        if (title.isNotBlank()) {
            val titleTv = findViewById<TextView?>(R.id.title_tv)
            titleTv?.text = title
        }
        val wheelPicker = findViewById<WheelPicker?>(R.id.volume_scale_wheel)
        wheelPicker?.data = list
        wheelPicker?.typeface = Typeface.DEFAULT_BOLD
        Logger.t("frag").i("confirm------->${selectedPos}")
        // Posted so the selection is applied after the popup's views are laid out.
        wheelPicker?.post {
            wheelPicker.setSelectedItemPosition(selectedPos, false)
        }

        val confirmTv = findViewById<TextView?>(R.id.tv_confirm)
        confirmTv?.setOnClickListener {
            // Falls back to index 0 when the wheel is absent, so list must not be empty when
            // confirming.
            listener?.invoke(list[wheelPicker?.currentItemPosition ?: 0])
            dismiss()
        }
        val cancelTv = findViewById<TextView?>(R.id.tv_cancel)
        cancelTv?.setOnClickListener {
            // Cancel also calls listener, passing an empty string instead of an item.
            listener?.invoke("")
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_change_volume_layout
    }
}

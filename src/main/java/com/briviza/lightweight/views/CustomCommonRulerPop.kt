/*
 * Shows a centered dialog with a BooheeRuler for picking either a weight in kilograms or a height
 * in centimetres, depending on rulerType. onCreate sets the title and the ruler range, and the
 * ruler callback keeps the value label and selectedData in step. Confirm hands selectedData to
 * listener and then dismisses.
 */
package com.briviza.lightweight.views

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.briviza.lightweight.R
import com.briviza.lightweight.views.ruler.BooheeRuler
import com.briviza.lightweight.views.ruler.RulerStringUtil

@SuppressLint("ViewConstructor")
class CustomCommonRulerPop(
    context: Context,
    private val rulerType: Int,
    private val initData: Float,
    private val listener: ((Float) -> Unit)? = null
) :
    CenterPopupView(context) {

    /**
     * Weight types 0 and 1 use 0.1, so raw ruler values go through RulerStringUtil to become
     * kilograms; height uses 1.
     */
    private var currentFactor: Float = 1f
    /**
     * Holds the last value from the ruler callback; it stays 1 until the callback runs, and text
     * that fails to parse also gives 1.
     */
    private var selectedData = 1f

    override fun getImplLayoutId(): Int {
        return R.layout.pop_common_ruler_layout
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            listener?.invoke(selectedData)
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            dismiss()
        }
        val titleTv = findViewById<TextView>(R.id.title_tv)
        val valueTv = findViewById<TextView>(R.id.set_value_tv)
        val rulerView = findViewById<BooheeRuler>(R.id.set_common_ruler)
        // Types 0 and 1 only change the title and factor; any other type sets the ruler to heights
        // from 50 to 230 with count 10.
        when (rulerType) {
            0 -> {
                currentFactor = 0.1F
                titleTv.text = context.getString(R.string.weight_begin)
            }
            1 -> {
                currentFactor = 0.1F
                titleTv.text = context.getString(R.string.weight_target)
            }
            else -> {
                currentFactor = 1F
                rulerView.count = 10
                titleTv.text = context.getString(R.string.select_height)
                rulerView.minScale = 50
                rulerView.maxScale = 230
                rulerView.factor = currentFactor
            }
        }
        rulerView?.setCallback { num ->
            val valueResult = if (rulerType == 2) {
                valueTv.text = "${num}cm"
                num.toString()
            } else {
                // If the conversion returns null, the label shows 0 and 0 is stored.
                val backNum = RulerStringUtil.resultValueOf(num, currentFactor) ?: "0"
                valueTv.text = "${backNum}kg"
                backNum
            }
            selectedData = valueResult.toFloatOrNull() ?: 1F
        }
        // Runs after a 100 ms delay; the height ruler is refreshed first because its range and
        // count were changed above.
        valueTv?.postDelayed({
            if (rulerType == 2) {
                rulerView.refreshRuler()
                valueTv.text = "${initData}cm"
                rulerView?.currentScale = initData
            } else {
                valueTv.text = "${initData}kg"
                // weight ruler scale is in tenths of a kilogram
                rulerView?.currentScale = initData * 10
            }
        }, 100L)
    }
}

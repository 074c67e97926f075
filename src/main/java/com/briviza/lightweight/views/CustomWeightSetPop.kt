/*
 * Shows a centered popup with two rulers for picking a starting weight and a target weight, each
 * echoed in a text label in kilograms. onCreate wires the confirm and cancel buttons, fills the
 * labels from the constructor values, and installs ruler callbacks that update both the labels and
 * the weightOrigin and weightGoal fields. It then posts a delayed step that moves each ruler to
 * its starting value. Confirm passes the two fields to the listener and closes the popup.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.briviza.lightweight.R
import com.briviza.lightweight.views.ruler.BooheeRuler
import com.briviza.lightweight.views.ruler.RulerStringUtil

class CustomWeightSetPop(
    context: Context,
    private val originWeight: Float,
    private val targetWeight: Float,
    private val listener: ((origin: Float, target: Float) -> Unit)? = null
) : CenterPopupView(context) {

    /**
     * Holds the last value reported by the origin ruler callback, and weightGoal does the same for
     * the goal ruler; each stays 1.0 until its callback runs.
     */
    private var weightOrigin = 1.0f
    private var weightGoal = 1.0f
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_confirm)?.apply {
            setOnClickListener {
                // The listener is optional, so with none set, confirm only closes the popup.
                listener?.invoke(weightOrigin, weightGoal)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tv_cancel)?.apply {
            setOnClickListener {
                dismiss()
            }
        }
        val weightOriginTv = findViewById<TextView>(R.id.set_weight_origin_tv)
        val weightGoalTv = findViewById<TextView>(R.id.set_weight_target_tv)
        weightOriginTv.text = "${originWeight}kg"
        weightGoalTv.text = "${targetWeight}kg"
        val weightOriginRuler = findViewById<BooheeRuler>(R.id.set_weight_origin_ruler)
        val weightGoalRuler = findViewById<BooheeRuler>(R.id.set_weight_target_ruler)

        weightOriginRuler?.apply {
            setCallback { value ->
                val weight = RulerStringUtil.resultValueOf(value, 0.1f) ?: "0"
                weightOriginTv.text = "${weight}kg"
                // A null result shows "0kg" and stores 0.0, because "0" parses as a float; only
                // text that fails to parse stores 1.0.
                this@CustomWeightSetPop.weightOrigin = weight.toFloatOrNull() ?: 1.0f
            }
        }
        weightGoalRuler?.apply {
            setCallback { value ->
                val weight = RulerStringUtil.resultValueOf(value, 0.1f) ?: "0"
                weightGoalTv.text = "${weight}kg"
                this@CustomWeightSetPop.weightGoal = weight.toFloatOrNull() ?: 1.0f
            }
        }
        // Ruler scale is in tenths of a kilogram
        weightOriginTv?.postDelayed({
            // For example, an originWeight of 65.5 moves the ruler to scale 655.
            weightOriginRuler?.currentScale = originWeight * 10
            weightGoalRuler?.currentScale = targetWeight * 10
        }, 100)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_weight_set_layout
    }
}

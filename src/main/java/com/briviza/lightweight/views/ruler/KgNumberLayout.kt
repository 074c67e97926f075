/*
 * Shows a ruler's chosen value next to its unit. It inflates its layout binding into itself, then
 * lets any KgNumberLayout attributes given in XML replace the colour and size of the two text
 * views and the unit text. After that, callers only push each new value through setCurrentScale.
 */
package com.briviza.lightweight.views.ruler

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.briviza.lightweight.R
import com.briviza.lightweight.databinding.LayoutKgNumberBinding

/**
 * The value chosen on a ruler (tv_scale) followed by its unit (tv_kg). Colours, sizes and the unit
 * text come from the KgNumberLayout attributes; an attribute left out keeps the layout's own.
 */
class KgNumberLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the two text views become children of this LinearLayout. The
     * property is declared above init, so it is already inflated when init reads it.
     */
    private val binding = LayoutKgNumberBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KgNumberLayout, defStyleAttr, 0)
        // Each hasValue check keeps the layout's own look for an attribute left out. Without it,
        // getColor's fallback 0 would make the text transparent and getDimension's 0 would shrink
        // it to nothing.
        if (ta.hasValue(R.styleable.KgNumberLayout_scaleTextColor)) {
            binding.tvScale.setTextColor(ta.getColor(R.styleable.KgNumberLayout_scaleTextColor, 0))
        }
        if (ta.hasValue(R.styleable.KgNumberLayout_scaleTextSize)) {
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX. With sp the size would
            // be scaled a second time.
            binding.tvScale.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.KgNumberLayout_scaleTextSize, 0f)
            )
        }
        if (ta.hasValue(R.styleable.KgNumberLayout_kgTextColor)) {
            binding.tvKg.setTextColor(ta.getColor(R.styleable.KgNumberLayout_kgTextColor, 0))
        }
        if (ta.hasValue(R.styleable.KgNumberLayout_kgTextSize)) {
            binding.tvKg.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.KgNumberLayout_kgTextSize, 0f)
            )
        }
        ta.getString(R.styleable.KgNumberLayout_kgUnitText)?.let { binding.tvKg.text = it }
        // The TypedArray goes back to the pool here, so ta must not be read after this line.
        ta.recycle()
    }

    fun setCurrentScale(scale: String) {
        binding.tvScale.text = scale
    }
}

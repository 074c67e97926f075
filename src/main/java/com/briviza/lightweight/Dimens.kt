package com.briviza.lightweight

import android.content.Context
import android.content.res.Resources

/**
 * dp to px. Int results are rounded to the nearest pixel. The forms without a context (getDp, dp)
 * use the system display density.
 */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

@JvmName("dpToPxIn")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)

fun getDp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

fun getDp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("getDpOf")
fun Int.getDp(): Int = getDp(this)

val Float.dp: Float
    @JvmName("floatDp") get() = getDp(this)

val Int.dp: Float
    @JvmName("intDp") get() = getDp(this.toFloat())

package com.briviza.lightweight

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun getDrawableByRes(context: Context, @DrawableRes res: Int): Drawable? =
    ContextCompat.getDrawable(context, res)

@JvmName("getDrawableByResIn")
fun Context.getDrawableByRes(@DrawableRes res: Int): Drawable? = getDrawableByRes(this, res)

/**
 * The three setters replace one side's compound drawable, shown at its intrinsic size, and keep
 * the other sides. A null drawable clears that side.
 */
fun TextView.setLeftDrawable(drawable: Drawable?) {
    val d = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(drawable, d[1], d[2], d[3])
}

fun TextView.setTopDrawable(drawable: Drawable?) {
    val d = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(d[0], drawable, d[2], d[3])
}

fun TextView.setRightDrawable(drawable: Drawable?) {
    val d = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], drawable, d[3])
}

package com.briviza.lightweight.utils

import android.content.Context

/**
 * Sizes in pixels of the given context's display. Static for the Java callers (the request
 * headers in StringUtils).
 */
object ScreenUtils {

    /**
     * Rounded to the nearest pixel, e.g. 24 dp at density 3 gives 72.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}

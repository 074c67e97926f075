package com.briviza.lightweight.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Result of a load with no view (submit()): callback gets (true, bitmap), or (false, null) on
 * failure.
 */
open class GetOriginImageListener(
    private val callback: ((Boolean, Bitmap?) -> Unit)?
) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        callback?.invoke(false, null)
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        callback?.invoke(true, resource)
        return false
    }
}

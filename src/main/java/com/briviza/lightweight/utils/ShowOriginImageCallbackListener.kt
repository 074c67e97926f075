package com.briviza.lightweight.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hands the loaded bitmap to callback (true, bitmap), or (false, null) on failure. Glide still
 * sets the result on the view.
 */
class ShowOriginImageCallbackListener(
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

package com.briviza.lightweight.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * When the image fails to load, failedPath is loaded into the same view instead. Glide forbids
 * starting a load inside its own callback, so the fallback load is posted to the view.
 */
class ShowOriginImageListener(
    private val ctx: Context,
    private val imageView: View?,
    private val failedPath: String?
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val view = imageView as? ImageView ?: return false
        if (failedPath.isNullOrBlank()) return false
        view.post {
            if (!ImageLoader.isDestroyed(ctx)) {
                Glide.with(ctx).load(failedPath).into(view)
            }
        }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        return false
    }
}

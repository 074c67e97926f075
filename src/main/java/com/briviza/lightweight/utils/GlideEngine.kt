/*
 * Serves PictureSelector's image requests by handing each one to Glide, sized for where it shows.
 * Full previews load as they are or within maxWidth by maxHeight, album covers become 180 px
 * rounded bitmaps, and grid cells become 200 px centre crops. Every method first checks
 * ImageLoader.isDestroyed and does nothing for a context that is gone. Callers share one instance
 * through createGlideEngine.
 */
package com.briviza.lightweight.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.briviza.lightweight.R

/**
 * PictureSelector's image loading done with Glide: previews at full size, grid cells and album
 * covers as small centre-cropped thumbnails.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        // Glide.with throws for a destroyed activity, so the load is skipped rather than started.
        if (ImageLoader.isDestroyed(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (ImageLoader.isDestroyed(context)) return
        // override caps the decoded size, so a large photo is not decoded at full resolution for a
        // bounded preview.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (ImageLoader.isDestroyed(context)) return
        // asBitmap decodes a still bitmap, so the crop and rounding also apply to the first frame
        // of an animated file.
        Glide.with(context).asBitmap().load(url)
            .override(180, 180)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.drawable.image_selector_placeholder)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (ImageLoader.isDestroyed(context)) return
        Glide.with(context).load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.image_selector_placeholder)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (ImageLoader.isDestroyed(context)) return
        // Pausing stops only the requests tied to this context's lifecycle, and resumeRequests
        // restarts them.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (ImageLoader.isDestroyed(context)) return
        Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * Created eagerly, so createGlideEngine returns the same object every time.
         */
        private val instance = GlideEngine()

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}

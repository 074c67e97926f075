package com.briviza.lightweight.utils

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to the target size from its centre, then rounds the corners with a radius in
 * dp. It stands alone, as RequestOptions.transform replaces an earlier centerCrop().
 */
class GlideRoundedCornersTransform(private val radiusDp: Float) : BitmapTransformation() {

    constructor(radiusDp: Int) : this(radiusDp.toFloat())

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        val radiusPx = (radiusDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx)
    }

    override fun equals(other: Any?): Boolean =
        other is GlideRoundedCornersTransform && other.radiusDp == radiusDp

    override fun hashCode(): Int = ID.hashCode() * 31 + radiusDp.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + radiusDp).toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.briviza.lightweight.utils.GlideRoundedCornersTransform"
    }
}

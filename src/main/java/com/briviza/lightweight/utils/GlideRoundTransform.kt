package com.briviza.lightweight.utils

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners of the image as it is, with a radius in dp (4 dp by default). Scaling is
 * left to the transformations before it, e.g. transform(CenterCrop(), GlideRoundTransform()).
 */
class GlideRoundTransform(private val radiusDp: Int = 4) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val radiusPx = (radiusDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx)
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radiusDp == radiusDp

    override fun hashCode(): Int = ID.hashCode() * 31 + radiusDp

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + radiusDp).toByteArray(CHARSET))
    }

    private companion object {
        const val ID = "com.briviza.lightweight.utils.GlideRoundTransform"
    }
}

package com.briviza.lightweight.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import java.io.File
import java.io.FileOutputStream

/**
 * Crops the picked image (single pick) to the aspect cropWidth : cropHeight, taking the largest
 * centred part, e.g. 1 : 1 for an avatar. Without both sides (the no-argument form) the image is
 * passed on unchanged. The work runs off the main thread; the result goes back to PictureSelector's
 * fragment as a crop result (requestCode) carrying the output Uri and size, or as a crop error.
 */
class ImageFileCropEngine(private val cropWidth: Int = 0, private val cropHeight: Int = 0) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val context = fragment.requireContext().applicationContext
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val result = try {
                val out = File(destinationUri.path!!)
                out.parentFile?.mkdirs()
                val size = if (cropWidth > 0 && cropHeight > 0) {
                    cropToAspect(context.contentResolver.openInputStream(srcUri)!!.use { it.readBytes() }, out)
                } else {
                    context.contentResolver.openInputStream(srcUri)!!.use { input ->
                        FileOutputStream(out).use { input.copyTo(it) }
                    }
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeFile(out.path, options)
                    options.outWidth to options.outHeight
                }
                Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out))
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size.first)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size.second)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, size.first.toFloat() / size.second)
            } catch (e: Exception) {
                Intent().putExtra(Crop.EXTRA_ERROR, e)
            }
            mainHandler.post {
                if (!fragment.isAdded) return@post
                val resultCode = if (result.hasExtra(Crop.EXTRA_ERROR)) Crop.RESULT_CROP_ERROR else Activity.RESULT_OK
                fragment.onActivityResult(requestCode, resultCode, result)
            }
        }.start()
    }

    /**
     * Decodes the image upright (after its EXIF rotation), cuts the centred cropWidth : cropHeight
     * part and writes it to out as JPEG. Returns the written width and height.
     */
    private fun cropToAspect(bytes: ByteArray, out: File): Pair<Int, Int> {
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("image crop error")
        val rotation = ExifInterface(bytes.inputStream()).rotationDegrees
        val upright = if (rotation == 0) decoded else Bitmap.createBitmap(
            decoded, 0, 0, decoded.width, decoded.height, Matrix().apply { postRotate(rotation.toFloat()) }, true
        )
        // The wider side is cut: a 4000 x 3000 photo at 1 : 1 keeps the middle 3000 x 3000.
        var width = upright.width
        var height = upright.width * cropHeight / cropWidth
        if (height > upright.height) {
            height = upright.height
            width = upright.height * cropWidth / cropHeight
        }
        val cropped = Bitmap.createBitmap(upright, (upright.width - width) / 2, (upright.height - height) / 2, width, height)
        FileOutputStream(out).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return width to height
    }
}

package com.briviza.lightweight.utils

import android.graphics.Bitmap

/**
 * Hands the loaded bitmap to callback (true, bitmap), or (false, null) on failure. Glide still
 * sets the result on the view.
 */
class ShowOriginImageCallbackListener(
    callback: ((Boolean, Bitmap?) -> Unit)?
) : GetOriginImageListener(callback)

package com.briviza.lightweight.utils

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Puts the loaded bitmap into viewId of rv and pushes rv to the app widgets ids. With no ids only
 * rv is updated.
 */
class LoadRemoteViewCircleListener(
    private val context: Context,
    private val rv: RemoteViews,
    private val viewId: Int,
    private val ids: IntArray?
) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        rv.setImageViewBitmap(viewId, resource)
        if (ids != null && ids.isNotEmpty()) {
            AppWidgetManager.getInstance(context).updateAppWidget(ids, rv)
        }
        return false
    }
}

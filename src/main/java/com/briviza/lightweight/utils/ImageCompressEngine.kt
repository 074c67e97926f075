package com.briviza.lightweight.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Compresses the picked images with Luban, which passes images under 100 KB on as they are.
 * PictureSelector matches each result by the media's own path, so the key given back is that path:
 * the file path for a file Uri, the Uri string for a content Uri. A failed image gets a null path
 * and keeps its original.
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        for (uri in source) {
            val key = if (uri.scheme == "file") uri.path else uri.toString()
            Luban.with(context)
                .load(uri)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}

                    override fun onSuccess(source: String?, compressFile: File?) {
                        call?.onCallback(key, compressFile?.absolutePath)
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        call?.onCallback(key, null)
                    }
                })
                .launch()
        }
    }
}

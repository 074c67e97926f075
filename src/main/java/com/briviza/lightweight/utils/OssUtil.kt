package com.briviza.lightweight.utils

import android.content.Context
import com.briviza.lightweight.base.BaseApi
import com.briviza.lightweight.base.ParamsString
import com.briviza.lightweight.bean.OssBean
import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.RxHttp
import rxhttp.RxHttpPlugins

/**
 * Uploads a file to the server's object storage. The server names the object
 * (app/oss/file_name) and signs the upload (app/oss/sign); the file is then PUT into the bucket.
 * The callback runs on a worker thread, with the file's URL on success or a message for the user
 * on failure.
 */
class OssUtil private constructor() {

    fun uploadFile(context: Context, filePath: String, type: Int, callback: (Boolean, String) -> Unit) {
        val appContext = context.applicationContext
        Schedulers.io().scheduleDirect {
            val url = try {
                upload(appContext, filePath, type)
            } catch (e: Exception) {
                Logger.t("oss").e(e, "upload failed: $filePath")
                callback(false, "上传失败：${e.message ?: "网络异常"}")
                return@scheduleDirect
            }
            callback(true, url)
        }
    }

    private fun upload(context: Context, filePath: String, type: Int): String {
        val file = File(filePath)
        if (!file.isFile) throw IOException("文件不存在")
        val suffix = if (file.extension.isEmpty()) "" else ".${file.extension}"
        val nameParams = ParamsString(context, BaseApi.getOssFileName)
            .add("type", type.toString())
            .add("suffix", suffix)
        val oss = RxHttp.postJson(nameParams.url).addAll(nameParams.param)
            .toObservableResponse(OssBean::class.java).await()
        Preferences.setOssRoot(context, oss.oss_view)

        // The server signs "method, content-md5, content-type, date, resource" with its secret.
        val contentType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val date = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC))
        val resource = "/${oss.bucket}/${oss.filename}"
        val signParams = ParamsString(context, BaseApi.getOssSignContent)
            .add("content", "PUT\n\n$contentType\n$date\n$resource")
        val authorization = RxHttp.postJson(signParams.url).addAll(signParams.param)
            .toObservableResponse(String::class.java).await()

        val request = Request.Builder()
            .url(oss.endpoint!!.trimEnd('/') + resource)
            .header("Date", date)
            .header("Authorization", authorization)
            .put(file.asRequestBody(contentType.toMediaType()))
            .build()
        RxHttpPlugins.getOkHttpClient().newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
        }
        return Preferences.getOssRoot(context) + oss.filename
    }

    /** The first result, or the request's own exception (blockingFirst wraps checked ones). */
    private fun <T : Any> Observable<T>.await(): T = try {
        blockingFirst()
    } catch (e: RuntimeException) {
        throw (e.cause as? IOException) ?: e
    }

    companion object {
        private val instance = OssUtil()

        @JvmStatic
        fun getInstance(): OssUtil = instance
    }
}

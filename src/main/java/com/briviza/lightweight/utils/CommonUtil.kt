/*
 * Gathers app-wide helpers in one stateless object: copying or announcing media to the gallery,
 * reading, writing and copying files, checking and requesting storage permissions, and keeping the
 * logged-in user's data in Preferences. On API 29 and up, scanFile and scanVideoFile pass an
 * existing file to the MediaStore copy routines. Below that they broadcast a scan request. Each
 * route reports through an optional Boolean callback. User data flows from network replies through
 * initUserInfo or saveLoginInfo into Preferences, and clearUserInfo wipes those keys along with
 * every saved plan. initSDK sets up update checks, the shared HTTP client and crash reporting, so
 * POST requests carry the common headers only after it has run.
 */
package com.briviza.lightweight.utils

import android.Manifest
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseActivity
import com.briviza.lightweight.base.BaseApi
import com.briviza.lightweight.base.BaseConfig
import com.briviza.lightweight.base.HttpUtil
import com.briviza.lightweight.base.ParamsString
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.bean.UserBean
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.event.RefreshUserInfoEvent
import com.briviza.lightweight.model.PlanWeekModel
import com.briviza.lightweight.views.CustomConfirmPop
import com.briviza.lightweight.isEmptyOrElse
import com.briviza.lightweight.isLogin
import com.briviza.lightweight.toJson
import com.briviza.lightweight.toast
import com.tbruyelle.rxpermissions3.RxPermissions
import com.tencent.bugly.crashreport.CrashReport
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.listener.OnUpdateFailureListener

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

import rxhttp.RxHttp
import rxhttp.RxHttpPlugins

/**
 * Holds no fields: each member works only on its arguments, the platform and Preferences, so
 * callers share no state through this object itself.
 */
object CommonUtil {

    // 刷新图片至相册
    fun scanFile(context: Context, filePath: String, callback: ((result: Boolean) -> Unit)? = null) {
        // A missing source ends at once with false, before any MediaStore row is inserted or any
        // broadcast is sent.
        if (!File(filePath).exists()){
            callback?.invoke(false)
            return
        }
        // From API 29 the bytes are copied into MediaStore under DCIM/lightSlim, and the callback
        // gets the result of that copy.
        if (Build.VERSION.SDK_INT >= 29) {
            //android Q的保存文件方案
            val file = File(filePath)
            savePhotoToGallery(context, file, callback)
        } else {
            // Below API 29 a scan broadcast is sent and true is reported at once, so true means
            // only that the request went out, not that the gallery already lists the file.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(filePath))
            context.sendBroadcast(intent)
            callback?.invoke(true)
        }
    }

    // 获得修复图片缓存目录
    fun getRepairCacheDir(context: Context): File {
        // Sits under the app cache dir. A single mkdir is enough because cacheDir already exists,
        // and its result is not checked.
        val dir = File(context.cacheDir, "lightSlim")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    // 根据id获得修复图片缓存目录
    fun getRepairTaskCacheDirById(context: Context, id: String): File {
        // Fetching the parent through getRepairCacheDir first makes sure it exists, since mkdir
        // creates only the last level; e.g. id "42" gives cacheDir/lightSlim/42.
        val dir = File(getRepairCacheDir(context), id)
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    // 获得修复图片文件目录
    private fun getRepairFileDir(context: Context): File {
        // Same layout as the cache folder but under filesDir, which the system does not clear when
        // storage runs low.
        val dir = File(context.filesDir, "lightSlim")
        if (!dir.exists()) {
            dir.mkdir()
        }
        return dir
    }

    // 获取随机修复图片保存路径
    fun getRandomRepairPhotoPath(context: Context, photoUrl: String? = null): String {
        val extension = if (photoUrl.isNullOrBlank()) "jpg" else {
            photoUrl.substringAfterLast(".").isEmptyOrElse("jpg")
        }
        // Five random characters plus the current millis keep two calls in the same millisecond
        // apart, giving names like repair_<5 chars>_<millis>.png.
        val relativePath = "repair_${StringUtils.getRandomString(5)}_${System.currentTimeMillis()}.${extension}"
        // Below API 30 the file goes straight into public DCIM/lightSlim, made with mkdirs. From
        // 30 it goes to the app's own DCIM dir, and the public folder is used only when that dir
        // is null.
        return if (Build.VERSION.SDK_INT < 30) {
            val fileDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "lightSlim")
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            "$fileDir/$relativePath"
        } else {
            val fileDir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?:File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "lightSlim")
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            File(fileDir, relativePath).absolutePath
        }
    }

    /**
     * 通知相册刷新
     */
    fun savePhotoToGallery(mContext: Context, file: File, callback: ((result: Boolean) -> Unit)? = null) {
        // Builds the MediaStore row: the display name comes from the file, the folder is
        // DCIM/lightSlim, and all three date columns get the same value in seconds, which is what
        // the division by 1000 produces.
        val values = ContentValues()
        val contentResolver: ContentResolver = mContext.contentResolver
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName())
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/lightSlim/")
        val time = System.currentTimeMillis() / 1000
        values.put(MediaStore.MediaColumns.DATE_ADDED, time)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time)
        values.put(MediaStore.MediaColumns.DATE_TAKEN, time)
        // Insert can return null; then os stays null, no bytes are copied and the callback gets
        // false.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        var os: OutputStream? = null
        var ins: BufferedInputStream? = null
        // What the callback gets, once: true only when every byte was copied.
        var copied = false
        try {
            // The source is opened first. If that throws, os is still null and the finally block
            // reports false.
            ins = BufferedInputStream(FileInputStream(file))
            if (uri != null) {
                os = contentResolver.openOutputStream(uri)
            }
            if (os != null) {
                // Copies in 4 KB chunks. read returns -1 only at end of stream, and each write
                // passes on exactly the len bytes just read.
                val data = ByteArray(1024 * 4)
                var len: Int
                while (ins.read(data).also { len = it } != -1) {
                    os.write(data, 0, len)
                }
                os.flush()
                copied = true
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                // Both streams are closed before the callback runs, so the receiver sees a
                // finished item. If a close throws, the callback gets false instead.
                os?.close()
                ins?.close()
                callback?.invoke(copied)
            } catch (e: IOException) {
                e.printStackTrace()
                callback?.invoke(false)
            }
        }
    }

    // 刷新视频至相册
    fun scanVideoFile(context: Context, filePath: String, callback: ((result: Boolean) -> Unit)? = null) {
        // Same flow as scanFile, but the API 29+ path inserts into the video MediaStore table with
        // a video MIME type.
        if (!File(filePath).exists()){
            callback?.invoke(false)
            return
        }
        if (Build.VERSION.SDK_INT >= 29) {
            //android Q的保存文件方案
            val file = File(filePath)
            CommonUtil.saveVideoToGallery(context, file, callback)
        } else {
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File(filePath))
            context.sendBroadcast(intent)
            callback?.invoke(true)
        }
    }

    /**
     * 通知相册刷新
     */
    fun saveVideoToGallery(mContext: Context, file: File, callback: ((result: Boolean) -> Unit)? = null) {
        val values = ContentValues()
        val contentResolver: ContentResolver = mContext.contentResolver
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName())
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/lightSlim/")
        val time = System.currentTimeMillis() / 1000
        values.put(MediaStore.MediaColumns.DATE_ADDED, time)
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, time)
        values.put(MediaStore.MediaColumns.DATE_TAKEN, time)
        val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        var os: OutputStream? = null
        var ins: BufferedInputStream? = null
        // What the callback gets, once: true only when every byte was copied.
        var copied = false
        // Unlike the photo copy, this catches any Exception, such as a SecurityException from
        // openOutputStream, so such failures also end with false instead of leaving the method.
        try {
            ins = BufferedInputStream(FileInputStream(file))
            if (uri != null) {
                os = contentResolver.openOutputStream(uri)
            }
            if (os != null) {
                val data = ByteArray(1024 * 4)
                var len: Int
                while (ins.read(data).also { len = it } != -1) {
                    os.write(data, 0, len)
                }
                os.flush()
                copied = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                os?.close()
                ins?.close()
                callback?.invoke(copied)
            } catch (e: IOException) {
                e.printStackTrace()
                callback?.invoke(false)
            }
        }
    }

    /**
     * Each line gets a trailing newline, so "a\nb" becomes "a\nb\n" and empty input gives "". A
     * read error is printed and the text read so far is returned. inputStream is left open, so the
     * caller keeps ownership of it.
     */
    fun readRawFile(inputStream: InputStream): String {
        var reader: BufferedReader? = null
        val sb: StringBuilder = StringBuilder()
        try {
            reader = BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8))
            var line: String? = ""
            while (reader.readLine().also({ line = it }) != null) {
                sb.append(line).append("\n")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return sb.toString()
    }

    /**
     * Returns null for a null or blank path or for a directory. A file that can't be opened or
     * read is only logged and yields the text read so far, which is "" if nothing was read. Lines
     * end in \n, as in readRawFile.
     */
    fun readTxtFile(strFilePath: String?): String? {
        if (!strFilePath.isNullOrBlank()) {
            val content = StringBuilder()
            val file = File(strFilePath)
            if (file.isDirectory) {
                return null
            }
            try {
                FileInputStream(file).use { bis ->
                    val bufferedReader = BufferedReader(InputStreamReader(bis, StandardCharsets.UTF_8))
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        content.append(line).append("\n")
                    }
                }
            } catch (e: Exception) {
                Log.i("frag", e.message ?: "")
            }
            return content.toString()
        } else {
            return null
        }
    }

    /**
     * force(true) pushes both content and metadata to storage before the channel closes, so the
     * file is complete once this returns.
     */
    private fun writeBytes2File(bytes: ByteArray, target: File): File {
        target.outputStream().channel.apply {
            write(ByteBuffer.wrap(bytes))
            force(true)
            close()
        }
        return target
    }

    fun copyTextToClipboard(context: Context, text: String) {
        val cm =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever clip was there before; "text" is only the clip's label, not its
        // content.
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * 是否安装指定包名应用
     *
     * @param context 上下文
     * @param pkgName 指定应用程序包名
     * @return
     */
    private fun isPkgInstalled(context: Context, pkgName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for a package that isn't installed. The
        // catch leaves packageInfo null, which maps to false.
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(pkgName, 0);
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false
        } else {
            return true;
        }
    }


    fun openExternalWeb(context: Context, url: String?, callback: ((result: Boolean) -> Unit)? = null) {
        // A null or blank url only shows a toast. The callback is not called in that case.
        if (url.isNullOrBlank()) {
            Toast.makeText(context, "跳转链接为空！", Toast.LENGTH_SHORT).show()
        } else {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                // Surrounding whitespace is trimmed before parsing. Any failure to start, such as
                // no app handling the scheme, shows the exception message and reports false.
                intent.data = Uri.parse(url.trim())
                context.startActivity(intent)
                callback?.invoke(true)
            } catch (e: Exception) {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                callback?.invoke(false)
            }
        }

    }

    fun refreshUserInfo(context: Context, listener: ((userBean: UserBean?) ->Unit)? = null){
        // When not logged in, it returns without a request and without calling the listener.
        if (!isLogin(context)){
            return
        }
        val param = ParamsString(context, BaseApi.refreshUserInfo)
        // On success the reply is stored through initUserInfo first, then handed to the listener.
        // Any error gives the listener null.
        RxHttp.postJson(param.url).addAll(param.getParam()).toObservableResponse<UserBean>(
            UserBean::class.java
        ).subscribe({
            initUserInfo(context, it)
            listener?.invoke(it)
        }, {
            listener?.invoke(null)
        }
        )
    }

    fun refreshDevice(context: Context){
        // Sends the device refresh and ignores the outcome.
        HttpUtil.postString(ParamsString(context, BaseApi.refreshDevice))
    }

    fun initUserInfo(context: Context, bean: UserBean?,){
        // Writes only while Preferences still say logged in, so a reply that arrives after
        // clearUserInfo does not log the user back in. A null or blank deviceId keeps the stored
        // one. A null vip counts as level 0 and a null userData as "".
        bean?.let { user ->
            if (Preferences.isLogin(context)) {
                user.deviceId?.let {
                    if (it.isNotBlank()) {
                        Preferences.setDeviceId(context, it)
                    }
                }
                val str = Gson().toJson(user)
                Preferences.setUserInfo(context, str)
                Preferences.setIsLogin(context, true)
                Preferences.setUserLevel(context, user.vip ?: 0)
                Preferences.saveBodyInfo(context, user.userData ?: "")
            }
        }
    }

    fun initSDK(context: Application) {
        // Update checks use GET on any network type, send the common request params, and are
        // parsed by CustomUpdateParse and fetched through OKHttpUpdateHttpService. Failures with
        // code 2004 are not logged.
        XUpdate.get().debug(false)
            .isWifiOnly(false)               //不只在wifi下检查版本更新
            .isGet(true)                     //使用get请求检查版本
            .isAutoMode(false)                //非自动模式
            .params(ParamsString(context).getParam().toMap())
            .setOnUpdateFailureListener(OnUpdateFailureListener { error -> //设置版本更新出错的监听
                if (error.code != 2004) {
                    Logger.t("frag").i("xUpdate----error---->${error.detailMsg}")
                }
            })
            .setIUpdateParser(CustomUpdateParse(context))
            .supportSilentInstall(false)                     //不支持静默安装
            .setIUpdateHttpService(OKHttpUpdateHttpService()) //实现网络请求功能
            .init(context)
        // Every RxHttp call shares this client, with 30 second connect, read and write limits.
        RxHttpPlugins.init(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    chain.request().apply {
                        // Logs each request's headers and body, then passes the request on
                        // unchanged.
                        Logger.t("frag").i("intercept------->${this.headers.toJson()}---->${this.body}")
                    }.let {
                        return@addInterceptor chain.proceed(it)
                    }
                }
                .build()
        ).apply {
            // Only POST requests get the header map from StringUtils; other methods go out without
            // it.
            setOnParamAssembly {
                if (it.method.isPost) {
                    it.addAllHeader(StringUtils.getRequestHeaderMap(context))
                }
            }
        }

        // Crash reporting starts last, using the application context and the configured app id.
        CrashReport.initCrashReport(
            context.applicationContext,
            BaseConfig.BUGLY_APPID,
            false
        )
    }

    fun shareText(context: Context, text: String){
        // No chooser and no FLAG_ACTIVITY_NEW_TASK are added, so context should be an Activity. If
        // no app accepts text/plain, startActivity throws to the caller.
        val textIntent = Intent(Intent.ACTION_SEND)
        textIntent.putExtra(Intent.EXTRA_TEXT, text)
        textIntent.type = "text/plain"
        context.startActivity(textIntent)
    }

    fun skipToAppStore(context: Context, pkgName: String = context.packageName){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$pkgName")
            // The activity is started from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK. If no market app can open the URI, a toast is shown instead.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.applicationContext.startActivity(intent)
        }catch (e: Exception){
            context.toast("找不到应用市场。")
        }
    }

    fun saveBitmapToFile(
        context: Context,
        bitmap: Bitmap?,
        savePath: String? = null,
        callback: ((result: String) -> Unit)? = null
    ) {
        // The callback gets "" both for a null bitmap and for any failure below, and gets the
        // written path on success.
        if (bitmap == null) {
            callback?.invoke("")
            return
        }

        try {
            // Without a savePath a fresh repair path is generated, which on API 30 and up lies in
            // app storage rather than the gallery. The bitmap is written as JPEG at quality 100,
            // and use closes the stream before the callback runs.
            val path = if (savePath.isNullOrBlank()) getRandomRepairPhotoPath(context) else savePath
            BufferedOutputStream(FileOutputStream(File(path))).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            callback?.invoke(path)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.invoke("")
        }
    }

    fun setCursorColor(editText: EditText, color: Int) {
        try {
            // Reads private TextView fields by reflection: first the cursor drawable resource,
            // then the Editor instance that holds the cursor drawables actually drawn.
            val f = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            val mCursorDrawableRes: Int = f.getInt(editText)
            val fEditor: Field = TextView::class.java.getDeclaredField("mEditor")
            fEditor.isAccessible = true
            val editor: Any = fEditor.get(editText)
            val fCursorDrawable: Field = editor.javaClass.getDeclaredField("mCursorDrawable")
            fCursorDrawable.isAccessible = true
            // The same tinted drawable fills both slots of the two-entry array that the Editor
            // field takes. The field is set only as the last step, so any failed lookup is caught
            // below and leaves the cursor unchanged.
            val drawables = arrayOfNulls<Drawable>(2)
            val drawable = ResourcesCompat.getDrawable(
                editText.context.getResources(),
                mCursorDrawableRes, null
            )
            // From API 29 a BlendModeColorFilter is used; older versions take the PorterDuff
            // overload. SRC_IN keeps the cursor's shape and paints all of it in color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable?.setColorFilter(
                    BlendModeColorFilter(
                        color,
                        BlendMode.SRC_IN
                    )
                );
            } else {
                drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
            drawables[0] = drawable
            drawables[1] = drawable
            fCursorDrawable.set(editor, drawables)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun copyFile(srcPath: String?, destPath: String?, callback: ((result: Boolean) -> Unit)? = null): Boolean {
        // Blank paths, or a destination that already exists, return false before any channel
        // opens, and the callback is not called for them. Only the copy attempt below reaches the
        // callback.
        if (srcPath.isNullOrBlank() || destPath.isNullOrBlank()) return false

        val srcFile = File(srcPath)
        val destFile = File(destPath)
        val created = try {
            destFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
        if (!created) return false

        var srcChannel: FileChannel? = null
        var destChannel: FileChannel? = null
        // What the callback gets: true only when the transfer finished.
        var copied = false
        try {
            srcChannel = FileInputStream(srcFile).channel
            destChannel = FileOutputStream(destFile).channel
            // A single transferTo call copies from offset 0 for the source's full size.
            srcChannel.transferTo(0, srcChannel.size(), destChannel)
            copied = true
            return true
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            // Channels are closed before the callback runs. copied stays false when transferTo
            // threw, so the callback and the return value agree.
            try {
                srcChannel?.close()
                destChannel?.close()
                callback?.invoke(copied)
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }
    }

    // 是否已获取存储权限
    fun isImageStoragePermissionGranted(rxPermissions: RxPermissions?): Boolean {
        if (rxPermissions == null) return false
        // Below API 33 write access to external storage is checked; from 33 read access to images
        // is checked instead.
        return if (Build.VERSION.SDK_INT < 33) {
            rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            rxPermissions.isGranted(Manifest.permission.READ_MEDIA_IMAGES)
        }
    }
    // 请求存储权限
    fun requestImageStoragePermission(rxPermissions: RxPermissions?, callback: ((result: Boolean) -> Unit)? = null) {
        // With a null rxPermissions nothing is requested and the callback never runs. Otherwise
        // the callback gets the grant result once the request is answered.
        if (rxPermissions == null) return
        if (Build.VERSION.SDK_INT < 33) {
            rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { result -> callback?.invoke(result) }
        } else {
            rxPermissions
                .request(Manifest.permission.READ_MEDIA_IMAGES)
                .subscribe { result -> callback?.invoke(result) }
        }
    }

    // 是否已获取存储权限
    fun isVideoStoragePermissionGranted(rxPermissions: RxPermissions?): Boolean {
        // Same version split as the image check, but from API 33 read access to video is checked.
        if (rxPermissions == null) return false
        return if (Build.VERSION.SDK_INT < 33) {
            rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            rxPermissions.isGranted(Manifest.permission.READ_MEDIA_VIDEO)
        }
    }
    // 请求存储权限
    fun requestVideoStoragePermission(rxPermissions: RxPermissions?, callback: ((result: Boolean) -> Unit)? = null) {
        // A null rxPermissions means no request and no callback, as in
        // requestImageStoragePermission.
        if (rxPermissions == null) return
        if (Build.VERSION.SDK_INT < 33) {
            rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { result -> callback?.invoke(result) }
        } else {
            rxPermissions
                .request(Manifest.permission.READ_MEDIA_VIDEO)
                .subscribe { result -> callback?.invoke(result) }
        }
    }

    /**
     * The ranges are half-open, so 14.5 is THIN, 18.5 NORMAL, 24.9 FAT and 28 HEAVY. Any value
     * outside the four ranges, including negatives and NaN, ends in HEAVY.
     */
    fun getBmiLevel(bmi: Float): BMI {
        return when(bmi){
            in 0f..<14.5f->{
                BMI.LIGHT
            }
            in 14.5f..<18.5f->{
                BMI.THIN
            } in 18.5f..<24.9f ->{
                BMI.NORMAL
            } in 24.9f..<28f ->{
                BMI.FAT
            }else ->{
                BMI.HEAVY
            }
        }
    }

    fun openPlanWeekExecutorPage(act: BaseActivity, planModel: PlanWeekModel){
        // All three saved plan kinds count. Only when none of them exists is the new week plan
        // saved without asking.
        val mSavedWeekPlan = Preferences.getPlanWeekModel(act)
        val mSavedDayPlan = Preferences.getPlanDailyModel(act)
        val mSavedCustomPlan = Preferences.getPlanCustomModel(act)
        if (mSavedWeekPlan == null && mSavedDayPlan == null && mSavedCustomPlan == null){
            // 暂无计划，保存为新的运动计划
            Preferences.setPlanWeekModel(act, planModel)
            // The same save, event and finish run again after confirmation below, so any change
            // here has to be made in both places.
            EventBus.getDefault().post(MainPageFinishEvent(FinishPage.WEEK))
            act.finish()
        }else {
            var content = ""
            var confirm = ""
            var cancel = ""
            // The restart wording appears only when the saved week plan has the same model as the
            // new one. A daily or custom plan, or a different week model, gets the start-new
            // wording.
            if (mSavedWeekPlan != null && mSavedWeekPlan.model == planModel.model) {
                content = act.getString(R.string.plan_restart_tip)
                confirm = act.getString(R.string.confirm_restart)
                cancel = act.getString(R.string.cancel_later)
            } else {
                content = act.getString(R.string.plan_start_new_tip)
                confirm = act.getString(R.string.confirm)
                cancel = act.getString(R.string.cancel)
            }
            XPopup.Builder(act)
                .asCustom(
                    CustomConfirmPop(
                        act,
                        content,
                        confirm,
                        cancel,
                    ) { confirmed ->
                        if (confirmed) {
                            // Cancelling leaves every saved plan as it was and keeps this page
                            // open.
                            Preferences.setPlanWeekModel(act, planModel)
                            EventBus.getDefault().post(MainPageFinishEvent(FinishPage.WEEK))
                            act.finish()
                        }
                    }
                )
                .show()
        }
    }

    fun exitAccount(context: Context){
        HttpUtil.postString(ParamsString(context, BaseApi.exitAccount))
    }

    fun saveLoginInfo(context: Context, bean: UserBean){
        // Unlike initUserInfo, this writes without checking login state, stores the token and
        // deviceId exactly as given, and posts RefreshUserInfoEvent afterwards.
        Preferences.setUserInfo(context, Gson().toJson(bean))
        Preferences.setToken(context, bean.token)
        Preferences.setIsLogin(context, true)
        Preferences.setUserLevel(context, bean.vip ?: 0)
        Preferences.setDeviceId(context, bean.deviceId)
        Preferences.saveBodyInfo(context, bean.userData ?: "")
        EventBus.getDefault().post(RefreshUserInfoEvent(true))
    }

    fun clearUserInfo(context: Context) {
        // Resets the keys that saveLoginInfo writes and drops all saved plans, so a later
        // openPlanWeekExecutorPage saves without asking.
        Preferences.setIsLogin(context, false)
        Preferences.setUserLevel(context, 0)
        Preferences.setUserInfo(context, "")
        Preferences.setToken(context, "")
        Preferences.setDeviceId(context, "")
        Preferences.saveBodyInfo(context, "")
        Preferences.setPlanCustomModel(context, null)
        Preferences.setPlanWeekModel(context, null)
        Preferences.setPlanDailyData(context, null)
        Preferences.setPlanDailyModel(context, null)
    }

    fun updateUserBodyInfo(context: Context, bodyInfo: BodyInfoBean?){
        // A null body info sends nothing. The success and error handlers are empty, so the result
        // is never seen here.
        if (bodyInfo == null) return
        val param = ParamsString(context, BaseApi.editUserInfo)
            .add("userData", bodyInfo.toJson())
        HttpUtil.postString(param, {}, {})
    }
}

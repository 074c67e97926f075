/*
 * Launches the image picker only after a permission check, then turns a picker result into a
 * single file path. Both pickPhoto overloads pass their picker setup as a lambda to
 * checkPhotoPermissionAndTip, which runs it at once if permissions are already held, or else after
 * a confirm popup and a permission request. The first overload returns results through the
 * activity result with requestCode, and the second through the given callback. getPickPhotoPath
 * then reads either the Intent from that activity result or one LocalMedia item.
 */
package com.briviza.lightweight.utils

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseActivity
import com.briviza.lightweight.toast
import com.briviza.lightweight.views.CustomConfirmPop
import com.tbruyelle.rxpermissions3.RxPermissions

object PickPhotoUtils {

    /**
     * Cropping turns on when either dimension is positive, so cropWidth=0 and cropHeight=100 still
     * crops. Compression is always on and the camera entry is hidden.
     */
    fun pickPhoto(
        context: BaseActivity, maxNum: Int = 1, cropWidth: Int = 0, cropHeight: Int = 0, requestCode: Int = 188
    ) {
        checkPhotoPermissionAndTip(context, listener = {
            val cropEnable = !(cropHeight <= 0 && cropWidth <= 0)
            PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(PictureSelectorStyle())
                .setMaxSelectNum(maxNum)
                .isWithSelectVideoImage(false)
                .setSelectionMode(if (maxNum ==1 ) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isDirectReturnSingle(true)
                .setCropEngine(if (cropEnable) ImageFileCropEngine(cropWidth, cropHeight) else null)
                .setCompressEngine(ImageCompressEngine())
                .isDisplayCamera(false)
                .isPageStrategy(Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                .forResult(requestCode)
        })
    }


    /**
     * Selection is always limited to one image, and compression, cropping and the camera entry are
     * each opt-in.
     */
    fun pickPhoto(
        context: BaseActivity, compress: Boolean = false, cropEnable: Boolean = false, callBack: OnResultCallbackListener<LocalMedia>, chooseCamera: Boolean = false
    ) {
        checkPhotoPermissionAndTip(context, listener = {
            PictureSelector.create(context).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(PictureSelectorStyle())
                .setMaxSelectNum(1)
                .isWithSelectVideoImage(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isDirectReturnSingle(true)
                .setCropEngine(if (cropEnable) ImageFileCropEngine() else null)
                .setCompressEngine(if (compress) ImageCompressEngine() else null)
                .isDisplayCamera(chooseCamera)
                .isPageStrategy(Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                .forResult(callBack)
        })
    }

    /**
     * If the popup is dismissed with a negative answer, listener never runs and nothing else
     * happens. A denied request shows a toast instead.
     */
    private fun checkPhotoPermissionAndTip(context: BaseActivity, listener: () -> Unit) {
        val rxPermission = RxPermissions(context)
        // From Android 13 the media-image permission is checked; older versions check external
        // storage write access instead, each together with the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (rxPermission.isGranted(Manifest.permission.READ_MEDIA_IMAGES) && rxPermission.isGranted(Manifest.permission.CAMERA)) {
                listener.invoke()
            } else {
                XPopup.Builder(context).asCustom(
                    CustomConfirmPop(context, context.getString(R.string.tip_request_photo_permission), {
                        if (it) {
                            // The subscriber gets true only when every requested permission is
                            // granted, so one denial blocks the picker.
                            rxPermission.request(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA).subscribe {
                                if (it) {
                                    listener.invoke()
                                } else {
                                    context.toast(context.getString(R.string.permission_camera_storage))
                                }
                            }
                        }
                    })
                ).show()
            }
        } else {
            if (rxPermission.isGranted(Manifest.permission.CAMERA) && rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                listener.invoke()
            } else {
                XPopup.Builder(context).asCustom(
                    CustomConfirmPop(context, context.getString(R.string.tip_request_photo_permission), {
                        if (it) {
                            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe {
                                if (it) {
                                    listener.invoke()
                                } else {
                                    context.toast(context.getString(R.string.permission_camera_storage))
                                }
                            }
                        }
                    })
                ).show()
            }
        }
    }

    /**
     * Picks the most processed file available, in the order cropped, compressed, then real path.
     * When all three are blank, it falls back to path below Android 10 and to availablePath from
     * then on.
     */
    fun getPickPhotoPath(media: LocalMedia?): String? {
        if (media == null) {
            return null
        }
        var path: String? = when {
            // 裁剪过
            !media.cutPath.isNullOrBlank() -> media.cutPath
            // 压缩过
            !media.compressPath.isNullOrBlank() -> media.compressPath
            // 原图
            !media.realPath.isNullOrBlank() -> media.realPath
            else -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    media.path
                } else {
                    media.availablePath
                }
            }
        } ?: ""
        // Any path ending in ".0" is returned as null rather than as a path.
        if (path?.endsWith(".0") == true) {
            path = null
        }
        return path
    }

    /**
     * Only the first selected item is read. An empty or missing selection returns "", which is not
     * the same as the null returned for a ".0" path.
     */
    fun getPickPhotoPath(data: Intent?): String?{
        val select = PictureSelector.obtainSelectorList(data)
        if (!select.isNullOrEmpty()) {
            return getPickPhotoPath(select.firstOrNull())
        }
        return ""
    }

}

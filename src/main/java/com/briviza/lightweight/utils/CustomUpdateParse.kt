/*
 * Turns the update server's JSON into an UpdateEntity for the xupdate library. The callback
 * overload of parseJson reads the body into a BaseResponse with Gson, extracts a VersionBean
 * through CommonParse and compares its version with the installed app's version code. The
 * single-argument overload does nothing and returns null. Blank or unparseable JSON gives a null
 * result. A missing VersionBean, or a version that is not newer, gives an entity with hasUpdate
 * false.
 */
package com.briviza.lightweight.utils

import android.content.Context
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.briviza.lightweight.base.BaseResponse
import com.briviza.lightweight.base.CommonParse
import com.briviza.lightweight.bean.VersionBean
import com.briviza.lightweight.toJson
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser
import com.xuexiang.xupdate.utils.UpdateUtils

//xupdate框架自定义版本更新实体类解析器
class CustomUpdateParse(val context: Context) : IUpdateParser {
    override fun isAsyncParser(): Boolean {
        return true
    }

    override fun parseJson(json: String?, callback: IUpdateParseCallback?) {
        if (!json.isNullOrBlank()) {
            // runCatching turns a Gson parse error into null, so malformed JSON reaches the
            // callback as null instead of throwing.
            val update = runCatching { Gson().fromJson(json, BaseResponse::class.java) }.getOrNull()
            Logger.t("frag").i("customUpdate---data---->${update?.toJson()}")
            if (update == null) {
                callback?.onParseResult(null)
                return
            }
            val versionBean = CommonParse.dealWithResponse<VersionBean>(update, VersionBean::class.java)
            Logger.t("frag").i("customUpdate------->${versionBean?.toJson()}")
            if (versionBean == null) {
                val updateEntity = UpdateEntity()
                updateEntity.setHasUpdate(false)
                callback?.onParseResult(updateEntity)
                return
            }
            val updateEntity = UpdateEntity()
            val version = versionBean.version
            val versionCode = UpdateUtils.getVersionCode(context)
            // The comparison is strictly greater. A server version of 12 against an installed 11
            // offers an update, while 11 against 11 reports none.
            if (version > versionCode) {
                updateEntity.setHasUpdate(true)
                // Only force == 1 makes the update mandatory; any other value leaves it optional.
                updateEntity.isForce = versionBean.force == 1
                updateEntity.updateContent = versionBean.content
                updateEntity.versionCode = versionBean.version
                updateEntity.versionName = versionBean.name
                updateEntity.downloadUrl = versionBean.url
                callback?.onParseResult(updateEntity)
            } else {
                updateEntity.setHasUpdate(false)
                callback?.onParseResult(updateEntity)
            }
        } else {
            callback?.onParseResult(null)
        }
    }

    override fun parseJson(json: String?): UpdateEntity? = null
}

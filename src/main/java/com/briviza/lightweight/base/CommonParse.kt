/*
 * Unwraps server replies shaped as BaseResponse. A non-200 state posts a LoadNetFailEvent on
 * EventBus; a 200 state decrypts content with AESCipher, and Gson parses the plain JSON into the
 * requested type. The three Response-based methods back ResponseParser, ResponseWrapParse and
 * ResponseStringParser and report failures by throwing ParseException. The inline variant takes an
 * already read BaseResponse and returns null instead. Blank content is handled per method: it
 * yields the message string, an empty ListBean or an error.
 */
package com.briviza.lightweight.base

import com.orhanobut.logger.Logger
import com.briviza.lightweight.event.LoadNetFailEvent
import com.briviza.lightweight.utils.AESCipher
import com.briviza.lightweight.utils.StringUtils
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import rxhttp.wrapper.entity.ParameterizedTypeImpl
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.utils.GsonUtil
import rxhttp.wrapper.utils.convert
import rxhttp.wrapper.utils.convertTo

object CommonParse {

    inline fun <reified T> dealWithResponse(data: BaseResponse, mType: Type): T? {
        // Missing fields default to 0 or empty, so a reply without state takes the failure path.
        val code = data.state ?: 0
        val msg = data.message ?: ""
        val content = data.content ?: ""
        Logger.t("frag").i("dealWithResponse----inner---bean----->${code}---->${msg}----->${content}")
        return if (code != 200) {
            EventBus.getDefault().post(LoadNetFailEvent(code))
            null
        } else {
            // Blank content returns the message only when T accepts a String; for any other T the
            // safe cast gives null.
            if (content.isBlank()) {
                return msg as? T
            }
            content.let {
                var str: String?
                try {
                    // the payload is AES-encrypted JSON
                    str = AESCipher.aesDecryptString(it)
                } catch (e: Exception) {
                    return null
                }
                val content = str ?: ""
                Logger.i("content--update---->${content}")
                GsonUtil.fromJson<T>(content, mType)
            }
        }
    }

    /**
     * Throwing form used by ResponseParser; if the envelope cannot be read, the caller gets a 500
     * ParseException whatever the underlying cause.
     */
    @Throws(IOException::class)
    fun <T> dealWithResponse(response: Response, mType: Type):T? {
        val data: BaseResponse
        try {
            data = response.convertTo(BaseResponse::class.java, String::class.java)
        } catch (e: Exception) {
            Logger.t("frag").i("dealWithResponse---error----->${e.message}")
            throw ParseException("500", "服务器无法连接", response)
        }

        val code = data.state ?: 0
        val msg = data.message ?: ""
        var content = data.content ?: ""
        Logger.t("frag").i("dealWithResponse---bean----->${code}---->${msg}----->${content}")
        when (code) {
            200 -> {
                // A success with blank content yields the message only when String was requested;
                // any other type falls through to decryption, where a failure or an empty result
                // raises ParseException.
                if (content.isBlank()
                    && mType == String::class.java
                ) {
                    return msg as T
                }
            }
            else -> {
                Logger.i("error-----state->${code}----msg--->${msg}")
                // The event is posted before throwing, so listeners see the failure code while the
                // caller still gets the exception.
                EventBus.getDefault().post(LoadNetFailEvent(code))
                throw ParseException(code.toString(), msg, response)
            }
        }

        var str: String?
        try {
            str = AESCipher.aesDecryptString(content)
        } catch (e: Exception) {
            throw ParseException(code.toString(), msg, response)
        }
        content = str ?: ""
        Logger.i("content------>${content}")

        // The literal "null" counts as empty, so a payload that decrypts to JSON null is an error
        // rather than a null result.
        if (content.isBlank() || content == "null") {
            throw ParseException(code.toString(), msg, response)
        }
        return GsonUtil.fromJson<T>(content, mType)
    }

    /**
     * Paged form used by ResponseWrapParse: mType is the element type, wrapped as ListBean<mType>
     * for Gson, so Foo parses into ListBean<Foo>. Here the envelope read is not caught, so its
     * exceptions propagate unchanged.
     */
    @Throws(IOException::class)
    fun <T> dealWithResponseWrap(response: Response, mType: Type): ListBean<T> {
        val data: BaseResponse = response.convertTo(BaseResponse::class.java, String::class.java)

        val code = data.state ?: 0
        val msg = data.message ?: ""
        var content = data.content ?: ""

        when (code) {
            200 -> {
                // The empty ListBean has pageSize 0 and a null list, so in setListData page 1
                // keeps load-more enabled while later pages end it.
                if (content.isBlank()) {
                    return ListBean()
                }
            }
            else -> {
                EventBus.getDefault().post(LoadNetFailEvent(code))
                throw ParseException(code.toString(), msg, response)
            }
        }

        var str: String?
        try {
            str = AESCipher.aesDecryptString(content)
        } catch (e: Exception) {
            throw ParseException(code.toString(), msg, response)
        }
        content = str ?: ""
        Logger.i("content------>${content}")
        if (content.isBlank() || content == "null") {
            throw ParseException(code.toString(), msg, response)
        }
        return GsonUtil.fromJson<ListBean<T>>(
            content,
            ParameterizedTypeImpl(ListBean::class.java, mType)
        )
    }

    /**
     * String form used by ResponseStringParser; its failure event also carries the message, and
     * blank content returns the message itself.
     */
    fun dealWithStringResponse(response: Response): String {
        val data = response.convert<BaseResponse>(
            ParameterizedTypeImpl(
                BaseResponse::class.java,
                String::class.java
            )
        )
        val code = data.state ?: 0
        val msg = data.message ?: ""
        var content = data.content ?: ""
        Logger.t("tag").i("dealWithStringResponse-----code-->${code}------msg--->${msg}")
        if (code != 200) {
            Logger.t("tag").i("onError------>${msg}")
            EventBus.getDefault().post(LoadNetFailEvent(code, msg))
            throw ParseException(code.toString(), msg, response)
        }
        if (content.isBlank()) {
            return msg
        }

        var str: String?
        try {
            str = AESCipher.aesDecryptString(content)
        } catch (e: Exception) {
            Logger.t("tag").i("onError------>${e.message}")
            throw ParseException(code.toString(), msg, response)
        }
        content = str ?: ""
        Logger.t("tag").i("content------>${content}")

        // The decrypted text is parsed by Gson as a String value; an empty or "null" result
        // returns an empty string instead of throwing.
        return if (!StringUtils.isEmpty(content) && content != "null") {
            GsonUtil.fromJson<String>(content, String::class.java)
        } else ""
    }

}

// Stand-in for RxHttp's response converters (rxhttp.wrapper.utils convert/convertTo), written from this app's calls.
@file:JvmName("Converter")

package rxhttp.wrapper.utils

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.entity.ParameterizedTypeImpl

/**
 * Reads the body of a successful (2xx) response into [type] with [GsonUtil]. A generic type whose
 * raw class has no type parameters is read as that class.
 */
@Throws(IOException::class)
fun <T> Response.convert(type: Type): T {
    if (!isSuccessful) {
        throw IOException("HTTP $code $message: ${request.method} ${request.url}")
    }
    val body = body ?: throw IOException("Empty body: ${request.method} ${request.url}")
    val text = body.string()
    val target = if (type is ParameterizedType && type.rawType is Class<*>
        && (type.rawType as Class<*>).typeParameters.isEmpty()
    ) type.rawType else type
    return GsonUtil.fromJson(text, target)
}

/**
 * [convert] into `rawType<types...>`, or into `rawType` when no type argument is given.
 */
@Throws(IOException::class)
fun <T> Response.convertTo(rawType: Type, vararg types: Type): T =
    convert(if (types.isEmpty()) rawType else ParameterizedTypeImpl(rawType, *types))

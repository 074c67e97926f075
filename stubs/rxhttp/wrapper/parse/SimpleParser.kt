// Stand-in for RxHttp's SimpleParser (rxhttp.wrapper.parse), written from this app's calls.
package rxhttp.wrapper.parse

import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.convert

/**
 * Reads the body of a successful response as [type]; a String is the body text as it is.
 */
class SimpleParser<T>(type: Type) : TypeParser<T>(type) {

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        if (types[0] != String::class.java) return response.convert(types[0])
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code} ${response.message}: ${response.request.method} ${response.request.url}")
        }
        return (response.body?.string() ?: "") as T
    }
}

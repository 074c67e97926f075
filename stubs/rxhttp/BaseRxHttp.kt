// Stand-in for the BaseRxHttp class that RxHttp's annotation processor generates (rxhttp), written from this app's calls.
package rxhttp

import android.util.Log
import com.briviza.lightweight.base.ListBean
import com.briviza.lightweight.base.ResponseParser
import com.briviza.lightweight.base.ResponseStringParser
import com.briviza.lightweight.base.ResponseWrapParse
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Call
import okhttp3.Request
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.DownloadParser
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser

/**
 * A request that can be run: each `toObservable...` gives a cold [ObservableCall] that runs it
 * through one of the app's parsers.
 */
abstract class BaseRxHttp : CallFactory {

    abstract fun buildRequest(): Request

    override fun newCall(): Call = RxHttpPlugins.getOkHttpClient().newCall(buildRequest())

    /** The whole body read as [type]; a String is the body text as it is. */
    fun <T> toObservable(type: Type): ObservableCall<T> = ObservableCall(this, SimpleParser(type))

    fun toObservableString(): ObservableCall<String> = toObservable(String::class.java)

    /** The app's reply envelope, checked and decrypted, read as [type]. */
    fun <T> toObservableResponse(type: Type): ObservableCall<T> =
        ObservableCall(this, wrapResponseParser(type))

    fun <T> toObservableResponse(type: Class<T>): ObservableCall<T> =
        ObservableCall(this, wrapResponseParser(type))

    /** The reply read as a List of [T]; [T] is kept at run time, so the items are [T]s. */
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> toObservableResponseList(): ObservableCall<List<T>> =
        toObservableResponse(typeOf<List<T>>().javaType)

    fun toObservableResponseString(): ObservableCall<String> =
        ObservableCall(this, ResponseStringParser())

    /** [type] is the element type of the page. */
    fun <T> toObservableListBean(type: Type): ObservableCall<ListBean<T>> =
        ObservableCall(this, ResponseWrapParse(type))

    /** Saves the body to [destPath] and emits that path. */
    fun toDownloadObservable(destPath: String): ObservableCall<String> =
        ObservableCall(this, DownloadParser(destPath))

    @Throws(IOException::class)
    fun <T> executeClass(type: Type): T =
        newCall().execute().use { SimpleParser<T>(type).onParse(it) }

    companion object {
        init {
            // A request subscribed without an error consumer must not crash the app: its error
            // is logged.
            if (RxJavaPlugins.getErrorHandler() == null) {
                RxJavaPlugins.setErrorHandler { Log.e("RxHttp", "Undeliverable request error", it) }
            }
        }

        @JvmStatic
        fun <T> wrapResponseParser(type: Type): Parser<T> = ResponseParser(type)
    }
}

// Stand-in for the RxHttp class that RxHttp's annotation processor generates (rxhttp), written from this app's calls.
package rxhttp

import com.briviza.lightweight.base.BaseConfig
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.Param

/**
 * One request being put together. A relative url resolves against the system property
 * `lightweight.baseUrl`, or [BaseConfig.baseUrl] when it is not set.
 */
class RxHttp private constructor(val param: Param) : BaseRxHttp() {

    fun add(key: String, value: Any?): RxHttp = apply { param.add(key, value) }

    fun addAll(map: Map<String, *>): RxHttp = apply { param.addAll(map) }

    fun tag(tag: Any): RxHttp = apply { param.tag(tag) }

    override fun buildRequest(): Request {
        RxHttpPlugins.onParamAssembly(param)
        return param.buildRequest(resolve(param.url))
    }

    companion object {
        @JvmStatic
        fun get(url: String): RxHttp = RxHttp(NoBodyParam(url))

        @JvmStatic
        fun postForm(url: String): RxHttp = RxHttp(FormParam(url))

        @JvmStatic
        fun postJson(url: String): RxHttp = RxHttp(JsonParam(url))

        private fun resolve(url: String): HttpUrl {
            url.toHttpUrlOrNull()?.let { return it }
            val base = System.getProperty("lightweight.baseUrl", BaseConfig.baseUrl).toHttpUrl()
            return base.resolve(url) ?: throw IllegalArgumentException("Cannot resolve url: $url")
        }
    }
}

// Stand-in for RxHttp's coroutine entry points toAwait/toFlow (rxhttp), written from this app's calls.
package rxhttp

import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.coroutines.await
import rxhttp.wrapper.parse.Parser

fun <T> CallFactory.toAwait(parser: Parser<T>): CallAwait<T> = object : CallAwait<T> {
    override suspend fun await(): T = newCall().await(parser)
}

fun <T> CallFactory.toFlow(parser: Parser<T>): CallFlow<T> = CallFlow(this, parser)

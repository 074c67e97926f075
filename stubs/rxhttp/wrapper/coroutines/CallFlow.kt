// Stand-in for RxHttp's CallFlow (rxhttp.wrapper.coroutines), written from this app's calls.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.parse.Parser

/** A cold flow of one request: each collection runs it and emits the parsed result. */
class CallFlow<T>(
    private val callFactory: CallFactory,
    private val parser: Parser<T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        collector.emit(callFactory.newCall().await(parser))
    }
}

// Stand-in for RxHttp's CallAwait and its call await (rxhttp.wrapper.coroutines), written from this app's calls.
package rxhttp.wrapper.coroutines

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.parse.Parser

/** One request whose parsed result a coroutine waits for. */
interface CallAwait<T> {
    suspend fun await(): T
}

/** Queues the call and resumes with the parsed response; cancelling the coroutine cancels the call. */
internal suspend fun <T> Call.await(parser: Parser<T>): T = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                cont.resume(response.use { parser.onParse(it) })
            } catch (t: Throwable) {
                cont.resumeWithException(t)
            }
        }
    })
}

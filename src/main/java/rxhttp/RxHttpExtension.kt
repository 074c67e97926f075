@file:OptIn(ExperimentalStdlibApi::class)

package rxhttp

import com.briviza.lightweight.base.ListBean
import com.briviza.lightweight.base.ResponseStringParser
import com.briviza.lightweight.base.ResponseWrapParse
import java.io.IOException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallFlow

/**
 * 将请求结果解析为 ObservableCall、协程 CallAwait 或协程流 CallFlow 对象
 */

/**
 * Observable封装，按响应包装解析
 */
inline fun <reified T> BaseRxHttp.toObservableResponse(): ObservableCall<T> {
    // typeOf<T>().javaType keeps generic arguments such as List<UserBean>, which T::class.java
    // would erase. That lets the parser build nested types. The javaType API needs the file-level
    // ExperimentalStdlibApi opt-in.
    return toObservableResponse(typeOf<T>().javaType)
}

/**
 * Observable封装
 */
inline fun <reified T> BaseRxHttp.toObservable(): ObservableCall<T> {
    return toObservable(typeOf<T>().javaType)
}

/**
 * Observable封装，解析为 List<T>
 */
inline fun <reified T> BaseRxHttp.toObservableList(): ObservableCall<List<T>> {
    return toObservable(typeOf<List<T>>().javaType)
}

/**
 * Observable封装，解析为 ListBean<T>
 */
inline fun <reified T> BaseRxHttp.toObservableListBean(): ObservableCall<ListBean<T>> {
    // T is the element type; the ListBean wrapper is added by the non-reified overload.
    return toObservableListBean(typeOf<T>().javaType)
}

//
// 通过自定义的解析器，将 Call 封装成协程 CallAwait<T> 对象
//

/**
 * 使用 wrapResponseParser 封装成协程 CallAwait
 */
inline fun <reified T> CallFactory.toAwaitResponse(): CallAwait<T> {
    return toAwait(BaseRxHttp.wrapResponseParser(typeOf<T>().javaType))
}

/**
 * 使用 ResponseStringParser 封装成协程 CallAwait
 */
fun CallFactory.toAwaitResponseString(): CallAwait<String> {
    return toAwait(ResponseStringParser())
}

/**
 * 使用 ResponseWrapParse 封装成协程 CallAwait
 */
inline fun <reified T> CallFactory.toAwaitListBean(): CallAwait<ListBean<T>> {
    val type = typeOf<T>().javaType
    // ResponseWrapParse receives only the element type.
    return toAwait(ResponseWrapParse<T>(type))
}

//
// 通过自定义的解析器，将 Call 封装成协程流 CallFlow<T> 对象
//

/**
 * 使用 wrapResponseParser 封装成协程流 CallFlow
 */
inline fun <reified T> CallFactory.toFlowResponse(): CallFlow<T> {
    return toFlow(BaseRxHttp.wrapResponseParser(typeOf<T>().javaType))
}

/**
 * 使用 ResponseStringParser 封装成协程流 CallFlow
 */
fun CallFactory.toFlowResponseString(): CallFlow<String> {
    return toFlow(ResponseStringParser())
}

/**
 * 使用 ResponseWrapParse 封装成协程流 CallFlow
 */
inline fun <reified T> CallFactory.toFlowListBean(): CallFlow<ListBean<T>> {
    val type = typeOf<T>().javaType
    return toFlow(ResponseWrapParse<T>(type))
}


/**
 * 获取 响应结果为class T 阻塞方法
 */
@Throws(IOException::class)
inline fun <reified T : Any> BaseRxHttp.executeClass(): T {
    return executeClass(typeOf<T>().javaType)
}

/**
 * 获取 响应结果为 class List< T >  阻塞方法，
 */
@Throws(IOException::class)
inline fun <reified T : Any> BaseRxHttp.executeList(): List<T> {
    // The reified argument is inferred from the return type as List<T>, so the full generic type
    // reaches executeClass.
    return executeClass()
}

/*
 * Sends JSON POST requests through RxHttp and hands the decoded reply to caller callbacks. Every
 * method builds the request the same way: postJson to a URL, addAll of a ParamsString's param map,
 * then a converter that picks the reply shape (String, a single T, a List<T> or a ListBean<T>).
 * Overloads taking a FragmentActivity or View chain lifeOnMain, so results are delivered on the
 * main thread and the subscription is disposed with that owner. Overloads without an owner
 * subscribe directly. Each call starts the request at once and returns Unit, and results arrive
 * only through the callbacks.
 */
package com.briviza.lightweight.base

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.rxjava.rxlife.lifeOnMain
import rxhttp.RxHttp
import rxhttp.toObservableListBean
import rxhttp.toObservableResponse

/**
 * Holds no fields, so every call is independent and any number of requests may be in flight at
 * once.
 */
object HttpUtil {
    /**
     * Chooses one of three subscriptions by which callbacks are non-null. With no success callback
     * it delegates to postStringAsync, which drops both the reply and any error. With only a
     * success callback, failures are swallowed by an empty error lambda. With both, errors are
     * forwarded.
     */
    fun postString(
        act: FragmentActivity,
        ps: ParamsString,
        successCallback: ((String) -> Unit)? = null,
        failCallback: ((Throwable) -> Unit)? = null
    ) {
        if (successCallback == null) {
            //没写回调的话就是默认不需要在乎返回的值了
            postStringAsync(act, ps)
        } else if (failCallback == null) {
            RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponseString()
                .lifeOnMain(act).subscribe({
                successCallback(it)
            }, {

            })
        } else {
            RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponseString()
                .lifeOnMain(act).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
        }
    }

    /**
     * Makes the same three-way choice as the activity overload but with no lifecycle binding. The
     * request keeps running and the callbacks fire even after the screen that started it is gone,
     * so the callbacks must still be valid then.
     */
    fun postString(
        ps: ParamsString,
        successCallback: ((String) -> Unit)? = null,
        failCallback: ((Throwable) -> Unit)? = null
    ) {
        if (successCallback == null) {
            //没写回调的话就是默认不需要在乎返回的值了
            RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponse<String>().subscribe()
        } else if (failCallback == null) {
            RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponse<String>().subscribe({
                successCallback(it)
            }, {

            })
        } else {
            RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponse<String>().subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
        }
    }

    /**
     * lifeOnMain(view) ties disposal to the view, so a request still pending when the view is
     * detached delivers nothing.
     */
    fun postString(
        view: View,
        ps: ParamsString,
        successCallback: ((String) -> Unit)? = null,
        failCallback: ((Throwable) -> Unit)? = null
    ) {
        if (successCallback == null) {
            //没写回调的话就是默认不需要在乎返回的值了
            RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponse<String>()
                .lifeOnMain(view).subscribe()
        } else if (failCallback == null) {
            RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponse<String>()
                .lifeOnMain(view).subscribe({
                successCallback(it)
            }, {

            })
        } else {
            RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponse<String>()
                .lifeOnMain(view).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
        }
    }

    /**
     * Builds a ParamsString from the activity and url, then follows the three-way choice of the
     * ParamsString overload. A null callback keeps the same meaning there.
     */
    fun postString(
        act: FragmentActivity,
        url: String,
        successCallback: ((String) -> Unit)? = null,
        failCallback: ((Throwable) -> Unit)? = null
    ) {
        val ps = ParamsString(act, url)
        postString(act, ps, successCallback, failCallback)
    }

    fun postString(
        view: View,
        url: String,
        successCallback: ((String) -> Unit)? = null,
        failCallback: ((Throwable) -> Unit)? = null
    ) {
        // view.context supplies the context that ParamsString needs. The request is still bound to
        // the view, not to that context.
        val ps = ParamsString(view.context, url)
        postString(view, ps, successCallback, failCallback)
    }

    /**
     * Both handlers are empty, so neither the reply nor an error reaches anyone.
     */
    private fun postStringAsync(act: FragmentActivity, ps: ParamsString) {
        RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponseString()
            .lifeOnMain(act).subscribe({

            }, {

            })
    }

    /**
     * Sends the same request as the success-only branch of the activity postString. Errors are
     * discarded.
     */
    private fun postStringAsync(
        act: FragmentActivity,
        ps: ParamsString,
        successCallback: (String) -> Unit
    ) {
        RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponseString().lifeOnMain(act)
            .subscribe({
                successCallback(it)
            }, {

            })
    }

    /**
     * Forwards both outcomes, bound to the activity's lifecycle.
     */
    private fun postStringAsync(
        act: FragmentActivity,
        ps: ParamsString,
        successCallback: (String) -> Unit,
        failCallback: (Throwable) -> Unit
    ) {
        RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponseString().lifeOnMain(act)
            .subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    /**
     * This overload is private and has no defaulted parameters. A two-argument call made inside
     * this object therefore resolves here rather than to the public overload with default
     * callbacks.
     */
    private fun postString(view: View, ps: ParamsString) {
        RxHttp.postJson(ps.url).addAll(ps.param).toObservableResponseString().lifeOnMain(view)
            .subscribe()
    }

    /**
     * The function is inline with a reified T, so toObservableResponse<T> can see the concrete
     * class at runtime and decode the reply into it. The callbacks are crossinline because they
     * are called from inside the subscribe lambdas, where a non-local return is not allowed.
     */
    inline fun <reified T : Any> postBean(
        act: FragmentActivity,
        ps: ParamsString,
        crossinline successCallback: (T) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .lifeOnMain(act).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    /**
     * T only selects how the reply is decoded, and the result is discarded. With no error
     * consumer, a failure goes to RxJava's global handler.
     */
    inline fun <reified T : Any> postBean(view: View, ps: ParamsString) {
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .lifeOnMain(view).subscribe()
    }

    inline fun <reified T : Any> postBean(act: FragmentActivity, ps: ParamsString) {
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .lifeOnMain(act).subscribe()
    }

    /**
     * Has no owner and no handlers, so nothing observes the outcome.
     */
    inline fun <reified T : Any> postBean(ps: ParamsString) {
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .subscribe()
    }

    inline fun <reified T : Any> postBean(
        ps: ParamsString,
        crossinline successCallback: (T) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        // Has no lifecycle binding, so both callbacks may run after the caller's screen is gone.
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postBean(
        view: View,
        ps: ParamsString,
        crossinline successCallback: (T) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .lifeOnMain(view).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postBean(
        view: View,
        url: String,
        crossinline successCallback: (T) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        // The url goes straight to postJson. ParamsString here only supplies the parameter map,
        // built from the view's context and the same url.
        RxHttp.postJson(url).addAll(ParamsString(view.context, url).param).toObservableResponse<T>()
            .lifeOnMain(view).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postBean(
        act: FragmentActivity,
        url: String,
        crossinline successCallback: (T) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        // ParamsString is built from the activity, and its url field is what the request uses.
        val ps = ParamsString(act, url)
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .lifeOnMain(act).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postBeanSync(
        ps: ParamsString,
        crossinline successCallback: (T) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {

        // Works like the owner-less four-argument postBean, except that syncRequest() is applied
        // to the observable before subscribing.
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .syncRequest().subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postListBean(
        act: FragmentActivity,
        ps: ParamsString,
        crossinline successCallback: (List<T>) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        // toObservableResponseList<T> decodes the reply as a list of T, which is handed over whole
        // in one callback.
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponseList<T>()
            .lifeOnMain(act).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postListBean(
        act: FragmentActivity,
        url: String,
        crossinline successCallback: (List<T>) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        // The url is passed directly to postJson, and ParamsString is used only for its param map.
        RxHttp.postJson(url).addAll(ParamsString(act, url).param).toObservableResponseList<T>()
            .lifeOnMain(act).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postListBean(
        ps: ParamsString,
        crossinline successCallback: (List<T>) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponseList<T>()
            .subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postListBean(
        view: View,
        ps: ParamsString,
        crossinline successCallback: (List<T>) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponseList<T>()
            .lifeOnMain(view).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postListBean(
        view: View,
        url: String,
        crossinline successCallback: (List<T>) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        // The parameters come from a ParamsString built from the context alone, and the url is
        // given only to postJson.
        RxHttp.postJson(url).addAll(ParamsString(view.context).param).toObservableResponseList<T>()
            .lifeOnMain(view).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postWrapBean(
        act: FragmentActivity,
        ps: ParamsString,
        crossinline successCallback: (ListBean<T>) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        // toObservableListBean<T> decodes the reply into the ListBean<T> wrapper rather than a
        // bare list, so the caller unpacks the items itself.
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableListBean<T>()
            .lifeOnMain(act).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    inline fun <reified T : Any> postWrapBean(
        view: View,
        ps: ParamsString,
        crossinline successCallback: (ListBean<T>) -> Unit,
        crossinline failCallback: (Throwable) -> Unit
    ) {
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableListBean<T>()
            .lifeOnMain(view).subscribe({
                successCallback(it)
            }, {
                failCallback(it)
            })
    }

    /**
     * From here on the overloads take a success callback only. Errors reach an empty lambda, so a
     * failed request ends with no callback at all. Use a four-argument form when failure must be
     * noticed.
     */
    inline fun <reified T : Any> postBean(
        act: FragmentActivity,
        ps: ParamsString,
        crossinline successCallback: (T) -> Unit
    ) {
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .lifeOnMain(act).subscribe({
                successCallback(it)
            }, {

            })
    }

    inline fun <reified T : Any> postBean(
        act: FragmentActivity,
        url: String,
        crossinline successCallback: (T) -> Unit
    ) {
        // Builds the ParamsString from the activity and url before the request, as the
        // four-argument url overload does.
        val ps = ParamsString(act, url)
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .lifeOnMain(act).subscribe({
                successCallback(it)
            }, {

            })
    }

    inline fun <reified T : Any> postBean(
        ps: ParamsString,
        crossinline successCallback: (T) -> Unit
    ) {
        // Has no lifecycle binding and a silent error path, so the success callback may run after
        // its caller is gone.
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .subscribe({
                successCallback(it)
            }, {

            })
    }

    inline fun <reified T : Any> postBean(
        view: View,
        ps: ParamsString,
        crossinline successCallback: (T) -> Unit
    ) {
        // Is bound to the view, so a reply that arrives after the view is detached is never
        // delivered.
        RxHttp.postJson(url = ps.url).addAll(ps.param).toObservableResponse<T>()
            .lifeOnMain(view).subscribe({
                successCallback(it)
            }, {

            })
    }


}

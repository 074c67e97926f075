// Stand-in for RxLife's lifeOnMain (com.rxjava.rxlife), written from this app's calls.
@file:JvmName("RxLife")

package com.rxjava.rxlife

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Results on the main thread; the subscription is disposed when [owner] is destroyed.
 */
fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> =
    ObservableLife(this) { LifecycleScope(owner.lifecycle) }

/**
 * Results on the main thread; the subscription is disposed when [view] is detached from its
 * window.
 */
fun <T : Any> Observable<T>.lifeOnMain(view: View): ObservableLife<T> =
    ObservableLife(this) { ViewScope(view) }

class ObservableLife<T : Any> internal constructor(
    private val upstream: Observable<T>,
    private val newScope: () -> Scope,
) {
    /** An error goes to RxJavaPlugins' error handler. */
    fun subscribe(): Disposable =
        subscribe({ }, { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) })

    fun subscribe(onNext: Consumer<in T>, onError: Consumer<in Throwable>): Disposable {
        val scope = newScope()
        val disposable = upstream.observeOn(AndroidSchedulers.mainThread())
            .doFinally { scope.unbind() }
            .subscribe(onNext, onError)
        scope.bind(disposable)
        return disposable
    }
}

internal interface Scope {
    fun bind(disposable: Disposable)
    fun unbind()
}

private fun onMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

private class LifecycleScope(private val lifecycle: Lifecycle) : Scope, LifecycleEventObserver {
    private var disposable: Disposable? = null

    override fun bind(disposable: Disposable) = onMain {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            disposable.dispose()
        } else if (!disposable.isDisposed) {
            this.disposable = disposable
            lifecycle.addObserver(this)
        }
    }

    override fun unbind() = onMain { lifecycle.removeObserver(this) }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this)
            disposable?.dispose()
        }
    }
}

private class ViewScope(private val view: View) : Scope, View.OnAttachStateChangeListener {
    private var disposable: Disposable? = null

    override fun bind(disposable: Disposable) = onMain {
        if (!disposable.isDisposed) {
            this.disposable = disposable
            view.addOnAttachStateChangeListener(this)
        }
    }

    override fun unbind() = onMain { view.removeOnAttachStateChangeListener(this) }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        disposable?.dispose()
    }
}

package com.briviza.lightweight

import android.content.Context
import android.widget.Toast

/**
 * Short toasts. The four forms are the ones the callers use; the extension forms carry their own
 * JVM names because they compile to the same signatures as the plain ones.
 */
fun toast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun toast(msg: String, context: Context) {
    toast(context, msg)
}

@JvmName("toastOn")
fun Context.toast(msg: String) {
    toast(this, msg)
}

@JvmName("toastIn")
fun String.toast(context: Context) {
    toast(context, this)
}

/**
 * Shows msg followed by the error's message, e.g. the server's message of a failed request. An
 * error without a message shows msg alone.
 */
fun toastError(context: Context, msg: String, error: Throwable) {
    val detail = error.message
    toast(context, if (detail.isNullOrBlank()) msg else "$msg：$detail")
}

@JvmName("toastErrorOn")
fun Context.toastError(msg: String, error: Throwable) {
    toastError(this, msg, error)
}

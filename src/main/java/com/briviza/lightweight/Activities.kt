package com.briviza.lightweight

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts clazz. A context that is not an Activity (a view's or the application's) needs
 * FLAG_ACTIVITY_NEW_TASK to start one.
 */
fun openAct(context: Context, clazz: Class<*>) {
    val intent = Intent(context, clazz)
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

@JvmName("openActFrom")
fun Context.openAct(clazz: Class<*>) {
    openAct(this, clazz)
}

/**
 * Starts clazz from the fragment's host; the fragment must be attached.
 */
fun openAct(fragment: Fragment, clazz: Class<*>) {
    fragment.startActivity(Intent(fragment.requireContext(), clazz))
}

@JvmName("openActFrom")
fun Fragment.openAct(clazz: Class<*>) {
    openAct(this, clazz)
}

/*
 * Reports the login state kept by Preferences, as function and extension.
 */
package com.briviza.lightweight

import android.content.Context
import com.briviza.lightweight.utils.Preferences

fun isLogin(context: Context): Boolean = Preferences.isLogin(context)

@JvmName("isLoginIn")
fun Context.isLogin(): Boolean = isLogin(this)

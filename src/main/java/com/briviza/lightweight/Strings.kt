package com.briviza.lightweight

import com.google.gson.Gson

fun Any?.toJson(): String = Gson().toJson(this)

/**
 * Returns other when this is null or "", e.g. a missing stored id or a file name without an
 * extension.
 */
fun String?.isEmptyOrElse(other: String): String = if (isNullOrEmpty()) other else this

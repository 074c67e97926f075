@file:JvmName("PlanCustomIntroActivityKt")

package com.briviza.lightweight.activity

import android.content.Context
import android.content.Intent

private const val CUSTOM_MODE = "mode"
/**
 * The mode extra picks the setup view: 3010 regular, 3005 fixed, anything else flexible.
 */
fun openCustomPlanIntro(context: Context, mode: Int) {
    val intent = Intent(context, PlanCustomIntroActivity::class.java)
    intent.putExtra(CUSTOM_MODE, mode)
    context.startActivity(intent)
}

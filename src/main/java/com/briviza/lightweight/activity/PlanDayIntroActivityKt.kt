package com.briviza.lightweight.activity

import android.content.Context
import android.content.Intent

private const val INTRO_MODE = "mode"
/**
 * Opens the intro page, passing mode under the "mode" key.
 */
fun Context.openPlanIntro(mode: Int) {
    startActivity(Intent(this, PlanDayIntroActivity::class.java).apply {
        putExtra(INTRO_MODE, mode)
    })
}

@file:JvmName("BodyStateActivityKt")

package com.briviza.lightweight.activity

import android.content.Context
import android.content.Intent
import com.briviza.lightweight.R

private const val BODY_STATE = "state"
private const val BODY_PROGRESS = "progress"

/**
 * These icons are in the same order as stateNormalIconList, so one index names the same state in
 * both lists.
 */
val stateSelectedIconList =
    arrayListOf(
        R.mipmap.body_state_sugar_upper_selected,
        R.mipmap.body_state_sugar_down_selected,
        R.mipmap.body_state_sugar_recover_selected,
        R.mipmap.body_state_ketosis_selected,
        R.mipmap.body_state_burn_selected,
        R.mipmap.body_state_autophagy_selected,
        R.mipmap.body_state_grow_selected,
        R.mipmap.body_state_islet_selected,
        R.mipmap.body_state_cell_selected,
    )

/**
 * state is a 0-based index into the icon lists. progress applies only to that state, and earlier
 * states are drawn at 100. No new-task flag is added, so context is expected to be an Activity.
 */
fun openBodyStatePage(context: Context, state: Int, progress: Int) {
    Intent(context, BodyStateActivity::class.java).apply {
        putExtra(BODY_STATE, state)
        putExtra(BODY_PROGRESS, progress)
    }.let {
        context.startActivity(it)
    }
}

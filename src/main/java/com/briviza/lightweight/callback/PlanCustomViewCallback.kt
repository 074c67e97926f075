/*
 * Supplies a plan view's texts and starts the plan.
 */
package com.briviza.lightweight.callback

interface PlanCustomViewCallback {
    fun getPlanIntroText(): String

    fun getPlanDesText(): String

    fun getPlanThemeText(): String

    fun startPlan()
}

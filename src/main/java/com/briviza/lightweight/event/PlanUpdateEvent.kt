/*
 * Event that reports whether a plan update succeeded.
 */
package com.briviza.lightweight.event

data class PlanUpdateEvent(var success: Boolean)

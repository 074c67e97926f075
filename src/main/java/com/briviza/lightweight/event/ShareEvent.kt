/*
 * Event that reports whether a share succeeded.
 */
package com.briviza.lightweight.event

data class ShareEvent(var success: Boolean)

/*
 * Carries a numeric state and an optional message that defaults to empty.
 */
package com.briviza.lightweight.event

data class WxPayEvent(
    var state: Int,
    var msg: String? = ""
)

/*
 * Names the pages that a MainPageFinishEvent can ask to close.
 */
package com.briviza.lightweight.event

enum class FinishPage {
    MAIN,
    DAILY,
    WEEK,
    CUSTOM_FIXED,
    CUSTOM_FLEXIBLE,
    CUSTOM_REGULAR
}

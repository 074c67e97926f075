/*
 * Holds integer mode codes in three groups: the custom modes are numbered in the 3000s, the week
 * modes in the 2000s and the day modes in the 1000s.
 */
package com.briviza.lightweight.utils

object PlanMode {
    /**
     * Custom modes occupy the 3000s.
     */
    const val MODE_CUSTOM_FLEXIBLE = 3001
    const val MODE_CUSTOM_FIXED = 3005
    const val MODE_CUSTOM_REGULAR = 3010

    /**
     * Week modes occupy the 2000s.
     */
    const val MODE_WEEK_5P2 = 2001
    const val MODE_WEEK_6P1 = 2005
    const val MODE_WEEK_10IN2 = 2010
    const val MODE_WEEK_SPE = 2020


    /**
     * Day modes occupy the 1000s.
     */
    const val MODE_DAY_1212 = 1001
    const val MODE_DAY_1410 = 1005
    const val MODE_DAY_1608 = 1010
    const val MODE_DAY_1806 = 1015
    const val MODE_DAY_2004 = 1020
    const val MODE_DAY_2301 = 1025

}

/*
 * Contract for managers stepping forward and back through guide pages.
 */
package com.briviza.lightweight.model

interface GuideOperateInterface {
    val currentIndex:Int

    fun initGuideFragment()

    fun skipToNext()

    fun skipToPrevious()

    fun getFragmentsNum(): Int
}

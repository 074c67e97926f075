/*
 * Event with a flag that signals the guide has finished.
 */
package com.briviza.lightweight.event

data class GuideFinishEvent(var finish: Boolean = true)

/*
 * Event carrying a code and message for a failed network load.
 */
package com.briviza.lightweight.event

data class LoadNetFailEvent(var errCode:Int,var errMsg:String="")

/*
 * Mutable record of an indexed, named state; progress defaults to 0 when it is omitted.
 */
package com.briviza.lightweight.bean

data class StateBean(var index:Int,var name:String,var progress:Int = 0)

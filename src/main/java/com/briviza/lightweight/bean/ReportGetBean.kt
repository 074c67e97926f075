/*
 * Mutable record of a title, content and integer icon, each defaulting to empty or 0.
 */
package com.briviza.lightweight.bean

data class ReportGetBean(var title:String="",var content:String="",var icon:Int=0)

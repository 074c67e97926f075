/*
 * Mutable comment record; every field has a default, so all constructor arguments are optional.
 */
package com.briviza.lightweight.bean

data class ReportCommentBean(var name:String="",var content:String="",var headerRes:Int=0,var pic:Int=0)

/*
 * Mutable value holder grouping four string fields with four integer fields; equality, hashing and
 * copy come from the data class.
 */
package com.briviza.lightweight.bean

data class PlanBean(var bgRes: Int,
                    var theme: String,
                    var title: String,
                    var content: String,
                    var themeBg: Int, var rating: Int,
                    var label: String, var mode:Int)

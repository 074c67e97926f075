/*
 * Nullable holder of title, content, res and selected, each with a default.
 */
package com.briviza.lightweight.bean

data class GuideInformBean(
    var title: String? = "", var content: String? = "",
    var res: Int? = 0, var selected: Int? = 0
)

package com.briviza.lightweight.bean

/**
 * Answer of app/androidVersion/update. version is compared with the installed version code;
 * force == 1 makes the update mandatory.
 */
data class VersionBean(
    var version: Int = 0,
    var force: Int = 0,
    var content: String? = null,
    var name: String? = null,
    var url: String? = null
)

/*
 * Groups four nullable strings, bucket, endpoint, filename and oss_view, with no defaults.
 */
package com.briviza.lightweight.bean

data class OssBean(
    var bucket: String?,
    var endpoint: String?,
    var filename: String?,
    var oss_view: String?
)

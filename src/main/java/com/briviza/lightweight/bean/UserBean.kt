package com.briviza.lightweight.bean

/**
 * The user the server returns on login and refresh. It is kept in prefs as JSON; userData holds
 * the BodyInfoBean JSON string, not an object.
 */
data class UserBean(
    var token: String? = null,
    var vip: Int? = null,
    var deviceId: String? = null,
    var userData: String? = null,
    var nickName: String? = null,
    var headImg: String? = null,
    var intro: String? = null
)

/*
 * Keeps fixed URLs and identifiers; the help, agreement, about and feedback pages are built at
 * compile time by appending paths to baseUrl, whose trailing slash supplies the separator.
 */
package com.briviza.lightweight.base

object BaseConfig {

    const val baseUrl ="https://api.example/"

    const val HELP_URL = baseUrl + "app/help/tool/"
    const val AGREEMENT_URL = baseUrl + "app/agreement/android/"
    const val ABOUT_US_URL = baseUrl + "app/aboutUs/"
    const val SHARE_APP_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.briviza.lightweight"
    const val FEEDBACK_URL = baseUrl + "app/suggest/"
    const val BUGLY_APPID = "YOUR_BUGLY_APP_ID"
    const val WX_APPID = "YOUR_WX_APP_ID"
    const val ALARM_DRINK_ACTION = "com.briviza.lightweight.Alarm_Drink"
}

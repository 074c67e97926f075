/*
 * Holds relative endpoint paths for the app's server calls, grouped by feature. They cover the
 * phone code and the login variants, profile edits, home tools and pop-up, version checks, OSS
 * upload signing, account exit and deletion, WeChat and Google payments, sharing and device
 * refresh. None has a leading slash, and BaseConfig.baseUrl ends in one, so joining the two gives
 * a single separator.
 */
package com.briviza.lightweight.base

object BaseApi {

    const val sendPhoneCode = "app/aly/code"

    const val loginWithCode = "app/auth/loginByPhone"
    const val loginWithVisitor= "app/auth/loginByVisitor"
    const val loginWithGoogle = "app/auth/loginByGoogle"
    const val loginWithWX = "app/auth/loginByWeiXin"

    const val editUserInfo= "app/user/edit"

    const val clickPrompt= "app/prompt/click"

    const val getHomeToolList= "app/toolBox/list"

    const val getHomeAdPop= "app/openWin/android"

    const val reportAi= "app/help/report"

    const val getLatestVersion = "app/androidVersion/update"

    const val refreshUserInfo = "app/auth/refresh"

    const val getOssSignContent = "app/oss/sign"

    const val getOssFileName = "app/oss/file_name"

    const val exitAccount = "app/auth/exit"

    /**
     * destroyAccount maps to the "logout" path while exitAccount maps to "exit"; go by the path,
     * not the name, when wiring a call.
     */
    const val destroyAccount = "app/auth/logout"

    const val payWithWeiXin = "app/androidPayVip/wxUnifiedOrder"

    const val queryWeiXinPayResult = "app/androidPayVip/wxOrderQuery"

    const val getVipMealList = "app/androidPayVip/intro"

    const val getShareConfig = "app/setup/recommend"

    const val callbackShareApp = "app/userDeed/shareApp"

    const val refreshDevice = "app/device/refresh"

    const val notifyGooglePay = "app/googlePayVip/resultNotify"

    const val notifyGoogleSubState = "app/googlePayVip/renewResultNotify"

    const val payWithGoogle = "app/googlePayVip/unifiedOrder"
}

package com.briviza.lightweight

import android.app.Application
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.Preferences

/**
 * The app's start. The SDKs start only once the first-run agreement is accepted: on that run the
 * agreement popup starts them, on every later run this does.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        if (!Preferences.isFirstIn(this)) CommonUtil.initSDK(this)
    }
}

/*
 * Logs in as a visitor as soon as the screen opens and shows the progress dialog until the request
 * ends. The screen finishes on both success and failure. The visitor id is kept in Preferences and
 * sent as visitorOpenId. On success the returned UserBean goes to CommonUtil.saveLoginInfo. On
 * failure the error is shown in a toast and RefreshUserInfoEvent(false) is posted with the
 * message.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import com.orhanobut.logger.Logger
import com.rxjava.rxlife.lifeOnMain
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.base.ParamsString
import com.briviza.lightweight.base.BaseApi
import com.briviza.lightweight.bean.UserBean
import com.briviza.lightweight.databinding.ActivityVisitorLoginBinding
import com.briviza.lightweight.event.RefreshUserInfoEvent
import com.briviza.lightweight.isEmptyOrElse
import com.briviza.lightweight.toast
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp

class VisitorLoginActivity : BindActivity<ActivityVisitorLoginBinding>() {
    override fun getViewBinding(): ActivityVisitorLoginBinding {
        return ActivityVisitorLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog.show()
        // reuse the stored visitor id, or create a new one when none is saved yet
        val visitorId =
            Preferences.getVisitorOpenId(this).isEmptyOrElse("android${StringUtils.getRandomString(9)}")
        // A new id is "android" plus 9 random characters, 16 in all. It is written back before the
        // request, so a later attempt sends the same id even if this one fails.
        Preferences.setVisitorOpenId(this, visitorId)
        loginWithVisitor(visitorId)

    }

    private fun loginWithVisitor(visitorOpenId: String) {
        val params = ParamsString(this, BaseApi.loginWithVisitor).add("visitorOpenId", visitorOpenId)
        RxHttp.postJson(params.url)
            .addAll(params.param)
            .toObservableResponse(UserBean::class.java)
            .lifeOnMain(this)
            .subscribe({
                progressDialog.dismiss()
                CommonUtil.saveLoginInfo(this, it)
                finish()
            }, {
                progressDialog.dismiss()
                Logger.t("frag").i("loginWithVisitor-----error---->${it.message}")
                toast(this, it.message ?: "登录失败")
                // Listeners such as UserActivity finish on this false event. The message is an
                // empty string when the error carries none.
                EventBus.getDefault().post(RefreshUserInfoEvent(false, it.message ?: ""))
                finish()
            })
    }
}

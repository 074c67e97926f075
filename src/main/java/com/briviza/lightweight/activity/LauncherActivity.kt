/*
 * Decides where the app starts. On first launch it shows an agreement popup that back and outside
 * taps cannot dismiss, and only the popup's listener initialises the SDK and moves on. Otherwise
 * it refreshes user info for logged-in users and moves on at once. gotoNextPage waits two seconds,
 * then opens the welcome or main screen and closes the launcher.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityLauncherBinding
import com.briviza.lightweight.isLogin
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomAgreementPop

/**
 * Description: 启动页
 *
 */
class LauncherActivity : BindActivity<ActivityLauncherBinding>() {

    override fun getViewBinding() = ActivityLauncherBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //隐私弹窗
        if (Preferences.isFirstIn(this)) {
            binding.rootLayout.postDelayed({
                val pop = CustomAgreementPop(this, listener = {
                    CommonUtil.initSDK(application)
                    gotoNextPage()
                })
                XPopup.Builder(this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false).asCustom(pop).show()
            }, 800)
        } else {
            //刷新用户信息
            if (isLogin(this)) CommonUtil.refreshUserInfo(this)
            gotoNextPage()
        }
    }

    fun gotoNextPage() {
        //停留2秒后进入下个页面
        binding.rootLayout.postDelayed({
            //检测是否完成登录，如果未登录，返回欢迎界面
            if (isLogin(this)) {
                //如果已经登录,检测是否完成了身形的填写,如果完成了，返回主功能界面
                val bodyInfo = Preferences.getBodyInfo(this)
                // A logged-in user without saved body info goes back to the welcome screen. Main
                // opens only when both the login and the body info exist.
                if (bodyInfo == null) openAct(this, WelcomeActivity::class.java)
                else openAct(this, MainActivity::class.java)
            } else openAct(this, WelcomeActivity::class.java)
            // Finishing removes the launcher, so pressing back on the next screen does not return
            // here.
            finish()
        }, 2000)
    }
}

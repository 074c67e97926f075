/*
 * Shows the settings screen, where the back arrow, the agreement, privacy and about links, the
 * version row and the logout row each get a click action. The links open pages through
 * CommonWebAct, and the version row asks the server for the latest version. Logout first asks for
 * confirmation, then posts RefreshUserInfoEvent(false) on EventBus. After a short wait it clears
 * the account and restarts at WelcomeActivity. Both the version check and logout use the inherited
 * progressDialog, and each path that shows it also dismisses it.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.base.ParamsString
import com.briviza.lightweight.base.BaseApi
import com.briviza.lightweight.bean.VersionBean
import com.briviza.lightweight.databinding.ActivitySettingBinding
import com.briviza.lightweight.event.RefreshUserInfoEvent
import com.briviza.lightweight.openAct
import com.briviza.lightweight.toast
import com.briviza.lightweight.toastError
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.StringUtils
import com.briviza.lightweight.views.CustomConfirmPop
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.utils.UpdateUtils
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp

class SettingActivity : BindActivity<ActivitySettingBinding>() {
    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backIv.setOnClickListener { finish() }
        binding.userServiceAgreementTv.setOnClickListener {
            CommonWebAct.openServicePage(this)
        }
        binding.userPrivacyPolicyTv.setOnClickListener {
            CommonWebAct.openPrivacyPage(this)
        }
        binding.userAboutUsTv.setOnClickListener {
            CommonWebAct.openAboutUs(this)
        }
        binding.userVersionLayout.setOnClickListener {
            checkNewVersion()
        }
        // Shows the installed version name with a "v " prefix, for example "v 1.2.0".
        binding.userVersionTv.text = "v ${StringUtils.getVersionName(this)}"
        binding.userLogoutTv.setOnClickListener {
            logoutAccount()
        }
    }

    private fun logoutAccount() {
        XPopup.Builder(this)
            .asCustom(
                CustomConfirmPop(
                    this,
                    getString(R.string.confirm_exit_app),
                    getString(R.string.tip_on_exit_app),
                    getString(R.string.confirm),
                    getString(R.string.cancel)
                ) { confirm ->
                    if (confirm) {
                        // This is posted before any stored data is cleared. UserActivity finishes
                        // when it receives this event with a false success flag.
                        EventBus.getDefault().post(RefreshUserInfoEvent(false))
                        progressDialog.show()
                        // The dialog stays up for 800 ms. After that the stored account is cleared
                        // and WelcomeActivity is opened before this screen finishes. The callback
                        // is posted on a view, so it runs on the main thread.
                        binding.backIv.postDelayed({
                            progressDialog.dismiss()
                            CommonUtil.exitAccount(applicationContext)
                            CommonUtil.clearUserInfo(applicationContext)
                            openAct(this, WelcomeActivity::class.java)
                            finish()
                        }, 800)

                    }
                }

            )
            .show()
    }

    private fun checkNewVersion() {
        progressDialog.show()
        val params = ParamsString(this, BaseApi.getLatestVersion)
        RxHttp.postJson(params.url)
            .addAll(params.param)
            .toObservableResponse(VersionBean::class.java)
            .lifeOnMain(this)
            .subscribe({
                progressDialog.dismiss()
                // Compares the server's version number with the installed version code. With 12 on
                // the server and 11 installed, the update flow starts. With 11 against 11, only
                // the up-to-date toast is shown.
                if (it.version > UpdateUtils.getVersionCode(this)) {
                    // Hands the update check and prompt over to XUpdate, using the same endpoint
                    // that was just queried.
                    XUpdate.newBuild(this)
                        .updateUrl(BaseApi.getLatestVersion)
                        .update()
                } else {
                    toast(this, "已是最新版本")
                }
            }, {
                // A failed request shows the failure with its reason. The dialog is dismissed on
                // both paths, so it never stays on screen.
                toastError(this, "检查更新失败", it)
                progressDialog.dismiss()
            })

    }

    /**
     * Ignores the argument and always passes false to the base implementation.
     */
    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }

}

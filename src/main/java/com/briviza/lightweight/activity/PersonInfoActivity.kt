/*
 * Lets the signed-in user change their nickname and avatar and delete their account. Stored user
 * info fills the screen first. An avatar pick returns through onActivityResult and is uploaded
 * with OssUtil. The returned URL is kept in imgUrl and sent with the nickname by updateInfo.
 * refreshUserInfo then fetches the updated user, saves it to Preferences and posts
 * RefreshUserInfoEvent. Nickname edits enter the same chain at updateInfo, and the avatar row
 * stays disabled from the tap until that chain answers or fails.
 */
package com.briviza.lightweight.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.lifeOnMain
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.base.HttpUtil
import com.briviza.lightweight.base.ParamsString
import com.briviza.lightweight.base.BaseApi
import com.briviza.lightweight.bean.UserBean
import com.briviza.lightweight.databinding.ActivityPersonInfoBinding
import com.briviza.lightweight.event.RefreshUserInfoEvent
import com.briviza.lightweight.openAct
import com.briviza.lightweight.toast
import com.briviza.lightweight.toastError
import com.briviza.lightweight.utils.ImageLoader
import com.briviza.lightweight.utils.OssUtil
import com.briviza.lightweight.utils.PickPhotoUtils
import com.briviza.lightweight.utils.Preferences
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp

class PersonInfoActivity : BindActivity<ActivityPersonInfoBinding>() {

    override fun getViewBinding() = ActivityPersonInfoBinding.inflate(layoutInflater)

    /**
     * Local file path of the last picked photo, set before uploadPhoto reads it.
     */
    private var selectedPhotoPath = ""
    /**
     * URL from the last successful upload, empty until then; once set it is sent with every later
     * edit, including nickname-only ones.
     */
    private var imgUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userInfo = Preferences.getUserInfo(this)
        binding.apply {
            userNameTv.text = userInfo?.nickName
            ImageLoader.showOriginImage(this@PersonInfoActivity, userHeaderIv, userInfo?.headImg)
            backIv.setOnClickListener { finish() }
            userHeaderLl.setOnClickListener {
                // Disabled so a second tap can't open another picker. It is re-enabled on cancel,
                // on an empty pick path, on upload failure and once the edit that follows an upload
                // has answered.
                binding.userHeaderLl.isEnabled = false
                // The pick result comes back through onActivityResult, where only RESULT_OK with
                // request code 188 goes on to upload.
                PickPhotoUtils.pickPhoto(
                    this@PersonInfoActivity,
                    1,
                    1,
                    1
                )
            }
            userNameLl.setOnClickListener {
                XPopup.Builder(
                    this@PersonInfoActivity,
                ).asInputConfirm(
                    getString(R.string.input_nickname_please),
                    binding.userNameTv.text.toString(),
                    getString(R.string.input_nickname_please)
                ) {
                    // Blank or null input closes the popup without any request.
                    if (!it.isNullOrBlank()) {
                        // The length is checked before trimming, so a 12-letter name typed with
                        // one trailing space (13 characters) is rejected even though it would be
                        // stored as 12.
                        if (it.length > 12) {
                            toast(
                                this@PersonInfoActivity,
                                getString(R.string.nickname_too_long)
                            )
                            return@asInputConfirm
                        }
                        binding.userNameTv.text = it.trim()
                        updateInfo()
                    }
                }.show()
            }
            userDestroyTv.setOnClickListener { showDestroyAccountPop() }
        }
    }

    private fun showDestroyAccountPop() {
        XPopup.Builder(this)
            .asConfirm(getString(R.string.kind_tips),
                getString(R.string.destroy_account_tip),
                getString(R.string.think_later),
                getString(R.string.destroy_now),
                { destroyAccount() },
                {},
                false).show()
    }

    private fun destroyAccount() {
        progressDialog.show()
        // Account deletion runs only after the user confirms the popup; the other button does
        // nothing.
        HttpUtil.postString(this, BaseApi.destroyAccount, {
            EventBus.getDefault().post(RefreshUserInfoEvent(false))
            // The 800 ms delay runs on the main thread through the back button's view before local
            // data is wiped and the screen is left.
            binding.backIv.postDelayed({
                val context = this
                Preferences.clearAllData(context)
                // Set after clearAllData so the wipe does not erase this flag.
                Preferences.setFirstIn(context, false)
                progressDialog.dismiss()
                toast(context, getString(R.string.account_destroyed))
                // WelcomeActivity is opened before this screen finishes.
                openAct(context, WelcomeActivity::class.java)
                finish()
            }, 800)
        }, {
            progressDialog.dismiss()
            toastError(this, getString(R.string.destroy_account_fail), it)
        })
    }

    private fun updateInfo() {
        hideSoftKeyboard()
        // The nickname is always taken from the label, so an avatar update resends the current
        // nickname too.
        ParamsString(this, BaseApi.editUserInfo)
            .add("nickName", binding.userNameTv.text.toString()).also { params ->
                if (imgUrl.isNotBlank()) params.add("headImg", imgUrl)
                // Success leaves the progress dialog open; refreshUserInfo dismisses it on either
                // outcome.
                HttpUtil.postString(this, params, {
                    binding.userHeaderLl.isEnabled = true
                    refreshUserInfo()
                }, {
                    binding.userHeaderLl.isEnabled = true
                    progressDialog.dismiss()
                    toastError(this, getString(R.string.update_user_info_error), it)
                })
            }
    }

    //刷新用户信息
    private fun refreshUserInfo() {
        ParamsString(this, BaseApi.refreshUserInfo).run {
            // lifeOnMain delivers results on the main thread and ties the subscription to this
            // activity's lifecycle.
            RxHttp.postJson(url).addAll(param).toObservableResponse(UserBean::class.java)
                .lifeOnMain(this@PersonInfoActivity)
                .subscribe({
                    progressDialog.dismiss()
                    // The fetched UserBean is saved as JSON, replacing the stored user that
                    // onCreate reads.
                    Preferences.setUserInfo(this@PersonInfoActivity, Gson().toJson(it))
                    toast(this@PersonInfoActivity, getString(R.string.update_success))
                    EventBus.getDefault().post(RefreshUserInfoEvent(true))
                }, {
                    progressDialog.dismiss()
                    toastError(this@PersonInfoActivity, getString(R.string.update_user_info_error), it)
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Any cancelled result re-enables the avatar row, whatever its request code; other
            // unmatched results leave it as it is.
            resultCode == Activity.RESULT_CANCELED -> {
                binding.userHeaderLl.isEnabled = true
            }
            resultCode == Activity.RESULT_OK
                    && requestCode == 188 -> {//上传头像
                // A null or blank path counts as an empty pick and re-enables the row.
                PickPhotoUtils.getPickPhotoPath(data).run {
                    if (!this.isNullOrBlank()) {
                        selectedPhotoPath = this
                        ImageLoader.showLocalImage(this@PersonInfoActivity, binding.userHeaderIv, this)
                        uploadPhoto()
                    } else {
                        binding.userHeaderLl.isEnabled = true
                        toast(this@PersonInfoActivity, getString(R.string.photo_is_empty))
                    }
                }
            }
        }
    }

    private fun uploadPhoto() {
        progressDialog.show()
        // On failure the callback's second argument is shown as the toast text; that branch
        // switches to the UI thread before touching views.
        OssUtil.getInstance().uploadFile(
            this, selectedPhotoPath, 1
        ) { isSuccess, path ->
            if (isSuccess) {
                imgUrl = path
                updateInfo()
            } else {
                runOnUiThread {
                    progressDialog.dismiss()
                    binding.userHeaderLl.isEnabled = true
                    toast(this, path)
                }
            }
        }
    }

    /**
     * Ignores the argument and always passes false to the base class.
     */
    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }
}

/*
 * Shows the user's profile screen and lets the goal weight, current weight and height be picked on
 * a ruler popup. Stored body info is read once in onCreate into one object. Every picker callback
 * changes that object in place, saves it to Preferences and sends it through
 * CommonUtil.updateUserBodyInfo, and the weight pickers also post RefreshWeightEvent. The profile
 * text and avatar come from stored user info and reload on a successful RefreshUserInfoEvent,
 * while a failed one closes the screen. The EventBus subscription starts in onStart and ends only
 * in onDestroy, so events still reach this screen while another activity covers it.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.databinding.ActivityUserBinding
import com.briviza.lightweight.event.RefreshUserInfoEvent
import com.briviza.lightweight.event.RefreshWeightEvent
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.CommonUtil
import com.briviza.lightweight.utils.ImageLoader
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomCommonRulerPop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserActivity : BindActivity<ActivityUserBinding>() {
    override fun getViewBinding(): ActivityUserBinding {
        return ActivityUserBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.userInfoLayout.setOnClickListener {
            openAct(this, PersonInfoActivity::class.java)
        }
        binding.userVipOpenTv.setOnClickListener {
        }
        binding.userNotifyTv.setOnClickListener {

        }
        binding.userFeedbackTv.setOnClickListener {
            CommonWebAct.openFeedback(this)
        }
        binding.userSettingTv.setOnClickListener {
            openAct(this, SettingActivity::class.java)
        }
        binding.userPersonalPlanLayout.setOnClickListener {

        }
        binding.userWeekGoalLayout.setOnClickListener {

        }
        // Without stored body info, an empty record takes the picked values, and the goal and
        // current weight both default to 60 kg and the height to 170 cm.
        val info = Preferences.getBodyInfo(this) ?: BodyInfoBean()
        // targetWeight is a local var captured by the goal picker's closure, while weight and
        // height are kept in fields.
        var targetWeight = info.goalWeight ?: 60f
        currentWeight = info.weight ?: 60f
        currentHeight = info.height ?: 170f
        binding.userWeightGoalLayout.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(CustomCommonRulerPop(this, 1, targetWeight) {
                    binding.userTargetWeight.text = "${it}kg"
                    // targetWeight is updated so the ruler reopens at the last picked value.
                    targetWeight = it
                    info.goalWeight = it
                    Preferences.saveBodyInfo(this, info)
                    CommonUtil.updateUserBodyInfo(applicationContext, info)
                    // Both weight pickers post RefreshWeightEvent(0f) after saving. The height
                    // picker posts nothing.
                    EventBus.getDefault().post(RefreshWeightEvent(0f))

                })
                .show()
        }
        binding.userOriginWeightLayout.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(CustomCommonRulerPop(this, 0, currentWeight) {
                    binding.userOriginWeight.text = "${it}kg"
                    currentWeight = it
                    info.weight = it
                    CommonUtil.updateUserBodyInfo(applicationContext, info)
                    Preferences.saveBodyInfo(this, info)
                    EventBus.getDefault().post(RefreshWeightEvent(0f))

                })
                .show()
        }
        binding.userOriginHeightLayout.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(CustomCommonRulerPop(this, 2, currentHeight) {
                    binding.userOriginHeight.text = "${it}cm"
                    currentHeight = it
                    info.height = it
                    CommonUtil.updateUserBodyInfo(applicationContext, info)
                    Preferences.saveBodyInfo(this, info)
                })
                .show()
        }
        // The labels are filled from the same values the pickers start at. A Float prints with its
        // decimal, so a missing goal shows as "60.0kg".
        binding.userTargetWeight.text = "${targetWeight}kg"
        binding.userOriginWeight.text = "${currentWeight}kg"
        binding.userOriginHeight.text = "${currentHeight}cm"
        initUserInfo()
    }

    /**
     * Property initializers run at construction, before onCreate. onCreate then replaces these
     * placeholder values with the stored figures or with the 60 kg and 170 cm defaults.
     */
    private var currentWeight = 1f
    private var currentHeight = 1f
    private fun initUserInfo() {
        val userInfo = Preferences.getUserInfo(this)
        // With no stored user info, the name and intro are set to null, which shows as empty text,
        // and the avatar is left as it is.
        binding.userNameTv.text = userInfo?.nickName
        if (userInfo != null) {
            ImageLoader.showOriginImage(this, binding.userHeaderIv, userInfo.headImg)
        }
        binding.userIntroTv.text = userInfo?.intro
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoRefresh(event: RefreshUserInfoEvent) {
        // A false success flag, as posted on logout or after a failed visitor login, closes this
        // screen. A true flag reloads the profile from Preferences.
        if (!event.success) {
            finish()
            return
        }
        initUserInfo()

    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the screen returns to the foreground, and EventBus rejects
        // registering the same subscriber twice, so this check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }
}

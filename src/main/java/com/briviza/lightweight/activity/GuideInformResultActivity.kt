/*
 * Shows a result screen after the information guide. onCreate fills the tip texts, button label
 * and background picture from open methods, so subclasses change only those methods, and the
 * button opens the next guide page. The screen stays registered on EventBus from onStart to
 * onDestroy and closes when a GuideFinishEvent arrives, so any result screen still open closes
 * when the guide ends.
 */
package com.briviza.lightweight.activity

import android.graphics.Color
import android.os.Bundle
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityGuideInformResultBinding
import com.briviza.lightweight.event.GuideFinishEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: 引导-信息填写完成
 *
 */
open class GuideInformResultActivity : BindActivity<ActivityGuideInformResultBinding>() {

    override fun getViewBinding() = ActivityGuideInformResultBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView.setBackgroundColor(Color.BLACK)
        super.onCreate(savedInstanceState)
        binding.backIv.setOnClickListener { finish() }
        //开启按钮
        binding.startTv.setOnClickListener {
            // The button is locked for one second, so a double tap opens the next page only once.
            binding.startTv.isEnabled = false
            binding.startTv.postDelayed({ binding.startTv.isEnabled = true }, 1000)
            gotoNextPage()
        }
        binding.mainTipTv.text = getMainTip()
        binding.subTipTv.text = getSubTip()
        binding.startTv.text = getStartText()
        binding.mainBgIv.setImageResource(getMainBgRes())
    }

    open fun getStartText(): String {
        return resources.getString(R.string.start_now)
    }

    /**
     * Opens the body guide by default. Subclasses override this to send the user elsewhere.
     */
    open fun gotoNextPage() {
        gotoGuidePage(this, PAGE_SET_BODY)
    }

    open fun getMainTip(): String {
        return resources.getString(R.string.tip_guide_info_result)
    }

    open fun getSubTip(): String {
        return resources.getString(R.string.start_make_plan)
    }

    open fun getMainBgRes(): Int {
        return R.mipmap.guide_info_result_bg
    }

    /**
     * 引导完成后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishPageEvent(event: GuideFinishEvent) {
        finish()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents a second register call when onStart runs again after the
        // screen was stopped.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}

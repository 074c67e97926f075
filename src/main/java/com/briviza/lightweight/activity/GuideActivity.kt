/*
 * Hosts a multi-step guide whose steps are run by one of three GuideOperateInterface managers,
 * picked from the page number that gotoGuidePage puts in the intent. The back, skip and next
 * buttons and the system back key each ask the manager to move one step. They then redraw the
 * progress bar and the STEP text from the manager's currentIndex and step count. The activity
 * closes itself when a GuideFinishEvent is posted while it is registered on EventBus.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityGuideBinding
import com.briviza.lightweight.event.GuideFinishEvent
import com.briviza.lightweight.model.GuideBodyManager
import com.briviza.lightweight.model.GuideInformManager
import com.briviza.lightweight.model.GuideOperateInterface
import com.briviza.lightweight.model.GuideTimeManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.content.Intent

const val PAGE_INFORM = 1001//信息引导
const val PAGE_SET_BODY = 1002//照片引导
const val PAGE_SET_TIME = 1003//时间引导
private const val PAGE_FROM = "from"//界面来源

/**
 * 进入引导界面
 */
fun gotoGuidePage(context: Context, page: Int = PAGE_INFORM) {
    context.startActivity(Intent(context, GuideActivity::class.java).apply {
        putExtra(PAGE_FROM, page)
    })
}

/**
 * Description: 引导页
 *
 */
class GuideActivity : BindActivity<ActivityGuideBinding>() {

    private var pageFrom = PAGE_INFORM
    private var guideModel: GuideOperateInterface? = null
    /**
     * Step count taken from the manager, used as the divisor in setProgress.
     */
    private var maxStep: Int = 1

    override fun getViewBinding() = ActivityGuideBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageFrom = intent?.getIntExtra(PAGE_FROM, PAGE_INFORM) ?: PAGE_INFORM
        binding.backIv.setOnClickListener {
            // Each button is disabled for 500 ms after a tap, so quick repeated taps cannot move
            // several steps at once.
            binding.backIv.isEnabled = false
            guideModel?.skipToPrevious()
            setProgress()
            binding.backIv.postDelayed({ binding.backIv.isEnabled = true }, 500)
        }
        binding.skipTv.setOnClickListener {
            binding.skipTv.isEnabled = false
            guideModel?.skipToNext()
            setProgress()
            binding.skipTv.postDelayed({ binding.skipTv.isEnabled = true }, 500)
        }
        //不跳过的步骤点击下一步按钮
        binding.guideNextTv.setOnClickListener {
            binding.guideNextTv.isEnabled = false
            guideModel?.skipToNext()
            setProgress()
            binding.skipTv.postDelayed({ binding.guideNextTv.isEnabled = true }, 500)
        }
        // Any value other than PAGE_INFORM and PAGE_SET_BODY, including an unknown one, opens the
        // time guide.
        when (pageFrom) {
            //填写个人信息逻辑处理
            PAGE_INFORM -> guideModel = GuideInformManager(this)
            //照片逻辑处理
            PAGE_SET_BODY -> guideModel = GuideBodyManager(this)
            //时间逻辑处理
            else -> guideModel = GuideTimeManager(this)
        }
        guideModel?.initGuideFragment()
        // This is read after initGuideFragment, once the manager has set up its fragments.
        maxStep = guideModel?.getFragmentsNum() ?: 1
        //初始化进度条
        binding.backIv.postDelayed({ //确认进度条宽度
            setProgress()
        }, 300)
    }

    /**
     * 处理进度条
     */
    private fun setProgress() {
        val currentItem = (guideModel?.currentIndex ?: 0) + 1
        val maxWidth = binding.guideProgressLayout.measuredWidth
        val layoutParam = binding.guideProgressIv.layoutParams
        // Integer math scales the bar to the fraction of steps reached. For example, a 900 px
        // container at step 2 of 3 gives 900 * 2 / 3 = 600 px.
        layoutParam.width = maxWidth * currentItem / maxStep
        binding.guideProgressIv.layoutParams = layoutParam
        binding.stepTextTv.text = "STEP $currentItem/$maxStep"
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
        // The registration is checked because onStart runs again each time the activity comes back
        // from the background.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }

    override fun onBackPressed() {
        // On the first step, back leaves the guide. On later steps it goes back one step instead.
        if (guideModel?.currentIndex == 0) super.onBackPressed() else {
            guideModel?.skipToPrevious()
            setProgress()
        }
    }

}

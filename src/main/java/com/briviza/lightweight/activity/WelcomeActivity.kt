/*
 * Shows a three-page welcome carousel with login and next-step buttons. The title, body text and
 * page indicator follow the page the user swipes to: the ViewPager2 callback feeds each selected
 * position into initPageView, which rewrites those shared views. The activity is registered on the
 * default EventBus from onStart until onDestroy. While registered, a successful login routes it to
 * the guide or the main screen, and a GuideFinishEvent closes it. Back presses use a two-step exit
 * guarded by a flag that a timer resets.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.briviza.lightweight.R
import com.briviza.lightweight.adapter.StatePagerAdapter
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.databinding.ActivityWelcomeBinding
import com.briviza.lightweight.event.GuideFinishEvent
import com.briviza.lightweight.event.RefreshUserInfoEvent
import com.briviza.lightweight.showLoginPop
import com.briviza.lightweight.toast
import com.briviza.lightweight.openAct
import com.briviza.lightweight.utils.Preferences
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelcomeActivity : BindActivity<ActivityWelcomeBinding>() {

    /**
     * Picture resources handed to the pager; entry i here pairs with welcomeIndicatorArray[i] and
     * with the i branch of initPageView.
     */
    private val welcomePicArray = arrayListOf(R.mipmap.welcome_first_pic, R.mipmap.welcome_second_pic, R.mipmap.welcome_third_pic)
    private val welcomeIndicatorArray = arrayOf(R.mipmap.welcome_first_indicator, R.mipmap.welcome_second_indicator, R.mipmap.welcome_third_indicator)

    /**
     * Set by the first back press and cleared by a timer task 2000 ms later; while it is true, the
     * next back press closes the activity.
     */
    private var isQuit = false
    private val timer = Timer()

    override fun getViewBinding(): ActivityWelcomeBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun initSystemBar(isWhite: Boolean) {
        // The isWhite argument is ignored, and the base class always receives false.
        super.initSystemBar(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = this

        binding.loginTv.setOnClickListener {
            showLoginPop(context)
        }
        binding.nextStepTv.setOnClickListener {
            gotoGuidePage(context)
        }

        val stateAdapter = StatePagerAdapter(welcomePicArray)
        binding.welcomePicPager.adapter = stateAdapter
        binding.welcomePicPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                initPageView(position)
            }
        })

        binding.loginTv.visibility = View.VISIBLE
        binding.loginTv.isEnabled = true
        // Fills the texts and indicator for page 0 at start-up; later pages are filled from
        // onPageSelected.
        initPageView(0)
    }

    override fun onBackPressed() {
        if (!isQuit) {
            isQuit = true
            toast(getString(R.string.exit_app_tip), this)
            val timerTask = object : TimerTask() {
                override fun run() {
                    isQuit = false
                }
            }
            // Example: a second press 1.5 s after the first exits, but a press at 2.5 s finds
            // isQuit reset and shows the tip again.
            timer.schedule(timerTask, 2000)
        } else {
            super.onBackPressed()
        }
    }

    private fun initPageView(index: Int) {
        when (index) {
            0 -> {
                binding.welcomeTitleTv.text = getString(R.string.light_quit_eat)
                binding.welcomeContentTv.text = getString(R.string.quit_eat_tip)
            }
            1 -> {
                binding.welcomeTitleTv.text = getString(R.string.health_and_effective)
                binding.welcomeContentTv.text = getString(R.string.health_tip)
            }
            2 -> {
                binding.welcomeTitleTv.text = getString(R.string.friendly_to_new)
                binding.welcomeContentTv.text = getString(R.string.friendly_tip)
            }
        }
        // Indexes the three-entry indicator array, so index must be 0 to 2.
        binding.welcomeIndicatorIv.setImageResource(welcomeIndicatorArray[index])
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishPageEvent(event: GuideFinishEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUser(event: RefreshUserInfoEvent) {
        if (!event.success) {
            toast(this@WelcomeActivity, event.errorMsg)
        } else {
            toast(this@WelcomeActivity, getString(R.string.login_success))
            val bodyInfo = Preferences.getBodyInfo(this@WelcomeActivity)
            if (bodyInfo == null) {
                // On this path the activity stays open, and it closes later when a
                // GuideFinishEvent arrives.
                gotoGuidePage(this@WelcomeActivity)
            } else {
                openAct(this@WelcomeActivity, MainActivity::class.java)
                finish()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus rejects a second register
        // of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Cancelling drops any pending isQuit reset, and unregistering stops the bus from
        // delivering events to a destroyed activity.
        timer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


}

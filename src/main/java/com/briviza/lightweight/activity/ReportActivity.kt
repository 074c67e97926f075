/*
 * Shows the report screen that ends the guide flow. It covers the report with a 0–100% loading
 * overlay, fills two fixed lists from resource arrays, and fills the BMI and goal-prediction views
 * from stored body info. The start button uploads that body info, or opens the login popup if the
 * user is not logged in. After a login, a RefreshUserInfoEvent arrives through the EventBus
 * subscription (registered in onStart, removed in onDestroy) and runs the same upload. A
 * successful upload saves local data, opens MainActivity with PlanActivity above it, and closes
 * this screen. The back button needs two presses within two seconds.
 */
package com.briviza.lightweight.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.dinus.com.loadingdrawable.render.circle.rotate.LevelLoadingRenderer
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.base.HttpUtil
import com.briviza.lightweight.base.ParamsString
import com.briviza.lightweight.base.BaseApi
import com.briviza.lightweight.adapter.ReportCommentAdapter
import com.briviza.lightweight.adapter.ReportGetAdapter
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.bean.ReportCommentBean
import com.briviza.lightweight.bean.ReportGetBean
import com.briviza.lightweight.bean.WeightRecordBean
import com.briviza.lightweight.databinding.ActivityReportBinding
import com.briviza.lightweight.event.GuideFinishEvent
import com.briviza.lightweight.event.RefreshUserInfoEvent
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.dpToPx
import com.briviza.lightweight.isLogin
import com.briviza.lightweight.showLoginPop
import com.briviza.lightweight.toJson
import com.briviza.lightweight.toast
import com.briviza.lightweight.toastError
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportActivity : BindActivity<ActivityReportBinding>() {

    // 身体数据
    private lateinit var bodyInfo: BodyInfoBean

    // 将获得的内容
    private val willGetListAdapter = ReportGetAdapter()
    /**
     * initGetListData makes one list row per icon and reads the title and content arrays at the
     * same position, so both string arrays need at least five entries or indexing throws.
     */
    private val reportGetIconArray = arrayOf(
        R.mipmap.report_get_goal_icon,
        R.mipmap.report_get_meal_icon,
        R.mipmap.report_get_time_icon,
        R.mipmap.report_get_plan_icon,
        R.mipmap.report_get_notify_icon
    )

    // 评价
    private val commentListAdapter = ReportCommentAdapter()
    /**
     * The number of headers sets how many comments are shown; commentPicResArray and the name and
     * content arrays are read at the same positions, so each needs at least this many entries.
     */
    private val commentHeaderResArray = arrayOf(
        R.mipmap.report_comment_header1_icon,
        R.mipmap.report_comment_header2_icon,
    )
    private val commentPicResArray = arrayOf(
        R.mipmap.report_comment_pic1,
        R.mipmap.report_comment_pic2,
    )

    // 计时器
    private val timer = Timer()
    /**
     * This is kept apart from timer because it is cancelled once the count reaches 100, and a
     * cancelled java.util.Timer refuses new tasks, which would break the back-press reset if one
     * timer served both.
     */
    private val progressTimer = Timer()
    /**
     * Set by the first back press and cleared on the timer thread two seconds later.
     */
    private var isQuit = false

    override fun getViewBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 结束引导页
        EventBus.getDefault().post(GuideFinishEvent(false))

        // 初始化倒计时加载
        val renderSize = dpToPx(138)
        val renderStrokeWidth = dpToPx(8)
        // The ring is 138dp square and its center radius is half the size, so 69dp. The 3000 ms
        // duration is the renderer's animation cycle and is separate from the percentage count.
        binding.loadingView.setLoadingRenderer(
            LevelLoadingRenderer.Builder(this)
                .setDuration(3000)
                .setLevelColor(ContextCompat.getColor(this, R.color.main_color))
                .setStrokeWidth(renderStrokeWidth)
                .setWidth(renderSize)
                .setHeight(renderSize)
                .setCenterRadius(renderSize / 2)
                .build()
        )
        // Started before the report views are filled, so the overlay is already visible while they
        // load.
        initLoadingProgress()

        // 初始化 View
        initReportView()
    }

    private fun initReportView() {
        // 初始化开始按钮
        binding.reportStartTv.setOnClickListener {
            if (isLogin()) {
                // 已登录,则上传信息,开始体验
                uploadUserData()
            } else {
                showLoginPop()
            }
        }
        // 初始化报告列表
        binding.reportWillGetRv.layoutManager = LinearLayoutManager(this)
        binding.reportWillGetRv.adapter = willGetListAdapter
        initGetListData()
        // 初始化评价列表
        binding.reportCommentRv.layoutManager = LinearLayoutManager(this)
        binding.reportCommentRv.adapter = commentListAdapter
        initCommentListData()

        // 初始化基础数据
        bodyInfo = Preferences.getBodyInfo(this) ?: return
        // 表格
        binding.reportBmiView.initBMI(bodyInfo.bmi ?: 2f)
        val finishTimeFormat = resources.getString(R.string.report_des_format)
        // The resource format decides where the values go: goalWeek defaults to 1 and
        // subWeightPerWeek to 1f when null.
        binding.reportDesTv.text = String.format(
            finishTimeFormat,
            bodyInfo.goalWeek ?: 1,
            bodyInfo.subWeightPerWeek ?: 1f
        )
        // 预测时间表格
        binding.reportOriginWeightTv.text = "${bodyInfo.weight}kg"
        binding.reportGoalWeightTv.text = "${bodyInfo.goalWeight}kg"
        val monthDateFormat = resources.getString(R.string.mm_dd_format)
        // The start date is today in the resource pattern, while the end date is shown exactly as
        // stored in goalDate.
        binding.reportDateStartTv.text = SimpleDateFormat(monthDateFormat).format(Date())
        binding.reportDateEndTv.text = bodyInfo.goalDate
        val predictWeek = resources.getString(R.string.report_predict_week)
        binding.reportDateWeekTv.text = String.format(predictWeek, bodyInfo.goalWeek)
    }

    private fun initGetListData() {
        val titleArray = resources.getStringArray(R.array.ReportGetTitleArray)
        val contentArray = resources.getStringArray(R.array.ReportGetContentArray)
        val data = ArrayList<ReportGetBean>()
        var titleIndex = 0
        // titleIndex follows the icon position; for example, the third icon (time) pairs with
        // titleArray[2] and contentArray[2].
        reportGetIconArray.forEach {
            data.add(ReportGetBean(titleArray[titleIndex], contentArray[titleIndex], it))
            titleIndex++
        }
        willGetListAdapter.setList(data)
    }

    private fun initCommentListData() {
        val nameArray = resources.getStringArray(R.array.ReportCommentNameArray)
        val contentArray = resources.getStringArray(R.array.ReportCommentContentArray)
        val data = ArrayList<ReportCommentBean>()
        var nameIndex = 0
        // Same position pairing as the report list: the second header goes with nameArray[1],
        // contentArray[1] and commentPicResArray[1].
        commentHeaderResArray.forEach {
            data.add(
                ReportCommentBean(
                    nameArray[nameIndex],
                    contentArray[nameIndex],
                    it,
                    commentPicResArray[nameIndex]
                )
            )
            nameIndex++
        }
        commentListAdapter.setList(data)
    }

    private fun initLoadingProgress() {
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingLayout.visibility = View.VISIBLE
        // 从 0 到 100
        var progress = 0
        // The task runs on the timer's background thread, first after 500 ms and then every 50 ms.
        // Each tick posts to the UI thread, so the text, the visibility changes and progress
        // itself are only touched there. One step per tick means 100% arrives about 5.5 s after
        // start.
        progressTimer.schedule(object : TimerTask() {
            override fun run() {
                binding.loadingLayout.post {
                    binding.loadingProgressTv.text = "$progress%"
                    // 处理文字打印效果
                    when (progress) {
                        25 -> {
                            binding.loadingTipFirstLayout.visibility = View.VISIBLE
                        }
                        50 -> {
                            binding.loadingTipSecondLayout.visibility = View.VISIBLE
                        }
                        75 -> {
                            binding.loadingTipThirdLayout.visibility = View.VISIBLE
                        }
                        90 -> {
                            binding.loadingTipFourthLayout.visibility = View.VISIBLE
                        }
                    }
                    // 到达 100
                    if (progress >= 100) {
                        // 消除计时器
                        progressTimer.cancel()
                        // 隐藏加载
                        binding.loadingLayout.animate()
                            .alpha(0.0f)
                            .setDuration(300)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    binding.loadingView.visibility = View.GONE
                                    binding.loadingLayout.visibility = View.GONE
                                }
                            }).setStartDelay(800).start()
                    } else {
                        // 继续轮询
                        progress++
                    }
                }
            }
        }, 500, 50)
    }

    /**
     * Reads `bodyInfo`, so it depends on `initReportView` having loaded it. Without stored body
     * info there is nothing to upload, and nothing happens.
     */
    private fun uploadUserData() {
        if (!::bodyInfo.isInitialized) return
        progressDialog.show()
        // The whole body info is sent as JSON under "userData" to the editUserInfo endpoint.
        val params = ParamsString(this, BaseApi.editUserInfo)
            .add("userData", bodyInfo.toJson())
        HttpUtil.postString(this, params, {
            progressDialog.dismiss()
            // A login during the report stored the account's server copy; keep the guide's answers.
            Preferences.saveBodyInfo(this, bodyInfo)
            // 创建初始体重数据
            val initWeightRecord = WeightRecordBean(bodyInfo.weight ?: 50f)
            Preferences.saveWeightRecord(this, initWeightRecord)
            // 跳转主页与训练计划
            val mainIntent = Intent(this, MainActivity::class.java)
            val planIntent = Intent(this, PlanActivity::class.java)
            // PlanActivity opens above MainActivity, so backing out of the plan lands on the main
            // screen, and finish removes this report from the stack.
            startActivities(arrayOf(mainIntent, planIntent))
            finish()
        }, {
            // On failure the dialog closes and the screen stays open, so the user can press start
            // again.
            progressDialog.dismiss()
            toastError(getString(R.string.update_user_info_error), it)
        })
    }

    /**
     * Delivered on the main thread, so the dialog and activity launches inside uploadUserData run
     * there. The isLogin check stops the upload for refreshes that do not leave a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoRefresh(event: RefreshUserInfoEvent) {
        if (isLogin()) {
            uploadUserData()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop, and EventBus rejects registering the same
        // subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Unregistering happens only here, so events are still received while the activity is
        // stopped. Both timers end with the screen, also before the loading count reaches 100.
        timer.cancel()
        progressTimer.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    // 设置黑色字体时显示状态栏
    override fun initSystemBar(isWhite: Boolean) {
        // The argument is ignored and false is always passed to the base class.
        super.initSystemBar(false)
    }

    // 退出应用
    override fun onBackPressed() {
        if (!isQuit) {
            isQuit = true
            getString(R.string.exit_app_tip).toast(this)
            // 设置计时器时间
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    isQuit = false
                }
            }
            // A second press within these 2000 ms reaches super.onBackPressed; after that the task
            // clears isQuit and the next press only shows the tip again.
            timer.schedule(task, (2 * 1000).toLong())
        } else {
            super.onBackPressed()
        }
    }

}

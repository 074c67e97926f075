/*
 * Shows the intro page for one daily plan mode chosen by the caller, lets the user pick a start
 * time on hour and minute wheels, and saves a daily plan starting at that time. onCreate reads the
 * mode from the intent, and initTime sets the eating window length, labels and colours for that
 * mode. Each wheel listener stores its two-digit string and calls updateEatingTimeView, which
 * shows the begin and end of the window. Starting writes a PlanDailyModel and an empty
 * PlanDailyBean to Preferences, posts MainPageFinishEvent(FinishPage.DAILY) and finishes; if any
 * plan is already stored, a confirm popup must be accepted first.
 */
package com.briviza.lightweight.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.bean.PlanDailyBean
import com.briviza.lightweight.databinding.ActivityPlanDayIntroBinding
import com.briviza.lightweight.event.FinishPage
import com.briviza.lightweight.event.MainPageFinishEvent
import com.briviza.lightweight.model.PlanCustomModel
import com.briviza.lightweight.model.PlanDailyModel
import com.briviza.lightweight.model.PlanWeekModel
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.utils.PlanMode
import com.briviza.lightweight.views.CustomConfirmPop
import com.briviza.lightweight.getDrawableByRes
import com.briviza.lightweight.setRightDrawable
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent

/**
 * Extra key shared by openPlanIntro, which writes it, and onCreate, which reads it.
 */
private const val INTRO_MODE = "mode"
/**
 * Opens the intro page, passing mode under the INTRO_MODE key.
 */
fun Context.openPlanIntro(mode: Int) {
    startActivity(Intent(this, PlanDayIntroActivity::class.java).apply {
        putExtra(INTRO_MODE, mode)
    })
}

/**
 * 每日模式详情页
 */
class PlanDayIntroActivity: BindActivity<ActivityPlanDayIntroBinding>() {

    /**
     * Mode shown on this page; it picks the branch in initTime and is saved into the new
     * PlanDailyModel.
     */
    var currentMode: Int = PlanMode.MODE_DAY_1212
    /**
     * True while the intro text is expanded to 6 lines, false while it is collapsed to 3.
     */
    private var isExpand = false
    /**
     * Eating window length in milliseconds, set by initTime; until then it is 0, which would make
     * the end time equal the begin time.
     */
    private var eatingLastTime = 0  //进食周期
    /**
     * Selected hour and minute as two-digit strings; the defaults match wheel positions 8 and 30
     * selected later in onCreate.
     */
    private var timeHourStr = "08"
    private var timeMinuteStr = "30"


    override fun getViewBinding(): ActivityPlanDayIntroBinding = ActivityPlanDayIntroBinding.inflate(layoutInflater)

    override fun initSystemBar(isWhite: Boolean) {
        // Always passes false, whatever the caller asked for.
        super.initSystemBar(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unknown mode falls into the 12-12 branch of initTime.
        currentMode = intent?.getIntExtra(INTRO_MODE, PlanMode.MODE_DAY_1212) ?: PlanMode.MODE_DAY_1212

        binding.backIv.setOnClickListener {
            finish()
        }

        //开始计划
        binding.planStartTv.setOnClickListener {
            // All three plan kinds are checked, so a stored week or custom plan also leads to the
            // popup instead of saving at once.
            val model = Preferences.getPlanDailyModel(this)
            val weekModel = Preferences.getPlanWeekModel(this)
            val customModel = Preferences.getPlanCustomModel(this)
            //没有选中的计划
            if (model == null && weekModel == null && customModel == null ) {
                // The plan start is today's date at the chosen hour and minute, as computed by
                // getChooseTimeInMillis.
                Preferences.setPlanDailyModel(this, PlanDailyModel(currentMode, getChooseTimeInMillis()))
                Preferences.setPlanDailyData(this, PlanDailyBean())
                EventBus.getDefault().post(MainPageFinishEvent(FinishPage.DAILY))
                finish()
            } else {
                //出现弹窗
                var tips: String
                var confirmText: String
                var cancelText: String
                // Restart wording only when the stored daily plan has this same mode; a different
                // daily mode or a week or custom plan gets the new-plan wording, and both confirm
                // paths save the same way.
                if (model != null && model.mode == currentMode){
                    tips = getString(R.string.plan_restart_tip)
                    confirmText = getString(R.string.confirm_restart)
                    cancelText = getString(R.string.cancel_later)
                } else {
                    tips = getString(R.string.plan_start_new_tip)
                    confirmText = getString(R.string.confirm)
                    cancelText = getString(R.string.cancel)
                }
                XPopup.Builder(this)
                    .asCustom(CustomConfirmPop(this, tips, confirmText, cancelText) {
                        // On cancel nothing is saved and the page stays open.
                        if (it) {
                            Preferences.setPlanDailyModel(this, PlanDailyModel(currentMode, getChooseTimeInMillis()))
                            Preferences.setPlanDailyData(this, PlanDailyBean())
                            EventBus.getDefault().post(MainPageFinishEvent(FinishPage.DAILY))
                            finish()
                        }
                    }).show()

            }
        }

        //展开
        binding.planIntroExpandTv.setOnClickListener {
            // Flips between 6 and 3 max lines, swapping the label and arrow icon; the flag is
            // toggled after the branch.
            if (!isExpand) {
                binding.planIntroContentTv.maxLines = 6
                binding.planIntroExpandTv.text = getString(R.string.close)
                binding.planIntroExpandTv.setRightDrawable(getDrawableByRes(R.mipmap.plan_arrow_upper_icon))

            } else {
                binding.planIntroContentTv.maxLines = 3
                binding.planIntroExpandTv.text = getString(R.string.expand)
                binding.planIntroExpandTv.setRightDrawable(getDrawableByRes(R.mipmap.plan_arrow_down_icon))
            }
            isExpand = !isExpand
        }



        // Runs before the wheels are set up so eatingLastTime and the theme are in place before
        // the first updateEatingTimeView.
        initTime()

        val timeHourData = mutableListOf<String>()
        val timeMinuteData = mutableListOf<String>()
        // List index equals the value, so position 8 is "08" and minute position 30 is "30".
        for (hour in 0..23) {
            timeHourData.add(String.format("%02d", hour))
        }
        for (minute in 0..59) {
            timeMinuteData.add(String.format("%02d", minute))
        }
        binding.planTimeHourWheel.typeface = Typeface.DEFAULT_BOLD
        binding.planTimeMinuteWheel.typeface = Typeface.DEFAULT_BOLD

        binding.planTimeHourWheel.setData(timeHourData)
        binding.planTimeMinuteWheel.setData(timeMinuteData)

        binding.planTimeHourWheel.setOnItemSelectedListener {_,  o, _ ->
            timeHourStr = o.toString()
            updateEatingTimeView()
        }
        binding.planTimeMinuteWheel.setOnItemSelectedListener {_,  o, _ ->
            timeMinuteStr = o.toString()
            updateEatingTimeView()
        }
        // Selects 08:30 to match the default strings; the explicit updateEatingTimeView call below
        // draws the initial times either way.
        binding.planTimeHourWheel.setSelectedItemPosition(8, false)
        binding.planTimeMinuteWheel.setSelectedItemPosition(30, false)

        updateEatingTimeView()
        // The nutrition view gets the same mode that chose the theme.
        binding.planNutritionView.setNutritionIntro(currentMode)
    }


    /**
     * 获取时间的时间戳毫秒
     */
    fun getChooseTimeInMillis(): Long {
        // Both formats use the default time zone, so choosing 08:30 gives today at 08:30:00 local
        // time in milliseconds; a null parse yields 0.
        val currentDateStr = SimpleDateFormat("yyyy-MM-dd").format(Date())
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("$currentDateStr $timeHourStr:$timeMinuteStr:00")?.time?:0
    }

    /**
     * 根据时间变化更新页面
     */
    private fun updateEatingTimeView(){
        //12:30
        val chooseTimeStr = "$timeHourStr:$timeMinuteStr"
        // Parsing "HH:mm" yields that time on 1 Jan 1970; adding the window and formatting again
        // wraps past midnight, for example 20:00 plus 8 h gives "04:00".
        val timeFormat = SimpleDateFormat("HH:mm")
        //12:30的 时间戳
        val chooseTimeMillis = timeFormat.parse(chooseTimeStr)?.time?:0

        //18:30
        val endTimeStr = timeFormat.format(chooseTimeMillis + eatingLastTime)?:"18:30"
        // The end is parsed back to a 1970 time so it can be compared with the begin: for 20:00
        // and 8 h, 04:00 is earlier, while 08:30 and 12 h gives 20:30, which is later.
        var endTimeMillis = timeFormat.parse(endTimeStr)?.time?:0

        binding.planEatingBeginTv.text = chooseTimeStr
        binding.planEatingEndTv.text = endTimeStr

        // The plus label is shown only when the end time wrapped into the next day.
        binding.planEatingEndPlusLabel.visibility = if (endTimeMillis < chooseTimeMillis) View.VISIBLE else View.INVISIBLE
    }

    //切换不同主题
    private fun initTime(){
        // Each branch sets the window length, its hour label, theme text, mode name, star count,
        // intro text and colours; the else branch covers MODE_DAY_1212 and any unknown mode.
        when (currentMode) {
            PlanMode.MODE_DAY_1410 -> {
                // 10 h is 36,000,000 ms; the largest value here, 12 h, is 43,200,000 and fits in
                // an Int.
                eatingLastTime = 10 * 3600 * 1000
                binding.planEatingLastTimeTv.text = "10h"
                binding.planThemeTv.text = "14-10"
                binding.planModeTv.text = getString(R.string.plan_day_mode_beginner)
                binding.planRatingBar.setStar(2f)
                binding.planIntroContentTv.text = getString(R.string.plan_day_1410_des)
                window.decorView.setBackgroundResource(R.color.plan_day_yellow_bg)
            }

            PlanMode.MODE_DAY_1608 -> {
                eatingLastTime = 8 * 3600 * 1000
                binding.planEatingLastTimeTv.text = "8h"
                binding.planThemeTv.text = "16-8"
                binding.planModeTv.text = getString(R.string.plan_day_mode_classic)
                binding.planRatingBar.setStar(3f)
                binding.planRootLayout.setBackgroundResource(R.drawable.plan_day_header_1608)
                binding.planIntroContentTv.text = getString(R.string.plan_day_1608_des)
                window.decorView.setBackgroundResource(R.color.plan_day_yellow_bg)

            }

            PlanMode.MODE_DAY_1806 -> {
                eatingLastTime = 6 * 3600 * 1000
                binding.planEatingLastTimeTv.text = "6h"
                binding.planThemeTv.text = "18-6"
                binding.planModeTv.text = getString(R.string.plan_day_mode_higher)
                binding.planRatingBar.setStar(4f)
                binding.planRootLayout.setBackgroundResource(R.drawable.plan_day_header_1806)
                binding.planIntroContentTv.text = getString(R.string.plan_day_1806_des)
                window.decorView.setBackgroundResource(R.color.plan_day_purple_bg)

            }

            PlanMode.MODE_DAY_2004 -> {
                eatingLastTime = 4 * 3600 * 1000
                binding.planEatingLastTimeTv.text = "4h"
                binding.planThemeTv.text = "20-04"
                binding.planModeTv.text = getString(R.string.plan_day_mode_challenge)
                binding.planRatingBar.setStar(5f)
                binding.planRootLayout.setBackgroundResource(R.drawable.plan_day_header_2004)
                binding.planIntroContentTv.text = getString(R.string.plan_day_2004_des)
                window.decorView.setBackgroundResource(R.color.plan_day_purple_bg)

            }

            PlanMode.MODE_DAY_2301 -> {
                // The shortest window is 1 h, 3,600,000 ms.
                eatingLastTime = 1 * 3600 * 1000
                binding.planEatingLastTimeTv.text = "1h"
                binding.planThemeTv.text = "23-01"
                binding.planModeTv.text = getString(R.string.plan_day_mode_mad)
                binding.planRatingBar.setStar(5f)
                binding.planRootLayout.setBackgroundResource(R.drawable.plan_day_header_2301)
                binding.planIntroContentTv.text = getString(R.string.plan_day_2301_des)
                window.decorView.setBackgroundResource(R.color.plan_day_blue_bg)

            }

            else -> {
                eatingLastTime = 12 * 3600 * 1000
                binding.planEatingLastTimeTv.text = "12h"
                binding.planThemeTv.text = "12-12"
                binding.planModeTv.text = getString(R.string.plan_day_mode_experience)
                binding.planRatingBar.setStar(1f)
                binding.planRootLayout.setBackgroundResource(R.drawable.plan_day_header_1212)
                binding.planIntroContentTv.text = getString(R.string.plan_day_1212_des)
                window.decorView.setBackgroundResource(R.color.plan_day_green_bg)
            }
        }
    }
}

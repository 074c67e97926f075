/*
 * Works out how many weeks it will take to go from the stored current weight to the goal weight at
 * a pace set by a seek bar, and shows the week count, the loss per week and the target date.
 * onViewCreated reads the body info, stores the weight difference and links the seek bar to
 * initWeekData. initWeekData recomputes weekNum and subWeightPerWeek, and the getters pass these
 * values to the caller. refreshView runs a Timer that fills the finish-line image step by step,
 * and timerState stops a second run from starting while one is still going.
 */
package com.briviza.lightweight.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BaseFragment
import com.briviza.lightweight.bean.BodyInfoBean
import com.briviza.lightweight.databinding.FragmentGuideTimeFinishBinding
import com.briviza.lightweight.utils.Preferences
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic
import kotlin.math.max

class GuideTimeFinishFragment : BaseFragment<FragmentGuideTimeFinishBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): GuideTimeFinishFragment = GuideTimeFinishFragment()
    }

    /**
     * Current weight minus goal weight. It is 0 when weight is null, and a null goal counts as 0.
     */
    private var subWeight = 0f
    private var weekNum = 0

    private var timer = Timer()
    /**
     * -1 means the animation has never run, 0 means it is running, and 1 means it has finished and
     * its Timer is cancelled.
     */
    private var timerState = -1
    /**
     * One week in milliseconds, used to shift the current time forward to the goal date.
     */
    private val oneWeek = 7 * 24 * 60 * 60 * 1000L
    private var subWeightPerWeek = 1f

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGuideTimeFinishBinding {
        return FragmentGuideTimeFinishBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val info = Preferences.getBodyInfo(requireActivity()) ?: BodyInfoBean()
        binding.timeCurrentWeightTv.text = "${info.weight}kg"
        binding.timeGoalWeightTv.text = "${info.goalWeight}kg"
        subWeight = info.weight?.let { it - (info.goalWeight ?: 0f) } ?: 0f

        binding.timeFinishSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                initWeekData(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.timeFinishSeekBar.progress = 20

        // Called directly as well, so the labels are filled whether or not setting the progress
        // fires the listener.
        initWeekData(20)
    }

    private fun initWeekData(progress: Int) {
        // per is the pace in hundredths of a kg per week. For example, progress 20 gives 70: with
        // subWeight 10, 1000 % 70 = 20 is not 0, so weekNum = 1000 / 70 + 1 = 15 and the label
        // shows -0.7kg per week. A zero or negative difference ends up as one week.
        val per = 50 + progress
        val rem = (100 * subWeight) % per

        // Round up to whole weeks, at least one
        weekNum = if (rem == 0f) {
            max(1, (100 * subWeight).toInt() / per)
        } else {
            max(1, (100 * subWeight).toInt() / per + 1)
        }

        subWeightPerWeek = subWeight / weekNum

        binding.timeFinishWeekTv.text = "$weekNum${getString(R.string.week)}"
        binding.timeWeekPerTv.text = "-${"%.1f".format(subWeightPerWeek)}kg/${getString(R.string.week)}"
        // The goal date is now plus weekNum weeks, shown as month-day.
        binding.timeChartDateTv.text = SimpleDateFormat("MM-dd").format(System.currentTimeMillis().plus(oneWeek * weekNum))
    }

    fun refreshView() {
        // Ignores the call while an animation is already running.
        if (timerState == 0) return

        if (timerState == 1) {
            // A cancelled Timer takes no new tasks, so a finished run needs a fresh Timer and a
            // reset image and markers.
            timer = Timer()
            binding.timeFinishLineIv.setImageLevel(0)
            binding.timeChartFinishLabel.visibility = View.GONE
            binding.timeChartEndDot.visibility = View.GONE
        }

        timerState = 0

        var imgLevel = 0

        // After 500 ms, the task runs every 40 ms on the timer thread and raises the level by 400,
        // so UI changes are posted to the views.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (imgLevel >= 10000) {
                    timerState = 1
                    timer.cancel()
                    binding.timeChartFinishLabel.post {
                        binding.timeChartFinishLabel.visibility = View.VISIBLE
                        binding.timeChartEndDot.visibility = View.VISIBLE
                    }
                } else {
                    binding.timeFinishLineIv.post {
                        binding.timeFinishLineIv.setImageLevel(imgLevel)
                    }
                    imgLevel += 400
                }
            }
        }, 500, 40)
    }

    fun getWeekNum(): Int = weekNum
    fun getSubWeightPerWeek(): Float = subWeightPerWeek
    /**
     * Reads the goal date back from the label that initWeekData set.
     */
    fun getGoalDate(): String = binding.timeChartDateTv.text.toString()
}

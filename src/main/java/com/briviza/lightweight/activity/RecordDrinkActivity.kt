/*
 * Shows and edits daily water intake for the date picked on a calendar. currentDate chooses an
 * entry in drinkRecordMap, which is loaded from Preferences, and that entry's volume is shown.
 * Each add-cup tap adds drinkCupCap to that volume, saves the whole map and posts a
 * RefreshDrinkEvent. The goal and cup-size popups save their value to Preferences and also post
 * the event. All listeners are set up before the stored map and settings are loaded, and the first
 * display comes only after that load.
 */
package com.briviza.lightweight.activity

import android.os.Bundle
import com.lxj.xpopup.XPopup
import com.necer.enumeration.CalendarState
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import com.necer.enumeration.MultipleCountModel
import com.necer.listener.OnCalendarMultipleChangedListener
import com.necer.listener.OnCalendarStateChangedListener
import com.briviza.lightweight.R
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.bean.DrinkRecordBean
import com.briviza.lightweight.databinding.ActivityRecordDrinkBinding
import com.briviza.lightweight.event.RefreshDrinkEvent
import com.briviza.lightweight.openAct
import com.briviza.lightweight.toast
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import com.briviza.lightweight.views.CustomVolumePop
import org.greenrobot.eventbus.EventBus

class RecordDrinkActivity : BindActivity<ActivityRecordDrinkBinding>() {

    /**
     * Volume logged for currentDate; initDrinkDataFromDate resets it whenever the date changes.
     */
    private var currentDrinkVolume: Int = 0
    /**
     * Used as the key of drinkRecordMap and compared with DateUtil.getTodayYMD(), so clicked dates
     * must be built in the same format as that value.
     */
    private var currentDate: String = ""
    var drinkGoal = 2000  //今日目标
    var drinkCupCap = 300  //杯子容量
    /**
     * Keyed by date string; each entry holds that day's total volume.
     */
    private val drinkRecordMap = HashMap<String, DrinkRecordBean>()

    /**
     * Year and zero-padded month of the shown calendar page, such as year 5 and month 3 giving
     * "5-03"; the title shows it in month view.
     */
    private var calendarPageActualDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.backIv.setOnClickListener {
            finish()
        }

        binding.notifyIv.setOnClickListener {
            openAct(DrinkNotifyActivity::class.java)
        }

        binding.drinkAddTv.setOnClickListener {
            addCupWater()
        }

        val todayDate = DateUtil.getTodayYMD()
        currentDate = todayDate

        val calendarLayout = binding.calendarLayout
        calendarLayout.setCheckMode(CheckModel.MULTIPLE)
        // A limit of one in multiple-check mode keeps a single checked date.
        calendarLayout.setMultipleCount(1, MultipleCountModel.FULL_REMOVE_FIRST)
        calendarLayout.setCheckedDates(arrayListOf(currentDate))
        calendarLayout.setOnCalendarMultipleChangedListener(
            OnCalendarMultipleChangedListener { _, year, month, currPagerCheckedList, _, behavior ->
                val moveDate = currPagerCheckedList!!.firstOrNull()
                calendarPageActualDate =
                    year.toString() + "-" + String.format("%02d", month)

                // Paging changes the title only in month view, so week view keeps showing the
                // selected day.
                if (behavior == DateChangeBehavior.PAGE) {
                    if (calendarLayout.calendarState != CalendarState.WEEK) {
                        binding.calendarTv.text = calendarPageActualDate
                    }
                } else if (behavior == DateChangeBehavior.CLICK) {
                    // A click rebuilds the full day key, collapses to week view and reloads that
                    // day's volume.
                    currentDate =
                        year.toString() + "-" + String.format(
                            "%02d",
                            month
                        ) + "-" + String.format("%02d", moveDate?.dayOfMonth)
                    binding.calendarTv.text =
                        if (currentDate == todayDate) getString(R.string.today) else currentDate
                    calendarLayout.toWeek()

                    initDrinkDataFromDate()
                }
            })

        // Keeps the title in step with the view: the selected day (or "today") in week view, the
        // page month in month view.
        calendarLayout.setOnCalendarStateChangedListener(OnCalendarStateChangedListener {
            if (it == CalendarState.WEEK) {
                binding.calendarTv.text =
                    if (currentDate == todayDate) getString(R.string.today) else currentDate
            } else if (it == CalendarState.MONTH) {
                binding.calendarTv.text = calendarPageActualDate
            }
        })

        // Limits the calendar to dates that end at today.
        calendarLayout.setDateInterval("2000-01-01", todayDate)

        val cupVolumeList = getCupVolumeList()
        binding.drinkCupCapLayout.setOnClickListener {
            // The popup preselects by matching the label text against the list; indexOf returns -1
            // when no entry matches.
            val currentCupCap = binding.drinkCapTv.text.toString()
            val cupCapPop = XPopup.Builder(this)
                .asCustom(
                    CustomVolumePop(
                        context = this,
                        title = getString(R.string.cup_cap),
                        list = cupVolumeList,
                        selectedPos = cupVolumeList.indexOf(currentCupCap),
                        listener = {
                            if (it.isNotBlank()) {
                                binding.drinkCapTv.text = it
                                // Strips the unit, so "350ml" becomes 350; text that does not
                                // parse falls back to 300.
                                drinkCupCap =
                                    it.removeSuffix("ml").toIntOrNull() ?: 300
                                Preferences.setDrinkSetCap(this, drinkCupCap)
                                // Posts the same event type as an add-cup tap, but carries -100
                                // instead of a volume.
                                EventBus.getDefault()
                                    .post(RefreshDrinkEvent(-100))
                            }
                        })
                )
            cupCapPop.show()
        }

        val drinkGoalVolumeList = getDrinkGoalVolumeList()
        binding.drinkTodayGoalLayout.setOnClickListener {
            val currentDrinkGoal = binding.drinkGoalTv.text.toString()
            val drinkGoalPop = XPopup.Builder(this)
                .asCustom(
                    CustomVolumePop(
                        context = this,
                        title = getString(R.string.today_goal),
                        list = drinkGoalVolumeList,
                        selectedPos = drinkGoalVolumeList.indexOf(currentDrinkGoal),
                        listener = {
                            if (it.isNotBlank()) {
                                binding.drinkGoalTv.text = it
                                // Same parsing as the cup size, with 2000 as the fallback.
                                drinkGoal =
                                    it.removeSuffix("ml").toIntOrNull() ?: 2000
                                Preferences.setDrinkSetGoal(this, drinkGoal)
                                EventBus.getDefault()
                                    .post(RefreshDrinkEvent(-100))
                            }
                        })
                )
            drinkGoalPop.show()
        }

        drinkRecordMap.clear()
        // Stored history replaces the map; when nothing is stored, the map stays empty.
        drinkRecordMap.putAll(Preferences.getDrinkHistoryMap(this) ?: HashMap())
        drinkGoal = Preferences.getDrinkSetGoal(this)
        drinkCupCap = Preferences.getDrinkSetCap(this)

        // The "<n>ml" form must match the list entries so that the popups can preselect the
        // current value.
        binding.drinkGoalTv.text = "${drinkGoal}ml"
        binding.drinkCapTv.text = "${drinkCupCap}ml"

        initDrinkDataFromDate()
    }

    private fun initDrinkDataFromDate() {
        val drinkBean = drinkRecordMap[currentDate]
        // A date with no record shows 0.
        currentDrinkVolume = drinkBean?.current ?: 0
        binding.drinkCurrentTv.text = currentDrinkVolume.toString()
    }

    private fun addCupWater() {
        val drinkVolume = currentDrinkVolume + drinkCupCap
        // Toasts only on the cup that reaches the goal. With a goal of 2000 and cups of 300, going
        // from 1800 to 2100 toasts, but going from 2100 to 2400 does not, because the starting
        // volume is already past the goal.
        if ((currentDrinkVolume + 1) <= drinkGoal && drinkGoal <= drinkVolume) {
            toast(this, getString(R.string.get_drink_goal))
        }
        binding.drinkCurrentTv.text = drinkVolume.toString()
        currentDrinkVolume = drinkVolume

        // Overwrites that day's record, and the whole map is saved on every tap.
        drinkRecordMap[currentDate] =
            DrinkRecordBean(current = drinkVolume, dateString = currentDate)
        Preferences.saveDrinkHistoryMap(this, drinkRecordMap)

        // The event carries only the volume when the day is today; for other days it also gets a
        // second argument of 1.
        EventBus.getDefault()
            .post(
                if (currentDate == DateUtil.getTodayYMD()) RefreshDrinkEvent(
                    currentDrinkVolume
                )
                else RefreshDrinkEvent(
                    currentDrinkVolume,
                    1
                )
            )
    }


    private fun getDrinkGoalVolumeList(): ArrayList<String> {
        val drinkVolumeList = ArrayList<String>()
        // Makes "500ml" to "8000ml" in steps of 100, 76 entries.
        for (volume in 5..80) {
            drinkVolumeList.add("${volume}00ml")
        }
        return drinkVolumeList
    }

    private fun getCupVolumeList(): ArrayList<String> {
        val drinkVolumeList = ArrayList<String>()
        // Makes "50ml" to "1500ml" in steps of 50, 30 entries.
        for (volume in 50..1500 step 50) {
            drinkVolumeList.add("${volume}ml")
        }
        return drinkVolumeList
    }

    override fun initSystemBar(isWhite: Boolean) {
        // Ignores the argument and always passes false.
        super.initSystemBar(false)
    }

    override fun getViewBinding(): ActivityRecordDrinkBinding {
        return ActivityRecordDrinkBinding.inflate(layoutInflater)
    }

}

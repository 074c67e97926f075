/*
 * Lets the user switch a drink reminder on or off. Turning it on schedules a repeating wake-up
 * alarm that broadcasts to DrinkAlarmReceiver every two hours from 8:00 today, and turning it off
 * cancels that alarm. Each change is saved through Preferences. onCreate attaches the listener
 * before it restores the saved state, and isFirstIn keeps that restore from scheduling or saving
 * anything.
 */
package com.briviza.lightweight.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.briviza.lightweight.base.BindActivity
import com.briviza.lightweight.base.BaseConfig
import com.briviza.lightweight.databinding.ActivityDrinkNotifyBinding
import com.briviza.lightweight.receiver.DrinkAlarmReceiver
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences

/**
 * Description: 喝水提醒
 */
class DrinkNotifyActivity : BindActivity<ActivityDrinkNotifyBinding>() {

    /**
     * Consumes the one callback fired when onCreate restores a saved "on" state, so it is not
     * re-saved or re-scheduled.
     */
    private var isFirstIn = true

    override fun getViewBinding(): ActivityDrinkNotifyBinding =
        ActivityDrinkNotifyBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backIv.setOnClickListener { finish() }
        binding.notifyDrinkSw.setOnCheckedChangeListener { _, isChecked ->
            if (isFirstIn) isFirstIn = false else {
                if (isChecked) createNotification() else cancelNotification()
                Preferences.setNotifyDrinkToggle(this, isChecked)
            }
        }
        binding.notifyDrinkSw.isChecked = Preferences.isNotifyDrinkOpen(this)
        //初始状态未改变时监听不会触发，这里确保之后的切换都生效
        isFirstIn = false
    }

    /**
     * 取消闹钟
     */
    private fun cancelNotification() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val intent = Intent(this, DrinkAlarmReceiver::class.java)
        intent.action = BaseConfig.ALARM_DRINK_ACTION
        // The component, action and request code 1001 match those built in createNotification,
        // because AlarmManager.cancel only removes alarms whose PendingIntent matches this one.
        val pi = PendingIntent.getBroadcast(
            this, 1001, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        //定时器取消
        if (alarmManager != null) alarmManager.cancel(pi)
    }

    /**
     * 创建闹钟,从今天8:00开始每2小时提醒一次
     */
    private fun createNotification() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val intent = Intent(this, DrinkAlarmReceiver::class.java)
        intent.action = BaseConfig.ALARM_DRINK_ACTION
        val operation = PendingIntent.getBroadcast(
            this, 1001, intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        //每天8:00
        val calendarDate = DateUtil.parseDate(DateUtil.getTodayYMD() + " 08:00:00")
        // If parsing fails, the start falls back to 0. In that case, as with any start time
        // already past (for example when the switch is turned on at 9:30), AlarmManager fires the
        // first alarm at once and then repeats.
        val startTime = calendarDate?.time ?: 0L//8:00
        // 1000 * 3600 * 2 ms is 7,200,000 ms, which is two hours, and the trailing L makes the
        // product a Long.
        alarmManager?.setRepeating(
            AlarmManager.RTC_WAKEUP, startTime, 1000 * 3600 * 2L, operation
        )
    }

    /**
     * Ignores the argument and always passes false to the base class.
     */
    override fun initSystemBar(isWhite: Boolean) {
        super.initSystemBar(false)
    }

}

/*
 * Tests the water reminder, opened from the water record screen's bell. Turning the switch on
 * stores the setting and schedules one repeating wake-up alarm; turning it off clears both. The
 * alarm's broadcast, handed to DrinkAlarmReceiver by hand, posts a notification whose tap opens
 * the water record screen. Shadows of AlarmManager and NotificationManager let the test read what
 * was scheduled and posted without waiting for real time.
 */
package com.briviza.lightweight

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.briviza.lightweight.TestSupport.idle
import com.briviza.lightweight.activity.DrinkNotifyActivity
import com.briviza.lightweight.activity.RecordDrinkActivity
import com.briviza.lightweight.receiver.DrinkAlarmReceiver
import com.briviza.lightweight.utils.DateUtil
import com.briviza.lightweight.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The water reminder, reached from the water record screen's bell. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class DrinkNotifyTest {
    @Before
    fun freshStart() = TestSupport.freshStart()

    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Follows the user's path: builds the water screen, taps its bell, checks where the captured
     * intent points, and builds the reminder screen from that intent.
     */
    private fun openNotify(): DrinkNotifyActivity {
        val drink = Robolectric.buildActivity(RecordDrinkActivity::class.java).setup().get()
        drink.binding.notifyIv.performClick()
        val next = shadowOf(drink).nextStartedActivity
        assertEquals(DrinkNotifyActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(DrinkNotifyActivity::class.java, next).setup().get().also { idle() }
    }

    @Test
    fun switchSetsRepeatingAlarmWhoseNotificationOpensWaterRecord() {
        val notify = openNotify()
        assertFalse(notify.binding.notifyDrinkSw.isChecked)
        notify.binding.notifyDrinkSw.performClick()
        assertTrue(Preferences.isNotifyDrinkOpen(app))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The interval is 2 * 3,600,000 ms, which is every two hours. The first trigger is
        // 08:00:00 today, parsed through DateUtil so the expected time uses the same time zone as
        // the code under test.
        assertEquals(2 * 3600_000L, alarm.interval)
        assertEquals(DateUtil.parseDate(DateUtil.getTodayYMD() + " 08:00:00")!!.time, alarm.triggerAtTime)

        // the alarm goes off: its broadcast reaches the receiver, which posts the reminder
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(DrinkAlarmReceiver::class.java.name, fired.component!!.className)
        DrinkAlarmReceiver().onReceive(app, fired)
        val posted = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.kind_tips), posted.extras.getString(Notification.EXTRA_TITLE))
        // The content intent must start an activity, and that activity must be the water record
        // screen, not a broadcast or a service.
        val tap = shadowOf(posted.contentIntent)
        assertTrue(tap.isActivityIntent)
        assertEquals(RecordDrinkActivity::class.java.name, tap.savedIntent.component!!.className)

        // The second click turns the reminder off. It must clear the stored flag and cancel the
        // alarm, leaving none scheduled.
        notify.binding.notifyDrinkSw.performClick()
        assertFalse(Preferences.isNotifyDrinkOpen(app))
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun reopeningWithReminderOnKeepsOneAlarm() {
        // The reminder is turned on, then a second reminder screen is opened. That screen must
        // show the stored state and must not schedule a second alarm.
        openNotify().binding.notifyDrinkSw.performClick()
        val again = openNotify()
        assertTrue(again.binding.notifyDrinkSw.isChecked)
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun otherBroadcastPostsNothing() {
        // An intent other than the alarm's, such as boot completed, must not post a reminder.
        DrinkAlarmReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertTrue(notifications.allNotifications.isEmpty())
    }
}

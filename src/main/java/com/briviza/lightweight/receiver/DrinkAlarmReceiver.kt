/*
 * Posts a high-importance drink-water reminder when the drink alarm broadcast arrives. onReceive
 * creates the notification channel, builds the notification through getNotification and then shows
 * it, so the channel exists before notify is called. Both places use the id "1001", so a change in
 * one must be made in the other. Tapping the notification opens RecordDrinkActivity and removes
 * the notification.
 */
package com.briviza.lightweight.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.briviza.lightweight.R
import com.briviza.lightweight.activity.RecordDrinkActivity
import com.briviza.lightweight.base.BaseConfig

//记录喝水的闹钟广播接收者
class DrinkAlarmReceiver : BroadcastReceiver() {
    /**
     * Only the "com.briviza.lightweight.Alarm_Drink" action posts a reminder. Any other broadcast, or
     * a null context or intent, is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val action = intent.action
        if (action == BaseConfig.ALARM_DRINK_ACTION) {
            //获取到通知管理器
            val mNotificationManager: NotificationManager? = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Must match the channel id passed to Notification.Builder in getNotification, or the
            // notification targets a channel this code never creates.
            val channelID = "1001"
            val notificationChannel = NotificationChannel(channelID, "alarm", NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager?.createNotificationChannel(notificationChannel)
            val id = 1001
            val notification = getNotification(context)
            // Because the id is fixed, a new reminder replaces any reminder still showing instead
            // of adding a second one.
            mNotificationManager?.notify(id, notification)
        }
    }

    /**
     * Request code 1001 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same
     * activity intent before the new one is attached.
     */
    private fun getNotification(context: Context): Notification = Notification.Builder(context, "1001")
        .setSmallIcon(R.mipmap.wx_logo_icon)
        .setContentTitle(context.getString(R.string.kind_tips))
        .setContentText("该喝水了哦！")
        .setContentIntent(PendingIntent.getActivity(context, 1001, Intent(context, RecordDrinkActivity::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT))
        .setAutoCancel(true)
        .build()

}

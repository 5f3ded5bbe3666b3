package com.zalnevan.weather.module.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.AppUtils

/**
 * Receives the resident notification's click and the two alarms CommonUtils.scheduleWeatherAlarms
 * sets (hourly and daily at 18:00). A click opens the app as launched from the notification; each
 * alarm redraws the resident notification, which requests fresh weather first when it is stale.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            "action_notify_click_event" -> {
                val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                launch.putExtra("start_origin_key", "start_origin_value_notification")
                context.startActivity(launch)
            }
            "action_notify_alarm_event", "action_notify_hourc_event" ->
                AppUtils.showResidentNotification(context, false)
        }
    }
}

/*
 * Builds a settings screen whose rows toggle a resident notification and a weather reminder push,
 * pick the reminder time, open the widget settings and about pages, and trigger an update check.
 * State lives in PreferenceHelper keys: initViews reads them to set switches, labels and the red
 * point, and the click and switch listeners write them back. Both switch paths funnel into
 * applyResidentNotificationState or applyPushNotificationState, which drive visibility, tip text
 * and system notifications and alarms. Push and time changes are handed to PushReminderHelper
 * together with the reminder city from the Room database. An RxBus subscription keeps the
 * new-version tag in step with a stored flag.
 */
package com.zalnevan.weather.home.module.menu

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.support.constraint.ConstraintLayout
import android.support.v4.app.NotificationManagerCompat
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.zalnevan.weather.R
import com.zalnevan.weather.common.picker.TimeSelectPicker
import com.zalnevan.weather.common.widget.SwitchButton
import com.zalnevan.weather.module.about.AboutUsActivity
import com.zalnevan.weather.module.notify.NotificationReceiver
import com.zalnevan.weather.module.widget.setting.WidgetSettingActivity
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.database.core.room.AppDatabase
import io.reactivex.functions.Consumer
import lib.kit.common.CommonConfig
import lib.kit.common.base.stack.ActivityStackManager
import lib.kit.common.bus.RxBus
import lib.kit.common.navigation.ActivityLauncher
import lib.kit.common.storage.PreferenceHelper
import lib.kit.database.room.entity.CityEntity
import lib.weather.core.common.event.AppUpdateEvent
import lib.weather.core.common.listener.OnSingleClickListener
import lib.weather.core.service.notification.ResidentNotificationHelper
import lib.weather.core.service.push.PushReminderHelper
import lib.weather.core.service.stat.StatisticsHelper
import lib.weather.core.service.update.AppUpdatePresenter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Des: 天气提醒、常驻通知栏提醒
 */
class SettingActivity : KiiBaseActivity() {

    /**
     * Created with the activity itself; only the version row's click uses it, calling checkUpdate
     * with true.
     */
    private val mPresenter = AppUpdatePresenter(this)

    override fun getLayoutId(): Int {
        return com.zalnevan.dragonflyweather.R.layout.activity_main_setting
    }

    override fun enableStatusBarFit(): Boolean {
        return true
    }

    override fun getStatusBarView(): View? {
        return findViewById(R.id.main_setting_status_view)
    }

    override fun registerEvents() {
        // The event payload is ignored; each AppUpdateEvent just re-reads the stored new-update
        // flag and shows or hides the tag, the same rule initViews applies at start, so the tag
        // can change while the screen stays open.
        RxBus.subscribe(this, AppUpdateEvent::class.java, Consumer<AppUpdateEvent> {
            if (PreferenceHelper.getBoolean("sp_app_has_new_update_key", false)) {
                findViewById<TextView>(R.id.main_setting_widget_new_version_tag)?.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.main_setting_widget_new_version_tag)?.visibility = View.GONE
            }
        })
    }

    override fun initViews() {
        // 后退监听
        findViewById<ImageView>(R.id.main_setting_back_view)?.setOnClickListener(BackClickListener())
        // 提醒时间监听
        findViewById<ConstraintLayout>(R.id.main_setting_reminder_time_layout)?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                showReminderTimePicker()
            }
        })
        // 小组件设置监听
        findViewById<ConstraintLayout>(R.id.main_setting_widget_setting_layout)?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // The red point is hidden at once and its preference cleared, so later visits keep
                // it hidden through the check below.
                findViewById<View>(R.id.main_setting_widget_setting_red_point)?.visibility = View.GONE
                ActivityLauncher.startActivity(this@SettingActivity, WidgetSettingActivity::class.java, null)
                PreferenceHelper.putBoolean("sp_widget_setting_first_enter_key", false)
                val eventName = "xzj_on"
                StatisticsHelper.onEvent(eventName, null)
            }
        })
        // Defaults to true, so the red point shows until the widget row has been clicked once.
        if (PreferenceHelper.getBoolean("sp_widget_setting_first_enter_key", true)) {
            // 红点展示
            findViewById<View>(R.id.main_setting_widget_setting_red_point)?.visibility = View.VISIBLE
        } else {
            // 红点不展示
            findViewById<View>(R.id.main_setting_widget_setting_red_point)?.visibility = View.GONE
        }
        // 通知开关监听
        findViewById<SwitchButton>(R.id.main_setting_resident_notification_switch)?.setOnCheckedChangeListener(SwitchChangeListener(0, this))
        // Both switches share one listener class; the int picks the branch, 0 for the resident
        // notification and 1 for the push reminder.
        findViewById<SwitchButton>(R.id.main_setting_push_notification_switch)?.setOnCheckedChangeListener(SwitchChangeListener(1, this))
        // 检查更新监听
        findViewById<ConstraintLayout>(R.id.main_setting_version_layout)?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                mPresenter.checkUpdate(true)
            }
        })
        // 关于我们监听
        findViewById<ConstraintLayout>(R.id.main_setting_about_us_layout)?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                ActivityLauncher.startActivity(this@SettingActivity, AboutUsActivity::class.java, null)
            }
        })
        // 更新提醒时间
        updateReminderTimeView()
        // 设置常驻通知栏
        val enabled = try {
            // Any throwable from the permission query counts as disabled, which sends
            // applyResidentNotificationState into its cancel-and-warn branch when the user setting
            // is on.
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        } catch (err: Throwable) {
            false
        }
        val userEnabled = PreferenceHelper.getBoolean("sp_resident_notification_setting_key", true)
        // Switch positions come from stored preferences, both defaulting to on, and the matching
        // apply method is then called directly so views and system state follow the stored value
        // without relying on the listener.
        findViewById<SwitchButton>(R.id.main_setting_resident_notification_switch)?.setCheckedImmediatelyNoEvent(userEnabled)
        applyResidentNotificationState(enabled, userEnabled)
        // 设置天气提醒推送
        val pushEnabled = PreferenceHelper.getBoolean("sp_push_notification_setting_key", true)
        findViewById<SwitchButton>(R.id.main_setting_push_notification_switch)?.setCheckedImmediatelyNoEvent(pushEnabled)
        applyPushNotificationState(pushEnabled)
        // 版本名称
        findViewById<TextView>(R.id.main_setting_version_name)?.let {
            val versionName = try {
                // Failure to read package info leaves versionName null; the stack trace prints
                // only in debug builds.
                val packageInfo = packageManager?.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
                packageInfo?.versionName
            } catch (err: Throwable) {
                if (CommonConfig.isDebug) err.printStackTrace()
                null
            }
            it.text = "V$versionName"
        }
        // 新版本标记
        if (PreferenceHelper.getBoolean("sp_app_has_new_update_key", false)) {
            findViewById<TextView>(R.id.main_setting_widget_new_version_tag)?.visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.main_setting_widget_new_version_tag)?.visibility = View.GONE
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 更新提醒时间展示
    ///////////////////////////////////////////////////////////////////////////

    private fun updateReminderTimeView() {
        // A value of -1 marks that no time was ever picked, and the label then falls back to
        // 19:30, the same default the picker preselects. Otherwise the stored millis are formatted
        // as hour and minute, e.g. a time saved at hour 8 minute 5 shows 08:05.
        val reminderTime = PreferenceHelper.getLong("sp_reminder_time_key", -1L)
        val reminderText: String? = if (reminderTime == -1L) {
            null
        } else {
            val calendar = Calendar.getInstance().apply { timeInMillis = reminderTime }
            val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
            sdf.format(calendar.time)
        }
        findViewById<TextView>(R.id.main_setting_reminder_time_view)?.let { it.text = reminderText ?: "19:30" }
    }

    /**
     * Closes the screen through ActivityStackManager by class rather than calling finish on an
     * instance, so it holds no reference to the activity.
     */
    private class BackClickListener : OnSingleClickListener() {
        override fun onSingleClick(view: View?) {
            ActivityStackManager.finishActivity(SettingActivity::class.java)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 提醒时间选择
    ///////////////////////////////////////////////////////////////////////////

    private fun showReminderTimePicker() {
        val fragment = TimeSelectPicker()
        // Invoked by the picker with the chosen hour and minute: both are set on a calendar for
        // now, leaving date and seconds at their current values, and the resulting millis are
        // stored before the label is refreshed and the reminder rescheduled.
        fragment.onTimeSelectedListener = { _, hour, minute ->
            val calendar = Calendar.getInstance()
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
            PreferenceHelper.putLong("sp_reminder_time_key", calendar.timeInMillis)
            // 更新提醒时间展示
            updateReminderTimeView()
            // 更新定时推送任务
            val database: CityEntity? = try {
                // A failed city lookup passes null to the scheduler instead of aborting; errors
                // print only in debug builds.
                AppDatabase.getInstance().cityDao().queryReminderCity()
            } catch (err: Throwable) {
                if (CommonConfig.isDebug) err.printStackTrace()
                null
            }
            val reminderDesc = if (PreferenceHelper.getLong("sp_reminder_time_key", -1L) == -1L) {
                null
            } else {
                Calendar.getInstance().apply { timeInMillis = PreferenceHelper.getLong("sp_reminder_time_key", -1L) }.let {
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(it.time)
                }
            }
            PushReminderHelper.scheduleReminder(database, reminderDesc)
        }
        // 使用已保存的时间
        if (PreferenceHelper.getLong("sp_reminder_time_key", -1L) > 0L) {
            val calendar = Calendar.getInstance().apply { timeInMillis = PreferenceHelper.getLong("sp_reminder_time_key", -1L) }
            var hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
            var minutesOfHour = calendar.get(Calendar.MINUTE)
            fragment.selectedHour = hourOfDay
            fragment.selectedMinute = minutesOfHour
        } else {
            fragment.selectedHour = 19
            fragment.selectedMinute = 30
        }
        // 展示窗口
        fragment.show(supportFragmentManager, "select_remind_time")
    }

    ///////////////////////////////////////////////////////////////////////////
    // 天气提醒 通知栏
    ///////////////////////////////////////////////////////////////////////////

    private class SwitchChangeListener(private val type: Int, private val activity: SettingActivity) : CompoundButton.OnCheckedChangeListener {

        /**
         * Type 0 stores the user choice first, then re-queries the system permission on every
         * toggle, so turning the switch on while system notifications are off still lands in the
         * cancel branch with its warning text.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            when (type) {
                0 -> {
                    PreferenceHelper.putBoolean("sp_resident_notification_setting_key", isChecked)
                    val enabled = try {
                        NotificationManagerCompat.from(activity).areNotificationsEnabled()
                    } catch (err: Throwable) {
                        false
                    }
                    (activity as SettingActivity).applyResidentNotificationState(enabled, isChecked)

                    // Each toggle also logs a statistics event whose name depends on the new
                    // state.
                    val eventName = if (isChecked) "cbl_tzl_kq" else "cbl_tzl_gb"
                    StatisticsHelper.onEvent(eventName, null)
                }
                1 -> {
                    // The UI updates before the preference is written, and the preference before
                    // scheduleReminder runs; the helper is called for both on and off, with the
                    // current city and the stored time as HH:mm, or null when none was picked.
                    activity.applyPushNotificationState(isChecked)
                    PreferenceHelper.putBoolean("sp_push_notification_setting_key", isChecked)
                    val database: CityEntity? = try {
                        AppDatabase.getInstance().cityDao().queryReminderCity()
                    } catch (err: Throwable) {
                        if (CommonConfig.isDebug) err.printStackTrace()
                        null
                    }
                    val remindTime = if (PreferenceHelper.getLong("sp_reminder_time_key", -1L) == -1L) {
                        null
                    } else {
                        Calendar.getInstance().apply { timeInMillis = PreferenceHelper.getLong("sp_reminder_time_key", -1L) }
                                .let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it.time) }
                    }
                    PushReminderHelper.scheduleReminder(database, remindTime)

                    val eventName = if (isChecked) "cbl_tqtx_kq" else "cbl_tqtx_gb"
                    StatisticsHelper.onEvent(eventName, null)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Push on hides the tip and shows the reminder-time row; off does the reverse, so the time
     * picker can only be opened while push is enabled.
     */
    private fun applyPushNotificationState(hasPushNotification: Boolean) {
        if (hasPushNotification) {
            // 隐藏提示文案
            findViewById<TextView>(R.id.main_setting_tv_push_notification_tip)?.visibility = View.GONE
            // 设置提醒时间布局展示
            findViewById<ConstraintLayout>(R.id.main_setting_reminder_time_layout)?.visibility = View.VISIBLE
        } else {
            // 展示提示文案
            findViewById<TextView>(R.id.main_setting_tv_push_notification_tip)?.visibility = View.VISIBLE
            // 提醒时间布局不展示
            findViewById<ConstraintLayout>(R.id.main_setting_reminder_time_layout)?.visibility = View.GONE
        }
    }

    /**
     * Three outcomes: user on with system permission shows the resident notification; user on
     * without permission, or user off, cancels the notification and the alarm, and each of the
     * three cases sets its own tip text.
     */
    private fun applyResidentNotificationState(hasNotificationPermission: Boolean, hasInAppResidentNotification: Boolean) {
        if (hasInAppResidentNotification) {
            if (hasNotificationPermission) {
                // 显示常驻通知栏
                ResidentNotificationHelper.showNotification(this, false)
                // 更新提示文案
                findViewById<TextView>(R.id.main_setting_tv_resident_notification_tip)?.text = "\u5df2\u5f00\u542f"
            } else {
                // 移除常驻通知
                try {
                    // Each cancel is wrapped on its own and failures are swallowed, so the tip
                    // text below is set even if the notification or alarm call throws.
                    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    manager?.cancel(20201203)
                } catch (err: Throwable) {
                }
                // 移除定时提醒闹钟
                try {
                    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                    alarmManager?.let {
                        // AlarmManager.cancel removes alarms whose PendingIntent matches this one,
                        // which compares the action, target class and request code, so these must
                        // equal those used when the alarm was set.
                        val intent = Intent(CommonConfig.application.applicationContext, NotificationReceiver::class.java)
                        intent.action = "action_notify_alarm_event"
                        val pendingIntent = PendingIntent.getBroadcast(CommonConfig.application.applicationContext, 20201204, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        it.cancel(pendingIntent)
                    }
                } catch (err: Throwable) {
                }
                // 更新提示文案
                findViewById<TextView>(R.id.main_setting_tv_resident_notification_tip)?.text = "\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5f00\u542f\u7cfb\u7edf\u901a\u77e5"
            }
        } else {
            // 移除常驻通知
            try {
                // Same cancel steps as the permission-denied branch, used here when the user has
                // switched the feature off.
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                manager?.cancel(20201203)
            } catch (err: Throwable) {
            }
            // 移除定时提醒闹钟
            try {
                val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager?
                alarmManager?.let {
                    val intent = Intent(CommonConfig.application.applicationContext, NotificationReceiver::class.java)
                    intent.action = "action_notify_alarm_event"
                    val pendingIntent = PendingIntent.getBroadcast(CommonConfig.application.applicationContext, 20201204, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    it.cancel(pendingIntent)
                }
            } catch (err: Throwable) {
            }
            // 更新提示文案
            findViewById<TextView>(R.id.main_setting_tv_resident_notification_tip)?.text = "\u5df2\u5173\u95ed"
        }
    }
}

/*
 * Builds the settings screen: it wires the settings rows to debounced click handlers and restores
 * switch states, labels and badges from PreferenceHelper when the view is built. initView reads
 * the stored flags for the widget red dot, personalized recommendation, resident notification and
 * new-version tag, then passes the system notification permission and the stored resident choice
 * to updateNotificationState. That method either shows the resident notification or cancels it
 * together with its alarm, and sets the tip text to match. onResume rebuilds the reminder-time
 * label on every return to the screen, so edits made in PushTimeActivity appear without recreating
 * the activity.
 */
package com.zalnevan.weather.module.setting

import activity.ActivityStack
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.NotificationManagerCompat

import app.ui.click.DebouncedClickListener
import app.common.CommonUtils
import app.event.AppEventBus
import app.ui.result.SwitchResultHandler
import app.setting.listener.SettingPrefSwitchListener
import app.setting.listener.SettingSwitchListener
import app.preference.PreferenceHelper
import app.update.AppUpdateChecker
import app.util.AppUtils

import com.zalnevan.weather.common.rxevent.VersionStateChangedEvent
import com.zalnevan.weather.databinding.ActivityMainSettingBinding
import com.zalnevan.weather.module.about.AboutUsActivity
import com.zalnevan.weather.module.widget.setting.WidgetSettingActivity
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.ActivityUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SettingActivity : KiiBaseActivity<ActivityMainSettingBinding>() {

    companion object {
        /**
         * Passed as the second argument to the listener of the resident notification switch.
         */
        const val defaultValue: Int = 0
    }

    /**
     * Created along with the activity and holding a reference to it; used only for update checks
     * started from the version row.
     */
    var presenter = AppUpdateChecker(this)

    /**
     * Read with a default of true, so recommendation starts on until a value is stored under this
     * key.
     */
    @JvmField
    val personalizedRecommendKey = "sp_personalized_recommend_setting_key"

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainSettingBinding {
        return ActivityMainSettingBinding.inflate(inflater)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.mainSettingBackView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                ActivityStack.finishByClass(SettingActivity::class.java)
            }
        })

        binding.mainSettingReminderTimeLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                ActivityUtils.startActivity(this@SettingActivity, PushTimeActivity::class.java, null)
            }
        })

        binding.mainSettingWidgetSettingLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // The dot is hidden at once, and false is persisted so that later runs of initView
                // keep it hidden.
                binding.mainSettingWidgetSettingRedPoint.visibility = View.GONE
                ActivityUtils.startActivity(this@SettingActivity, WidgetSettingActivity::class.java, null)

                //首次点击后隐藏红点标识，记录点击状态
                PreferenceHelper.setValue("sp_widget_setting_first_enter_key", false)
                AppUtils.logEvent("xzj_on", null)
            }
        })

        //小组件设置入口，点击后红点标识隐藏，需做首次进入的判定；默认先展示，首次点击后不再展示
        val widget_gone = PreferenceHelper.getBoolean("sp_widget_setting_first_enter_key", true)
        // The key defaults to true, so the dot shows on first launch; only a click on the widget
        // row writes false.
        if (widget_gone){
            binding.mainSettingWidgetSettingRedPoint.visibility = View.VISIBLE
        }else{
            binding.mainSettingWidgetSettingRedPoint.visibility = View.GONE
        }


        //常驻通知开关
        binding.mainSettingResidentNotificationSwitch.setOnCheckedChangeListener(SettingSwitchListener(this, defaultValue))

        binding.mainSettingVersionLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Runs only from a tap on the version row, flagged manual and with no callback.
                presenter.checkUpdate(isManual = true, callback = null)
            }
        })

        binding.mainSettingFeedbackLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                CommonUtils.restoreCachedState(this@SettingActivity)
            }
        })

        binding.mainSettingAboutUsLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                ActivityUtils.startActivity(this@SettingActivity, AboutUsActivity::class.java, null)
            }
        })

        // 个性化推荐设置
        val isPersonalizedRecommend = PreferenceHelper.getBoolean(personalizedRecommendKey, true)
        // The stored value is applied before the listener is attached, so restoring it does not
        // reach SettingPrefSwitchListener.
        binding.mainSettingDirectpushSwitch.setCheckedImmediatelyNoEvent(isPersonalizedRecommend)
        binding.mainSettingDirectpushSwitch.setOnCheckedChangeListener(SettingPrefSwitchListener(this))

        // 系统通知
        val notifyEnable = runCatching { NotificationManagerCompat.from(this).areNotificationsEnabled() }.getOrDefault(false)
        // The user's resident-notification choice defaults to true, while the system check above
        // falls back to false if the query throws.
        val notifyUserEnable: Boolean = PreferenceHelper.getBoolean("sp_resident_notification_setting_key", true)
        binding.mainSettingResidentNotificationSwitch.setCheckedImmediatelyNoEvent(notifyUserEnable)
        // Both flags decide the tip text and whether the notification stays posted, so the screen
        // reflects a permission change made since the last visit.
        updateNotificationState(notifyEnable, notifyUserEnable)

        // 版本更新
        binding.mainSettingVersionName.text = "V" + runCatching { getPackageManager()?.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS)?.versionName }.getOrNull()
        // The tag shows only while the new-update flag is stored as true and is hidden when the
        // key is absent.
        if (PreferenceHelper.getBoolean("sp_app_has_new_update_key", false)) {
            binding.mainSettingWidgetNewVersionTag.visibility = View.VISIBLE
        } else {
            binding.mainSettingWidgetNewVersionTag.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateNotificationState(systemEnabled: Boolean, residentEnabled: Boolean) {
        // Three outcomes: resident and system both on shows the notification with "已开启"; resident
        // on but system off cancels it and asks the user to enable system notifications; resident
        // off cancels it with "已关闭".
        if (residentEnabled) {
            if (systemEnabled) {
                AppUtils.notifier.showResidentNotification(context = this@SettingActivity, isForce = false)
                binding.mainSettingTvResidentNotificationTip.text = "已开启"
            } else {
                // The notification cancel and the alarm cancel are wrapped in separate runCatching
                // blocks, so a failure in the first still lets the alarm be cancelled.
                runCatching {
                    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(20201203)
                }
                runCatching {
                    (getSystemService(Context.ALARM_SERVICE) as AlarmManager?)?.let {
                        CommonUtils.cancelAlarm(it, CommonUtils.buildNotifyAlarmIntent())
                    }
                }

                binding.mainSettingTvResidentNotificationTip.text = "请在设置中开启系统通知"
            }
        } else {
            // The same two-step cleanup as the system-off branch, removing the posted notification
            // with id 20201203 and its repeating alarm.
            runCatching {
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(20201203)
            }
            runCatching {
                (getSystemService(Context.ALARM_SERVICE) as AlarmManager?)?.let {
                    CommonUtils.cancelAlarm(it, CommonUtils.buildNotifyAlarmIntent())
                }
            }
            binding.mainSettingTvResidentNotificationTip.text = "已关闭"
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        val timeAm = PreferenceHelper.getBoolean("sp_push_time_enable_am_key", true)
        val timePm = PreferenceHelper.getBoolean("sp_push_time_enable_pm_key", true)

        var amString: String? = null
        var pmString: String? = null

        // A stored -1L means no time was chosen, so the fixed default is used; otherwise only the
        // hour and minute of the stored millis are shown, in the device time zone.
        if(timeAm) {
            val amTimeStamp = PreferenceHelper.getLong("sp_reminder_time_am_key", -1L)
            amString = if(amTimeStamp == -1L) "07:30"
                    else SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().apply { timeInMillis = amTimeStamp}.time)
        }
        if(timePm) {
            val pmTimeStamp = PreferenceHelper.getLong("sp_reminder_time_pm_key", -1L)
            pmString = if(pmTimeStamp == -1L) "17:30"
            else SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().apply { timeInMillis = pmTimeStamp}.time)
        }

        // Example: morning on with no stored time and evening off gives "07:30"; both on with no
        // stored times gives "07:30/17:30"; both off gives "已关闭".
        val displayText =
            if(timeAm && timePm) "${amString}/${pmString}"
            else if(timeAm || timePm) { when {
                !amString.isNullOrEmpty() -> amString
                !pmString.isNullOrEmpty() -> pmString
                else -> "已关闭" }
            } else "已关闭"
        binding.mainSettingReminderTimeView.text = displayText

    }

    override fun getStatusBarView(): View {
        return binding.mainSettingStatusView
    }

    /**
     * Asks the base activity for dark status-bar text over this screen's status view.
     */
    override fun useDarkStatusBarText(): Boolean = true;

    override fun registerEvents() {
        // Version state changes arrive through AppEventBus and are handled by SwitchResultHandler,
        // created with this activity and 2.
        AppEventBus.subscribe(this, VersionStateChangedEvent::class.java, SwitchResultHandler(this, 2))
    }

}

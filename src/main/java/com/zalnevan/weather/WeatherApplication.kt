package com.zalnevan.weather

import activity.ActivityStack
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import app.lifecycle.ProcessLifecycleDispatcher
import app.preference.PreferenceHelper
import app.util.AppUtils
import com.amap.api.services.core.ServiceSettings
import com.bumptech.glide.f_2
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.start.JBProcessManager

/**
 * The process start: the application holder, the activity stack, process foreground/background
 * tracking, the resident-notification channel and the city dictionary. SDKs start later, in
 * StartupTasks, once the user has accepted the protocol; AMap is told of an earlier acceptance here.
 */
class WeatherApplication : Application() {

    companion object {
        /** Cleared while the screen is locked. */
        @JvmStatic
        var isUserPresent: Boolean = true

        /** Tells the AMap search SDK that the privacy protocol was shown and accepted. */
        @JvmStatic
        fun agreeMapPrivacy(context: Context) {
            ServiceSettings.updatePrivacyShow(context, true, true)
            ServiceSettings.updatePrivacyAgree(context, true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        AppUtils.application = this
        AppUtils.logEnabled = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (PreferenceHelper.booleanPrefs.getBoolean("protocol_for_user_1.0", false)) {
            agreeMapPrivacy(this)
        }

        registerActivityLifecycleCallbacks(ActivityStack.tracker)
        ProcessLifecycleDispatcher.attach(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(JBProcessManager.lifecycleObserver)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("notifyChannel", getString(R.string.notify_channel_name), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        // 城市字典：每个数据版本导入一次（城市选择页读取）
        f_2.initChinaCityDatabase()
    }
}

/*
 * Reacts to process lifecycle events to decide whether returning from the background should show a
 * splash ad, an interaction ad, or both. ON_STOP records that the app went to the background and
 * when. The next ON_START compares the elapsed time with per-ad thresholds read from preferences
 * in seconds. Only an ON_START delivered with a HomePageActivity acts; any other just clears the
 * background flag.
 */
package app.lifecycle

import android.app.Activity
import app.logger.Logger
import app.preference.PreferenceHelper
import app.util.AppUtils
import com.zalnevan.weather.entry.SplashActivity
import com.zalnevan.weather.home.HomePageActivity
import com.zalnevan.weather.module.app.ProcessLifecycleEvent
import kotlin.math.abs

class HotStartManager(private val mHomeActivity: HomePageActivity) : LifecycleListener {

    /**
     * Set only by ON_STOP and cleared by the next ON_START, so each background period is handled
     * once.
     */
    private var inBackground = false
    /**
     * Stays 0 until the first ON_STOP, and every ad check requires it to be positive, so nothing
     * is shown before a real stop.
     */
    private var lastStopTime: Long = 0

    override fun onLifecycleEvent(event: ProcessLifecycleEvent?, activity: Activity?) {
        Logger.debugWithTag("AppHotStartManager", "onHandleLifecycleEvent=$event")

        if (event == ProcessLifecycleEvent.ON_START) {
            if (!inBackground) {
                // do not do anything when it is not in background state
                return
            }
            inBackground = false

            // only when HomePageActivity comes to the foreground may the splash activity be shown
            if (activity !is HomePageActivity) {
                return
            }

            // 开屏广告显示时机：启动应用 + 到前台 + 后台一定时间
            val enableAdvertiseSplash: Boolean = lastStopTime > 0 &&
                    PreferenceHelper.getBoolean("enable_advertise_splash_key", false) &&
                    (abs(System.currentTimeMillis() - lastStopTime) >
                            PreferenceHelper.getInt(
                                "extra_distance_show_splash_ad_key1",
                                10
                            ) * 1000L)
            val enableAdvertiseSplash2 = lastStopTime > 0 &&
                    PreferenceHelper.getBoolean("enable_advertise_splash_key2", false) &&
                    (abs(System.currentTimeMillis() - lastStopTime) >
                            PreferenceHelper.getInt(
                                "extra_distance_show_splash_ad_key2",
                                10
                            ) * 1000L)

            Logger.debugWithTag(
                "AppHotStartManager",
                "splash hot ad enable showSplash1=$enableAdvertiseSplash, showSplash2=$enableAdvertiseSplash2"
            )

            if (enableAdvertiseSplash || enableAdvertiseSplash2) {
                // splash
                SplashActivity.launch(
                    AppUtils.getApplication().applicationContext,
                    "start_origin_value_background",
                    enableAdvertiseSplash,
                    enableAdvertiseSplash2
                )

                // 插屏广告显示时机： 启动应用 + 到前台 + 后台一定时间
                if (shouldShowInteractionAd()) {
                    // While a splash is being launched, the interaction ad is posted 500 ms later
                    // instead of being shown straight away.
                    mHomeActivity.postDelayed(mHomeActivity::showInteractionAd, 500)
                }
            } else if (shouldShowInteractionAd()) {
                mHomeActivity.showInteractionAd(false)
            }
        } else if (event == ProcessLifecycleEvent.ON_STOP) {
            inBackground = true
            lastStopTime = System.currentTimeMillis()
        }
    }

    private fun shouldShowInteractionAd(): Boolean {
        // True when any of the three ad switches is on and more than the configured seconds
        // (default 3600, one hour) have passed since the last stop.
        return lastStopTime > 0 &&
                (
                        (PreferenceHelper.getBoolean(
                            "enable_advertise_baping_key",
                            false
                        )) ||
                                (PreferenceHelper.getBoolean(
                                    "enable_advertise_interaction_key",
                                    false
                                )) ||
                                (PreferenceHelper.getBoolean(
                                    "enable_advertise_interaction_new_key",
                                    false
                                ))
                        ) &&
                abs(System.currentTimeMillis() - lastStopTime) > PreferenceHelper.getInt(
                    "extra_distance_show_interaction_ad_key",
                    3600
                ) * 1000L
    }

}

/*
 * Gives AdvertiseBaseView the name key "desktop_baping". @JvmOverloads generates the one-, two-
 * and three-argument constructors, so the view can be built in code or inflated from XML.
 */
package com.zalnevan.weather.module.desktop.ad

import android.content.Context
import android.util.AttributeSet
import com.zalnevan.weather.advertise.AdvertiseBaseView

class DeskBPAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AdvertiseBaseView(context, attrs, defStyleAttr) {

    /**
     * This key is the only value here that differs from DeskPushAdView.
     */
    override fun getAdvertiseNameKey(): String {
        return "desktop_baping"
    }

    override fun getAdvertiseType(): String {
        return ""
    }

    override fun getDefaultStrategyType(): String {
        return ""
    }

    fun onAdvertiseEvent(value: String?) {

    }
}

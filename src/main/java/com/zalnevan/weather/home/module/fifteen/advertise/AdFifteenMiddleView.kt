package com.zalnevan.weather.home.module.fifteen.advertise

import android.content.Context
import android.util.AttributeSet
import com.zalnevan.weather.advertise.AdvertiseBaseView

class AdFifteenMiddleView : AdvertiseBaseView {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attributeSet, defStyleAttr) {
        // A 20f side margin is set before any load; the slot rotates its ads.
        setMarginLeftRight(20f)
        enableCarousel(true)
    }

    override fun getAdvertiseNameKey(): String {
        // Configuration key for this slot, passed to the base view.
        return "fifteen_above24hours"
    }

    override fun getDefaultStrategyType(): String {
        return "csj"
    }
}

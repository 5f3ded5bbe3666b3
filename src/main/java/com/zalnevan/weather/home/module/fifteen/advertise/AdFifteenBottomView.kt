/*
 * Ad view for the fifteen-day bottom slot. The constructor turns on carousel mode, and the two
 * overrides return the slot's name key and its default strategy type as fixed strings.
 */
package com.zalnevan.weather.home.module.fifteen.advertise

import android.content.Context
import android.util.AttributeSet
import com.zalnevan.weather.advertise.AdvertiseBaseView

class AdFifteenBottomView : AdvertiseBaseView {

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attributeSet, defStyleAttr) {
        enableCarousel(true)
    }

    override fun getAdvertiseNameKey(): String {
        return "fifteen_bottom"
    }

    override fun getDefaultStrategyType(): String {
        return "csj"
    }
}

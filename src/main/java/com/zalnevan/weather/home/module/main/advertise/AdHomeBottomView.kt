/*
 * An ad view for the "index_bottom" placement that turns on carousel mode when built and reports
 * "csj" as its default strategy type to AdvertiseBaseView.
 */
package com.zalnevan.weather.home.module.main.advertise

import android.content.Context
import android.util.AttributeSet
import com.zalnevan.weather.advertise.AdvertiseBaseView

class AdHomeBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdvertiseBaseView(context, attrs, defStyleAttr) {

    init {
        enableCarousel(true)
    }

    override fun getAdvertiseNameKey(): String = "index_bottom"
    override fun getDefaultStrategyType(): String = "csj"
}

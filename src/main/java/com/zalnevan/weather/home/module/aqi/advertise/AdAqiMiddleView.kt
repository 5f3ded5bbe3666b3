package com.zalnevan.weather.home.module.aqi.advertise

import android.content.Context
import android.util.AttributeSet
import com.zalnevan.weather.advertise.AdvertiseBaseView

/** The air-quality page's ad slot "air_above48hours", switched by the aqi ad preferences. */
class AdAqiMiddleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdvertiseBaseView(context, attrs, defStyleAttr) {

    override fun getAdvertiseNameKey(): String = "air_above48hours"

    override fun getDefaultStrategyType(): String = "csj"
}

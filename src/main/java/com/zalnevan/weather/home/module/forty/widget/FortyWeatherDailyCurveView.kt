package com.zalnevan.weather.home.module.forty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zalnevan.weather.databinding.FortyWeatherDailyCurveViewBinding

/**
 * The forty-day curve with its rain/snow label below (forty_weather_daily_curve_view).
 */
class FortyWeatherDailyCurveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: FortyWeatherDailyCurveViewBinding =
        FortyWeatherDailyCurveViewBinding.inflate(LayoutInflater.from(context), this, true)
}

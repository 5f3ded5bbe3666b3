package com.zalnevan.weather.home.module.forty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.forty.CurveCallback
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.FortyWeatherDailyCurveViewBinding

/**
 * The forty-day curve with its rain/snow label below; CurveCallback sets the label each time the
 * curve takes new data.
 */
class FortyWeatherDailyCurveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: FortyWeatherDailyCurveViewBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.forty_weather_daily_curve_view, this, false)
        addView(root)
        binding = FortyWeatherDailyCurveViewBinding.bind(root)
        binding.fortyCurveView.curveListener = CurveCallback(this)
    }
}

/*
 * Hourly forecast header that inflates its layout into itself and exposes setters for a title,
 * sunrise and sunset times, and a temperature curve. The setters can be called in any order, and
 * each writes only its own child views through the shared binding. The max and min labels are not
 * computed here but read back from the curve view after it receives the list.
 */
package com.zalnevan.weather.home.module.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.WidgetHelper
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.HourlyForecastViewBinding
import com.zalnevan.weather.module.weather.objects.weather.HourWeather
import resources.ResourceUtils

class HourlyForecastView : ConstraintLayout {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs : AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs , defStyleAttr) {
        // Inflating with this as the root attaches the layout's views directly to this
        // ConstraintLayout, and binding has to be set here because every setter dereferences it.
        binding = HourlyForecastViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    lateinit var binding: HourlyForecastViewBinding

    fun setTitle(title: String?) {
        // A null title falls back to the string resource, so the header is never left blank.
        binding.hourlyForecastTitleView.text = title ?: ResourceUtils.getString(R.string.twenty_four_hour_view_title_string)
    }

    fun setSunrise(sunrise: Long?) {
        if (sunrise == null) {
            // INVISIBLE rather than GONE keeps the label's space, so the header does not shift
            // when a time is missing.
            binding.hourlyForecastTitleSunriseTextView.visibility = View.INVISIBLE
        } else {
            binding.hourlyForecastTitleSunriseTextView.visibility = View.VISIBLE
            binding.hourlyForecastTitleSunriseTextView.text = WidgetHelper.formatDate(sunrise, "HH:mm")
        }
    }

    fun setSunset(sunset: Long?) {
        if (sunset == null) {
            binding.hourlyForecastTitleSunsetTextView.visibility = View.INVISIBLE
        } else {
            binding.hourlyForecastTitleSunsetTextView.visibility = View.VISIBLE
            binding.hourlyForecastTitleSunsetTextView.text = WidgetHelper.formatDate(sunset, "HH:mm")
        }
    }

    @SuppressLint("SetTextI18n")
    fun setWeatherData(list: List<HourWeather>?) {
        binding.hourlyForecastCurveView.setHourlyData(list)
        // This has to run after setHourlyData, so that maxTemperature and minTemperature reflect
        // the new list rather than the previous one.
        binding.hourlyForecastMaxTemperatureTextView.text = "${binding.hourlyForecastCurveView.maxTemperature}°"
        binding.hourlyForecastMinTemperatureTextView.text = "${binding.hourlyForecastCurveView.minTemperature}°"
    }
}

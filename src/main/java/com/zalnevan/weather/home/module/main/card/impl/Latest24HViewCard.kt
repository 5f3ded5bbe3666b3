/*
 * Builds the hourly forecast card. The init block inflates the layout into the card.
 * bindWeatherData pulls the weather object from mViewCardControl, keeps up to 24 upcoming hours,
 * patches the current hour with live conditions and hands the list to the trend view; it also
 * fills the sunrise and sunset labels. refresh only sets visibility from hourlyItems, so it
 * reflects whatever the last bindWeatherData call stored. Called before any bind, it hides the
 * card, because the list starts as null.
 */
package com.zalnevan.weather.home.module.main.card.impl

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.card.click.HourlyScrollListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.WeatherCardViewLatest24HoursBinding
import com.zalnevan.weather.home.module.main.card.BasicViewCard
import com.zalnevan.weather.module.weather.objects.weather.HourWeather
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import app.common.WidgetHelper
import cardfonts.CardFonts

class Latest24HViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicViewCard(context, attrs, defStyleAttr) {
    val binding: WeatherCardViewLatest24HoursBinding
    /**
     * Holds the hours last passed to the trend view. It is null when there was no weather object
     * or no hourly list. Otherwise it has up to 24 entries, and it is empty when hoursBetween is
     * negative for every entry.
     */
    var hourlyItems: ArrayList<HourWeather>? = null

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding is made from the
        // returned child view rather than from this card.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.weather_card_view_latest_24_hours, this, false)
        addView(view)
        binding = WeatherCardViewLatest24HoursBinding.bind(view)
        setBackgroundColor(Color.parseColor("#F3F7FA"))
        binding.hourlyForecastTitleView.setTypeface(CardFonts.titleTypeface)
        binding.hourlyForecast24HoursTrendView.setOnScrollListener(HourlyScrollListener())
    }


    override fun getViewCardType(): Int {
        return 3
    }

    override fun refresh() {
        if (hourlyItems == null || hourlyItems!!.isEmpty()) {
            setVisibility(View.GONE)
        } else {
            setVisibility(View.VISIBLE)
        }
    }

    /** After fresh data the trend scrolls back to the current hour. */
    fun resetScrollPosition() {
        binding.hourlyForecast24HoursTrendView.scrollTo(0, 0)
    }

    fun bindWeatherData() {
        // hourly data
        val weatherData: WeatherObject? = mViewCardControl?.getWeatherData()
        val hourlyWeathers = if(weatherData == null) null else weatherData.hourlyWeathers
        if (weatherData != null && hourlyWeathers != null) {
            val currentCondition = weatherData.conditions
            val disCurrentHours = ArrayList<HourWeather>()
            val currentTime = System.currentTimeMillis()
            var validIndex = 0
            // Scans hourlyWeathers in order and stops at 24 kept items or at the end of the list,
            // skipping entries whose hoursBetween result is negative. With 30 entries where only
            // the first three are negative, the kept items are indices 3 to 26.
            while (disCurrentHours.size < 24 && validIndex < hourlyWeathers.size) {
                val hourlyItem: HourWeather = hourlyWeathers[validIndex]
                val hourDuration: Long = WidgetHelper.hoursBetween(currentTime, hourlyItem.time)
                if (hourDuration >= 0) {
                    // the current hour takes the live conditions
                    if (hourDuration == 0L && currentCondition != null) {
                        // Assigns to the HourWeather objects taken from the weather data's own
                        // list, not to copies, and does so for every entry whose result is 0. The
                        // air quality level is replaced only when the whole airQuality, base and
                        // level chain is non-null.
                        hourlyItem.temperature = currentCondition.temperature
                        hourlyItem.humidity = currentCondition.humidity
                        hourlyItem.windSpeed = currentCondition.windSpeed
                        hourlyItem.windDirection = currentCondition.windDirection
                        hourlyItem.pressure = currentCondition.pressure
                        hourlyItem.visibility = currentCondition.visibility
                        val airQualityData = weatherData.airQuality
                        if (airQualityData != null) {
                            val airQualityBase = airQualityData.base
                            if (airQualityBase != null) {
                                val airQualityLevel = airQualityBase.level
                                if (airQualityLevel != null) {
                                    hourlyItem.airQualityLevel = airQualityLevel
                                }
                            }
                        }
                    }
                    disCurrentHours.add(hourlyItem)
                }
                ++validIndex
            }
            hourlyItems = disCurrentHours
        } else {
            hourlyItems = null
        }
        // Passed even when null, so the trend view also receives the cleared state.
        binding.hourlyForecast24HoursTrendView.setHourlyData(hourlyItems)

        // sunrise and sunset
        val dailyWeather = if(weatherData == null) null else weatherData.dailyWeather
        val sunriseTime = if(dailyWeather == null) null else dailyWeather.sunrise
        // INVISIBLE rather than GONE keeps the label's space in the title row when a time is
        // missing.
        if (sunriseTime == null) {
            binding.hourlyForecastTitleSunriseTextView.setVisibility(View.INVISIBLE)
        } else {
            binding.hourlyForecastTitleSunriseTextView.setVisibility(View.VISIBLE)
            binding.hourlyForecastTitleSunriseTextView.setText(WidgetHelper.formatDate(sunriseTime, "HH:mm"))
        }
        val sunsetTime = if(dailyWeather == null) null else dailyWeather.sunset
        if (sunsetTime == null) {
            binding.hourlyForecastTitleSunsetTextView.setVisibility(View.INVISIBLE)
        } else {
            binding.hourlyForecastTitleSunsetTextView.setVisibility(View.VISIBLE)
            binding.hourlyForecastTitleSunsetTextView.setText(WidgetHelper.formatDate(sunsetTime, "HH:mm"))
        }
    }
}

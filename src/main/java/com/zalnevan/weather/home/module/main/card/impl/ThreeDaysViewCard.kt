/*
 * Renders a card with today's and tomorrow's forecast, giving each day an icon, a condition label,
 * a temperature text and an air-quality badge. refresh pulls both days from the weather data in
 * mViewCardControl and hides the whole card unless both days exist. When both exist, it fills
 * every view again and replaces the click listener on each day's container. Both days go through
 * the same steps, except for the icon inputs and the listener class. One Paint is shared to
 * measure the condition labels so their alignment can be chosen.
 */
package com.zalnevan.weather.home.module.main.card.impl

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.util.AppUtils
import app.card.click.ThreeDaysFifteenDaysAltClickListener
import app.card.click.ThreeDaysFifteenDaysClickListener
import com.zalnevan.weather.databinding.WeatherCardViewThreeDayBinding
import com.zalnevan.weather.home.module.main.card.BasicViewCard
import app.display.DensityUtils
import app.common.WidgetHelper
import aqi.AqiLevelHelper
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper

class ThreeDaysViewCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BasicViewCard(context, attrs, defStyleAttr) {

    override fun getViewCardType(): Int {
        return 2
    }

    /**
     * Inflated and attached to this card when it is built; every refresh writes into these same
     * views.
     */
    private val weatherBinding = WeatherCardViewThreeDayBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The measuring paint is fixed at 16sp in init, so label widths are judged at that size, not
     * with the TextView's own paint.
     */
    private val textPaint = Paint()

    init {
        // A TextView only scrolls a marquee ellipsis while it is selected, so both condition
        // labels are marked selected once here.
        weatherBinding.weatherTtTodayCondition.isSelected = true
        weatherBinding.weatherTtTomorrowCondition.isSelected = true
        textPaint.textSize = DensityUtils.spToPx(16.0F)
    }

    override fun refresh() {
        // Both days must be present; if either lookup gives null, including when no controller is
        // attached, the card is set to GONE.
        val todayForecast30D = mViewCardControl?.weatherData?.getTodayWeather()
        val tomorrowForecast30D = mViewCardControl?.weatherData?.getTomorrowWeather()
        if(todayForecast30D != null && tomorrowForecast30D != null) {
            visibility = View.VISIBLE
            // In simple mode today's icon uses the day condition, otherwise the night condition;
            // the same flag is also passed as the last icon argument.
            val isSimpleMode = WidgetHelper.isSimpleMode()

            // 今天
            weatherBinding.weatherTtTodayImage.setImageResource(WeatherIconMapper.getWeatherIconRes(if (isSimpleMode) todayForecast30D.getDayCondition() else todayForecast30D.getNightCondition(), false, true, isSimpleMode))
            val todayTitle = todayForecast30D.getConditionText()
            weatherBinding.weatherTtTodayCondition.text = todayTitle
            // Left-align the text when it no longer fits into the view
            val todayTitleNum = if (todayTitle.isNullOrEmpty()) 0 else textPaint.measureText(todayTitle).toInt()
            val todayTitleWidth = weatherBinding.weatherTtTodayCondition.width
            if (todayTitleNum > 0 && todayTitleWidth > 0 && todayTitleNum > todayTitleWidth) {
                weatherBinding.weatherTtTodayCondition.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            } else {
                weatherBinding.weatherTtTodayCondition.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            }
            weatherBinding.weatherTtTodayTemperature.text = todayForecast30D.getTemperatureText()

            // AQI text that cannot be parsed falls back to 0, which lands in the lowest band.
            // Bands step at 50, 100, 150, 200 and 300, so 120 maps to level 3 and 301 to level 6.
            // The level picks only the background; the text helper gets the raw number.
            val todayAqi = AppUtils.parseInt(todayForecast30D.getAqiValue(), 0)
            val todayAqiBgLevel = AqiLevelHelper.getLevelBackground(when {
                todayAqi <= 50 -> 1
                todayAqi <= 100 -> 2
                todayAqi <= 150 -> 3
                todayAqi <= 200 -> 4
                todayAqi <= 300 -> 5
                else -> 6
            })
            weatherBinding.weatherTtTodayAqi.setBackgroundResource(todayAqiBgLevel)
            weatherBinding.weatherTtTodayAqi.text = AqiLevelHelper.getLevelText(todayAqi, true)
            // The listener is rebuilt on each refresh so it carries the current forecast object;
            // tomorrow uses the Alt listener class instead.
            weatherBinding.weatherTtTodayContainer.setOnClickListener(ThreeDaysFifteenDaysClickListener(this, todayForecast30D))

            // 明天
            weatherBinding.weatherTtTomorrowImage.setImageResource(WeatherIconMapper.getWeatherIconRes(tomorrowForecast30D.getDayCondition(), false, true, true))
            val tomorrowTitle = tomorrowForecast30D.getConditionText()
            weatherBinding.weatherTtTomorrowCondition.text = tomorrowTitle
            // Same fit check as today's label, with the same right-aligned fallback when the width
            // is still 0.
            val tomorrowTitleNum = if (tomorrowTitle.isNullOrEmpty()) 0 else textPaint.measureText(tomorrowTitle).toInt()
            val tomorrowTitleWidth = weatherBinding.weatherTtTomorrowCondition.width
            if (tomorrowTitleNum > 0 && tomorrowTitleWidth > 0 && tomorrowTitleNum > tomorrowTitleWidth) {
                weatherBinding.weatherTtTomorrowCondition.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            } else {
                weatherBinding.weatherTtTomorrowCondition.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            }
            weatherBinding.weatherTtTomorrowTemperature.text = tomorrowForecast30D.getTemperatureText()

            val tomorrowAqi = AppUtils.parseInt(tomorrowForecast30D.getAqiValue(), 0)
            val tomorrowAqiBgLevel = AqiLevelHelper.getLevelBackground(when {
                tomorrowAqi <= 50 -> 1
                tomorrowAqi <= 100 -> 2
                tomorrowAqi <= 150 -> 3
                tomorrowAqi <= 200 -> 4
                tomorrowAqi <= 300 -> 5
                else -> 6
            })
            weatherBinding.weatherTtTomorrowAqi.setBackgroundResource(tomorrowAqiBgLevel)
            weatherBinding.weatherTtTomorrowAqi.text = AqiLevelHelper.getLevelText(tomorrowAqi, true)
            weatherBinding.weatherTtTomorrowContainer.setOnClickListener(ThreeDaysFifteenDaysAltClickListener(this, tomorrowForecast30D))
        } else {
            visibility = View.GONE
        }
    }

}

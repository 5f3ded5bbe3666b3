/*
 * Shows the forty-day outlook: a tip text with highlighted parts above a curve. bindDescription
 * joins the daily and further-out forecasts into one list, builds the tip and passes the list to
 * the curve view. refresh hides the whole card while that list is null or empty, so the card stays
 * hidden until bindDescription has run with data.
 */
package com.zalnevan.weather.home.module.main.card.impl

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.WeatherCardViewFortyDaysBinding
import com.zalnevan.weather.home.module.main.card.BasicViewCard
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import app.card.click.ForecastJumpClickListener
import cardfonts.CardFonts

class FortyDaysViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicViewCard(context, attrs, defStyleAttr) {

    val binding: WeatherCardViewFortyDaysBinding
    var dailyWeatherList: ArrayList<DailyWeather>? = null
    /**
     * bindDescription looks for this placeholder in the tip template, one per highlight.
     */
    val formatStr: String = "%s"

    override fun getViewCardType(): Int {
        return 8
    }

    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.weather_card_view_forty_days, this, false)
        addView(inflate)
        binding = WeatherCardViewFortyDaysBinding.bind(inflate)
        setBackgroundColor(Color.parseColor("#F3F7FA"))
        binding.fortyForecastTitleTextView.typeface = CardFonts.typeface
        binding.fortyForecastSeeMoreView.setOnClickListener(ForecastJumpClickListener(this))
    }

    override fun refresh() {
        val visibility: Int = if (dailyWeatherList.isNullOrEmpty()) GONE else VISIBLE
        setVisibility(visibility)
    }

    fun bindDescription() {
        val weatherData = mViewCardControl?.getWeatherData()
        // A fresh list is made on each call, daily forecasts first and then future forecasts, so
        // repeated binds do not pile up entries.
        dailyWeatherList = ArrayList()
        weatherData?.dailyForecasts?.let { dailyWeatherList?.addAll(it) }
        weatherData?.futureForecasts?.let { dailyWeatherList?.addAll(it) }
        val dailyTips = weatherData?.dailyTips
        val titleText = binding.fortyForecastDescriptionTextView
        val template = dailyTips?.template
        val highlights = dailyTips?.highlights
        // A null or empty template clears the text; a template without highlights is shown as it
        // is.
        val spanString = if (template.isNullOrEmpty()) {
            null
        } else if (highlights.isNullOrEmpty()) {
            SpannableStringBuilder(template)
        } else {
            var buildString: String = template
            val spanString = SpannableStringBuilder(buildString)
            highlights.forEach { highlight ->
                val findIndex = buildString.indexOf(formatStr)
                if (findIndex != -1) {
                    spanString.replace(findIndex, findIndex + formatStr.length, highlight)
                    // Each highlight gets size 23 in density-independent units (the true flag) and
                    // bold style.
                    spanString.setSpan(AbsoluteSizeSpan(23, true), findIndex, findIndex + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spanString.setSpan(StyleSpan(Typeface.BOLD), findIndex, findIndex + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    buildString = buildString.replaceFirst(formatStr, highlight)
                }
            }
            spanString
        }
        titleText.text = spanString
        setFortyWeatherData(dailyWeatherList)
    }

    private fun setFortyWeatherData(list: List<DailyWeather?>?) {
        binding.fortyForecastCurveView.setFortyWeatherData(list)
    }

}

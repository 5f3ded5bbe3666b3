/*
 * Shows the forty-day precipitation card. It counts the days from today on that have rain, snow or
 * mixed precipitation, and writes a summary such as "3天有雨" into the see-more text. It then passes
 * the full list to the curve view. Set lastUpdateMillis before setFortyWeatherData so the curve
 * receives it; visible mirrors whether the see-more text is shown.
 */
package com.zalnevan.weather.home.module.forty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.forty.RainViewClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.FortyForecastRainViewBinding
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import app.common.WidgetHelper
import cardfonts.CardFonts
import java.util.Calendar

class FortyForecastRainView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  var rainWeatherListener: RainWeatherListener? = null
  /**
   * Passed to the curve view each time data is set.
   */
  var lastUpdateMillis: Long = 0
  var visible = true

  interface RainWeatherListener {
    fun onRainClick()
  }

  val keywordPlaceholder = "%s"
  var binding: FortyForecastRainViewBinding

  init {
    val root = LayoutInflater.from(context).inflate(R.layout.forty_forecast_rain_view, this, false)
    addView(root)
    binding = FortyForecastRainViewBinding.bind(root)
    setLayoutParams(LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    binding.fortyForecastRainTitleTextView.setTypeface(CardFonts.titleTypeface)
    // The click handler is given this view rather than a listener.
    binding.fortyForecastRainSeeMoreView.setOnClickListener(RainViewClickListener(this))
  }


  fun setFortyWeatherData(data: List<DailyWeather>?) {
    // Null or empty input returns early, leaving the previous text, visibility and curve
    // untouched.
    if (data == null || data.isEmpty()) {
      return
    }
    val futureRainList: MutableList<DailyWeather> = ArrayList()
    val futureSnowList: MutableList<DailyWeather> = ArrayList()
    val futureRainSnowList: MutableList<DailyWeather> = ArrayList()

    val currentTime = Calendar.getInstance()
    for (daily in data) {
      // Negative differences are past days and are skipped, so only today and later are counted.
      val diff: Long = WidgetHelper.daysBetween(currentTime.getTimeInMillis(), daily.getTimeMillis())
      if (diff >= 0) {
        // 降水覆盖
        val rain = daily.hasPrecipitation()
        // Each day lands in at most one list, tested as rain, then snow, then mixed; days without
        // the precipitation flag are ignored.
        if (rain && daily.isRainy()) {
          futureRainList.add(daily)
        } else if (rain && daily.isSnowy()) {
          futureSnowList.add(daily)
        } else if (rain && daily.isRainAndSnow()) {
          futureRainSnowList.add(daily)
        }
      }
    }

    var rightText = ""
    // Any mixed day makes the label the sum of all three lists, e.g. 2 rain + 1 snow + 1 mixed
    // gives "4天雨雪". Without mixed days, rain and snow together also read as 雨雪.
    if (futureRainSnowList.isEmpty()) {
      if (futureRainList.isNotEmpty() && futureSnowList.isNotEmpty()) {
        rightText = (futureRainList.size + futureSnowList.size).toString() + "天雨雪"
        visible = true
        binding.fortyForecastRainSeeMoreView.setVisibility(VISIBLE)
      } else if (futureRainList.isNotEmpty()) {
        rightText = futureRainList.size.toString() + "天有雨"
        visible = true
        binding.fortyForecastRainSeeMoreView.setVisibility(VISIBLE)
      } else if (futureSnowList.isNotEmpty()) {
        rightText = futureSnowList.size.toString() + "天有雪"
        visible = true
        binding.fortyForecastRainSeeMoreView.setVisibility(VISIBLE)
      } else {
        // INVISIBLE keeps the text's space in the layout; rightText stays empty and is still
        // written below.
        binding.fortyForecastRainSeeMoreView.setVisibility(INVISIBLE)
        visible = false
      }
    } else {
      rightText = (futureRainSnowList.size + futureRainList.size + futureSnowList.size).toString() + "天雨雪"
      visible = true
      binding.fortyForecastRainSeeMoreView.setVisibility(VISIBLE)
    }

    binding.fortyForecastRainSeeMoreView.setText(rightText)
    // The curve receives the whole list, past days included, not just the counted ones.
    setWeatherData(data)
  }

  private fun setWeatherData(data: List<DailyWeather>) {
    val trendView = binding.fortyForecastRainCurveView
    trendView.setLastUpdateTime(lastUpdateMillis)
    if (data.isEmpty()) {
      return
    }
    // Before the curve has a measured width, the data is parked for it; afterwards any parked data
    // is cleared and this set is drawn directly.
    if (trendView.viewWidth <= 0f) {
      trendView.setWeatherDataBeforeLayout(data)
    } else {
      // 清空未执行的延时数据
      trendView.setWeatherDataBeforeLayout(null)
      trendView.setData(data, lastUpdateMillis)
    }
  }

  fun setOnRainWeatherListener(listener: RainWeatherListener?) {
    this.rainWeatherListener = listener
  }
}

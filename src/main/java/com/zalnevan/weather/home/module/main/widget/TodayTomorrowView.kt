/*
 * Shows a three-cell daily forecast strip (today, tomorrow, the day after) inside a horizontal
 * LinearLayout. Every constructor ends in the three-argument one, which inflates the child layout.
 * Callers pass a WeatherForecast to bind, which either hides the strip or fills each cell through
 * its own private method: icon, condition text, temperature and a click handler. A click asks the
 * hosting HomeFragController to switch to the forty tab, with arguments built from that cell's
 * date. The view keeps no state beyond its children, so bind can be called again and each call
 * overwrites texts, icons and listeners.
 */
package com.zalnevan.weather.home.module.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalnevan.weather.common.listener.ClickListener
import com.zalnevan.weather.common.utils.ThemeUtil
import com.zalnevan.weather.home.HomeFragController
import com.zalnevan.weather.home.tab.TabType
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import com.zalnevan.weather.module.weather.objects.bean.DailyWeatherData
import com.zalnevan.weather.module.weather.objects.bean.WeatherForecast
import com.zalnevan.weather.R
import com.zalnevan.weather.home.module.forty.FortyFragment

/**
 * Today and Tomorrow weather view in home page
 */
class TodayTomorrowView : LinearLayout {

    constructor(context: Context)
            : this(context, null)

    constructor(context: Context, attr: AttributeSet?)
            : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defAttr: Int)
            : super(context, attr, defAttr) {
        // The child views only exist after this inflation, so any findViewById lookups in the bind
        // methods depend on this call running first.
        initView(context)
    }

    /**
     * 初始化
     */
    private fun initView(context: Context?) {
        orientation = HORIZONTAL
        View.inflate(context, com.zalnevan.dragonflyweather.R.layout.weather_today_tomorrow_layout, this)

        // The selected state is set once here rather than on each bind; a TextView runs marquee
        // scrolling only while it is selected.
        findViewById<TextView>(R.id.weather_tt_today_condition)?.isSelected = true
        findViewById<TextView>(R.id.weather_tt_tomorrow_condition)?.isSelected = true
        findViewById<TextView>(R.id.weather_tt_after_tomorrow_condition)?.isSelected = true
    }

    /**
     * 绑定"今天"天气
     */
    private fun bindToday(daily: DailyWeatherData) {
        val isNightTime = ThemeUtil.isNightMode()

        // Only the today cell follows the theme; for example, in night mode it shows the night
        // icon and passes true as the last mapper argument.
        val iconId = if (isNightTime) daily.nightIcon() else daily.dayIcon()
        findViewById<ImageView>(R.id.weather_tt_today_image)?.setImageResource(
                WeatherIconMapper.getIconRes(iconId, false, false, isNightTime))

        findViewById<TextView>(R.id.weather_tt_today_condition)?.text = daily.conditionText()

        // The suffix is the degree Celsius sign, so every cell reads in Celsius.
        findViewById<TextView>(R.id.weather_tt_today_temperature)?.text = daily.temperature("\u2103")

        findViewById<LinearLayout>(R.id.weather_tt_today_container)
                ?.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // The hosting Context must implement HomeFragController; otherwise the click does
                // nothing.
                if (context is HomeFragController) {
                    (context as HomeFragController).switchTab(
                            TabType.TAB_TYPE_FORTY, FortyFragment.createArguments(daily.date()))
                }
            }
        })
    }

    /**
     * 绑定"明天"天气数据
     */
    private fun bindTomorrow(daily: DailyWeatherData) {
        // Unlike today, this cell always uses the day icon whatever the theme.
        val iconId = daily.dayIcon()
        findViewById<ImageView>(R.id.weather_tt_tomorrow_image)?.setImageResource(
                WeatherIconMapper.getIconRes(iconId, false, false, true))

        findViewById<TextView>(R.id.weather_tt_tomorrow_condition)?.text = daily.conditionText()

        findViewById<TextView>(R.id.weather_tt_tomorrow_temperature)?.text = daily.temperature("\u2103")

        // Each bind replaces the previous listener, so the click always carries the date of the
        // most recent data.
        findViewById<LinearLayout>(R.id.weather_tt_tomorrow_container)
                ?.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                if (context is HomeFragController) {
                    (context as HomeFragController).switchTab(
                            TabType.TAB_TYPE_FORTY, FortyFragment.createArguments(daily.date()))
                }
            }
        })
    }

    /**
     * 绑定"后天"天气数据
     */
    private fun bindAfterTomorrow(daily: DailyWeatherData) {
        // Same as tomorrow: always the day icon, with true as the last mapper argument.
        val iconId = daily.dayIcon()
        findViewById<ImageView>(R.id.weather_tt_after_tomorrow_image)?.setImageResource(
                WeatherIconMapper.getIconRes(iconId, false, false, true))

        findViewById<TextView>(R.id.weather_tt_after_tomorrow_condition)?.text = daily.conditionText()

        findViewById<TextView>(R.id.weather_tt_after_tomorrow_temperature)?.text = daily.temperature("\u2103")

        findViewById<LinearLayout>(R.id.weather_tt_after_tomorrow_container)
                ?.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                if (context is HomeFragController) {
                    (context as HomeFragController).switchTab(
                            TabType.TAB_TYPE_FORTY, FortyFragment.createArguments(daily.date()))
                }
            }
        })
    }

    /**
     * 绑定数据
     */
    fun bind(weatherForecast: WeatherForecast?) {
        val today = weatherForecast?.todayData()
        val tomorrow = weatherForecast?.tomorrowData()
        val afterTomorrow = weatherForecast?.afterTomorrowData()
        // All three days are required. For example, if the forecast exists but afterTomorrowData()
        // is null, the whole strip goes GONE and no cell is rebound.
        if (today != null && tomorrow != null && afterTomorrow != null) {
            visibility = View.VISIBLE
            bindToday(today)
            bindTomorrow(tomorrow)
            bindAfterTomorrow(afterTomorrow)
        } else {
            // A null forecast also lands here, because the safe calls above make all three values
            // null.
            visibility = View.GONE
        }
    }
}

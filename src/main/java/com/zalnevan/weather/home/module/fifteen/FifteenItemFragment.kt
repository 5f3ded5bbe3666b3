/*
 * Shows one day's forecast from the ForecastData handed to newInstance, filling the weather, AQI,
 * detail, hourly-trend and life-index views once during initView. When no almanac is held yet,
 * initView asks AlmanacLoader for the day's almanac and passes itself as the callback;
 * onAlmanacLoaded stores the result and redraws the yi/ji text only while the fragment is
 * attached. A pull on the refresh layout forwards this page's position to the
 * ForecastRefreshListener set by the owner. Banner ads are hidden for premium users or when ads
 * are disabled, otherwise loaded into adContainer, and the banner is released in onDestroy.
 */
package com.zalnevan.weather.home.module.fifteen

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import c.n.a.b.a.j
import c.n.a.b.e.d_2
import com.forecast.app.ads.banner.manager.BannerAdManager
import com.forecast.app.common.listener.ClickListener
import com.forecast.app.common.lunar.LunarCalendarHelper
import com.forecast.app.common.time.TimeUtil
import com.forecast.app.config.AdConfig
import com.forecast.app.config.PremiumManager
import com.forecast.app.feature.almanac.data.model.AlmanacData
import com.forecast.app.feature.almanac.loader.AlmanacListener
import com.forecast.app.feature.almanac.loader.AlmanacLoader
import com.forecast.app.feature.weather.mapper.AqiMapper
import com.forecast.app.feature.weather.mapper.LivingIndexIconMapper
import com.forecast.app.feature.weather.mapper.WeatherIconMapper
import com.forecast.app.home.HomeController
import com.forecast.app.home.module.forecast.data.ForecastData
import com.forecast.app.home.module.forecast.listener.ForecastRefreshListener
import com.forecast.app.home.tab.TabType
import com.toolkit.base.app.AppEnvironment
import com.toolkit.base.util.NetworkUtil
import com.toolkit.base.util.ParseUtil
import com.toolkit.base.util.ToastUtil

import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.widget.HourlyTrendView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dordenia.common.app.KiiBaseFragment

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Implements AlmanacListener so the fragment itself can be handed to AlmanacLoader.load and
 * receive onAlmanacLoaded.
 */
class FifteenItemFragment : KiiBaseFragment(), AlmanacListener {
    /**
     * Set only through newInstance; while it or its daily entry is null, every show method returns
     * without touching the views.
     */
    private var weatherData: ForecastData? = null
    /**
     * Filled by onAlmanacLoaded; once non-null, initView skips reloading it.
     */
    private var almanac: AlmanacData? = null

    private var refreshListener: ForecastRefreshListener? = null
    /**
     * Stays -1 until setPosition is called, and is passed unchanged to the refresh listener.
     */
    private var position: Int = -1

    override fun layoutId(): Int = R.layout.fragment_fifteen_item

    override fun initView(view: View) {
        // The cast fails if the host activity is not a HomeController; the throwable is caught and
        // its stack trace printed only in debug builds.
        this.view?.findViewById<LinearLayout>(R.id.fifteen_item_aqi_layout)?.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(view: View?) {
                try {
                    (activity as HomeController).switchTo(TabType.TAB_TYPE_AQI)
                } catch (t: Throwable) {
                    if (AppEnvironment.isDebug()) {
                        t.printStackTrace()
                    }
                }
            }
        })
        this.view?.findViewById<TextView>(R.id.fifteen_item_life_more_view)?.setOnClickListener(object : ClickListener() {
            override fun onViewClicked(view: View?) {
                try {
                    // The !! throws when the fragment is detached, and the catch below absorbs it.
                    val context = context!!
                    // With no network the method returns before the almanac viewer is opened.
                    if (!NetworkUtil.isNetworkAvailable(context)) {
                        ToastUtil.show("")
                        return
                    }
                    // Nothing happens if the almanac or its viewer is still null.
                    almanac?.viewer?.show(this@FifteenItemFragment.context)
                } catch (t: Throwable) {
                    if (AppEnvironment.isDebug()) {
                        t.printStackTrace()
                    }
                }
            }
        })

        if (almanac == null) {
            // Falls back to 0 when there is no daily entry.
            val date = weatherData?.daily?.timestamp ?: 0L
            AlmanacLoader.load(date, this)
        }
        // The show methods run after the refresh setup; showLifeIndex also calls showAlmanac, so
        // an almanac loaded before the view existed is drawn here.
        setupRefresh()
        showCurrentWeather()
        showAqi()
        showWeatherDetails()
        showHourlyTrend()
        showLifeIndex()
    }

    fun setupRefresh() {
        // The header is built from the host activity and given transparent and white as its
        // primary colors.
        val header = ClassicsHeader(activity)
        header.setPrimaryColors(Color.TRANSPARENT, Color.WHITE)
        view?.findViewById<SmartRefreshLayout>(R.id.fifteen_item_weather_refresh_layout)?.d(0.5f)
        view?.findViewById<SmartRefreshLayout>(R.id.fifteen_item_weather_refresh_layout)?.a(header)
        view?.findViewById<SmartRefreshLayout>(R.id.fifteen_item_weather_refresh_layout)?.a(object : d_2 {
            override fun b(refreshLayout: j) {
                // Reports this page's position so the listener can tell which day was pulled.
                refreshListener?.refresh(position)
            }
        })
    }

    fun showAlmanac() {
        // With no almanac the yi/ji views keep whatever text they already show.
        almanac?.let { almanac ->
            if (almanac.yi?.isNotEmpty() == true) {
                // Each item is followed by a space, so ["a", "b"] becomes "a b " with a trailing
                // space; a null or empty list clears the view.
                var matter = ""
                for (item in almanac.yi!!) {
                    matter += "$item "
                }
                view?.findViewById<TextView>(R.id.fifteen_item_life_lunar_yi_view)?.text = matter
            } else {
                view?.findViewById<TextView>(R.id.fifteen_item_life_lunar_yi_view)?.text = ""
            }

            if (almanac.ji?.isNotEmpty() == true) {
                var matter = ""
                for (item in almanac.ji!!) {
                    matter += "$item "
                }
                view?.findViewById<TextView>(R.id.fifteen_item_life_lunar_ji_view)?.text = matter
            } else {
                view?.findViewById<TextView>(R.id.fifteen_item_life_lunar_ji_view)?.text = ""
            }
        }
    }

    fun showLifeIndex() {
        weatherData?.daily?.let { dailyData ->
            val calendar = dailyData.calendar
            // The day difference between now and the forecast day selects the title: 0, 1 and 2
            // get fixed titles, any other value uses the formatted date.
            val dayDiff = TimeUtil.dayDiff(System.currentTimeMillis(), calendar.timeInMillis)
            val title = SimpleDateFormat("", Locale.getDefault()).format(calendar.time)
            val resultTitle = when (dayDiff) {
                0L -> "\u672a\u676524\u5c0f\u65f6\u5929\u6c14"
                1L -> "\u660e\u592924\u5c0f\u65f6\u5929\u6c14"
                2L -> "\u540e\u592924\u5c0f\u65f6\u5929\u6c14"
                else -> "$title"
            }
            view?.findViewById<TextView>(R.id.fifteen_item_hourly_weather_title)?.text = resultTitle
            val lunarData = LunarCalendarHelper.convert(calendar)
            view?.findViewById<TextView>(R.id.fifteen_item_life_lunar_text_view)?.text = lunarData.lunarText
            showAlmanac()
            // Index numbers 1, 2, 6 and 10 fill the dressing, ultraviolet, cold-risk and
            // car-washing slots; a missing index leaves a null summary, so its text is set to
            // null.
            val livingIndex1 = LivingIndexIconMapper.getIndex(dailyData.livingIndices, 1)
            val livingIndex2 = LivingIndexIconMapper.getIndex(dailyData.livingIndices, 2)
            val livingIndex6 = LivingIndexIconMapper.getIndex(dailyData.livingIndices, 6)
            val livingIndex10 = LivingIndexIconMapper.getIndex(dailyData.livingIndices, 10)
            view?.findViewById<ImageView>(R.id.fifteen_item_life_dressing_iv)?.setImageResource(LivingIndexIconMapper.getIconRes(livingIndex1))
            view?.findViewById<TextView>(R.id.fifteen_item_life_dressing_tv)?.text = livingIndex1?.summary

            view?.findViewById<ImageView>(R.id.fifteen_item_life_ultraviolet_iv)?.setImageResource(LivingIndexIconMapper.getIconRes(livingIndex2))
            view?.findViewById<TextView>(R.id.fifteen_item_life_ultraviolet_tv)?.text = livingIndex2?.summary

            view?.findViewById<ImageView>(R.id.fifteen_item_life_coldrisk_iv)?.setImageResource(LivingIndexIconMapper.getIconRes(livingIndex6))
            view?.findViewById<TextView>(R.id.fifteen_item_life_coldrisk_tv)?.text = livingIndex6?.summary

            view?.findViewById<ImageView>(R.id.fifteen_item_life_carwashing_iv)?.setImageResource(LivingIndexIconMapper.getIconRes(livingIndex10))
            view?.findViewById<TextView>(R.id.fifteen_item_life_carwashing_tv)?.text = livingIndex10?.summary
        }
    }

    fun showCurrentWeather() {
        weatherData?.daily?.let { dailyData ->
            // Days other than today always use the night variant
            var isNight = if (TimeUtil.isSameDay(System.currentTimeMillis(), dailyData.timestamp)) TimeUtil.isNightMode() else true
            // Always requests the background, non-filled icon variant; only the night flag changes
            // with the day.
            val icon = WeatherIconMapper.getIconRes(dailyData.weatherCode, background = true, fill = false, night = isNight)

            view?.findViewById<ImageView>(R.id.fifteen_item_weather_icon)?.setImageResource(icon)
            view?.findViewById<TextView>(R.id.fifteen_item_weather_condition)?.text = dailyData.condition
            // Shown as low~high, e.g. lowTemp 18 and highTemp 26 give "18~26".
            val temperature = "${dailyData.lowTemp}~${dailyData.highTemp}"
            view?.findViewById<TextView>(R.id.fifteen_item_weather_temperature)?.text = temperature
        }
    }

    @SuppressLint("")
    fun showWeatherDetails() {
        weatherData?.daily?.let { dailyData ->
            requireView().findViewById<TextView>(R.id.fifteen_item_life_index_wind_name).text = dailyData.windDirection
            view?.findViewById<TextView>(R.id.fifteen_item_life_index_wind_level)?.text = dailyData.windLevel
            view?.findViewById<TextView>(R.id.fifteen_item_life_index_humidity_value)?.text = dailyData.humidity
            // The pressure string is parsed, divided by 100 and truncated, e.g. "101325" gives
            // 1013.25 and shows "1013".
            val pressureValue = ParseUtil.parseDouble(dailyData.pressure) / 100
            view?.findViewById<TextView>(R.id.fifteen_item_life_index_pressure_value)?.text = pressureValue.toInt().toString()
            // Reuses life index 2, the same one as the ultraviolet slot, but shows its level
            // instead of its summary.
            val ultravioletLevelData = LivingIndexIconMapper.getIndex(dailyData.livingIndices, 2)
            view?.findViewById<TextView>(R.id.fifteen_item_life_index_ultraviolet_value)?.text = ultravioletLevelData?.level
            val format = SimpleDateFormat("", Locale.getDefault())
            val calendar = Calendar.getInstance()
            // Sunrise and sunset are seconds, hence the 1000 factor; the single Calendar is
            // formatted for sunrise before being reset for sunset.
            calendar.timeInMillis = dailyData.sunrise * 1000L
            val sunrise = format.format(calendar.time)
            calendar.timeInMillis = dailyData.sunset * 1000L
            val sunset = format.format(calendar.time)
            view?.findViewById<TextView>(R.id.fifteen_item_life_index_sunrise_value)?.text = sunrise
            view?.findViewById<TextView>(R.id.fifteen_item_life_index_sunset_value)?.text = sunset
        }
    }

    fun showAqi() {
        weatherData?.daily?.let { dailyData ->
            val aqiLevel = ParseUtil.parseIntOr(dailyData.aqi, -1)
            if (aqiLevel >= 0) {
                view?.findViewById<ImageView>(R.id.fifteen_item_aqi_image)?.setColorFilter(AqiMapper.getColor(aqiLevel))
                // Shows the raw aqi value rather than the parsed integer.
                view?.findViewById<TextView>(R.id.fifteen_item_aqi_level)?.text = dailyData.aqi.toString()
                view?.findViewById<TextView>(R.id.fifteen_item_aqi_desc)?.text = AqiMapper.getDesc(aqiLevel)
            }
        }
    }

    fun showHourlyTrend() {
        // Reads the hourly list from the whole forecast, so it runs even when the daily entry is
        // null.
        weatherData?.let { data ->
            view?.findViewById<HourlyTrendView>(R.id.fifteen_item_hourly_weather_trend)?.setWeatherData(data.hourly)
        }
    }


    fun loadAd() {
        // Premium status is checked before the ad config; either one hides the container and skips
        // loading.
        if (PremiumManager.isPremium()) {
            view?.findViewById<FrameLayout>(R.id.adContainer)?.visibility = View.GONE
            return
        }
        if (!AdConfig.isAdEnabled()) {
            view?.findViewById<FrameLayout>(R.id.adContainer)?.visibility = View.GONE
            return
        }
        // The !! throws if the fragment has no activity.
        BannerAdManager.load(activity!!, "", view?.findViewById<FrameLayout>(R.id.adContainer))
    }

    /**
     * The code argument is ignored and null data leaves the current almanac in place.
     */
    override fun onAlmanacLoaded(code: Int, data: AlmanacData?) {
        data?.let {
            this.almanac = it
            // When not attached only the data is stored; initView draws it later through
            // showLifeIndex.
            if (isAdded) {
                showAlmanac()
            }
        }
    }

    override fun refreshAd() {
        // Calls loadAd whenever the container is not VISIBLE, including when the view or container
        // is missing, since the null visibility also differs from VISIBLE.
        if (view?.findViewById<FrameLayout>(R.id.adContainer)?.visibility != View.VISIBLE) {
            loadAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is released after the superclass has run its own destroy logic.
        BannerAdManager.release("")
    }

    /**
     * The listener receives this fragment's position on every pull to refresh.
     */
    fun setRefreshListener(refreshListener: ForecastRefreshListener?) {
        this.refreshListener = refreshListener
    }

    /**
     * Should be set before the user can pull to refresh, otherwise the listener gets -1.
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    fun finishRefresh() {
        // Has no effect when the view is null.
        view?.findViewById<SmartRefreshLayout>(R.id.fifteen_item_weather_refresh_layout)?.d()
    }

    companion object {
        /**
         * The data may be null, in which case the page leaves its views as laid out apart from the
         * almanac lookup.
         */
        fun newInstance(data: ForecastData?): FifteenItemFragment {
            return FifteenItemFragment().apply {
                this.weatherData = data
            }
        }
    }
}

/*
 * Shows one forecast day taken from the fragment arguments. newInstance packs the DailyWeather and
 * that day's hours as serializables, and onHandleArguments reads them back. onViewInitialized then
 * fills the header, the AQI gauge, the hourly trend and a detail list built by buildDetailItems.
 * If there is no day, nothing is filled. The two ad views are requested when the page becomes
 * visible, paused when it is hidden and destroyed before the view goes.
 */
package com.zalnevan.weather.home.module.fifteen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.WidgetHelper
import app.util.AppUtils
import com.zalnevan.weather.common.app.KiiNavFragment
import com.zalnevan.weather.databinding.FragmentFifteenDailyBinding
import com.zalnevan.weather.home.module.fifteen.adapter.FifteenDailyDetailAdapter
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.objects.weather.HourWeather
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import liveindex.LiveIndexHelper

/**
 * One day of the fifteen-day screen: condition, temperature range and AQI of the day, its hours
 * (when the forecast has them), the wind/humidity/pressure/sun times and the life indexes.
 */
class FifteenDailyFragment : KiiNavFragment<FragmentFifteenDailyBinding>() {

    companion object {
        private const val ARGS_DAILY_WEATHER = "args_daily_weather"
        private const val ARGS_HOUR_WEATHERS = "args_hour_weathers"

        /**
         * Hours are typed as ArrayList so they can go into the Bundle through putSerializable,
         * which needs a Serializable type.
         */
        fun newInstance(daily: DailyWeather, hours: ArrayList<HourWeather>): FifteenDailyFragment {
            val fragment = FifteenDailyFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARGS_DAILY_WEATHER, daily)
                putSerializable(ARGS_HOUR_WEATHERS, hours)
            }
            return fragment
        }
    }

    private var dailyWeather: DailyWeather? = null
    private var hourWeathers: List<HourWeather>? = null

    @Suppress("UNCHECKED_CAST")
    override fun onHandleArguments(arguments: Bundle?) {
        // Missing arguments leave both fields null. The unchecked cast assumes the hours key holds
        // a list of HourWeather.
        dailyWeather = arguments?.getSerializable(ARGS_DAILY_WEATHER) as DailyWeather?
        hourWeathers = arguments?.getSerializable(ARGS_HOUR_WEATHERS) as List<HourWeather>?
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentFifteenDailyBinding {
        return FragmentFifteenDailyBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewInitialized(view: View) {
        val daily = dailyWeather ?: return
        binding.fifteenDailyIconView.setImageResource(WeatherIconMapper.getWeatherIconRes(daily.dayConditionCode, isDay = true))
        binding.fifteenDailyConditionView.text = daily.conditionText
        binding.fifteenDailyTemperatureView.text = daily.getTemperatureRange("°")

        val aqi = AppUtils.parseDoubleToIntOrDefault(daily.aqi, -1)
        // Any negative result, including the -1 default, hides the gauge; an AQI of 0 is still
        // shown.
        if (aqi >= 0) {
            binding.fifteenDailyAqiView.setAirQuality(aqi)
        } else {
            binding.fifteenDailyAqiView.visibility = View.GONE
        }

        val hours = hourWeathers
        // A null or empty hour list hides the trend view instead of drawing an empty chart.
        if (hours.isNullOrEmpty()) {
            binding.fifteenDailyHourlyTrendView.visibility = View.GONE
        } else {
            binding.fifteenDailyHourlyTrendView.setWeatherData(hours)
        }

        binding.fifteenDailyDetailCardView.adapter.setData(buildDetailItems(daily))
    }

    private fun buildDetailItems(daily: DailyWeather): List<FifteenDailyDetailAdapter.DailyDetailItem> {
        val items = ArrayList<FifteenDailyDetailAdapter.DailyDetailItem>()
        fun add(title: String?, description: String?, iconRes: Int = 0) {
            // Rows without a description are dropped, so a day missing humidity simply has one row
            // fewer; a null title is kept.
            if (description.isNullOrEmpty()) return
            items.add(FifteenDailyDetailAdapter.DailyDetailItem().apply {
                this.title = title
                this.description = description
                this.iconRes = iconRes
            })
        }
        // The wind row uses the direction as its title and the level as its text.
        add(daily.windDirection, daily.windLevel)
        add("湿度", daily.humidity)
        add("气压", daily.pressure)
        add("日出", daily.sunrise?.let { WidgetHelper.formatDate(it, "HH:mm") })
        add("日落", daily.sunset?.let { WidgetHelper.formatDate(it, "HH:mm") })
        // Life indexes follow the fixed rows in their given order, each with its icon from
        // LiveIndexHelper.
        daily.liveIndexes?.forEach { add(it.name, it.tips, LiveIndexHelper.getIconRes(it)) }
        return items
    }

    override fun onVisibleToUser() {
        binding.fifteenDailyMiddleAd.requestAdvertise()
        binding.fifteenDailyBottomAd.requestAdvertise()
    }

    override fun onHiddenToUser() {
        binding.fifteenDailyMiddleAd.pauseAdvertise()
        binding.fifteenDailyBottomAd.pauseAdvertise()
    }

    /**
     * The ads are released first, and then the base class tears the view down.
     */
    override fun onDestroyView() {
        binding.fifteenDailyMiddleAd.destroyAdvertise()
        binding.fifteenDailyBottomAd.destroyAdvertise()
        super.onDestroyView()
    }
}

package com.zalnevan.weather.module.weather.resource

import app.common.WidgetHelper
import com.zalnevan.dragonflyweather.R

/**
 * Drawables for the weather condition codes the server sends (the national weather phenomenon
 * codes: 0 晴, 1 多云, 2 阴, 3 阵雨, 4-5 雷阵雨, 6 雨夹雪, 7-12 雨, 13-17 雪, 18 雾, 19 冻雨,
 * 20 沙尘暴, 21-25 雨, 26-28 雪, 29-31 浮尘/扬沙, 32/49/57/58 雾, 53-56 霾, 301 雨, 302 雪), the
 * home background of a condition and the temperature digits of the condition card.
 */
object WeatherIconMapper {

    private class Family(
        val icon: Int,
        val liveIcon: Int,
        val background: Int,
        val nightIcon: Int = icon,
        val nightLiveIcon: Int = liveIcon
    )

    private val SUNNY = Family(R.drawable.weather_icon_sunny, R.drawable.weather_live_icon_sunny,
        R.color.weather_bg_sunny, R.drawable.weather_icon_sunny_night, R.drawable.weather_live_icon_sunny_night)
    private val CLOUDY = Family(R.drawable.weather_icon_cloudy, R.drawable.weather_live_icon_cloudy,
        R.color.weather_bg_cloudy, R.drawable.weather_icon_cloudy_night, R.drawable.weather_live_icon_cloudy_night)
    private val OVERCAST = Family(R.drawable.weather_icon_overcast, R.drawable.weather_live_icon_overcast,
        R.color.weather_bg_overcast)
    private val SHOWER = Family(R.drawable.weather_icon_shower, R.drawable.weather_live_icon_shower,
        R.color.weather_bg_shower, R.drawable.weather_icon_shower_night, R.drawable.weather_live_icon_shower_night)
    private val THUNDER = Family(R.drawable.weather_icon_thunder, R.drawable.weather_live_icon_thunder,
        R.color.weather_bg_thunder)
    private val SLEET = Family(R.drawable.weather_icon_sleet, R.drawable.weather_live_icon_sleet,
        R.color.weather_bg_sleet)
    private val RAIN = Family(R.drawable.weather_icon_rain, R.drawable.weather_live_icon_rain,
        R.color.weather_bg_rain)
    private val HEAVY_RAIN = Family(R.drawable.weather_icon_heavy_rain, R.drawable.weather_live_icon_heavy_rain,
        R.color.weather_bg_heavy_rain)
    private val SNOW = Family(R.drawable.weather_icon_snow, R.drawable.weather_live_icon_snow,
        R.color.weather_bg_snow)
    private val HEAVY_SNOW = Family(R.drawable.weather_icon_heavy_snow, R.drawable.weather_live_icon_heavy_snow,
        R.color.weather_bg_heavy_snow)
    private val FOG = Family(R.drawable.weather_icon_fog, R.drawable.weather_live_icon_fog,
        R.color.weather_bg_fog)
    private val HAZE = Family(R.drawable.weather_icon_haze, R.drawable.weather_live_icon_haze,
        R.color.weather_bg_haze)
    private val DUST = Family(R.drawable.weather_icon_dust, R.drawable.weather_live_icon_dust,
        R.color.weather_bg_dust)
    private val UNKNOWN = Family(R.drawable.weather_icon_unknown, R.drawable.weather_live_icon_unknown,
        R.color.weather_bg_unknown)

    private val DIGITS = intArrayOf(
        R.drawable.weather_condition_temp_0, R.drawable.weather_condition_temp_1,
        R.drawable.weather_condition_temp_2, R.drawable.weather_condition_temp_3,
        R.drawable.weather_condition_temp_4, R.drawable.weather_condition_temp_5,
        R.drawable.weather_condition_temp_6, R.drawable.weather_condition_temp_7,
        R.drawable.weather_condition_temp_8, R.drawable.weather_condition_temp_9
    )

    /** A code may come as "7" or "7.0"; a missing or unparsable code is the unknown condition. */
    private fun family(code: String?): Family = when (code?.trim()?.toDoubleOrNull()?.toInt()) {
        0 -> SUNNY
        1 -> CLOUDY
        2 -> OVERCAST
        3 -> SHOWER
        4, 5 -> THUNDER
        6, 19 -> SLEET
        7, 8, 21, 301 -> RAIN
        9, 10, 11, 12, 22, 23, 24, 25 -> HEAVY_RAIN
        13, 14, 15, 26, 302 -> SNOW
        16, 17, 27, 28 -> HEAVY_SNOW
        18, 32, 49, 57, 58 -> FOG
        53, 54, 55, 56 -> HAZE
        20, 29, 30, 31 -> DUST
        else -> UNKNOWN
    }

    /**
     * Icon of a condition [code]. [isLive] gives the large icon of the current conditions
     * (notification, widget, detail card). At night ([isDay] false, by default the current time)
     * the codes with a sun in them (晴, 多云, 阵雨) show their moon variant, unless [showMoon] is
     * false.
     */
    @JvmStatic
    fun getWeatherIconRes(
        code: String?,
        isLive: Boolean = false,
        showMoon: Boolean = true,
        isDay: Boolean = WidgetHelper.isDaytime()
    ): Int {
        val family = family(code)
        val night = showMoon && !isDay
        return if (isLive) {
            if (night) family.nightLiveIcon else family.liveIcon
        } else {
            if (night) family.nightIcon else family.icon
        }
    }

    /** Picture at the foot of the home background (drawn screen-wide): one plain band for every condition. */
    fun imageResource(weatherType: String?): Int = R.drawable.weather_bg_image

    /** Background colour of the home page for a condition code. */
    fun backgroundResource(weatherType: String?): Int = family(weatherType).background

    /** Image of one temperature digit, 0..9. */
    fun getDigitIcon(digit: Int): Int = DIGITS[digit]
}

/*
 * Checks which drawable WeatherIconMapper picks for a condition code and flags: sunny codes switch
 * to the moon icon at night unless showMoon is false, and rain code "7" keeps the same icon at
 * night.
 */
package com.zalnevan.weather.module.weather.resource

import com.zalnevan.dragonflyweather.R
import org.junit.Assert.assertEquals
import org.junit.Test

class WeatherIconMapperTest {

    @Test
    fun nightShowsTheMoonOnlyForSunnyCodesAndOnlyWhenAllowed() {
        assertEquals(R.drawable.weather_icon_sunny, WeatherIconMapper.getWeatherIconRes("0", isDay = true))
        assertEquals(R.drawable.weather_icon_sunny_night, WeatherIconMapper.getWeatherIconRes("0", isDay = false))
        assertEquals(R.drawable.weather_live_icon_cloudy_night, WeatherIconMapper.getWeatherIconRes("1", true, true, false))
        // With showMoon set to false, the day icon is kept even at night.
        assertEquals(R.drawable.weather_icon_sunny, WeatherIconMapper.getWeatherIconRes("0", showMoon = false, isDay = false))
        assertEquals(R.drawable.weather_icon_rain, WeatherIconMapper.getWeatherIconRes("7", isDay = false))
    }
}

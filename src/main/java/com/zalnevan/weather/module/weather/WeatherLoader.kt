/*
 * Contract for reading cached weather and requesting network updates, with per-city listeners told
 * whether each load succeeded or failed.
 */
package com.zalnevan.weather.module.weather

import com.zalnevan.weather.module.weather.objects.weather.WeatherObject

interface WeatherLoader {

    interface WeatherListener {

        fun onWeatherLoaded(cityId: String?, weatherObject: WeatherObject)

        fun onWeatherFailed(cityId: String?)

    }

    fun loadWeather(cityId: String?, forceRefresh: Boolean = false): WeatherObject?

    fun fetchWeather(cityQuery: CityQuery, forceRefresh: Boolean = false)

}

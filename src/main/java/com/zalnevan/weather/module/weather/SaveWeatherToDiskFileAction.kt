/*
 * Background task that writes one city's weather object to storage under the helper's disk key,
 * the same key loadWeather reads it back from.
 */
package com.zalnevan.weather.module.weather

import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import com.dordenia.common.utils.StorageUtils
import functions.NullaryFunction

internal class SaveWeatherToDiskFileAction(
    private val helper: WeatherCacheHelper,
    private val cityId: String?,
    private val weatherObject: WeatherObject,
) : NullaryFunction<Unit> {
    override fun invoke() {
        val key = helper.buildDiskKey(cityId)
        StorageUtils.writeObject(key, weatherObject)
    }
}

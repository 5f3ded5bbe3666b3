/*
 * Builds per-city storage keys and owns the shared in-memory weather map that loadWeather checks
 * before disk.
 */
package com.zalnevan.weather.module.weather

import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import app.logger.Logger

class WeatherCacheHelper {

    companion object {
        @JvmField
        val memoryCache = HashMap<String, WeatherObject>()
    }

    fun buildDiskKey(cityId: String?): String {
        return "disk_weather_cache_key_${cityId}"
    }

    /**
     * Only a non-empty id with an available weather object is stored; anything else leaves the map
     * unchanged.
     */
    @Synchronized
    fun putMemory(cityId: String?, weatherObject: WeatherObject?) {
        if (cityId.isNullOrEmpty() || weatherObject == null || !weatherObject.isAvailable()) {
            return
        }
        try {
            memoryCache.put(cityId, weatherObject)
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
        }
    }

}

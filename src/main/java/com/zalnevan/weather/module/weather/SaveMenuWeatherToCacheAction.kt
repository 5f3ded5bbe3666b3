/*
 * Background task that writes the whole menu weather map to storage under a fixed key.
 */
package com.zalnevan.weather.module.weather

import com.dordenia.common.utils.StorageUtils
import functions.NullaryFunction

internal object SaveMenuWeatherToCacheAction : NullaryFunction<Unit> {
    override fun invoke() {
        StorageUtils.writeObject("menu_city_weather_cache_key", MenuWeatherCache.menuWeathers)
    }
}

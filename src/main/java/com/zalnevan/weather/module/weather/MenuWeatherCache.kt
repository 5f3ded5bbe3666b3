/*
 * Holds the per-city menu weather summaries, keyed by city id, and saves them in the background
 * after each full replacement. Every update posts MenuWeatherDataChanged so observers re-read the
 * map. It also builds a compact string of all stored menu cities.
 */
package com.zalnevan.weather.module.weather

import app.event.AppEventBus
import com.zalnevan.weather.common.rxevent.MenuWeatherDataChanged
import com.zalnevan.weather.module.weather.objects.menu.MenuWeather
import com.dordenia.database.core.room.AppDatabase
import app.file.FileHelper
import app.logger.Logger
import java.util.concurrent.ConcurrentHashMap

object MenuWeatherCache {

    val menuWeathers = ConcurrentHashMap<String, MenuWeather>()

    var menuLoading = false

    fun updateMenuWeathers(list: List<MenuWeather>?) {
        // A null or empty list keeps the old entries, but the change event below is still posted.
        if (!list.isNullOrEmpty()) {
            menuWeathers.clear()
            list.forEach {
                if (!it.cityId.isNullOrEmpty()) {
                    menuWeathers[it.cityId!!] = it
                }
            }
            FileHelper.runInBackground(SaveMenuWeatherToCacheAction)
        }

        AppEventBus.post(MenuWeatherDataChanged())
    }

    /**
     * Joins "id,lon,lat,type" per city with "#", e.g. "a,1,2,0#b,3,4,1"; returns null when the
     * query fails or finds no cities.
     */
    fun buildCityListString(): String? {
        val menuCities = try {
            AppDatabase.getInstance().menuCityDao.queryAllCities()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        }
        if (menuCities.isNullOrEmpty()) {
            return null
        }
        val builder = StringBuilder()
        menuCities.forEach {
            if (builder.isNotEmpty()) {
                builder.append("#")
            }
            builder.append(it.cityId).append(",").append(it.longitude).append(",")
                .append(it.latitude).append(",").append(it.cityType)
        }
        return builder.toString()
    }

}

/*
 * Feeds the default city's weather to the home-screen widgets and handles pinning. Each update
 * path reads the default city from the Room database, loads its cached forecast from
 * WeatherDataManager, passes both to the 4x1 provider's updateAllWidgets and may start a fetch.
 * Database, widget manager and pinning calls run inside runSafety, so a failure is logged and the
 * method goes on with null or default values.
 */
package widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.zalnevan.weather.module.weather.CityQuery
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.widget.provider.AppWidgetProvider1x1
import com.zalnevan.weather.module.widget.provider.AppWidgetProvider4x1
import com.zalnevan.weather.module.widget.provider.AppWidgetProvider4x2
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import app.logger.Logger

object WidgetUtils {

    /**
     * Skips both the widget update and the fetch while WeatherDataManager reports this city's
     * forecast as loading. With no default city it does both, passing a null city.
     */
    fun refresh(context: Context?) {
        var cityMenuItem: DBMenuCity? = null
        runSafety {
            cityMenuItem = AppDatabase.getInstance().menuCityDao.queryDefaultCity()
        }

        val forecastWeather = WeatherDataManager.loadWeather(cityMenuItem?.cityId)
        val cityId = cityMenuItem?.cityId
        if (cityId == null || !WeatherDataManager.isLoadingCityForecastWeather(cityId)) {
            AppWidgetProvider4x1.updateAllWidgets(context, cityMenuItem, forecastWeather, true)
            WeatherDataManager.fetchWeather(CityQuery(cityMenuItem), true)
        }
    }

    /**
     * Widgets always get the cached data first. A fetch follows only when reload is set and the
     * cached forecast is either missing or expired. Example: reload is true and the forecast is
     * null, so it fetches without checking expiry.
     */
    fun update(context: Context, reload: Boolean) {
        var cityMenuItem: DBMenuCity? = null
        runSafety {
            cityMenuItem = AppDatabase.getInstance().menuCityDao.queryDefaultCity()
        }
        val forecastWeather = WeatherDataManager.loadWeather(cityMenuItem?.cityId)
        AppWidgetProvider4x1.updateAllWidgets(context, cityMenuItem, forecastWeather, false)

        if (reload) {
            var shouldReload = forecastWeather == null
            if (!shouldReload) {
                val cityId = cityMenuItem?.cityId
                if (WeatherDataManager.isWeatherExpired(cityId)) {
                    shouldReload = true
                }
            }

            if (shouldReload) {
                WeatherDataManager.fetchWeather(CityQuery(cityMenuItem))
            }
        }
    }

    /**
     * Checks the 4x1, 4x2 and 1x1 providers in that order and stops at the first one with a placed
     * widget. A null context gives false.
     */
    fun hasWidgets(context: Context?): Boolean {
        return (context != null && hasWidgetFor(context, ComponentName(context, AppWidgetProvider4x1::class.java)))
                || (context != null && hasWidgetFor(context, ComponentName(context, AppWidgetProvider4x2::class.java)))
                || (context != null && hasWidgetFor(context, ComponentName(context, AppWidgetProvider1x1::class.java)))
    }

    /**
     * Returns true only when the manager returns a non-empty id array. A null manager, a null
     * array or a thrown error gives false.
     */
    fun hasWidgetFor(context: Context, provider: ComponentName): Boolean {
        var hasWidgetFor: Boolean? = null
        runSafety {
            hasWidgetFor = AppWidgetManager.getInstance(context)
                ?.getAppWidgetIds(provider)?.run {
                    isNotEmpty()
                }
        }

        return hasWidgetFor ?: false
    }

    fun updateIfPinned(context: Context?, reload: Boolean) {
        if (context != null) {
            runSafety {
                if (hasWidgets(context)) {
                    update(context, reload)
                }
            }
        }
    }

    /**
     * Returns what requestPinAppWidget returns for the 4x1 provider. Below API 26, when pinning is
     * unsupported, or on error, it returns false.
     */
    fun requestPinWidget(context: Context): Boolean {
        var success = false
        if (Build.VERSION.SDK_INT >= 26) {
            runSafety {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported) {
                    val provider = ComponentName(context, AppWidgetProvider4x1::class.java)
                    // A broadcast to the 4x1 provider with request code 0. FLAG_IMMUTABLE stops
                    // receivers from altering the intent.
                    val pendingBroadcastIntent = PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(context, AppWidgetProvider4x1::class.java),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    success = appWidgetManager.requestPinAppWidget(
                        provider,
                        Bundle(),
                        pendingBroadcastIntent
                    )
                }
            }
        }
        return success
    }

    /**
     * A null city does nothing. Each DAO call has its own runSafety, so a failed reset still lets
     * this city be marked default and saved.
     */
    fun saveCity(city: DBMenuCity?) {
        if (city != null) {
            runSafety {
                runSafety { AppDatabase.getInstance().menuCityDao.resetDefaultCity() }

                city.markDefault()
                runSafety { AppDatabase.getInstance().menuCityDao.update(city) }
            }
        }
    }

    // Runs the block and logs anything it throws.
    private inline fun runSafety(block: () -> Unit) {
        // Any Throwable is logged under one fixed tag, whichever caller ran the block.
        try {
            block()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
        }
    }
}

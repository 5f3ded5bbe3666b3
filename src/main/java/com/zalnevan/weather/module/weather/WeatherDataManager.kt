/*
 * Serves city weather from memory or disk, fetches fresh data over the network, and spreads each
 * result to caches, menu summaries, widgets and per-city listeners. fetchWeather marks a city as
 * loading and subscribes a WeatherRequestCallback; both its outcomes go to handleWeatherResult.
 * That method clears the mark and notifies listeners. On valid data it also writes memory, disk,
 * refresh time and menu weather, then refreshes widgets when the city is the current one.
 * loadingCityIds blocks duplicate requests per city.
 */
package com.zalnevan.weather.module.weather

import api.WeatherService
import app.event.AppEventBus
import com.bumptech.glide.ToastUtils
import com.zalnevan.weather.common.rxevent.MenuWeatherDataChanged
import com.zalnevan.weather.module.weather.objects.menu.MenuWeather
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import com.dordenia.common.http.exception.BaseHttpException
import com.dordenia.common.http.exception.HttpExceptionType
import com.dordenia.common.utils.StorageUtils
import com.dordenia.database.core.room.AppDatabase
import app.file.FileHelper
import app.logger.Logger
import app.rx.MainScheduler
import app.network.ApiResponseHandler
import app.preference.PreferenceHelper
import app.rx.SchedulerProvider
import app.util.AppUtils
import widget.WidgetUtils

object WeatherDataManager : WeatherLoader {

    private val diskCache: WeatherCacheHelper = WeatherCacheHelper()

    private val listeners = HashMap<String, ArrayList<WeatherLoader.WeatherListener>>()
    /**
     * Ids with a request in flight; added in fetchWeather and removed in handleWeatherResult,
     * under this object's lock.
     */
    private val loadingCityIds = HashSet<String>()

    // 加载天气
    override fun loadWeather(cityId: String?, forceRefresh: Boolean): WeatherObject? {
        // Memory is checked first, then disk under the same key used for writes. An empty id
        // yields null. A failed disk read or cast is logged and null is returned.
        var weatherObject: WeatherObject? = null
        if (cityId != null) {
            try {
                weatherObject = when {
                    cityId.isEmpty() -> null
                    else -> WeatherCacheHelper.memoryCache[cityId]
                }
                weatherObject = when {
                    weatherObject != null -> weatherObject
                    cityId.isEmpty() -> null
                    else -> {
                        StorageUtils.readObject(diskCache.buildDiskKey(cityId)) as WeatherObject?
                    }
                }
            } catch (e: Throwable) {
                Logger.errorWithTag("Utils.runSafety", e)
            }
        }

        // putMemory and saveMenuWeather ignore a null or unavailable object, so a cache miss
        // changes only the silent widget refresh for the current city.
        if (forceRefresh) {
            // 同步缓存并刷新菜单与小部件
            diskCache.putMemory(cityId, weatherObject)
            saveMenuWeather(cityId, weatherObject)
            refreshWidgetsIfCurrent(cityId = cityId, notify = false)
        }
        return weatherObject
    }

    // 判断天气是否过期
    fun isWeatherExpired(cityId: String?): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastRefreshTime = if (cityId == null) {
            0L
        } else {
            PreferenceHelper.ConfigStore.getLong(diskCache.buildDiskKey(cityId))
        }
        // Math.abs makes a stored time in the future count too; a null id compares against 0 and
        // is always expired.
        return Math.abs(currentTime - lastRefreshTime) > 300000L
    }

    fun isLoadingCityForecastWeather(cityId: String): Boolean = synchronized(this) {
        loadingCityIds.contains(cityId)
    }

    // 网络请求天气数据
    override fun fetchWeather(cityQuery: CityQuery, forceRefresh: Boolean) {
        // A call for a city already in flight gets no request of its own and hears the result only
        // through listeners.
        if (!cityQuery.isValid()) {
            return
        } else if (loadingCityIds.contains(cityQuery.cityId)) {
            return
        }

        val callback = WeatherRequestCallback(cityQuery, forceRefresh)
        // The id is marked before subscribing, so the callback's removal cannot run before the
        // add.
        synchronized(this@WeatherDataManager) {
            cityQuery.cityId?.let { loadingCityIds.add(it) }
        }
        WeatherService.Factory.create()
            .loadContinuousWeather(
                linkedMapOf<String, String>().apply {
                    put("city_id", cityQuery.cityId ?: "")
                    put("city_type", cityQuery.cityType.toString())
                    put("location", cityQuery.location ?: "")
                }
            )
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.get())
            .subscribe(callback)
    }

    fun handleWeatherResult(
        query: CityQuery, weatherObject: WeatherObject?, forceRefresh: Boolean,
    ) {
        val cityId = query.cityId
        // Cleared first on success and failure alike, so a later fetchWeather for this city can
        // proceed even when this result is discarded.
        synchronized(this) {
            if (cityId != null) {
                loadingCityIds.remove(cityId)
            }
        }

        // 有效的数据，加入缓存
        if (!query.isValid() || weatherObject == null || !weatherObject.isAvailable()) {
            // Invalid data reports failure. A forced refresh still updates widgets and shows a
            // failure toast.
            notifyListeners(cityId, null, false)
            if (forceRefresh) {
                AppUtils.application.applicationContext.let {
                    try {
                        if (WidgetUtils.hasWidgets(it)) {
                            WidgetUtils.update(it, false)
                        }
                    } catch (e: Throwable) {
                        Logger.errorWithTag("Utils.runSafety", e)
                    }
                    ToastUtils.show("天气更新失败")
                }
            }
            return
        }

        // 更新内存缓存
        notifyListeners(cityId, weatherObject, true)
        diskCache.putMemory(cityId, weatherObject)
        // 写文件

        if (!cityId.isNullOrEmpty() && weatherObject.isAvailable()) {
            FileHelper.runInBackground(
                SaveWeatherToDiskFileAction(
                    diskCache,
                    cityId,
                    weatherObject
                )
            )
        }
        // 写刷新时间
        val currentTime = System.currentTimeMillis()
        // Stored under the same key string as the disk object, but in a preference store.
        cityId?.let { PreferenceHelper.BooleanPrefs.putLong(diskCache.buildDiskKey(it), currentTime) }
        // 更新菜单城市天气
        saveMenuWeather(cityId, weatherObject)
        // Widget
        refreshWidgetsIfCurrent(cityId = cityId, notify = forceRefresh)
    }

    /**
     * With only real-time conditions, max and min both equal the current temperature; daily values
     * override them, e.g. current 20 with daily 15 to 25 gives 25 and 15. If conditions are null,
     * cityId stays unset and nothing is stored or posted.
     */
    fun saveMenuWeather(cityId: String?, weatherObject: WeatherObject?) {
        if (cityId.isNullOrEmpty()) {
            return
        }
        if (weatherObject == null || !weatherObject.isAvailable()) {
            return
        }
        val menuWeather = MenuWeather()
        val dailyWeather = weatherObject.todayWeather
        val realTime = weatherObject.conditions
        if (realTime != null) {
            menuWeather.cityId = cityId
            menuWeather.weatherType = realTime.weatherType
            menuWeather.weatherDesc = realTime.weatherDesc
            menuWeather.maxTemperature = realTime.temperature
            menuWeather.minTemperature = realTime.temperature
        }
        if (dailyWeather != null) {
            menuWeather.maxTemperature = dailyWeather.maxTemperature
            menuWeather.minTemperature = dailyWeather.minTemperature
        }
        if (!menuWeather.cityId.isNullOrEmpty()) {
            MenuWeatherCache.menuWeathers[menuWeather.cityId!!] = menuWeather
            AppEventBus.post(MenuWeatherDataChanged())
        }
    }

    /**
     * A failed query counts as no match. The toast shows only when notify is true;
     * handleWeatherResult passes its force flag.
     */
    fun refreshWidgetsIfCurrent(cityId: String?, notify: Boolean) {
        val dbMenuCity = try {
            AppDatabase.getInstance().menuCityDao.queryCurrentCity()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        }
        if (dbMenuCity == null || dbMenuCity.cityId != cityId) {
            return
        }
        // 通知小部件刷新
        AppUtils.application.applicationContext.let {
            try {
                if (WidgetUtils.hasWidgets(it)) {
                    WidgetUtils.update(it, false)
                }
            } catch (e: Throwable) {
                Logger.errorWithTag("Utils.runSafety", e)
            }
            // 常驻通知
            AppUtils.showResidentNotificationNow(it)
            if (notify) {
                ToastUtils.show("已更新至最新天气")
            }
        }
    }

    fun notifyListeners(
        cityId: String?,
        weatherObject: WeatherObject?,
        success: Boolean,
    ) {
        if (cityId.isNullOrEmpty() || listeners.isEmpty()) {
            return
        }
        val l = listeners[cityId] ?: return
        // Iterates a copy so a listener may add or remove listeners during its callback without
        // disturbing the loop.
        ArrayList(l).forEach { listener ->
            if (success && weatherObject != null) {
                listener.onWeatherLoaded(cityId, weatherObject)
            } else {
                listener.onWeatherFailed(cityId)
            }
        }
    }

    fun addListener(cityId: String?, listener: WeatherLoader.WeatherListener?) {
        if (cityId.isNullOrEmpty() || listener == null) {
            return
        }
        // Re-adding a listener already registered for this city is a no-op, so each list holds no
        // duplicates.
        val l = listeners[cityId] ?: ArrayList()
        if (l.contains(listener)) {
            return
        }
        l.add(listener)
        listeners[cityId] = l
    }

    /**
     * Emptied lists stay in the map; notifyListeners then finds an empty list and calls nobody.
     */
    fun removeListener(listener: WeatherLoader.WeatherListener?) {
        if (listener == null || listeners.isEmpty()) {
            return
        }
        listeners.values.forEach {
            if (it.isNotEmpty()) {
                it.remove(listener)
            }
        }
    }

    /**
     * Passes null on failure so handleWeatherResult takes its failure branch with the original
     * query and force flag.
     */
    class WeatherRequestCallback(
        private val query: CityQuery,
        private val forceRefresh: Boolean,
    ) : ApiResponseHandler<WeatherObject>() {

        override fun onSuccess(t: WeatherObject) {
            handleWeatherResult(query, t, forceRefresh)
        }

        override fun onFailure(
            e: BaseHttpException,
            type: HttpExceptionType
        ) {
            handleWeatherResult(query, null, forceRefresh)
        }

    }

}

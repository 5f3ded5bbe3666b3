/*
 * Robolectric tests of WeatherDataManager's fetching, caching and failure reporting against a
 * local weather server. Listeners for two cities record "loaded" or "failed" events in arrival
 * order. Because the results come back through the main looper, each test waits with awaitEvents.
 * setUp empties the in-memory caches before each test, and tearDown detaches the listener and
 * stops the server.
 */
package com.zalnevan.weather.module.weather

import app.preference.PreferenceHelper
import com.dordenia.common.utils.StorageUtils
import com.dordenia.database.core.model.DBMenuCity
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInWeatherServer
import testsupport.awaitMainLooper
import testsupport.latestToast
import testsupport.startStandInServerForApp

/** WeatherDataManager against the in-process stand-in weather server. */
@RunWith(RobolectricTestRunner::class)
class WeatherDataManagerTest {

    private lateinit var server: StandInWeatherServer
    /**
     * Listener events are recorded in order, so a test can assert their exact sequence.
     */
    private val events = ArrayList<String>()
    private val listener = object : WeatherLoader.WeatherListener {
        override fun onWeatherLoaded(cityId: String?, weatherObject: WeatherObject) { events.add("loaded $cityId") }
        override fun onWeatherFailed(cityId: String?) { events.add("failed $cityId") }
    }

    private fun city(id: String, lon: String, lat: String) = DBMenuCity().apply {
        cityId = id
        longitude = lon
        latitude = lat
    }

    /**
     * Each city gets its own id and coordinates, so a fetch can be matched to the right listener
     * and cache entry.
     */
    private val beijing = city("101010100", "116.40", "39.90")
    private val shanghai = city("101020100", "121.47", "31.23")

    /** Runs the main looper until a result has arrived (the call itself runs on an io thread). */
    private fun awaitEvents(count: Int) = awaitMainLooper { events.size >= count }

    @Before
    fun setUp() {
        server = startStandInServerForApp()
        // These caches are shared objects that outlive a single test, so each test clears them to
        // start with nothing cached.
        WeatherCacheHelper.memoryCache.clear()
        MenuWeatherCache.menuWeathers.clear()
        // Listeners are registered per city id, and the first test checks that a Beijing fetch
        // reaches only the Beijing listener.
        WeatherDataManager.addListener(beijing.cityId, listener)
        WeatherDataManager.addListener(shanghai.cityId, listener)
    }

    @After
    fun tearDown() {
        WeatherDataManager.removeListener(listener)
        server.stop()
    }

    @Test
    fun aFetchFillsTheCachesAndTellsOnlyThatCitysListenersAndTheMenuKeepsTheDaysHighAndLow() {
        WeatherDataManager.fetchWeather(CityQuery(beijing))
        awaitEvents(1)
        assertEquals(listOf("loaded 101010100"), events)

        val weather = WeatherCacheHelper.memoryCache["101010100"]
        assertNotNull(weather)
        // At least 48 hourly entries, which is two days' worth.
        assertTrue(weather!!.hourlyWeathers.size >= 48)
        // One day appears in both lists, so daily plus future minus one counts 40 days.
        assertEquals(40, weather.dailyForecasts.size + weather.futureForecasts.size - 1)
        // The disk copy is written asynchronously, so the test waits up to 5 s for it.
        awaitMainLooper(5_000) { StorageUtils.readObject("disk_weather_cache_key_101010100") != null }
        val onDisk = StorageUtils.readObject("disk_weather_cache_key_101010100") as WeatherObject
        assertEquals(weather.conditions.temperature, onDisk.conditions.temperature)
        // loadWeather must return the same weather that sits in the memory cache.
        assertEquals(weather, WeatherDataManager.loadWeather("101010100"))

        val menu = MenuWeatherCache.menuWeathers["101010100"]!!
        assertEquals(weather.todayWeather.maxTemperature, menu.maxTemperature)
        assertEquals(weather.todayWeather.minTemperature, menu.minTemperature)
    }

    @Test
    fun aCachedCityExpiresAfterFiveMinutesAndNotBefore() {
        WeatherDataManager.fetchWeather(CityQuery(shanghai))
        awaitEvents(1)
        assertFalse(WeatherDataManager.isWeatherExpired("101020100"))

        val key = "disk_weather_cache_key_101020100"
        // The key used for the disk cache also holds the fetch time as a preference; backdating it
        // moves the cached age.
        PreferenceHelper.putLong(key, System.currentTimeMillis() - 4 * 60_000)
        assertFalse(WeatherDataManager.isWeatherExpired("101020100"))
        // At 4 minutes the weather is still fresh and at 6 minutes it has expired, so the cutoff
        // lies between them.
        PreferenceHelper.putLong(key, System.currentTimeMillis() - 6 * 60_000)
        assertTrue(WeatherDataManager.isWeatherExpired("101020100"))
    }

    @Test
    fun aFailedCallTellsFailureAndFreesTheCityForTheNextFetch() {
        // With the server stopped, the fetch fails on its io thread.
        server.stop()
        WeatherDataManager.fetchWeather(CityQuery(beijing))
        awaitEvents(1)
        assertEquals(listOf("failed 101010100"), events)
        // After a failure the city must no longer count as loading, otherwise the next fetch would
        // be skipped.
        assertFalse(WeatherDataManager.isLoadingCityForecastWeather("101010100"))

        // The new server runs on a new port, and the helper points the app's setting at it.
        server = startStandInServerForApp()
        WeatherDataManager.fetchWeather(CityQuery(beijing))
        awaitEvents(2)
        assertEquals("loaded 101010100", events[1])
    }

    @Test
    fun aFailedForcedRefreshToastsThatTheUpdateFailed() {
        server.stop()
        // The second argument set to true makes this a forced refresh; a forced refresh that fails
        // must show a toast.
        WeatherDataManager.fetchWeather(CityQuery(shanghai), true)
        awaitEvents(1)
        assertEquals("天气更新失败", latestToast())
    }
}

package com.zalnevan.weather.entry

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.preference.PreferenceHelper
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import com.zalnevan.weather.entry.protocol.ProtocolDialog
import com.zalnevan.weather.home.HomePageActivity
import com.zalnevan.weather.module.citys.ChooseCityActivity
import com.zalnevan.weather.module.citys.ChooseLeaderActivity
import com.zalnevan.weather.module.citys.ChooseProvinceActivity
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInWeatherServer
import testsupport.findText
import testsupport.runMainLooper
import testsupport.startHomeFromLauncher
import testsupport.startLauncherActivity
import testsupport.startNextActivity
import testsupport.startStandInServerForApp
import kotlin.math.abs

/** The launch as the manifest starts it, against the in-process stand-in weather server. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private lateinit var server: StandInWeatherServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandInServerForApp()
    }

    @After
    fun tearDown() = server.stop()

    private fun launch(): Activity = startLauncherActivity().also { runMainLooper(500) }

    private fun <T : Activity> next(type: Class<T>): T = startNextActivity(type).also { runMainLooper(500) }

    /** Taps the row showing the text, as a user would (not within the pickers' 500 ms double-tap guard). */
    private fun tap(activity: Activity, text: String) {
        // 600 ms of real time pass before each tap, more than the pickers' 500 ms guard, so taps
        // on consecutive pickers are not dropped.
        Thread.sleep(600)
        var view: View? = findText(activity.window.decorView, text)
        assertNotNull("no row shows $text", view)
        // Climbs from the matched text to the nearest ancestor with a click listener; if no
        // ancestor has one, view ends up null and the next line throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        runMainLooper(500)
    }

    /**
     * The cast fails unless a fragment tagged protocol_first is present.
     */
    private fun protocolDialog(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("protocol_first") as ProtocolDialog

    @Test
    fun firstLaunchAcceptsProtocolPicksCityAndShowsItsWeather() {
        val splash = launch()
        protocolDialog(splash).binding.protocolPositiveView.performClick()
        runMainLooper(3000)

        tap(next(ChooseProvinceActivity::class.java), "浙江")
        tap(next(ChooseLeaderActivity::class.java), "杭州")
        tap(next(ChooseCityActivity::class.java), "西湖区")
        val home = next(HomePageActivity::class.java)
        runMainLooper(3000)

        val city = AppDatabase.getInstance().menuCityDao.queryCurrentCity()!!
        assertEquals("西湖区", city.cityName)
        val temperature = WeatherDataManager.loadWeather(city.cityId)!!.conditions!!.temperature!!.toDouble().toInt()
        val root = home.binding.root
        assertNotNull("the home tab names the city", findText(root, "西湖区"))
        val units = root.findViewById<android.widget.ImageView>(com.zalnevan.dragonflyweather.R.id.condition_temperature_image_2)
        // The second digit image shows the ones digit: a temperature of 23 expects
        // getDigitIcon(3), while -4 expects the drawable weather_condition_temp_4.
        val expected = if (abs(temperature) >= 10) WeatherIconMapper.getDigitIcon(abs(temperature) % 10)
            else app.resources.getIdentifier("weather_condition_temp_${abs(temperature)}", "drawable", app.packageName)
        // createdFromResId is the resource id that the shadow drawable was loaded from.
        assertEquals(expected, shadowOf(units.drawable).createdFromResId)
    }

    @Test
    fun decliningTheProtocolClosesTheApp() {
        val splash = launch()
        protocolDialog(splash).binding.protocolNegativeView.performClick()
        runMainLooper(500)
        assertTrue(splash.isFinishing)
        // The default is false, so this also passes when declining writes nothing at all.
        assertEquals(false, PreferenceHelper.getBoolean("protocol_for_user_1.0", false))
    }

    @Test
    fun launchWithSavedCityReachesHomeWithoutPickers() {
        val saved = DBMenuCity().apply {
            cityId = "310101"; cityName = "黄浦区"; longitude = "121.49"; latitude = "31.23"
        }
        AppDatabase.getInstance().menuCityDao.insert(saved)
        // With a saved city, the launch reaches HomePageActivity without any picker in between.
        assertTrue(startHomeFromLauncher() is HomePageActivity)
    }
}

/*
 * Robolectric tests of the satellite-cloud screen, run against a local weather server on a free
 * port. setUp starts the server and clears the saved cities and AMap's privacy flags; tearDown
 * stops the server and clears the cities again. openCloud saves one city, starts the launcher,
 * accepts the protocol dialog and only then builds SatelliteCloudActivity. Each test then advances
 * the main looper so the io-thread calls can answer. Afterwards it checks the title, the rainfall
 * request, the drawn rainfall text, and that playback stays paused after a seek to the end.
 */
package com.zalnevan.weather.module.cloud

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import com.amap.api.services.core.ServiceSettings
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import com.zalnevan.weather.entry.protocol.ProtocolDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInWeatherServer
import testsupport.findText
import testsupport.runMainLooper
import testsupport.startLauncherActivity
import testsupport.startStandInServerForApp

/** The satellite-cloud screen once the protocol was accepted at the launch (nothing in the app opens it). */
@RunWith(RobolectricTestRunner::class)
class SatelliteCloudActivityTest {

    /**
     * Reassigned in every setUp because each test gets a new server on a new port; tearDown stops
     * it.
     */
    private lateinit var server: StandInWeatherServer
    private val app get() = RuntimeEnvironment.getApplication()

    // The sandbox keeps the database and AMap's privacy state between test classes: each test starts
    // as a fresh install would and ends with no city.
    @Before
    fun setUp() {
        server = startStandInServerForApp()
        AppDatabase.getInstance().menuCityDao.deleteAll()
        // Both privacy flags are set to false, so openCloud finds the launcher asking for the
        // protocol again instead of skipping the dialog.
        ServiceSettings.updatePrivacyShow(app, false, false)
        ServiceSettings.updatePrivacyAgree(app, false)
    }

    @After
    fun tearDown() {
        server.stop()
        AppDatabase.getInstance().menuCityDao.deleteAll()
    }

    /** With a saved city and the protocol accepted at the launcher, the satellite-cloud screen opens. */
    private fun openCloud(): SatelliteCloudActivity {
        // The longitude and latitude reappear, longitude first, as the location of the rainfall
        // request that the first test expects: 121.49,31.23.
        AppDatabase.getInstance().menuCityDao.insert(DBMenuCity().apply {
            cityId = "310101"; cityName = "黄浦区"; longitude = "121.49"; latitude = "31.23"
        })
        // The cast gives access to the fragment manager that holds the protocol dialog.
        val splash = startLauncherActivity() as FragmentActivity
        // 500 ms of looper time lets the dialog tagged "protocol_first" be added; without it the
        // lookup returns null and the cast throws.
        runMainLooper(500)
        (splash.supportFragmentManager.findFragmentByTag("protocol_first") as ProtocolDialog).binding.protocolPositiveView.performClick()
        runMainLooper(500)

        // The screen is built with a bare intent carrying no city, so the title and rainfall must
        // come from the saved city.
        return Robolectric.buildActivity(SatelliteCloudActivity::class.java, Intent(app, SatelliteCloudActivity::class.java))
            .setup().get()
    }

    @Test
    fun opensOnTheCityWithItsRainfall() {
        val cloud = openCloud()
        // 1500 ms of looper time gives the rainfall call time to answer and the views time to
        // bind.
        runMainLooper(1500)
        assertEquals("黄浦区", cloud.binding.satelliteCloudTitleView.text.toString())
        assertTrue(server.calls.contains("/api/weather/minutely_rainfall {location=121.49,31.23}"))
        val rainfall = cloud.binding.satelliteCloudRainfallDetailView
        // The bitmap takes the view's laid-out size; createBitmap throws on a zero width or
        // height, so the view must already be measured.
        val canvas = Canvas(Bitmap.createBitmap(rainfall.width, rainfall.height, Bitmap.Config.ARGB_8888))
        rainfall.draw(canvas)
        // The shadow canvas records each drawText call, and event 0 is the first text the rainfall
        // view draws.
        assertTrue(shadowOf(canvas).getDrawnTextEvent(0).text.toString().startsWith("未来120分钟"))
    }

    @Test
    fun seekingToTheEndAfterPauseStaysPaused() {
        val cloud = openCloud()
        // 3000 ms lets playback start, so the control shows its pause label before the tap.
        runMainLooper(3000)
        val control = cloud.binding.satelliteCloudRainfallControlView
        findText(control, "暂停")!!.performClick()
        // A seek to 100 jumps to the end of the playback range while paused.
        cloud.onSeek(100)
        runMainLooper(2500)
        // The screen must not restart playback when the seek reaches the end.
        assertTrue("playback stays paused", cloud.playbackStopped)
        assertNotNull("the control still offers to play", findText(control, "播放"))
    }
}

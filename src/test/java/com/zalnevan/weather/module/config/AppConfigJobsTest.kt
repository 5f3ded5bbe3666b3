/*
 * Robolectric tests that each launch the app from the launcher with one saved city and check what
 * the server's app config and operator data turn on. setUp starts the local server and saves city
 * 330106; tearDown stops the server, deletes that city and resets CityManager, so later test
 * classes find no leftovers. launchHome accepts the protocol, waits until the city's weather is
 * cached and gives the cards another second to bind. Taps are followed through
 * shadowOf(app).nextStartedActivity or startNextActivity, which check the intent the app started.
 */
package com.zalnevan.weather.module.config

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import app.user.UserFlags
import city.CityManager
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import com.flyco.tablayout.SlidingTabLayout
import com.weather.lib_video.BrivoLorActivity
import com.weather.lib_video.WeatherVideoActivity
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.home.HomePageActivity
import com.zalnevan.weather.home.module.main.adapter.WeatherAdapter
import com.zalnevan.weather.module.voice.resource.VoiceResourceManager
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.web.WebViewActivity
import com.zalnevan.weather.operator.OperatorAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.StandInWeatherServer
import testsupport.findText
import testsupport.findView
import testsupport.runMainLooper
import testsupport.runMainLooperUntil
import testsupport.startHomeFromLauncher
import testsupport.startLauncherActivity
import testsupport.startNextActivity
import testsupport.startStandInServerForApp
import java.io.File
import java.time.Duration

/**
 * What the server's app config and operator data switch on, each from the launcher with a saved
 * city: the operator slot, the news channels, the voice broadcast, the video card, the splash ad and
 * the life card's tools.
 */
@RunWith(RobolectricTestRunner::class)
class AppConfigJobsTest {

    private lateinit var server: StandInWeatherServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startStandInServerForApp()
        // Inserted before any launch, so the launcher and home page find a saved city and request
        // its weather.
        AppDatabase.getInstance().menuCityDao
            .insert(DBMenuCity().apply { cityId = "330106"; cityName = "西湖区"; longitude = "120.13"; latitude = "30.26" })
    }

    /** The sandbox keeps the database and the city list for the next tests. */
    @After
    fun tearDown() {
        server.stop()
        // Only this city is deleted, and CityManager.reset() drops any list it still holds in
        // memory.
        AppDatabase.getInstance().menuCityDao.deleteMenuCity("330106")
        CityManager.reset()
    }

    /** The launcher's splash, then the home page it opens, with the weather of the saved city. */
    private fun launchHome(): HomePageActivity {
        val home = startHomeFromLauncher()
        // Loops until the weather of 330106 is cached. Because the choreographer is paused, the
        // clock must advance for relayouts to run.
        runMainLooperUntil { WeatherDataManager.loadWeather("330106") != null }
        // One more second lets the adapter bind the cards built from that weather.
        runMainLooper(1000)
        return home
    }

    /**
     * Depth-first walk that collects TextView texts in child order; any other leaf view adds
     * nothing, so the result follows the order of the layout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun operatorSlotShowsTheServersItemAndOpensIt() {
        val home = launchHome()
        val slot = home.findViewById<OperatorAdView>(R.id.operator_ad_view)
        assertEquals(View.VISIBLE, slot.visibility)
        // "hudong" is the category the server's operator data gives this slot.
        assertEquals("hudong", slot.adData!!.category)
        assertEquals(View.VISIBLE, slot.imageAdView!!.visibility)
        slot.performClick()
        // nextStartedActivity removes and returns the latest started intent, so each check sees
        // only what the tap started.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(slot.adData!!.name, page.getStringExtra("web_title"))
    }

    @Test
    fun newsTabShowsTheConfiguredChannels() {
        val home = launchHome()
        var tab = findText(home.window.decorView, "资讯")
        // The label found by its text may sit inside the clickable tab, so the loop climbs parents
        // until it reaches one that has a click listener.
        while (!tab!!.hasOnClickListeners()) tab = tab.parent as View
        tab.performClick()
        // 200 ms lets the fragment transaction commit before the fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val news = home.supportFragmentManager.findFragmentByTag("NewsFragment")!!.requireView()
        val strip = findView(news) { it is SlidingTabLayout }
        // Both the channel names and their order are checked.
        assertEquals(listOf("推荐", "娱乐", "体育", "财经"), texts(strip!!))
    }

    @Test
    fun speakerDownloadsTheVoicePackAndPlaysTheCitysClips() {
        val played = ArrayList<DataSource>()
        // Every data source given to a MediaPlayer is recorded; MediaInfo(100, 0) makes each clip
        // last 100 ms with no preparation delay, so the sequence plays through quickly.
        ShadowMediaPlayer.setMediaInfoProvider { source -> played.add(source); ShadowMediaPlayer.MediaInfo(100, 0) }
        val home = launchHome()
        val cityVoice = File(UserFlags.getStorageDir(app), "city_voice/330106.mp3")
        // The home page downloads the city's clip in the background; tapping before the file
        // exists would test a different path.
        runMainLooperUntil { cityVoice.exists() }
        home.findViewById<View>(R.id.condition_weather_voice_view).performClick()
        // Waits for more than three clips, then 3000 ms more for the rest of the list.
        runMainLooperUntil { played.size > 3 }
        runMainLooper(3000)
        val voiceDir = File(UserFlags.getStorageDir(app), "weather_voice")
        val today = WeatherDataManager.loadWeather("330106")!!.todayWeather!!
        // Index 0 is some other clip; the city's own clip must come second and the connecting clip
        // "chuanlian_1" third.
        assertEquals(DataSource.toDataSource(cityVoice.absolutePath), played[1])
        assertEquals(DataSource.toDataSource(File(voiceDir, "chuanlian_1").absolutePath), played[2])
        // The clip named by today's day condition code may appear at any position, so only its
        // presence is checked.
        assertTrue(played.contains(DataSource.toDataSource(File(voiceDir, today.dayConditionCode).absolutePath)))
    }

    @Test
    fun voiceListNamesTheAirQualityBandOnlyForADayWithAnAqi() {
        // getVoiceDir may return null; the directory is created so the band file can be written.
        val voiceDir = VoiceResourceManager.getVoiceDir()!!.apply { mkdirs() }
        // Only the file's path matters to the voice list, not its content.
        val bestBand = File(voiceDir, "1").apply { writeText("") }.absolutePath
        val day = DailyWeather().apply { timeMillis = System.currentTimeMillis(); maxTemperature = "30"; minTemperature = "20"; aqi = "30" }
        // With aqi "30" the list contains the path of file "1".
        assertTrue(CommonUtils.buildWeatherVoiceList(day)!!.contains(bestBand))
        day.aqi = null
        // With aqi null the same band file is left out.
        assertFalse(CommonUtils.buildWeatherVoiceList(day)!!.contains(bestBand))
    }

    @Test
    fun videoCardOpensTheVideoAndTheSatelliteFrames() {
        val home = launchHome()
        val list = home.findViewById<RecyclerView>(R.id.city_weather_frag_recycler_view)
        // Scrolls to the first item of type 7, the video card, so its views get bound.
        list.scrollToPosition((list.adapter as WeatherAdapter).items.indexOfFirst { it.type == 7 })
        runMainLooper(500)
        // The extras come from the same cached weather that bound the card.
        val extras = WeatherDataManager.loadWeather("330106")!!.extras!!
        home.findViewById<View>(R.id.video_info_card_weather_video_view).performClick()
        val video = startNextActivity(WeatherVideoActivity::class.java)
        assertEquals(extras.videoInfo!!.videoUrl, video.intent.getStringExtra("video_url"))
        home.findViewById<View>(R.id.video_info_card_satellite_cloud_view).performClick()
        // startNextActivity checks that the started activity is of the given class before building
        // it.
        val frames = startNextActivity(BrivoLorActivity::class.java)
        // The frame URLs must arrive in the same order as the satellites in the extras.
        assertEquals(extras.satellites!!.map { it.url }, frames.intent.getStringArrayListExtra("frame_images"))
    }

    @Test
    fun nextLaunchShowsTheSplashAdThatTheConfigSwitchedOn() {
        // The first launch fetches the config that turns the splash ad on; only the second launch
        // shows it.
        launchHome()
        val splash = startLauncherActivity()
        runMainLooper(1000)
        val container = splash.findViewById<ViewGroup>(R.id.splash_advertise_container)
        // The container must hold an ad view that is actually on screen, not just one that is
        // attached.
        assertTrue(container.childCount > 0 && container.getChildAt(0).isShown)
        // 5000 ms lets the splash ad end, after which the launcher opens the home page.
        runMainLooper(5000)
        assertEquals(HomePageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun lifeCardShowsTheServersToolsAndATapOpensOne() {
        val home = launchHome()
        val list = home.findViewById<RecyclerView>(R.id.city_weather_frag_recycler_view)
        // Type 6 is the life card that holds the tools list.
        list.scrollToPosition((list.adapter as WeatherAdapter).getPositionForType(6))
        runMainLooper(500)
        val tools = list.findViewById<RecyclerView>(R.id.weather_operator_recycler_view)
        assertTrue(tools.isShown)
        val names = (0 until tools.childCount).map { tools.getChildAt(it).findViewById<TextView>(R.id.tvCalculate).text.toString() }
        // Exactly four tools are bound from the server's list.
        assertEquals(4, names.size)
        tools.getChildAt(1).performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(names[1], page.getStringExtra("web_title"))
        // The tool's URL is built on the server's base URL, which ends with a slash.
        assertTrue(page.getStringExtra("web_url")!!.startsWith(server.baseUrl() + "api/lunar/page?"))
    }
}

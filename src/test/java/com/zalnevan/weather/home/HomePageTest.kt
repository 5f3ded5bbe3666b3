package com.zalnevan.weather.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.widget.FixedRefreshLayout
import com.zalnevan.weather.home.module.fifteen.FifteenDaysActivity
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherWeekView
import com.zalnevan.weather.home.module.main.adapter.WeatherAdapter
import com.zalnevan.weather.home.module.main.widget.DailyCurveView
import com.zalnevan.weather.module.weather.WeatherDataManager
import lunarinfo.LunarInfoLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInWeatherServer
import testsupport.findText
import testsupport.findView
import testsupport.runMainLooper
import testsupport.startHomeFromLauncher
import testsupport.startNextActivity
import testsupport.startStandInServerForApp
import java.util.Calendar

/** The home page of a saved city, reached from the launcher, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomePageTest {

    private lateinit var server: StandInWeatherServer
    private val app get() = RuntimeEnvironment.getApplication()

    // The sandbox keeps the database between test classes: each test starts and ends with no city.
    @Before
    fun setUp() {
        server = startStandInServerForApp()
        AppDatabase.getInstance().menuCityDao.deleteAll()
    }

    @After
    fun tearDown() {
        server.stop()
        AppDatabase.getInstance().menuCityDao.deleteAll()
    }

    private fun home(): HomePageActivity {
        // The city is stored before the launch, so the launcher goes straight to its home page,
        // which then gets 3000 ms of looper time before any check.
        AppDatabase.getInstance().menuCityDao.insert(DBMenuCity().apply {
            cityId = "310101"; cityName = "黄浦区"; longitude = "121.49"; latitude = "31.23"
        })
        val home = startHomeFromLauncher()
        runMainLooper(3000)
        return home
    }

    /**
     * Finds a view of the type that is shown, meaning it and all its ancestors are visible and
     * attached; the result is null when there is none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        type.cast(findView(view) { type.isInstance(it) && it.isShown })

    /**
     * The trailing space counts only entries whose path is exactly this one, not longer paths that
     * begin with it.
     */
    private fun weatherCalls() = server.calls.count { it.startsWith("/api/weather/continuous ") }

    /** A finger drags down the page and lets go, as a user pulls to refresh. */
    private fun pull(layout: View) {
        // Gesture shape: DOWN at y 200, then 30 moves spaced 30 px and 16 ms apart reaching y
        // 1100, then UP at 496 ms; a 900 px drag down the horizontal middle.
        val x = layout.width / 2f
        val start = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 200f, 0))
        for (step in 1..30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, MotionEvent.ACTION_MOVE, x, 200f + step * 30, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 31 * 16L, MotionEvent.ACTION_UP, x, 1100f, 0))
        runMainLooper(2000)
    }

    @Test
    fun everyPullRefreshesTheCityAgain() {
        val layout = find(home().window.decorView, FixedRefreshLayout::class.java)!!
        val before = weatherCalls()
        pull(layout)
        assertEquals(before + 1, weatherCalls())
        // The second pull must fetch again, so refreshing is not a one-time event.
        pull(layout)
        assertEquals(before + 2, weatherCalls())
    }

    @Test
    fun almanacMoreOpensTheDaysAlmanacPage() {
        // The phone's browser takes web addresses.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers an activity that accepts http VIEW intents in the default category, so the
        // almanac link's intent resolves.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        val list = find(home().window.decorView, RecyclerView::class.java)!!
        // Scrolling to the adapter position of type 6 lays that row out; findViewById on the list
        // sees only rows that are attached.
        list.scrollToPosition((list.adapter as WeatherAdapter).getPositionForType(6))
        runMainLooper(500)

        list.findViewById<View>(R.id.weather_live_index_lunar_more).performClick()
        // Takes a started intent off the shadow application's record.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val page = opened.data.toString()
        // The page address must start with the server's base address followed by api/lunar/page
        // and a start_time query; the whole address is the failure message.
        assertTrue(page, page.startsWith(server.baseUrl() + "api/lunar/page?start_time="))
        assertTrue(server.calls.any { it.startsWith("/api/lunar/info ") })
    }

    /** A finger taps the view at x. */
    private fun tap(view: View, x: Float) {
        val start = SystemClock.uptimeMillis()
        // DOWN and UP at the same point, 50 ms apart and halfway down the view, form a tap rather
        // than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_UP, x, view.height / 2f, 0))
        runMainLooper(500)
    }

    /**
     * Collects every shown week row under the view; a matching row ends the descent, so rows
     * nested inside a row are not searched.
     */
    private fun rows(view: View): List<FortyWeatherWeekView> = when {
        view is FortyWeatherWeekView && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the bottom bar's "40日天气" tab. */
    private fun openFortyTab(home: HomePageActivity) {
        var tab = findText(home.window.decorView, "40日天气")
        while (tab != null && !tab.hasOnClickListeners()) tab = tab.parent as? View
        tab!!.performClick()
        runMainLooper(3000)
    }

    @Test
    fun fortyTabShowsTheAlmanacOfTheSelectedDay() {
        val home = home()
        openFortyTab(home)

        val inTwoDays = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 2) }
        // Picks the shown week row whose drawn days include the target day, matching on day of
        // year only.
        val week = rows(home.findViewById(R.id.forty_weather_calendar_view_pager))
            .first { row -> row.getDrawWeekItem()?.drawDays?.any { it?.calendar?.get(Calendar.DAY_OF_YEAR) == inTwoDays.get(Calendar.DAY_OF_YEAR) } == true }
        val column = week.getDrawWeekItem()!!.drawDays.indexOfFirst { it?.calendar?.get(Calendar.DAY_OF_YEAR) == inTwoDays.get(Calendar.DAY_OF_YEAR) }
        // Each row has seven equal columns, so the tap lands mid-column: for column 3 of a 700 px
        // row, x is 700 × 3.5 / 7 = 350.
        tap(week, week.width * (column + 0.5f) / 7)

        val lunar = LunarInfoLoader.loadLunarInfo(inTwoDays.timeInMillis)!!
        val yi = home.findViewById<TextView>(R.id.lunar_index_item_life_lunar_yi_view)
        assertTrue(yi.isShown)
        // Items are shown each followed by a space, so items a and b appear as "a b " with a
        // trailing space.
        assertEquals(lunar.yi.joinToString(" ", postfix = " "), yi.text.toString())
        assertEquals(lunar.ji.joinToString(" ", postfix = " "), home.findViewById<TextView>(R.id.lunar_index_item_life_lunar_ji_view).text.toString())
        assertTrue(home.findViewById<TextView>(R.id.lunar_index_item_life_lunar_text_view).text.isNotEmpty())
        val temperature = home.findViewById<TextView>(R.id.forty_detail_card_temperature_view).text.toString()
        // Expects a low~high range such as -3~5°, where each side is an optional minus followed by
        // digits.
        assertTrue(temperature, temperature.matches(Regex("-?\\d+~-?\\d+°")))
    }

    /** Scrolls the home list to the fifteen-day card and gives its curve. */
    private fun fifteenDayCurve(home: HomePageActivity): DailyCurveView {
        val list = find(home.window.decorView, RecyclerView::class.java)!!
        // Same scroll step as the almanac test, here for type 5's row.
        list.scrollToPosition((list.adapter as WeatherAdapter).getPositionForType(5))
        runMainLooper(500)
        return list.findViewById(R.id.daily_forecast_daily_curve_view)
    }

    @Test
    fun tappingADayOfTheFifteenDayCurveOpensItsPageWithTheClothesTips() {
        tap(fifteenDayCurve(home()), 10f)
        val page = startNextActivity(FifteenDaysActivity::class.java)
        runMainLooper(3000)

        // Gathers, from every forecast day, the tips of its index whose typeId is "1"; the opened
        // page must show at least one of them.
        val tips = WeatherDataManager.loadWeather("310101")!!.dailyForecasts
            .mapNotNull { day -> day.liveIndexes?.firstOrNull { it.typeId == "1" }?.tips }
        assertTrue(findView(page.window.decorView) { it is TextView && it.isShown && it.text.toString() in tips } != null)
    }

    @Test
    fun tappingPastTheLastDayOfTheFifteenDayCurveDoesNothing() {
        val curve = fifteenDayCurve(home())
        // Scrolling by the full content width puts x = width - 1 beyond the last day; the tap must
        // leave the curve shown.
        curve.scrollTo(curve.getContentWidth(), 0)
        tap(curve, curve.width - 1f)
        assertTrue(curve.isShown)
    }

    @Test
    fun fortyTabLifeIndexDialogNamesTheCity() {
        val home = home()
        openFortyTab(home)

        // Clicks the first row of the life index list; the dialog is then looked up by its tag
        // live_index_dialog.
        home.findViewById<RecyclerView>(R.id.lunar_index_item_recycler_view).getChildAt(0).performClick()
        runMainLooper(500)
        val dialog = home.supportFragmentManager.findFragmentByTag("live_index_dialog") as DialogFragment
        val line = dialog.requireView().findViewById<TextView>(R.id.life_index_dialog_city_cond_view).text.toString()
        // The line must start with the city's name followed by a space.
        assertTrue(line, line.startsWith("黄浦区 "))
    }
}

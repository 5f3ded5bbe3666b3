/*
 * Shows a paged forecast for the current city, with a tab strip over a ViewPager and three
 * exclusive panels: loading, content and empty. loadData picks the current city, moves the
 * repository listener when the city is new or dirty, reads an optional target page time, then
 * shows the cached forecast or starts a load. Results arrive through itemListener at
 * onWeatherLoaded, which completes any pages waiting on a refresh, checks that the result belongs
 * to the current city, and shows content or the empty panel. Pages that become visible call
 * onItemVisible, which queues their index and triggers a load.
 */
package com.zalnevan.weather.home.module.fifteen

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.weather.main.base.click.ClickListener
import app.weather.main.home.HomeController
import app.weather.main.home.city.CityManager
import app.weather.main.home.page.item.listener.ItemVisibleListener
import app.weather.main.home.tab.TabType
import app.weather.main.data.weather.WeatherDataManager
import app.weather.main.data.weather.WeatherLoadTask
import app.weather.main.data.weather.WeatherRepository
import app.weather.main.data.weather.model.forecast.WeatherForecast
import app.common.data.city.model.CityModel
import com.zalnevan.weather.R
import com.zalnevan.weather.common.widget.FixedViewPager
import com.zalnevan.weather.home.HomeBaseFragment
import com.zalnevan.weather.home.module.fifteen.adapter.FifteenPagerAdapter
import com.zalnevan.weather.home.module.fifteen.widget.FifteenTabLayout
import java.util.ArrayList

class FifteenFragment : HomeBaseFragment(), ItemVisibleListener {

    companion object {

    }

    /**
     * The city currently shown; it is replaced only when isSameWeather returns true.
     */
    private var weatherData: CityModel? = null
    private var pagerAdapter: FifteenPagerAdapter? = null
    /**
     * Cleared whenever the city is replaced, so one city's forecast is never kept for another.
     */
    private var weatherObject: WeatherForecast? = null
    /**
     * A value of -1 means no target page; scrollToShowPosition applies a target only once.
     */
    private var showPositionTime = -1L
    /**
     * Page indices waiting for a load result; every result clears them, whether success, failure
     * or another city.
     */
    private val pendingPositions = ArrayList<Int>()

    override fun getStatusView(): View? {
        return view?.findViewById(R.id.statusView)
    }

    override fun getLayoutId(): Int {
        return com.zalnevan.dragonflyweather.R.layout.fragment_fifteen_weather
    }

    /**
     * Failure passes null, so onWeatherLoaded keeps whatever forecast was already held.
     */
    private val itemListener = object : WeatherRepository.Listener {
        override fun onLoadFailed(targetKey: String?, error: Int) {
            onWeatherLoaded(targetKey, null)
        }

        override fun onLoadSuccess(targetKey: String?, weatherObject: WeatherForecast, state: Int) {
            onWeatherLoaded(targetKey, weatherObject)
        }
    }

    override fun loadData() {
        val cityData = CityManager.getCurrentCity()
        if (cityData == null) {
            showEmptyLayout()
            return
        }

        // This is computed before the reset below, so it reflects whether a forecast was held
        // before this call, even if the city then changes.
        var needShowLayout = false
        if (weatherObject == null) {
            needShowLayout = true
        }
        // For example, switching from city A to B moves the listener from A to B and drops A's
        // forecast, so the lookup below decides for B alone.
        if (isSameWeather(cityData)) {
            registerWeather(cityData)
            weatherData = cityData
            weatherObject = null
        }
        readArguments()
        updateTitle()

        if (needShowLayout) {
            // showContentLayout makes the loading panel visible and hides the other two panels.
            showContentLayout()
        }

        weatherObject = WeatherDataManager.getWeather(weatherData?.getCityId())
        // A load starts when nothing is cached or the manager marks the city as stale; otherwise
        // the cached forecast is shown without a network request.
        if (weatherObject == null || WeatherDataManager.needRefresh(weatherData?.getCityId())) {
            runOnUi {
                loadWeatherData()
            }
        } else {
            runOnUi {
                showContent()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener lives until onDestroy, so results can arrive with no view; every view
        // lookup uses view?, so they then do nothing.
        WeatherDataManager.removeListener(itemListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadWeatherData() {
        val cityData = weatherData
        if (cityData == null) {
            showEmptyLayout()
            return
        }

        WeatherDataManager.startLoad(WeatherLoadTask(cityData))
    }

    private fun onWeatherLoaded(targetKey: String?, weatherObj: WeatherForecast?) {
        flushPendingItems()
        val weatherData = weatherData
        // A mismatched id, including when no city is set, shows the empty panel and leaves the
        // held forecast unchanged.
        if (weatherData?.getCityId() != targetKey) {
            showEmptyLayout()
            return
        }
        // If a refresh fails while a cached forecast exists, that forecast stays on screen.
        val weatherObject = weatherObj ?: weatherObject
        this.weatherObject = weatherObject
        if (weatherObject == null) {
            showEmptyLayout()
        } else {
            showContent()
        }
    }

    private fun flushPendingItems() {
        for (position in pendingPositions) {
            // Duplicate indices in the queue get finishRefresh more than once.
            pagerAdapter?.getItem(position)?.finishRefresh()
        }
        pendingPositions.clear()
    }

    private fun scrollToShowPosition() {
        // A null adapter or an unknown time yields -1, so the page stays put; the time is cleared
        // either way.
        if (showPositionTime >= 0) {
            val position = pagerAdapter?.getPositionByTime(showPositionTime) ?: -1
            if (position >= 0) {
                val viewPager = view?.findViewById<FixedViewPager>(R.id.fifteen_weather_view_pager)
                viewPager?.setCurrentItem(position)
            }
            showPositionTime = -1
        }
    }

    private fun showContent() {
        // showLoadingLayout hides the loading and empty panels and makes the content panel
        // visible.
        showLoadingLayout()

        pagerAdapter?.setWeatherData(weatherObject)
        val tabLayout = view?.findViewById<FifteenTabLayout>(R.id.fifteen_weather_sliding_tab)
        // The tabs are refreshed after the adapter receives the data, so they match the new pages;
        // the jump to the requested page is queued after both.
        tabLayout?.refreshTabs()
        runOnUi {
            scrollToShowPosition()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // update ui
    ///////////////////////////////////////////////////////////////////////////
    private fun showLoadingLayout() {
        val loadingLayout = view?.findViewById<LinearLayout>(R.id.fifteen_weather_loading_layout)
        loadingLayout?.visibility = View.GONE

        val contentLayout = view?.findViewById<LinearLayout>(R.id.fifteen_weather_content_layout)
        contentLayout?.visibility = View.VISIBLE

        val emptyLayout = view?.findViewById<LinearLayout>(R.id.fifteen_weather_empty_layout)
        emptyLayout?.visibility = View.GONE
    }

    private fun showContentLayout() {
        val loadingLayout = view?.findViewById<LinearLayout>(R.id.fifteen_weather_loading_layout)
        loadingLayout?.visibility = View.VISIBLE

        val contentLayout = view?.findViewById<LinearLayout>(R.id.fifteen_weather_content_layout)
        contentLayout?.visibility = View.GONE

        val emptyLayout = view?.findViewById<LinearLayout>(R.id.fifteen_weather_empty_layout)
        emptyLayout?.visibility = View.GONE
    }

    private fun showEmptyLayout() {
        val loadingLayout = view?.findViewById<LinearLayout>(R.id.fifteen_weather_loading_layout)
        loadingLayout?.visibility = View.GONE

        val contentLayout = view?.findViewById<LinearLayout>(R.id.fifteen_weather_content_layout)
        contentLayout?.visibility = View.GONE

        val emptyLayout = view?.findViewById<LinearLayout>(R.id.fifteen_weather_empty_layout)
        emptyLayout?.visibility = View.VISIBLE
    }

    private fun updateTitle() {
        val cityData = weatherData ?: return
        val titleView = view?.findViewById<TextView>(R.id.fifteen_weather_title_view)
        titleView?.text = cityData.getDisplayName()
    }

    ///////////////////////////////////////////////////////////////////////////
    // viewPager page selected
    ///////////////////////////////////////////////////////////////////////////
    override fun onItemVisible(index: Int) {
        // The index is queued before the load, so the result can finish this page's refresh; with
        // no city no load runs, so the queue is flushed at once.
        pendingPositions.add(index)
        if (weatherData != null) {
            loadWeatherData()
        } else {
            flushPendingItems()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // lifecycle
    ///////////////////////////////////////////////////////////////////////////
    override fun onViewCreated(rootView: View) {
        val backView = view?.findViewById<ImageView>(R.id.fifteen_weather_back_view)
        backView?.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                (context as? HomeController)?.switchTab(TabType.TAB_TYPE_MAIN)
            }
        })

        pagerAdapter = FifteenPagerAdapter(childFragmentManager, this)
        val viewPager = view?.findViewById<FixedViewPager>(R.id.fifteen_weather_view_pager)
        viewPager?.adapter = pagerAdapter
        // The pager keeps up to 15 pages on each side of the current one.
        viewPager?.offscreenPageLimit = 15
        val tabLayout = view?.findViewById<FifteenTabLayout>(R.id.fifteen_weather_sliding_tab)
        // The tab strip is bound to the same pager that holds the adapter.
        tabLayout?.setViewPager(view?.findViewById(R.id.fifteen_weather_view_pager))

        val retryButton = view?.findViewById<TextView>(R.id.fifteen_weather_retry_button)
        retryButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Retry reloads the held city; if none is set, the empty panel is shown.
                loadWeatherData()
            }
        })
    }

    //---------------------------private function----------------
    private fun readArguments() {
        // New arguments take precedence over the fragment's original arguments.
        val arg = getNewArguments() ?: arguments
        applyArguments(arg)

        // 读取扩展字段showPosition
        val bundle = getNewArguments()
        if (bundle != null) {
            showPositionTime = bundle.getLong("extra_set_show_position_time", -1)
            // Removing the key keeps a later loadData from jumping to the same page again.
            bundle.remove("extra_set_show_position_time")
        }
    }

    private fun registerWeather(city: CityModel?) {
        // Removing the listener first keeps at most one city registered; a null or empty id leaves
        // none registered.
        WeatherDataManager.removeListener(itemListener)
        if (city?.getCityId()?.isNotEmpty() == true) {
            WeatherDataManager.addListener(city?.getCityId(), itemListener)
        }
    }

    private fun isSameWeather(city: CityModel): Boolean {
        // Returns true when no city is held yet, the given city is marked dirty, or its id differs
        // from the held one.
        return weatherData == null || city.isDirty() || weatherData?.getCityId() != city.getCityId()
    }
}

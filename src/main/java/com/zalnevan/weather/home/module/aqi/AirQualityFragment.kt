/*
 * Shows air-quality data for the city that CityManager reports as current: an AQI dial with advice
 * text, a grid of pollutant readings, and hourly and daily AQI trend charts. Each time the page
 * becomes visible, onVisibleToUser compares that city with the one on screen, re-registers a
 * WeatherDataManager listener when they differ, loads cached weather, and then posts either a
 * network fetch (weather missing or expired) or a redraw. Fetch results come back through
 * mOnCityDataChangedListener to onRequestWeatherComplete, which shows either the empty layout or
 * every section through refreshAllView. Every refresh reads the shared fields mCurrentShowCity and
 * mWeatherObject, and the show* methods switch between three exclusive layouts: content, empty and
 * loading. Ad views are requested when the view is set up, paused and resumed with visibility, and
 * destroyed with the view, gated by boolean preferences.
 */
package com.zalnevan.weather.home.module.aqi

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.common.WidgetHelper
import app.listener.MultiClickListener
import app.ui.click.DebouncedClickListener
import app.util.AppUtils
import city.CityManager
import chart.AqiPoint
import com.zalnevan.weather.databinding.FragmentAirQualityBinding
import com.zalnevan.weather.home.HomeBaseFragment
import com.zalnevan.weather.home.HomeFragController
import com.zalnevan.weather.home.module.aqi.adapter.WeatherAqiAdapter
import com.zalnevan.weather.home.module.aqi.widget.AqiItemDecoration
import com.zalnevan.weather.module.weather.CityQuery
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.weather.WeatherLoader
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.objects.weather.HourWeather
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import com.dordenia.database.core.model.DBMenuCity
import app.preference.PreferenceHelper
import cardfonts.CardFonts

/**
 * Home-tab page bound to FragmentAirQualityBinding; all drawing reads the two state fields below,
 * so they must be set before any refresh method runs.
 */
class AirQualityFragment : HomeBaseFragment<FragmentAirQualityBinding>() {

    companion object {
        /** The retry button's click (MultiClickListener kind 5): show loading and ask again. */
        @JvmStatic
        fun invokeRetryClick(fragment: AirQualityFragment, v: View?) {
            fragment.showLoadingView()
            // The loading layout is shown first; if no city is set, startRequestWeatherData
            // replaces it with the empty layout right away.
            fragment.startRequestWeatherData()
        }
    }

    /**
     * City whose data is on screen; it is set only in onVisibleToUser, and fetch callbacks for any
     * other cityId are treated as not matching.
     */
    private var mCurrentShowCity: DBMenuCity? = null
    /**
     * Last weather drawn; it is cleared when the city changes, and a failed fetch leaves the
     * previous value in place.
     */
    private var mWeatherObject: WeatherObject? = null
    /**
     * Created in onViewInitialized and filled only by refreshAqiRecyclerView.
     */
    private var mWeatherAqiAdapter: WeatherAqiAdapter? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAirQualityBinding {
        return FragmentAirQualityBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onViewInitialized(view: View) {
        // Returns to the home tab, but only when the hosting context implements
        // HomeFragController; otherwise the click does nothing.
        binding.airQualityBackView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                val activity = context
                if (activity is HomeFragController) {
                    activity.switchTab("tab_home", null)
                }
            }
        })

        CardFonts.typeface.let {
            binding.airQualityMainPollutantTitleView.typeface = it
            binding.aqiQualityHourlyTrendTitleView.typeface = it
            binding.aqiQualityDailyTrendTitleView.typeface = it
        }

        mWeatherAqiAdapter = WeatherAqiAdapter(requireActivity())
        // Six-column vertical grid for the pollutant cells; up to six items are built, so they fit
        // in one row.
        binding.airQualityRecyclerView.layoutManager =
            GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false)
        binding.airQualityRecyclerView.addItemDecoration(AqiItemDecoration())
        binding.airQualityRecyclerView.adapter = mWeatherAqiAdapter

        // The retry click is routed through MultiClickListener with kind 5, which ends in the
        // companion's invokeRetryClick.
        binding.airQualityRetryButton.setOnClickListener(MultiClickListener(this, 5))

        binding.aqiQualityRankDescView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                val activity = getContext()
                // The city is read at click time, so the rank screen gets the city shown now; a
                // null name or id is sent as an empty string.
                val leaderName = mCurrentShowCity?.leaderName
                val cityId = mCurrentShowCity?.cityId
                if (activity != null) {
                    activity.startActivity(Intent(activity, AqiRankActivity::class.java).apply {
                        putExtra("AQI_LEADER_NAME", leaderName ?: "")
                        putExtra("", cityId ?: "")
                    })
                }
            }
        })

        // Tapping the AQI dial opens the explanation screen; a detached fragment (null context)
        // ignores the tap.
        binding.airQualityCircleView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                val activity = getContext()
                if (activity != null) {
                    activity.startActivity(Intent(activity, AqiExplainActivity::class.java))
                }
            }
        })

        // init view for advertise
        startRequestAdvertise()
    }

    override fun provideStatusBarView(): View {
        return binding.airQualityStatusView
    }

    /**
     * Runs on every show, so it must cope with a new city, the same city, or a location city that
     * is always treated as new.
     */
    override fun onVisibleToUser() {
        // 当前 Fragment 没有 attach 到 Activity 上不处理
        if (!isAdded) {
            // Without an attached activity the binding and CityManager results are not used, so
            // nothing is drawn.
            return
        }
        // 获取向用户展示的城市
        val showingCity = CityManager.getCurrentCity()
        if (null == showingCity) {
            showEmptyView()
            return
        }

        // Captured before the city-change reset, so the loading layout appears only when no
        // weather at all was held; after a city switch the old content stays until the posted
        // redraw or fetch result arrives.
        val oldWeather = mWeatherObject
        val cityChanged = currentShowCityChanged(showingCity)
        if (cityChanged) {
            // The listener is moved to the new city before mCurrentShowCity changes, so results
            // for the new cityId reach onRequestWeatherComplete.
            reRegisterWeatherDataChangedListener(showingCity)
            mCurrentShowCity = showingCity
            mWeatherObject = null
        }

        refreshAirQualityTitleView()

        if (null == oldWeather) {
            showLoadingView()
        }

        // Cached weather is read synchronously; a fetch is queued only when no cache exists or it
        // has expired, otherwise the cache is drawn.
        mWeatherObject = WeatherDataManager.loadWeather(mCurrentShowCity?.cityId)
        if (null == mWeatherObject || WeatherDataManager.isWeatherExpired(mCurrentShowCity?.cityId)) {
            postRunnable { startRequestWeatherData() }
        } else {
            postRunnable { refreshAllView() }
        }
        // Each time the page is shown it starts at the top, and ads resume after the content work
        // is queued.
        scrollToTopPosition()
        resumeAdvertise()
    }

    override fun onHiddenToUser() {
        // Pausing is the only work when hidden; data state is kept for the next onVisibleToUser.
        pauseAdvertise()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed here so fetch results no longer reach a fragment whose binding
        // is gone.
        WeatherDataManager.removeListener(mOnCityDataChangedListener)
        destroyAdvertise()
    }

    /**
     * Starts a fetch for the current city; the result arrives asynchronously through
     * mOnCityDataChangedListener, not as a return value.
     */
    private fun startRequestWeatherData() {
        // With no current city there is nothing to query, so the empty layout is shown and the
        // method returns early.
        val cityWrapper = CityQuery(mCurrentShowCity ?: run {
            showEmptyView()
            return
        })
        WeatherDataManager.fetchWeather(cityWrapper)
    }

    private fun refreshAirQualityTitleView() {
        val city = mCurrentShowCity ?: return
        // The location icon and the street suffix are used only for the device-location city;
        // other cities show the city name alone.
        binding.airQualityTitleIvLoc.visibility = if (city.isLocation) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.airQualityTitleView.text = if (city.isLocation) {
            // A location city with a street shows "cityName streetName" separated by one space; a
            // null or empty street falls back to the city name.
            if (city.streetName.isNullOrEmpty()) {
                city.cityName.toString()
            } else {
                "${city.cityName} ${city.streetName}"
            }
        } else {
            city.cityName.toString()
        }
    }

    @SuppressLint("")
    private fun refreshAirCircleView() {
        val weatherObject = mWeatherObject ?: return

        // A missing or unparsable AQI is drawn as 0, which also lands in level 1 below.
        binding.airQualityCircleView.setAirQuality(
            AppUtils.parseDoubleToIntOrDefault(weatherObject.airQuality?.aqiBase?.aqi, 0)
        )
        // With no publish time the current clock time is formatted in its place.
        val publishTime = WidgetHelper.formatDate(
            weatherObject.airQuality?.publishTime ?: System.currentTimeMillis(), ""
        )
        binding.airQualityPublishTimeView.text = if (null == publishTime) {
            ""
        } else {
            publishTime + ""
        }

        // 按 AQI 数值划分六个等级给出出行建议
        val aqiValue = AppUtils.parseDoubleToIntOrDefault(weatherObject.airQuality?.aqiBase?.aqi, 0)
        // Upper bounds are inclusive: AQI 50 is level 1, 120 is level 3, 300 is level 5 and 301 or
        // more is level 6.
        val aqiLevel = when {
            aqiValue <= 50 -> 1
            aqiValue <= 100 -> 2
            aqiValue <= 150 -> 3
            aqiValue <= 200 -> 4
            aqiValue <= 300 -> 5
            else -> 6
        }
        // Each of the six levels maps to one fixed advice string.
        binding.airQualitySuggestTipsView.text = when (aqiLevel) {
            1 -> "\u7a7a\u6c14\u6e05\u65b0\uff0c\u6253\u5f00\u7a97\u547c\u5438\u4e0b\u6e05\u65b0\u7a7a\u6c14\u3002"
            2 -> "\u7a7a\u6c14\u4e0d\u9519\uff0c\u5065\u5eb7\u4eba\u7fa4\u53ef\u653e\u5fc3\u5916\u51fa\uff0c\u5f02\u5e38\u654f\u611f\u4eba\u7fa4\u9002\u5f53\u9632\u62a4\u3002"
            3 -> "\u7a7a\u6c14\u4e00\u822c\uff0c\u513f\u7ae5\u3001\u8001\u5e74\u4eba\u53ca\u5fc3\u810f\u75c5\u3001\u547c\u5438\u75be\u75c5\u60a3\u8005\u4f1a\u611f\u5230\u8f7b\u5fae\u4e0d\u9002\uff01"
            4 -> "\u513f\u7ae5\u3001\u8001\u5e74\u4eba\u53ca\u5fc3\u810f\u75c5\u3001\u547c\u5438\u75be\u75c5\u60a3\u8005\u907f\u514d\u9ad8\u5f3a\u5ea6\u6237\u5916\u8fd0\u52a8\uff01"
            5 -> "\u513f\u7ae5\u3001\u8001\u5e74\u4eba\u53ca\u5fc3\u810f\u75c5\u3001\u547c\u5438\u75be\u75c5\u60a3\u8005\u5e94\u505c\u7559\u5ba4\u5185\uff0c\u5065\u5eb7\u4eba\u7fa4\u51cf\u5c11\u6237\u5916\u8fd0\u52a8\uff01"
            else -> "\u7a7a\u6c14\u8d28\u91cf\u5dee\uff0c\u8bf7\u51cf\u5c11\u6237\u5916\u8fd0\u52a8\uff0c\u5916\u51fa\u9700\u505a\u597d\u9632\u62a4\u5de5\u4f5c\uff01"
        }

        // The rank line is shown only when a rank percent exists; the let block yields Unit, so
        // the run branch fires only when percent is null and hides the view.
        weatherObject.airQuality?.aqiRank?.percent?.let {
            binding.aqiQualityRankDescView.visibility = View.VISIBLE
            binding.aqiQualityRankDescView.text =
                "" + it + "%\u57ce\u5e02\uff0c\u770b\u6211\u7684\u57ce\u5e02\u6392\u7b2c\u51e0\uff1f"
        } ?: kotlin.run {
            binding.aqiQualityRankDescView.visibility = View.GONE
        }
    }

    /**
     * Builds grid items in the fixed order PM2.5, PM10, SO2, NO2, CO, O3; a pollutant whose field
     * is null is left out, so the grid can have zero to six cells.
     */
    private fun refreshAqiRecyclerView() {
        val aqi = mWeatherObject?.airQuality?.aqiBase ?: return

        val dataList = ArrayList<WeatherAqiAdapter.AqiItem>()
        aqi.pm25?.let {
            val item = WeatherAqiAdapter.AqiItem()
            item.name = ""
            // The shown value is the integer part of the reading (0 if unparsable), while the
            // level uses the float, so 35.6 displays as 35 yet is level 2 (above 35.0).
            item.value = AppUtils.parseDoubleToIntOrDefault(it, 0).toString()
            val density = AppUtils.parseFloatSafe(it)
            // PM2.5 bands, upper bounds inclusive: 80 falls past 75 and within 115, giving level
            // 3.
            val level = when {
                density <= 35.0f -> 1
                density <= 75.0f -> 2
                density <= 115.0f -> 3
                density <= 150.0f -> 4
                density <= 250.0f -> 5
                else -> 6
            }
            item.color = when (level) {
                1 -> Color.parseColor("")
                2 -> Color.parseColor("")
                3 -> Color.parseColor("")
                4 -> Color.parseColor("")
                5 -> Color.parseColor("")
                else -> Color.parseColor("")
            }
            dataList.add(item)
        }
        aqi.pm10?.let {
            val item = WeatherAqiAdapter.AqiItem()
            item.name = ""
            item.value = AppUtils.parseDoubleToIntOrDefault(it, 0).toString()
            val density = AppUtils.parseFloatSafe(it)
            // PM10 uses its own wider bands: 160 exceeds 150, so it is level 3.
            val level = when {
                density <= 50.0f -> 1
                density <= 150.0f -> 2
                density <= 250.0f -> 3
                density <= 350.0f -> 4
                density <= 420.0f -> 5
                else -> 6
            }
            item.color = when (level) {
                1 -> Color.parseColor("")
                2 -> Color.parseColor("")
                3 -> Color.parseColor("")
                4 -> Color.parseColor("")
                5 -> Color.parseColor("")
                else -> Color.parseColor("")
            }
            dataList.add(item)
        }
        aqi.so2?.let {
            val item = WeatherAqiAdapter.AqiItem()
            item.name = ""
            item.value = AppUtils.parseDoubleToIntOrDefault(it, 0).toString()
            val density = AppUtils.parseFloatSafe(it)
            // SO2 bands: 600 exceeds 500 but not 650, so it is level 3.
            val level = when {
                density <= 150.0f -> 1
                density <= 500.0f -> 2
                density <= 650.0f -> 3
                density <= 800.0f -> 4
                density <= 1600.0f -> 5
                else -> 6
            }
            item.color = when (level) {
                1 -> Color.parseColor("")
                2 -> Color.parseColor("")
                3 -> Color.parseColor("")
                4 -> Color.parseColor("")
                5 -> Color.parseColor("")
                else -> Color.parseColor("")
            }
            dataList.add(item)
        }
        aqi.no2?.let {
            val item = WeatherAqiAdapter.AqiItem()
            item.name = ""
            item.value = AppUtils.parseDoubleToIntOrDefault(it, 0).toString()
            val density = AppUtils.parseFloatSafe(it)
            // NO2 bands: 250 exceeds 200 but not 700, so it is level 3.
            val level = when {
                density <= 100.0f -> 1
                density <= 200.0f -> 2
                density <= 700.0f -> 3
                density <= 1200.0f -> 4
                density <= 2340.0f -> 5
                else -> 6
            }
            item.color = when (level) {
                1 -> Color.parseColor("")
                2 -> Color.parseColor("")
                3 -> Color.parseColor("")
                4 -> Color.parseColor("")
                5 -> Color.parseColor("")
                else -> Color.parseColor("")
            }
            dataList.add(item)
        }
        aqi.co?.let {
            val item = WeatherAqiAdapter.AqiItem()
            item.name = ""
            // CO is displayed as the reading times 1000, truncated to an integer: 1.2 shows as
            // 1200, while its level still uses the raw 1.2, which is level 1 (within 5.0).
            item.value = (AppUtils.parseFloatSafe(it) * 1000).toInt().toString()
            val density = AppUtils.parseFloatSafe(it)
            val level = when {
                density <= 5.0f -> 1
                density <= 10.0f -> 2
                density <= 35.0f -> 3
                density <= 60.0f -> 4
                density <= 90.0f -> 5
                else -> 6
            }
            item.color = when (level) {
                1 -> Color.parseColor("")
                2 -> Color.parseColor("")
                3 -> Color.parseColor("")
                4 -> Color.parseColor("")
                5 -> Color.parseColor("")
                else -> Color.parseColor("")
            }
            dataList.add(item)
        }
        aqi.o3?.let {
            val item = WeatherAqiAdapter.AqiItem()
            item.name = ""
            item.value = AppUtils.parseDoubleToIntOrDefault(it, 0).toString()
            val density = AppUtils.parseFloatSafe(it)
            // O3 bands: 180 exceeds 160 but not 200, so it is level 2.
            val level = when {
                density <= 160.0f -> 1
                density <= 200.0f -> 2
                density <= 300.0f -> 3
                density <= 400.0f -> 4
                density <= 800.0f -> 5
                else -> 6
            }
            item.color = when (level) {
                1 -> Color.parseColor("")
                2 -> Color.parseColor("")
                3 -> Color.parseColor("")
                4 -> Color.parseColor("")
                5 -> Color.parseColor("")
                else -> Color.parseColor("")
            }
            dataList.add(item)
        }

        // With no pollutant fields the title and grid are hidden and the adapter keeps whatever it
        // held before.
        if (dataList.isEmpty()) {
            binding.airQualityMainPollutantTitle.visibility = View.GONE
            binding.airQualityRecyclerView.visibility = View.GONE
        } else {
            binding.airQualityMainPollutantTitle.visibility = View.VISIBLE
            binding.airQualityRecyclerView.visibility = View.VISIBLE
            mWeatherAqiAdapter?.setData(dataList)
        }
    }

    private fun refreshFifteenDaysAqiView() {
        val weatherObject = mWeatherObject ?: return
        // The daily chart gets null when there are no daily entries; what the chart then draws is
        // up to setWeatherAqiData.
        binding.airQualityDailyTrendView.setWeatherAqiData(getAqiListFromDaily(weatherObject.dailyWeathers))
    }

    private fun refreshTwentyFourHoursAqiView() {
        val weatherObject = mWeatherObject ?: return
        // Hourly chart counterpart of the daily one; points are built by getAqiListFromHourly.
        binding.airQualityHourlyTrendView.setWeatherAqiData(getAqiListFromHourly(weatherObject.hourWeathers))
    }

    private fun reRegisterWeatherDataChangedListener(city: DBMenuCity?) {
        // Removing first keeps this fragment registered for at most one city at a time; with a
        // null or empty cityId no listener is added, so fetch results for that city never arrive
        // here.
        WeatherDataManager.removeListener(mOnCityDataChangedListener)
        if (!city?.cityId.isNullOrEmpty()) {
            WeatherDataManager.addListener(city?.cityId, mOnCityDataChangedListener)
        }
    }

    private fun currentShowCityChanged(showingCity: DBMenuCity): Boolean {
        // 首次显示、定位城市或城市变化时都视为已变化
        return mCurrentShowCity == null || showingCity.isLocation ||
                mCurrentShowCity?.cityId != showingCity.cityId
    }

    private fun resumeAdvertise() {
        if (!isAdded) return
        // Resume and pause check the same preference keys as startRequestAdvertise, so only ad
        // views that were requested get resumed.
        if (PreferenceHelper.BooleanPrefs.getBoolean("enable_advertise_aqi_pollute_key", false)) {
            binding.aqiAdContainer.resumeAdvertise()
        }
        if (PreferenceHelper.BooleanPrefs.getBoolean("enable_advertise_aqi_bottom_key", false)) {
            binding.aqiAdBottom.resumeAdvertise()
        }
    }

    private fun pauseAdvertise() {
        if (!isAdded) return
        if (PreferenceHelper.BooleanPrefs.getBoolean("enable_advertise_aqi_pollute_key", false)) {
            binding.aqiAdContainer.pauseAdvertise()
        }
        if (PreferenceHelper.BooleanPrefs.getBoolean("enable_advertise_aqi_bottom_key", false)) {
            binding.aqiAdBottom.pauseAdvertise()
        }
    }

    private fun destroyAdvertise() {
        if (!isAdded) return
        // Destroy is not gated by the preferences; both ad views get the call whether or not they
        // were requested.
        binding.aqiAdContainer.destroyAdvertise()
        binding.aqiAdBottom.destroyAdvertise()
    }

    private fun startRequestAdvertise() {
        if (!isAdded) return
        // When an ad preference is off (default false), that container is hidden and no request is
        // made.
        if (PreferenceHelper.BooleanPrefs.getBoolean("enable_advertise_aqi_pollute_key", false)) {
            binding.aqiAdContainer.requestAdvertise()
        } else {
            binding.aqiAdContainer.visibility = View.GONE
        }
        if (PreferenceHelper.BooleanPrefs.getBoolean("enable_advertise_aqi_bottom_key", false)) {
            binding.aqiAdBottom.requestAdvertise()
        } else {
            binding.aqiAdBottom.visibility = View.GONE
        }
    }

    /**
     * Returns null for a null or empty list, but an empty list when every entry is filtered out.
     */
    private fun getAqiListFromDaily(list: List<DailyWeather>?): List<AqiPoint>? {
        if (null == list || list.isEmpty()) {
            return null
        }

        val returnList: MutableList<AqiPoint> = ArrayList()
        val nowMillis = System.currentTimeMillis()
        for (weather in list) {
            // 过滤掉昨天之前的数据
            if (WidgetHelper.daysBetween(nowMillis, weather.timeMillis) < -1) {
                continue
            }
            val aqiPoint = AqiPoint().apply {
                // An unparsable daily AQI becomes 0 on the chart.
                aqi = AppUtils.parseDoubleToIntOrDefault(weather.aqi, 0)
                time = weather.timeMillis
            }
            returnList.add(aqiPoint)
        }
        return returnList
    }

    private fun getAqiListFromHourly(list: List<HourWeather>?): List<AqiPoint>? {
        if (null == list || list.isEmpty()) {
            return null
        }

        val returnList: MutableList<AqiPoint> = ArrayList()
        val nowMillis = System.currentTimeMillis()
        var i = 0
        // Stops once 49 points are collected, even if more entries remain.
        while (i < list.size && returnList.size < 49) {
            val weather = list[i]
            // The index advances before the filter check, so a skipped entry does not stall the
            // loop.
            i++

            // 过滤掉上一个小时之前的数据
            val hoursBetween = WidgetHelper.hoursBetween(nowMillis, weather.timeMillis)
            // Entries with hoursBetween below -1 are dropped, keeping the previous hour onward: -1
            // stays, -2 goes.
            if (hoursBetween < -1) {
                continue
            }

            val aqiPoint = AqiPoint().apply {
                // The hour that matches now (hoursBetween 0) takes the live AQI used by the dial,
                // so chart and dial agree; other hours use their own forecast AQI.
                aqi = if (hoursBetween == 0L) {
                    AppUtils.parseDoubleToIntOrDefault(mWeatherObject?.airQuality?.aqiBase?.aqi, 0)
                } else {
                    AppUtils.parseDoubleToIntOrDefault(weather.aqi, 0)
                }
                time = weather.timeMillis
            }
            returnList.add(aqiPoint)
        }
        return returnList
    }

    /**
     * Success and failure both go to one handler; a failure passes null weather so the handler can
     * fall back to what it already holds.
     */
    private val mOnCityDataChangedListener: WeatherLoader.WeatherListener =
        object : WeatherLoader.WeatherListener {
            override fun onWeatherLoaded(cityId: String?, weatherObject: WeatherObject) {
                onRequestWeatherComplete(cityId, weatherObject)
            }

            override fun onWeatherFailed(cityId: String?) {
                onRequestWeatherComplete(cityId, null)
            }
        }

    private fun onRequestWeatherComplete(cityId: String?, weatherObject: WeatherObject?) {
        // A result whose cityId differs from the shown city switches to the empty layout instead
        // of drawing the data.
        if (mCurrentShowCity?.cityId != cityId) {
            showEmptyView()
            return
        }

        // A null result keeps the earlier weather, so a failed refresh still shows old data; only
        // when none was held does the empty layout appear.
        mWeatherObject = weatherObject ?: mWeatherObject
        if (null == mWeatherObject) {
            showEmptyView()
        } else {
            refreshAllView()
        }
    }

    private fun refreshAllView() {
        // The content layout is made visible first; each refresh after it returns on its own when
        // its data is missing.
        showContentView()
        refreshAirCircleView()
        refreshAqiRecyclerView()
        refreshFifteenDaysAqiView()
        refreshTwentyFourHoursAqiView()
    }

    private fun showContentView() {
        // The three show* methods each leave exactly one of content, empty and loading visible.
        binding.airQualityContentLayout.visibility = View.VISIBLE
        binding.airQualityEmptyLayout.visibility = View.GONE
        binding.airQualityLoadingLayout.visibility = View.GONE
    }

    private fun showEmptyView() {
        binding.airQualityContentLayout.visibility = View.GONE
        binding.airQualityEmptyLayout.visibility = View.VISIBLE
        binding.airQualityLoadingLayout.visibility = View.GONE
    }

    private fun showLoadingView() {
        binding.airQualityContentLayout.visibility = View.GONE
        binding.airQualityEmptyLayout.visibility = View.GONE
        binding.airQualityLoadingLayout.visibility = View.VISIBLE
    }

    private fun scrollToTopPosition() {
        // Scrolls the content layout back to its origin; it is called on every show from
        // onVisibleToUser.
        binding.airQualityContentLayout.scrollTo(0, 0)
    }
}

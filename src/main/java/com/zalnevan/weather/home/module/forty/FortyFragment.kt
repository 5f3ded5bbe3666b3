/*
 * Shows a forty-day weather calendar for the current city: a paged grid of weeks, a detail card
 * for the chosen day, temperature and rain trend cards, a live index panel and two advert slots.
 * Each time the fragment becomes visible it finds the current city and re-registers a weather
 * listener. It then reads a pending jump time, starts a lunar request if one is still needed, and
 * either shows cached weather or fetches fresh data. The weather listener, the lunar callback and
 * the cache path all end in refreshAllView. That method rebuilds the pager from the merged daily
 * and forty-day lists, then redraws every card from mCurrentSelected, the selected day that all
 * the views share. The pager's day listener replaces that selection and redraws only the date
 * line, the detail card and the live index.
 */
package com.zalnevan.weather.home.module.forty

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import city.CityManager
import com.bumptech.glide.e_2
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.FragmentFortyWeatherBinding
import com.zalnevan.weather.home.HomeBaseFragment
import com.zalnevan.weather.home.HomeFragController
import com.zalnevan.weather.home.module.forty.adapter.FortyLifeIndexAdapter
import com.zalnevan.weather.home.module.forty.objects.DrawDayItem
import com.zalnevan.weather.home.module.forty.objects.DrawWeekItem
import com.zalnevan.weather.home.module.forty.widget.FortyForecastRainView
import com.zalnevan.weather.home.module.forty.widget.FortyForecastTempView
import com.zalnevan.weather.module.weather.CityQuery
import com.zalnevan.weather.module.weather.WeatherDataManager
import com.zalnevan.weather.module.weather.WeatherLoader
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.objects.weather.LiveIndex
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject
import com.dordenia.common.utils.CollectionUtils
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.database.core.model.DBMenuCity
import app.common.WidgetHelper
import app.event.AppEventBus
import cardfonts.CardFonts
import app.ui.callbacks.RunnableTask
import app.ui.click.DebouncedClickListener
import app.logger.Logger
import lunarinfo.LunarInfoLoader
import app.preference.PreferenceHelper
import aqi.AqiLevelHelper
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import resources.ResourceUtils
import listener.DrawDayListener
import app.util.AppUtils
import java.util.ArrayList
import java.util.Calendar

/**************************************************
 * 说明：40天天气
 **************************************************/
class FortyFragment : HomeBaseFragment<FragmentFortyWeatherBinding>() {
    companion object {
        private const val EXTRA_SET_SHOW_POSITION_TIME = "extra_set_show_position_time"

        @JvmStatic
        fun generateJumpBundle(timeMills: Long): Bundle {
            val result = Bundle()
            result.putLong(EXTRA_SET_SHOW_POSITION_TIME, timeMills)
            return result
        }
    }

    /** 星期表头高度 */
    private var mWeekHeadHeight = 0f

    /** 星期视图高度 */
    private var mWeekViewHeight = 0f

    /** 指示条高度 */
    private var mWeekIndicatorHeight = 0f

    /** 当前显示的城市 */
    private var mCurrentShowCity: DBMenuCity? = null

    /** 城市的天气数据 */
    private var mWeatherObject: WeatherObject? = null

    /** 需要跳转到的时间点 */
    private var mJumpToTime: Long = -1L
    /** 当前的选择 */
    private var mCurrentSelected: DrawDayItem? = null

    /**
     * Hides the month indicator once the content has scrolled past about two week rows plus the
     * indicator height. For example, with a week view of 60 and an indicator of 30, the indicator
     * hides from scrollY 149 onward and shows again below that.
     */
    private val mScrollChangeListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        if (scrollY - mWeekIndicatorHeight >= mWeekViewHeight * 2f - 1) {
            binding.fortyWeatherCalendarIndicator.visibility = View.INVISIBLE
        } else {
            binding.fortyWeatherCalendarIndicator.visibility = View.VISIBLE
        }
    }

    /** 是否正在请求农历信息 */
    private var mRequestingLunarInfo = false
    /** 是否已经请求成功过 */
    private var mRequestingSuccess = false

    /**
     * Success and failure both end in onRequestWeatherComplete. A failure passes null, so any
     * weather object already held stays in use.
     */
    private val mOnCityDataChangedListener: WeatherLoader.WeatherListener = object : WeatherLoader.WeatherListener {
        override fun onWeatherFailed(cityId: String?) {
            onRequestWeatherComplete(cityId, null)
        }

        override fun onWeatherLoaded(cityId: String?, weatherObject: WeatherObject) {
            onRequestWeatherComplete(cityId, weatherObject)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentFortyWeatherBinding {
        return FragmentFortyWeatherBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Reads the calendar dimensions used by the scroll listener, then wires every click, page and
     * selection callback once, before any data is shown.
     */
    override fun onViewInitialized(view: View) {
        mWeekViewHeight = ResourceUtils.getDimension(R.dimen.forty_week_view_default_height)
        mWeekHeadHeight = ResourceUtils.getDimension(R.dimen.forty_week_header_view_height)
        mWeekIndicatorHeight = ResourceUtils.getDimension(R.dimen.forty_month_date_indicator_height)

        binding.fortyWeatherBackView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Only a host that implements HomeFragController can switch back to the home tab;
                // in any other host the back button does nothing.
                if (context is HomeFragController) {
                    (context as HomeFragController).changeFragment("tab_home", null)
                }
            }
        })
        binding.fortyWeatherEmptyLayout.networkErrorRetryView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Retry asks for fresh data for the city already shown; the result comes back
                // through the registered weather listener.
                startRequestWeatherData()
            }
        })
        binding.fortyWeatherCalendarViewPager.setSelectedListener(object : DrawDayListener {
            override fun onDaySelected(item: DrawDayItem?) {
                // A tapped day becomes the new selection. Only the date line, the detail card and
                // the live index are redrawn, and the pager is not rebuilt.
                refreshViewWithSelected(item)
            }
        })
        binding.fortyWeatherCalendarViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The arrow states follow the page just selected, whether the user swiped or
                // tapped an arrow.
                refreshFortyIndicatorView(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.fortyWeatherIndicatorPrevView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val current = binding.fortyWeatherCalendarViewPager.currentItem
                // There is no lower bound here, because ViewPager clamps a negative item to the
                // first page and the previous arrow is disabled on page 0.
                binding.fortyWeatherCalendarViewPager.currentItem = current - 1
            }
        })
        binding.fortyWeatherIndicatorNextView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                var next = binding.fortyWeatherCalendarViewPager.currentItem + 1
                val maxNext = binding.fortyWeatherCalendarViewPager.pageShowCount
                // Clamps to pageShowCount, the number of pages filled with data by
                // refreshFortyViewPager. With 3 pages, tapping next on page 2 stays on page 2.
                if (next >= maxNext) {
                    next = maxNext - 1
                }
                binding.fortyWeatherCalendarViewPager.currentItem = next
            }
        })
        binding.fortyWeatherCalendarIndicator.setViewPager(binding.fortyWeatherCalendarViewPager)
        binding.fortyWeatherContentLayout.setOnScrollChangeListener(mScrollChangeListener)
        binding.fortyFragWeatherForecastTempView.setOnTempWeatherListener(object :
            FortyForecastTempView.TempWeatherListener {
            override fun onTempClick() {
                // A failed launch is logged instead of crashing the click handler; the rain card
                // below does the same.
                try {
                    val intent = Intent(activity, TempTrendActivity::class.java)
                    ActivityUtils.startActivitySafely(activity, intent)
                } catch (e: Throwable) {
                    Logger.errorWithTag("Utils.runSafety", e)
                }
            }
        })
        binding.fortyFragWeatherForecastRainView.setOnRainWeatherListener(object :
            FortyForecastRainView.RainWeatherListener {
            override fun onRainClick() {
                try {
                    val intent = Intent(activity, RainSnowActivity::class.java)
                    ActivityUtils.startActivitySafely(activity, intent)
                } catch (e: Throwable) {
                    Logger.errorWithTag("Utils.runSafety", e)
                }
            }
        })
    }

    override fun onVisibleToUser() {
        if (!isAdded) return

        // With no current city nothing can be loaded, so the empty layout is shown and no listener
        // is registered and no request is made.
        val showCity = CityManager.getCurrentCity()
        if (showCity == null) {
            showEmptyView()
            return
        }

        // Taken before a city change clears mWeatherObject. The loading layout therefore appears
        // only when the fragment had no weather at all on entry, not when it switches from one
        // loaded city to another.
        val firstRefresh = mWeatherObject == null
        // A location city always counts as changed, so its listener and data are reset on every
        // visit. The selected day is cleared only when the city id really differs.
        val cityChanged = currentShowCityChanged(showCity)
        val cityIdChanged = currentShowCityIdChanged(showCity)
        if (cityChanged) {
            reRegisterWeatherDataChangedListener(showCity)
            mCurrentShowCity = showCity
            binding.fortyWeatherLiveIndexView.currentCity = showCity
            mWeatherObject = null
            if (cityIdChanged) {
                mCurrentSelected = null
            }
        }
        refreshFortyWeatherTitleView()
        // 分析当前跳转到的时间位置
        analyseCurrentPosition()
        // 请求农历数据
        requestLunarInformation()

        if (firstRefresh) {
            showLoadingView()
        }
        // An expired cache is still stored in mWeatherObject, so if the posted fetch fails,
        // onRequestWeatherComplete falls back to this stale data instead of the empty layout.
        val weatherObject = WeatherDataManager.loadWeather(mCurrentShowCity?.cityId)
        mWeatherObject = weatherObject

        if (weatherObject == null || WeatherDataManager.isWeatherExpired(mCurrentShowCity?.cityId)) {
            // Posted so the fetch or redraw runs after the current visibility pass has set up the
            // city and the jump time.
            postRunnable(Runnable {
                startRequestWeatherData()
            })
        } else {
            postRunnable(Runnable {
                refreshAllView()
            })
        }
        // Every visit starts at the top; a jump from arguments also posts its own scroll to y 0.
        scrollToTopPosition()
    }

    override fun onHiddenToUser() {
        // Pauses only the advert slots whose preference flag is on.
        pauseAdvertise()
    }

    override fun onRegisterEvents() {
        // A completed lunar request only asks each calendar page adapter to redraw; the weeks and
        // the selection are not rebuilt.
        AppEventBus.subscribe(this, LunarInfoRequestComplete::class.java) {
            onRegisterEventsLambda(it)
        }
    }

    override fun provideStatusBarView(): View {
        return binding.fortyWeatherStatusView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the weather listener so late results no longer reach this fragment after it
        // is destroyed.
        WeatherDataManager.removeListener(mOnCityDataChangedListener)
        destroyAdvertise()
    }

    /**
     * 外层调用，销毁广告
     */
    fun destroyAdvertise() {
        // Returns early when the fragment is not attached, so the binding is not touched then.
        if (!isAdded) return

        binding.fortyWeatherNormalAdvertiseView.destroyAdvertise()
        binding.fortyWeatherVideoAdvertiseView.destroyAdvertise()
    }

    /**
     * 加载广告
     */
    private fun requestAdvertiseView() {
        if (!isAdded) return

        // Both flags default to false, so a slot is requested only after it has been enabled in
        // preferences.
        val middle = PreferenceHelper.getBoolean("enable_advertise_forty_middle_key", false)
        if (middle) {
            binding.fortyWeatherNormalAdvertiseView.requestAdvertise()
        }
        val bottom = PreferenceHelper.getBoolean("enable_advertise_forty_bottom_key", false)
        if (bottom) {
            binding.fortyWeatherVideoAdvertiseView.requestAdvertise()
        }
    }

    /**
     * 页面隐藏时暂停广告
     */
    private fun pauseAdvertise() {
        if (!isAdded) return

        val middle = PreferenceHelper.getBoolean("enable_advertise_forty_middle_key", false)
        if (middle) {
            binding.fortyWeatherNormalAdvertiseView.pauseAdvertise()
        }
        val bottom = PreferenceHelper.getBoolean("enable_advertise_forty_bottom_key", false)
        if (bottom) {
            binding.fortyWeatherVideoAdvertiseView.pauseAdvertise()
        }
    }

    private fun requestLunarInformation() {
        // Allows one request in flight at a time and stops for good after the first success. A
        // failure clears only the in-flight flag, so the next visit tries again.
        if (!mRequestingLunarInfo && !mRequestingSuccess) {
            val cal = Calendar.getInstance()
            // The request starts two days before today; on the 10th of a month it asks from the
            // 8th.
            cal.add(Calendar.DAY_OF_YEAR, -2)

            mRequestingLunarInfo = true
            LunarInfoLoader.requestLunarInfo(cal.timeInMillis, object : LunarInfoLoader.LunarCallback {
                override fun onResult(success: Boolean) {
                    mRequestingLunarInfo = false
                    if (success) {
                        mRequestingSuccess = success
                    }
                    // The whole screen is redrawn whatever the outcome, so the calendar pages can
                    // pick up any lunar text that arrived.
                    postRunnable(Runnable { refreshAllView() })
                }
            })
        }
    }

    /**
     * The loading, content and empty layouts exclude each other: each of these three helpers shows
     * one of them and hides the other two.
     */
    private fun showLoadingView() {
        binding.fortyWeatherLoadingLayout.visibility = View.VISIBLE
        binding.fortyWeatherContentLayout.visibility = View.GONE
        binding.fortyWeatherEmptyLayout.root.visibility = View.GONE
    }

    private fun showEmptyView() {
        binding.fortyWeatherLoadingLayout.visibility = View.GONE
        binding.fortyWeatherContentLayout.visibility = View.GONE
        binding.fortyWeatherEmptyLayout.root.visibility = View.VISIBLE
    }

    private fun showContentView() {
        binding.fortyWeatherLoadingLayout.visibility = View.GONE
        binding.fortyWeatherContentLayout.visibility = View.VISIBLE
        binding.fortyWeatherEmptyLayout.root.visibility = View.GONE
    }

    private fun refreshAllView() {
        // The order matters. The pager is rebuilt first because that step settles
        // mCurrentSelected, which the indicator date, the detail card and the live index then
        // read.
        showContentView()
        refreshFortyViewPager()
        // 根据ViewPager当前选择位置刷新指示器视图
        refreshFortyIndicatorView(null)
        // 刷新Indicator的月份日期
        refreshFortyIndicatorDateView()
        // 刷新40天天气详情卡片
        refreshFortyDetailCard()
        // 刷新未来趋势视图
        refreshFortyTempView()
        // 刷新未来降水视图
        refreshFortyRainView()
        // 刷新选中日期的农历和生活指数
        refreshFortyLiveIndexView()
        // 加载广告
        requestAdvertiseView()
    }

    /**
     * 跳转的位置
     */
    private fun analyseCurrentPosition() {
        // Arguments passed by a fragment switch win; the fragment's own arguments are used only
        // when none were passed.
        mChangeFragmentArgs = mChangeFragmentArgs ?: arguments
        val intent = mChangeFragmentArgs
        if (intent != null) {
            mJumpToTime = intent.getLong(EXTRA_SET_SHOW_POSITION_TIME, -1L)
            // The key is removed so that reading the same bundle again yields -1 and the jump is
            // not replayed on the next visit.
            intent.remove(EXTRA_SET_SHOW_POSITION_TIME) // 跳转后及时清除
            postRunnable(Runnable {
                // Posted so the content scrolls back to the top after the rebuilt views are laid
                // out.
                scrollToSpecificPosition(0)
            })
        } else {
            // 如果为空使用当前选中的时间
            if (mCurrentSelected == null || mCurrentSelected!!.isEmpty) return
            // Without arguments, a valid current selection becomes the jump time, so the rebuilt
            // pager lands on the same date again.
            mCurrentSelected?.calendar?.let { mJumpToTime = it.timeInMillis }
        }
    }

    /**
     * 从给定的日期组中找到指定日期所在的DrawDayItem
     */
    private fun getSelectItemWithTime(timeMills: Long, weeks: List<DrawWeekItem>?): DrawDayItem? {
        // Returns null for null or empty weeks, or for a date outside the week rows. The caller
        // then falls back to the first real forecast day.
        if (weeks == null || weeks.isEmpty()) return null

        // 以第一周的第一天为起点，按相差天数计算所在的周和周内的位置
        var startTime = weeks.firstOrNull()?.getFirstDay()?.calendar
        if (startTime == null) {
            // Used when the first cell has no calendar; the start of the current week then serves
            // as the origin.
            startTime = WidgetHelper.startOfWeek(System.currentTimeMillis(), 1)
        }

        val jump = Calendar.getInstance()
        jump.timeInMillis = timeMills
        val days = WidgetHelper.daysBetweenCalendars(startTime, jump)
        // The day count is split into a week row and a column: 10 days after the first cell gives
        // week 1, column 3. Only rows inside the list are used.
        val weekDelta = (days / 7).toInt()
        val dayDelta = (days % 7).toInt()

        var selectedItem: DrawDayItem? = null
        if (weekDelta >= 0 && weekDelta < weeks.size) {
            val week = weeks[weekDelta]
            selectedItem = week.getDayAt(dayDelta)
        }
        return selectedItem
    }

    /**
     * 网络请求结束时回调，如果第一次为空会显示Loading，所以需要处理空的相应提示
     *
     * @param cityId 天气被请求的城市
     */
    private fun onRequestWeatherComplete(cityId: String?, weatherObject: WeatherObject?) {
        val showCity = mCurrentShowCity
        // A result for a city other than the one shown leads to the empty layout and no redraw.
        if (showCity?.cityId != cityId) {
            showEmptyView()
            return
        }

        // A null result keeps the weather already held, so stale content stays on screen. The
        // empty layout appears only when no weather was held at all.
        mWeatherObject = weatherObject ?: mWeatherObject
        if (mWeatherObject == null) {
            showEmptyView()
        } else {
            refreshAllView()
        }
    }

    /**
     * 将JumpTime更新到ViewPager，先要根据JumpTime计算出DrawDayItem
     */
    private fun refreshFortyViewPager() {
        // Without weather the grid is left as it is and no selection is changed.
        val weatherObject = mWeatherObject ?: return

        // 构造连续的天气列表
        val forecastList = ArrayList<DailyWeather>()
        // The daily list comes first and the forty-day list is appended after it. The loop below
        // lines this list up with calendar cells, one cell per day.
        if (weatherObject.dailyWeathers != null && !weatherObject.dailyWeathers!!.isEmpty()) {
            forecastList.addAll(weatherObject.dailyWeathers!!)
        }
        if (weatherObject.fortyWeathers != null && !weatherObject.fortyWeathers!!.isEmpty()) {
            forecastList.addAll(weatherObject.fortyWeathers!!)
        }
        val hourList = weatherObject.hourWeathers

        // 默认选中的天
        var jumpDrawDayItem: DrawDayItem? = null
        // 需要填充到ViewPager上的天气数据
        var weeks: MutableList<DrawWeekItem>? = null

        if (forecastList.isNotEmpty()) {
            // 将forecastList转换成weeks数据
            val currentTime = WidgetHelper.startOfDay(System.currentTimeMillis())
            val startTime = WidgetHelper.startOfWeek(currentTime.timeInMillis, 1)
            val now = System.currentTimeMillis()

            val endCalendar = Calendar.getInstance()
            endCalendar.timeInMillis = now
            endCalendar[Calendar.HOUR_OF_DAY] = 23
            endCalendar[Calendar.MINUTE] = 59
            endCalendar[Calendar.SECOND] = 59
            endCalendar[Calendar.MILLISECOND] = 999
            endCalendar.add(Calendar.DAY_OF_YEAR, 39)

            val dayList = mutableListOf<DrawDayItem>()

            var i = 0
            // Stops when the cells reach the end date or the forecasts run out. i advances when an
            // entry is used or dropped, but not when a gap before it is padded.
            while (startTime.before(endCalendar) && i < forecastList.size) {
                val weather = CollectionUtils.safeGet(forecastList, i)
                if (weather != null && weather.isValid) {
                    val weatherTime = weather.calendar

                    // A difference of 0 means the forecast belongs in this cell. A positive
                    // difference means this cell has no forecast: it gets an empty day and the
                    // same entry is checked again. A negative difference (forecast before the
                    // cell) drops the entry.
                    val differentDays = WidgetHelper.daysBetweenCalendars(startTime, weatherTime).toInt()
                    if (differentDays >= 0) {
                        if (differentDays != 0) {
                            // 天气日期在当前日期之后，先添加一天空数据
                            e_2.padEmptyDays(startTime, 1, dayList, currentTime, endCalendar)
                            continue
                        }
                        // A forecast dated before today fills its cell with an empty day, so past
                        // days of the current week show blank cells; the entry is still used up.
                        val differentDaysToToday = WidgetHelper.daysBetweenCalendars(weatherTime, currentTime)
                        // 早于今天的天气用空数据占位
                        if (differentDaysToToday > 0) {
                            // 添加一天空数据
                            e_2.padEmptyDays(startTime, 1, dayList, currentTime, endCalendar)
                        } else {
                            val drawItem = DrawDayItem()
                            drawItem.isEmpty = false
                            drawItem.calendar = weather.calendar
                            drawItem.iconDrawable = ResourceUtils.getDrawable(
                                WeatherIconMapper.getWeatherIconRes(weather.conditionCode, false, false)
                            )
                            drawItem.drawHighTemp = "${weather.maxTemperature}"
                            drawItem.drawLowTemp = "${weather.minTemperature}"
                            drawItem.dailyWeather = weather
                            drawItem.hourlyWeathers = null
                            // A holiday is checked first and gives -1, a workday gives 1, and any
                            // other day gives 0.
                            drawItem.dayType = if (weather.isHoliday) -1 else if (weather.isWorkday) 1 else 0

                            if (hourList != null && !hourList.isEmpty()) {
                                val weatherStartTime = weather.calendar
                                val firstHourTime = hourList.first().calendar
                                val hourOfDay = firstHourTime[Calendar.HOUR_OF_DAY]
                                val differentDays1 = WidgetHelper.daysBetweenCalendars(firstHourTime, weatherStartTime).toInt()
                                if (differentDays1 >= 0) {
                                    // The offset finds where this day starts in the hourly list.
                                    // Example: the first hour is at 15:00 and the day is one day
                                    // later, so offset = 0*24 + (24-15) = 9, and the slice runs
                                    // from 9 to 33, cut at the list size.
                                    val offset = if (differentDays1 == 0) 0 else (differentDays1 - 1) * 24 + (24 - hourOfDay)
                                    // A day that starts beyond the hourly list keeps
                                    // hourlyWeathers null.
                                    if (offset < hourList.size) {
                                        var endIndex = offset + 24
                                        if (endIndex > hourList.size) {
                                            endIndex = hourList.size
                                        }
                                        drawItem.hourlyWeathers = hourList.subList(offset, endIndex)
                                    }
                                }
                            }

                            // The first real day placed in the grid (today or the earliest later
                            // forecast) is the default selection.
                            if (jumpDrawDayItem == null) {
                                jumpDrawDayItem = drawItem
                            }
                            dayList.add(drawItem)

                            // Only real days advance startTime here; each placed day moves the
                            // next cell on by one day.
                            startTime.add(Calendar.DAY_OF_YEAR, 1)
                        }
                    }

                } else {
                    // 添加一天空数据
                    e_2.padEmptyDays(startTime, 1, dayList, currentTime, endCalendar)
                }
                i++
            }
            // 用空数据补齐最后一周
            val extraSpaceSize = dayList.size % 7
            val daySpaceCount = if (extraSpaceSize > 0) 7 - extraSpaceSize else 0
            e_2.padEmptyDays(startTime, daySpaceCount, dayList, currentTime, endCalendar)

            weeks = mutableListOf()
            val weekCount = dayList.size / 7
            // Cuts the cells into rows of seven; each row copies as many days as DrawWeekItem.days
            // holds.
            for (i2 in 0 until weekCount) {
                val fromIndex = i2 * 7
                val toIndex = fromIndex + 7
                if (fromIndex >= 0 && toIndex <= dayList.size) {
                    val drawWeekItem = DrawWeekItem()
                    val listOfWeek = dayList.subList(fromIndex, toIndex)
                    val size = drawWeekItem.days.size
                    for (i3 in 0 until size) {
                        drawWeekItem.days[i3] = CollectionUtils.safeGet(listOfWeek, i3)
                    }
                    weeks.add(drawWeekItem)
                }
            }
        }

        // No pending jump falls back to the date of the current selection, so a refresh keeps the
        // user's chosen day.
        if (mJumpToTime <= 0) {
            val currentSelected = mCurrentSelected
            if (currentSelected != null) {
                mJumpToTime = currentSelected.calendar?.timeInMillis ?: -1L
            }
        }
        if (mJumpToTime > 0) {
            val jumpItem = getSelectItemWithTime(mJumpToTime, weeks)
            // A date that is no longer in the grid falls back to the first real day. The jump is
            // then used up by setting -1.
            mCurrentSelected = jumpItem ?: jumpDrawDayItem
            mJumpToTime = -1L
        } else {
            mCurrentSelected = jumpDrawDayItem
        }

        // 刷新40天天气视图
        val weatherViewPager = binding.fortyWeatherCalendarViewPager
        val selected = mCurrentSelected
        if (weeks != null && !weeks.isEmpty()) {
            val extWeeks = mutableListOf<DrawWeekItem>()
            extWeeks.addAll(weeks)

            // 最后一页不满时，用空数据补齐需要的周数
            val expectWeekDayCount = extWeeks.size % weatherViewPager.weekCountPerPage
            val needCopyWeekDayCount: Int = if (expectWeekDayCount > 0) {
                weatherViewPager.weekCountPerPage - expectWeekDayCount
            } else {
                0
            } // 需要补齐的周数量
            // 补齐的起始时间
            var nextCopyDayCal: Calendar? = extWeeks.lastOrNull()?.days?.lastOrNull()?.calendar
            // The padding starts on the day after the last cell's date, and each padded day takes
            // the current value before it moves on.
            if (nextCopyDayCal != null) {
                nextCopyDayCal = AppUtils.copyCalendar(nextCopyDayCal)
            }
            nextCopyDayCal?.add(Calendar.DAY_OF_YEAR, 1)

            if (nextCopyDayCal != null && needCopyWeekDayCount > 0) {
                for (j in 0 until needCopyWeekDayCount) {
                    val newWeekItem = DrawWeekItem()
                    for (k in newWeekItem.days.indices) {
                        val newDayItem = DrawDayItem()
                        newDayItem.isEmpty = true
                        newDayItem.calendar = AppUtils.copyCalendar(nextCopyDayCal)
                        nextCopyDayCal.add(Calendar.DAY_OF_YEAR, 1)

                        newWeekItem.days[k] = newDayItem
                    }
                    extWeeks.add(newWeekItem)
                }
            }

            // Pages beyond the prebuilt pageAdapters get no data, but pageShowCount and the
            // adapter count both become the full page count.
            val pageWeekCount = extWeeks.size / weatherViewPager.weekCountPerPage
            if (!extWeeks.isEmpty()) {
                for (pageIndex in 0 until pageWeekCount) {
                    val fromIndex = pageIndex * weatherViewPager.weekCountPerPage
                    val toIndex = fromIndex + weatherViewPager.weekCountPerPage
                    if (pageIndex < weatherViewPager.pageAdapters.size //
                        && fromIndex >= 0 && toIndex <= extWeeks.size
                    ) {
                        val pageView = weatherViewPager.pageAdapters[pageIndex]
                        pageView.setData(extWeeks.subList(fromIndex, toIndex))
                    }
                }

                weatherViewPager.pageShowCount = pageWeekCount;
                weatherViewPager.pagerAdapter.count = pageWeekCount
                weatherViewPager.pagerAdapter.notifyDataSetChanged()
            }

            val finalSelected = selected
            // Scrolls once now and once more through the pager's message queue, after the adapter
            // change has been laid out.
            weatherViewPager.post(Runnable {
                weatherViewPager.scrollToDay(finalSelected)
            })
        }

        weatherViewPager.scrollToDay(mCurrentSelected)
    }

    /**
     * 刷新面板顶部选择天气后的上方的提示
     */
    private fun refreshFortyIndicatorDateView() {
        var cal = mCurrentSelected?.calendar
        // With no selection the line shows today's date.
        if (cal == null) {
            cal = Calendar.getInstance()
        }
        binding.fortyWeatherIndicatorTextView.text = WidgetHelper.formatDate(cal!!.timeInMillis, "")
    }

    /**
     * 根据ViewPager当前选择位置刷新指示器视图
     */
    private fun refreshFortyIndicatorView(curPage: Int? = null) {
        // With no page given, the current pager item is used. With 3 pages, page 0 disables the
        // previous arrow and page 2 disables the next arrow.
        val position = curPage ?: binding.fortyWeatherCalendarViewPager.currentItem

        val canShowPrev: Boolean = (position > 0)
        val canShowNext: Boolean = (position < binding.fortyWeatherCalendarViewPager.pageShowCount - 1)

        binding.fortyWeatherIndicatorPrevView.isEnabled = canShowPrev
        binding.fortyWeatherIndicatorPrevView.setImageResource(
                if (canShowPrev) {
                    R.mipmap.forty_indicator_arrow_left_enable
                } else {
                    R.mipmap.forty_indicator_arrow_left_disable
                }
        )

        binding.fortyWeatherIndicatorNextView.isEnabled = canShowNext
        binding.fortyWeatherIndicatorNextView.setImageResource(
                if (canShowNext) {
                    R.mipmap.forty_indicator_arrow_right_enable
                } else {
                    R.mipmap.forty_indicator_arrow_right_disable
                }
        )
    }

    /**
     * 40天详情以及初始化数据
     */
    private fun refreshFortyDetailCard() {
        val detailCard = binding.fortyWeatherDetailCardView
        val dailyWeather = mCurrentSelected?.dailyWeather

        // Padded and empty cells have no daily weather, so choosing one hides the whole detail
        // card.
        if (dailyWeather == null) {
            detailCard.visibility = View.GONE
            return
        }

        detailCard.visibility = View.VISIBLE

        // 显示天气数据的天气现象
        detailCard.binding.fortyDetailCardTemperatureView.typeface = CardFonts.numberTypeface
        detailCard.binding.fortyDetailCardStatusIv.setImageResource(
                WeatherIconMapper
                        .getWeatherIconRes(dailyWeather.conditionCode, true)
        )
        detailCard.binding.fortyDetailCardStatusTvView.text = dailyWeather.conditionText
        detailCard.binding.fortyDetailCardDirectionView.text = dailyWeather.windDescription("")
        detailCard.binding.fortyDetailCardTemperatureView.text = dailyWeather.getTemperatureRange("°")

        val aqi = dailyWeather.aqi
        if (!aqi.isNullOrEmpty()) {
            detailCard.binding.fortyDetailCardAirQualityView.visibility = View.VISIBLE
            // Example: "120" gives level 3, and any value over 300 gives level 6. Text that does
            // not parse becomes 0, which gives level 1.
            val aqiLevel = AppUtils.parseIntOrDefault(dailyWeather.aqi, 0)

            val colorLevel = when {
                aqiLevel <= 50 -> 1
                aqiLevel <= 100 -> 2
                aqiLevel <= 150 -> 3
                aqiLevel <= 200 -> 4
                aqiLevel <= 300 -> 5
                else -> 6
            }
            detailCard.binding.fortyDetailCardAirQualityView.setBackgroundResource(AqiLevelHelper.getLevelBackground(colorLevel))
            // The label is looked up from the raw AQI value, while the background uses the banded
            // level.
            val aqiDesc = AqiLevelHelper.getLevelText(aqiLevel, false)
            detailCard.binding.fortyDetailCardAirQualityView.text = "$aqiDesc $aqiLevel"
        } else {
            detailCard.binding.fortyDetailCardAirQualityView.visibility = View.GONE
        }

        // 填充天气生活指数
        val itemList = mutableListOf<FortyLifeIndexAdapter.LifeIndexItem>()
        // 添加风力风向
        val windSpeed = dailyWeather.windDirection
        // The wind item shows the wind level as its title and the direction text as its
        // description, and is added only when a direction exists.
        if (windSpeed != null) {
            val fengli = dailyWeather.windLevel.toString()
            val item = FortyLifeIndexAdapter.LifeIndexItem()
            item.title = fengli
            item.iconRes = R.mipmap.forty_cond_wind
            item.desc = windSpeed
            itemList.add(item)
        }
        // 添加湿度
        val shidu = dailyWeather.humidity
        if (shidu != null) {
            val desc = ResourceUtils.getString(R.string.life_index_humidity_name) ?: ""
            val item = FortyLifeIndexAdapter.LifeIndexItem()
            item.title = "${dailyWeather.humidity}%"
            item.iconRes = R.mipmap.forty_cond_humidity
            item.desc = desc
            itemList.add(item)
        }
        // 气压
        val qiya = dailyWeather.pressure
        if (qiya != null) {
            val desc = ResourceUtils.getString(R.string.life_index_pressure_name) ?: ""
            // The raw pressure is divided by 100 and cut to an integer: "101325" becomes 1013.25
            // and is shown as 1013.
            val iqiya = AppUtils.parseDoubleSafe(qiya) / 100
            val item = FortyLifeIndexAdapter.LifeIndexItem()
            item.title = "${iqiya.toInt()}"
            item.iconRes = R.mipmap.forty_cond_pressure
            item.desc = desc
            itemList.add(item)
        }
        // 降水概率
        val jiangshui = dailyWeather.rainProbability
        if (jiangshui != null) {
            val desc = ResourceUtils.getString(R.string.life_index_rain_prop_name) ?: ""
            val item = FortyLifeIndexAdapter.LifeIndexItem()
            item.title = "${jiangshui}%"
            item.iconRes = R.mipmap.forty_cond_rain
            item.desc = desc
            itemList.add(item)
        }
        // 紫外线
        var zwx: LiveIndex? = null
        val liveIndexList = dailyWeather.liveIndexes
        if (liveIndexList != null && !liveIndexList.isEmpty()) {
            for (index in liveIndexList) {
                // Takes the first live index whose type parses to 2; a type that does not parse
                // counts as 0 and is skipped.
                if (AppUtils.toIntOrDefault(index.type, 0) == 2) {
                    zwx = index
                    break
                }
            }
        }
        if (zwx != null) {
            val desc = ResourceUtils.getString(R.string.life_index_ultraviolet_name) ?: ""
            val item = FortyLifeIndexAdapter.LifeIndexItem()
            item.title = "${zwx.value}"
            item.iconRes = R.mipmap.forty_cond_ultraviolet
            item.desc = desc
            itemList.add(item)
        }
        // 能见度
        val jianSightDistance = dailyWeather.visibility
        if (jianSightDistance != null) {
            val name = ResourceUtils.getString(R.string.life_index_visibility_name) ?: ""
            val item = FortyLifeIndexAdapter.LifeIndexItem()
            item.title = "$jianSightDistance"
            item.iconRes = R.mipmap.forty_cond_visibility
            item.desc = name
            itemList.add(item)
        }
        // 生活指数不超过1个且没有空气质量时，只显示风力风向，否则显示生活指数列表
        if (itemList.size <= 1 && detailCard.binding.fortyDetailCardAirQualityView.visibility != View.VISIBLE) {
            detailCard.binding.fortyDetailCardSingleFlTvView.visibility = View.VISIBLE
            detailCard.binding.fortyDetailCardSingleFlTvView.text = "${dailyWeather.windDirection} ${dailyWeather.windLevel}"
            detailCard.binding.cardDetailRv.visibility = View.GONE
        } else {
            detailCard.binding.fortyDetailCardSingleFlTvView.visibility = View.GONE
            detailCard.binding.cardDetailRv.visibility = View.VISIBLE

            // When the card has no adapter the list stays visible but is not filled.
            detailCard.adapter?.setData(itemList)
        }
    }

    /**
     * 刷新趋势折线图
     */
    private fun refreshFortyTempView() {
        // Uses the same merged daily and forty-day list as the pager, and the card is hidden when
        // that list is empty.
        val weatherObject = mWeatherObject
        // 构造连续的天气列表
        val dailyWeathers = ArrayList<DailyWeather>()
        if (weatherObject != null) {
            weatherObject.dailyWeathers?.let { dailyWeathers.addAll(it) }
        }
        if (weatherObject != null) {
            weatherObject.fortyWeathers?.let { dailyWeathers.addAll(it) }
        }

        if (dailyWeathers.isEmpty()) {
            binding.fortyFragWeatherForecastTempView.visibility = View.GONE
            return
        }
        binding.fortyFragWeatherForecastTempView.visibility = View.VISIBLE

        // 刷新温度趋势View
        // 1.趋势View的desc，关键词替换占位符并加粗
        val tempView = binding.fortyFragWeatherForecastTempView
        val tips = weatherObject?.dailyTips
        var title = tips?.temp?.desc
        val keyWords = tips?.temp?.keywords
        var result: SpannableStringBuilder? = null
        try {
            // Each keyword replaces the next placeholder in turn. title gets the same replaceFirst
            // as builder, so indexOf on the plain string matches builder positions. Example: "A #
            // B #" with X and Y puts X at 2 (23dp, bold), then finds the next # in "A X B #".
            // Keywords left over with no placeholder are skipped.
            if (title.isNullOrEmpty()) {
                // nothing
            } else if (keyWords.isNullOrEmpty()) {
                result = SpannableStringBuilder(title)
            } else {
                val builder = SpannableStringBuilder(title)

                for (k in keyWords) {
                    val index = title?.indexOf(tempView.keywordPlaceholder) ?: -1
                    if (index != -1) {
                        builder.replace(index, index + tempView.keywordPlaceholder.length, k)
                        builder.setSpan(AbsoluteSizeSpan(23, true), index, index + k.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        builder.setSpan(StyleSpan(Typeface.BOLD), index, index + k.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        title = title?.replaceFirst(tempView.keywordPlaceholder, k)
                    }
                }
                result = builder
            }
        } catch (e: Exception) {
            // Any failure while building the text drops the description, and the check below then
            // hides its view.
            result = null
        }

        if (result.isNullOrEmpty()) {
            tempView.binding.fortyTempDescView.visibility = View.GONE
        } else {
            tempView.binding.fortyTempDescView.visibility = View.VISIBLE
            tempView.binding.fortyTempDescView.text = result
        }
        tempView.binding.fortyTempHighestLowestView.text = tips?.temp?.highestLowestInfo?.text ?: ""

        // ---------------------------------------------------------
        // 刷新温度趋势图
        // ---------------------------------------------------------
        val trendTips = weatherObject?.dailyTips
        if (dailyWeathers.isNotEmpty()) {
            // When the tips carry no update time, the current time is used instead.
            val updateTime: Long = trendTips?.temp?.updateTime ?: System.currentTimeMillis()
            val trendView = tempView.binding.fortyTempTrendView
            trendView.updateTime = updateTime
            if (dailyWeathers.isNotEmpty()) {
                // 视图尚未测量时先暂存数据
                if (trendView.contentWidth <= 0f) {
                    trendView.pendingWeathers = dailyWeathers
                } else {
                    trendView.pendingWeathers = null
                    trendView.setTrendData(dailyWeathers, updateTime)
                }
            }
            // 处理较低温/较高温
            val lowWeathers = ArrayList<DailyWeather>() // 较低温
            val highWeathers = ArrayList<DailyWeather>() // 较高温
            val now = Calendar.getInstance()

            // Only valid days from today on are counted. A day counted as lower is not also
            // checked as higher.
            for (weather in dailyWeathers) {
                // 只计算当前时间及之后的天气
                val nextTime = now.timeInMillis
                val forecastTime = weather.timeMillis
                val daysDifferentIfAfter = WidgetHelper.daysBetween(nextTime, forecastTime)
                if (daysDifferentIfAfter >= 0) {
                    if (weather.isValid) { // 较低气温
                        if (weather.isLowerTemperature) {
                            lowWeathers.add(weather)
                            continue
                        }
                    } // 较高气温
                    if (weather.isValid) {
                        if (weather.isHigherTemperature) {
                            highWeathers.add(weather)
                            continue
                        }
                    }
                }
            }

            val countMarkView = tempView.binding.fortyTempCountMarkView
            // 没有较高温和较低温
            if (lowWeathers.isEmpty() && highWeathers.isEmpty()) {
                countMarkView.visibility = View.INVISIBLE
            } // 没有结论
            else if (trendTips?.temp == null) {
                countMarkView.visibility = View.INVISIBLE
            } else if (trendTips.temp!!.hasLowerTemperature && !lowWeathers.isEmpty()) {
                countMarkView.visibility = View.VISIBLE
                countMarkView.text = "" + lowWeathers.size
            } else if (trendTips.temp!!.hasHigherTemperature && !highWeathers.isEmpty()) {
                countMarkView.visibility = View.VISIBLE
                countMarkView.text = "" + highWeathers.size
            } else {
                countMarkView.visibility = View.INVISIBLE
            }
        }
    }

    private fun refreshFortyLiveIndexView() {
        val weather = mCurrentSelected?.dailyWeather
        var calendar: Calendar? = null
        if (weather != null) {
            calendar = weather.calendar
            calendar.add(Calendar.DATE, -1)
        }
        if (calendar != null) {
            mWeatherObject?.findDailyWeather(calendar.timeInMillis)
        }
        // The divider follows the visibility the live index view takes after the update, so the
        // two appear and vanish together.
        binding.fortyWeatherLiveIndexView.updateWeather(weather)
        binding.fortyWeatherLiveIndexDivider.visibility =
            if (binding.fortyWeatherLiveIndexView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * 刷新降水量折线图
     */
    private fun refreshFortyRainView() {
        // Builds the same merged list and keyword highlighting as the temperature card. Unlike
        // that card, the description view is never hidden and is given null when no text was
        // built.
        val weatherObject = mWeatherObject
        // 构造连续的天气列表
        val dailyWeathers = ArrayList<DailyWeather>()
        if (weatherObject != null) {
            weatherObject.dailyWeathers?.let { dailyWeathers.addAll(it) }
        }
        if (weatherObject != null) {
            weatherObject.fortyWeathers?.let { dailyWeathers.addAll(it) }
        }

        if (dailyWeathers.isEmpty()) {
            binding.fortyFragWeatherForecastRainView.visibility = View.GONE
            return
        }
        binding.fortyFragWeatherForecastRainView.visibility = View.VISIBLE

        // 1.降水View的desc，关键词替换占位符并加粗
        val rainView = binding.fortyFragWeatherForecastRainView
        val tips = weatherObject?.dailyTips
        var title = tips?.rain?.desc
        val keyWords = tips?.rain?.keywords
        var result: SpannableStringBuilder? = null
        try {
            if (title.isNullOrEmpty()) {
                // nothing
            } else if (keyWords.isNullOrEmpty()) {
                result = SpannableStringBuilder(title)
            } else {
                val builder = SpannableStringBuilder(title)

                for (k in keyWords) {
                    val index = title?.indexOf(rainView.keywordPlaceholder) ?: -1
                    if (index != -1) {
                        builder.replace(index, index + rainView.keywordPlaceholder.length, k)
                        builder.setSpan(AbsoluteSizeSpan(23, true), index, index + k.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        builder.setSpan(StyleSpan(Typeface.BOLD), index, index + k.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        title = title?.replaceFirst(rainView.keywordPlaceholder, k)
                    }
                }
                result = builder
            }
        } catch (e: Exception) {
        }

        rainView.binding.fortyRainDescView.text = result
        // 2.降水View的更新时间
        val temp: Long = tips?.rain?.updateTime ?: System.currentTimeMillis()
        // When the tips carry no update time, the current time stands in, so the view always gets
        // a timestamp.
        rainView.lastUpdateMillis = temp

        binding.fortyFragWeatherForecastRainView.setFortyWeatherData(dailyWeathers)
    }

    /**
     * 根据选择项刷新日期和详情卡片
     */
    fun refreshViewWithSelected(drawDayItem: DrawDayItem?) {
        // Called from the pager's day listener. mJumpToTime is left alone, so the next full
        // refresh starts again from this selection.
        mCurrentSelected = drawDayItem
        refreshFortyIndicatorDateView()
        refreshFortyDetailCard()
        refreshYiJiView()
    }

    /**
     * 滚动到指定高度,delay时间后执行
     *
     * @param y     滚动到指定位置
     * @param delay 延时时间
     */
    private fun scrollToSpecificPosition(y: Int, delay: Long = 0) {
        // A delay of zero or less scrolls smoothly at once; a positive delay posts the same
        // scroll.
        if (delay <= 0) {
            binding.fortyWeatherContentLayout.smoothScrollTo(0, y)
        } else {
            postRunnable(Runnable { binding.fortyWeatherContentLayout.smoothScrollTo(0, y) }, delay)
        }
    }

    /**
     * 滚动到顶部,delay时间后执行
     *
     * @param delay 延时时间
     */
    fun scrollToTopPosition(delay: Long = 0) {
        // The immediate path jumps without animation; the delayed path posts a RunnableTask
        // instead.
        if (delay <= 0) {
            binding.fortyWeatherContentLayout.scrollTo(0, 0)
        } else {
            postRunnable(RunnableTask(this, 5), delay)
        }
    }
    
    private fun currentShowCityChanged(showCity: DBMenuCity): Boolean {
        // True when no city is shown yet, for any location city, or when the id differs. Two
        // visits to the same fixed city return false.
        return mCurrentShowCity == null || showCity.isLocation
                || mCurrentShowCity?.cityId != showCity.cityId
    }

    /**
     * 城市ID是否变化
     */
    private fun currentShowCityIdChanged(showCity: DBMenuCity): Boolean {
        // Ignores the location flag, so revisiting the same location city keeps the selected day.
        return mCurrentShowCity == null
                || mCurrentShowCity?.cityId != showCity.cityId
    }

    private fun reRegisterWeatherDataChangedListener(showCity: DBMenuCity?) {
        // Removes the old registration first so the listener is registered at most once; a blank
        // city id leaves it unregistered.
        WeatherDataManager.removeListener(mOnCityDataChangedListener)
        if (!(showCity?.cityId.isNullOrEmpty())) {
            WeatherDataManager.addListener(showCity?.cityId, mOnCityDataChangedListener)
        }
    }

    private fun startRequestWeatherData() {
        val showCity = mCurrentShowCity
        if (showCity == null) {
            showEmptyView()
            return
        }

        // Only starts the fetch; the result reaches the screen through the listener registered for
        // this city id.
        val query = CityQuery(showCity)
        WeatherDataManager.fetchWeather(query)
    }

    private fun refreshFortyWeatherTitleView() {
        val showCity = mCurrentShowCity
        if (showCity != null) {
            // A location city shows the location icon and adds the street name after a space when
            // one is known.
            binding.fortyWeatherTitleIvLoc.visibility = if (showCity.isLocation) View.VISIBLE else View.GONE
            binding.fortyWeatherTitleView.text =
                if (showCity.isLocation) {
                    if (showCity.streetName.isNullOrEmpty()) {
                        "${showCity.cityName}"
                    } else {
                        "${showCity.cityName} ${showCity.streetName}"
                    }
                } else {
                    "${showCity.cityName}"
                }
        }
    }

    private fun onRegisterEventsLambda(event: LunarInfoRequestComplete) {
        // Redraws every calendar page adapter with the data it already holds.
        val adapters = binding.fortyWeatherCalendarViewPager.pageAdapters
        for (adapter in adapters) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 刷新选中日期的宜忌信息
     */
    fun refreshYiJiView() {
        // Only passes the selected day's weather to the live index view; unlike
        // refreshFortyLiveIndexView, it leaves the divider as it is.
        val weather = mCurrentSelected?.dailyWeather
        binding.fortyWeatherLiveIndexView.updateWeather(weather)
    }
}

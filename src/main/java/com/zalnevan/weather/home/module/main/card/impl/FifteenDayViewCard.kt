/*
 * Shows the fifteen-day forecast as either a temperature curve or a list, picked by a mode stored
 * in preferences. The init block inflates the layout and wires the mode switch, the curve, the
 * list adapter and the see-more footer. It then shows whichever view matches the stored mode.
 * updateWeatherData turns the daily forecasts into curve items with pixel positions and paths, and
 * passes the same list to the adapter. refresh re-applies the stored mode, and the pause, resume
 * and stop methods drive the rotation of the text-chain ad in the title.
 */
package com.zalnevan.weather.home.module.main.card.impl

import app.display.DensityUtils
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.WeatherCardViewFifteenDayBinding
import com.zalnevan.weather.home.module.main.adapter.DailyListAdapter
import com.zalnevan.weather.home.module.main.card.BasicViewCard
import com.zalnevan.weather.home.module.main.widget.DailyCurveView
import com.zalnevan.weather.home.module.main.widget.FifteenSwitchView
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.dordenia.common.utils.CollectionUtils
import app.util.AppUtils
import app.common.WidgetHelper
import app.logger.Logger
import app.card.click.DailyCurveClickListener
import app.card.click.ExpandToggleClickListener
import app.card.click.FifteenItemClickListener
import app.card.click.FifteenScrollListener
import app.card.click.FifteenSwitchListener
import app.preference.PreferenceHelper
import aqi.AqiLevelHelper
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import resources.ResourceUtils
import cardfonts.CardFonts
import app.ui.callbacks.RunnableTask
import java.util.Calendar

class FifteenDayViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicViewCard(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Mode 0 shows the curve; the getter maps every other stored value to 1, which shows the
         * list.
         */
        const val DEFAULT_LIST_MODE = 0

        /** Stores the list mode the switch picked. */
        fun applyListMode(card: FifteenDayViewCard, mode: Int) {
            card.fifteenListMode = mode
        }
    }

    val binding: WeatherCardViewFifteenDayBinding
    var adapter: DailyListAdapter? = null
    /**
     * Backed by preferences rather than a field, so each read returns the value stored now; the
     * getter folds any non-zero value to 1 (a stored 3 reads back as 1), while the setter writes
     * the value unchanged.
     */
    private var fifteenListMode: Int
        get() {
            val mode: Int = PreferenceHelper.prefs.getInt("sp_fifteen_list_mode_key",
                DEFAULT_LIST_MODE)
            return if (mode != DEFAULT_LIST_MODE) 1 else 0
        }
        set(mode) {
            PreferenceHelper.prefs.putInt("sp_fifteen_list_mode_key", mode)
        }

    override fun getViewCardType(): Int {
        return 5
    }

    init {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.weather_card_view_fifteen_day, this, false)
        addView(view)
        // binding is a val, so it must be set here before any later step reads a view from it.
        binding = WeatherCardViewFifteenDayBinding.bind(view)
        val curveView: DailyCurveView = binding.dailyForecastDailyCurveView
        val recyclerView: RecyclerView = binding.dailyForecastDailyRecyclerView
        val seeMoreLayout: FrameLayout = binding.dailyForecastDailySeeMoreView
        val switchView: FifteenSwitchView = binding.dailyForecastTitleModeSwitchView
        val titleTextView: TextView = binding.dailyForecastTitleTextView
        this.setBackgroundColor(Color.parseColor("#F3F7FA"))
        titleTextView.typeface = CardFonts.typeface
        curveView.setOnItemClickListener(DailyCurveClickListener(context))
        curveView.setOnScrollListener(FifteenScrollListener())
        // Reads the mode once so the switch and the visible view start from the same value.
        val fifteenListMode: Int = this.fifteenListMode
        switchView.setCurrentMode(fifteenListMode)
        switchView.setOnModeChangedListener(FifteenSwitchListener(this))
        adapter = DailyListAdapter(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(false)
        adapter?.itemClickListener = FifteenItemClickListener(this, context)
        // Runs after the adapter exists so the footer visibility it sets lands on this adapter;
        // expanded is still false here, so the collapsed label and down arrow are shown.
        this.updateSeeMoreView()
        seeMoreLayout.setOnClickListener(ExpandToggleClickListener(this))
        this.updateModeVisibility(fifteenListMode)
        this.post(RunnableTask(this, 7))
    }

    /**
     * Re-reads the stored mode and applies it to the switch and to the two views, so they follow a
     * mode written after this card was built.
     */
    override fun refresh() {
        val mode: Int = fifteenListMode
        binding.dailyForecastTitleModeSwitchView.setCurrentMode(mode)
        updateModeVisibility(mode)
    }

    /**
     * Does nothing unless the text-chain ad flag is on in preferences; an ad that is still loading
     * is unpaused but not restarted.
     */
    fun resumeTextChainAd() {
        if (PreferenceHelper.prefs.getBoolean(
                "enable_advertise_text_chain_key",
                false
            )
        ) {
            val adView = binding.dailyForecastTitleTextChainView
            adView.isPaused = false
            if (!adView.isLoading) {
                // Removing the pending runnable first leaves at most one switchRunnable queued
                // instead of stacking a second one.
                adView.removeCallbacks(adView.switchRunnable)
                adView.post(adView.switchRunnable)
                Logger.errorWithTag("BaiTextChainAdView", "resumeAdvertise")
            }
        }
    }

    /** While the page is paused the text-chain ad stops rotating; resumeTextChainAd restarts it. */
    fun pauseTextChainAd() {
        val adView = binding.dailyForecastTitleTextChainView
        adView.isPaused = true
        adView.removeCallbacks(adView.switchRunnable)
    }

    /** When the page is destroyed: the rotation stops and the ad manager is let go. */
    fun stopTextChainAd() {
        pauseTextChainAd()
        binding.dailyForecastTitleTextChainView.nativeManager = null
    }

    /** After fresh data the curve scrolls back to its first day. */
    fun resetScrollPosition() {
        binding.dailyForecastDailyCurveView.scrollTo(0, 0)
    }

    /**
     * Read by updateSeeMoreView to choose the footer visibility, the label and the arrow.
     */
    var expanded = false

    /**
     * Fills the curve only when the list has entries, so a null or empty list leaves the old curve
     * in place while the adapter still receives that list.
     */
    fun updateWeatherData() {
        val list: List<DailyWeather>? = mViewCardControl?.getWeatherData()?.dailyForecasts
        // Daily Curve
        val curveView: DailyCurveView = this.binding.dailyForecastDailyCurveView
        if (list != null && !list.isEmpty()) {
            val curTime: Calendar = Calendar.getInstance()
            curveView.items.clear()
            var maxTemp: Int = Int.MIN_VALUE
            var minTemp: Int = Int.MAX_VALUE
            var todayIndex: Int = -1
            for (daily: DailyWeather in list) {
                val itemTime: Calendar = daily.calendar
                val passedDay = WidgetHelper.daysBetweenCalendars(curTime, itemTime)
                // passedDay is the day count from now to the entry; anything earlier than
                // yesterday is dropped, so the curve starts at yesterday at the earliest.
                if (passedDay < -1) {
                    continue
                }
                val item = DailyCurveView.DailyItem()
                item.timestamp = itemTime.timeInMillis
                // Only the yesterday entry, passedDay -1, counts as past.
                item.isPast = passedDay < 0
                if (passedDay == -1L) {
                    item.dateText = "昨天"
                } else if (passedDay == 0L) {
                    item.dateText = "今天"
                    // This is an index into the curve items, not into the source list, because
                    // skipped days shift positions; it stays -1 if no entry falls on today.
                    todayIndex = curveView.items.size
                } else if (passedDay == 1L) {
                    item.dateText = "明天"
                } else {
                    item.dateText =
                        WidgetHelper.getWeekdayText(itemTime[Calendar.DAY_OF_WEEK], 2)
                }
                item.subtitleText = WidgetHelper.formatDate(itemTime.timeInMillis, "MM/dd")
                item.isHighlighted = WidgetHelper.isWeekend(itemTime[Calendar.DAY_OF_WEEK])
                item.topIcon = ResourceUtils.resolveResource(
                    WeatherIconMapper.getWeatherIconRes(daily.dayIconCode)
                )
                item.bottomIcon = ResourceUtils.resolveResource(
                    WeatherIconMapper.getWeatherIconRes(daily.nightIconCode, isDay = false)
                )
                item.dayText = daily.dayText
                item.nightText = daily.nightText
                // Missing or unparseable temperatures and tag codes fall back to 0.
                item.highTemp = AppUtils.parseDoubleToIntOrDefault(daily.highTemp, 0)
                item.lowTemp = AppUtils.parseDoubleToIntOrDefault(daily.lowTemp, 0)
                val tagCode: Int = AppUtils.parseDoubleToIntOrDefault(daily.tagCode, 0)
                item.tagText = AqiLevelHelper.getLevelText(tagCode, true)
                item.tagColor = AqiLevelHelper.getLevelColor(tagCode)
                maxTemp = Math.max(maxTemp, item.highTemp)
                minTemp = Math.min(minTemp, item.lowTemp)
                item.windText = daily.windText
                item.extraText = daily.extraText
                curveView.items.add(item)
            }
            // Forces a span of at least five degrees so a flat week is not stretched across the
            // whole chart: max 22 and min 18 give a gap of 4, so min becomes 17 and each degree
            // gets chartGap / 5.
            if (maxTemp - minTemp < 5) {
                minTemp = maxTemp - 5
            }
            val scale: Float =
                if (maxTemp - minTemp > 0) curveView.chartGap / (maxTemp - minTemp) else 0f
            val pastHighPoints = ArrayList<PointF>()
            val futureHighPoints = ArrayList<PointF>()
            val pastLowPoints = ArrayList<PointF>()
            val futureLowPoints = ArrayList<PointF>()
            var i = 0
            val l = curveView.items.size
            while (i < l) {
                // High
                val high: Int = curveView.items[i].highTemp
                val highPt = PointF()
                // x is the centre of column i: with itemWidth 60 and edgePadding 10, i = 2 gives
                // 30 + 120 + 10 = 160.
                highPt.x =
                    curveView.itemWidth / 2f + (curveView.itemWidth * i + curveView.edgePadding)
                // The highest temperature sits at bottomBoundary, and each degree below it adds
                // scale pixels, moving the point down the screen.
                highPt.y = curveView.bottomBoundary + (maxTemp - high) * scale
                // Today's point goes into both lists, so the past and future segments share it and
                // join without a gap.
                if (i <= todayIndex) pastHighPoints.add(highPt)
                if (i >= todayIndex) futureHighPoints.add(highPt)
                curveView.items[i].highPoint = highPt
                // Low
                val low: Int = curveView.items[i].lowTemp
                val lowPt = PointF()
                lowPt.x =
                    curveView.itemWidth / 2f + (curveView.itemWidth * i + curveView.edgePadding)
                lowPt.y = curveView.bottomBoundary + (maxTemp - low) * scale
                if (i <= todayIndex) pastLowPoints.add(lowPt)
                if (i >= todayIndex) futureLowPoints.add(lowPt)
                curveView.items[i].lowPoint = lowPt
                i++
            }
            // With today at index 0 or 1, the past run holds one or two points, too few for the
            // smooth curve. An edge curve is built instead from the first two past points plus the
            // future point after today. For example, todayIndex 1 gives past [p0, p1] and future
            // [p1, p2], so p0, p1 and p2 are used.
            if (pastHighPoints.size <= 2) {
                curveView.highFillPath = DensityUtils.buildEdgeCurve(
                    CollectionUtils.safeGet(pastHighPoints, 0),
                    CollectionUtils.safeGet(pastHighPoints, 1),
                    CollectionUtils.safeGet(futureHighPoints, 1)
                )
            } else {
                curveView.highFillPath = DensityUtils.buildSmoothCurve(pastHighPoints)
            }
            if (pastLowPoints.size <= 2) {
                curveView.lowFillPath = DensityUtils.buildEdgeCurve(
                    CollectionUtils.safeGet(pastLowPoints, 0),
                    CollectionUtils.safeGet(pastLowPoints, 1),
                    CollectionUtils.safeGet(futureLowPoints, 1)
                )
            } else {
                curveView.lowFillPath = DensityUtils.buildSmoothCurve(pastLowPoints)
            }
            // The fill paths cover the days up to today, while these stroke paths cover today
            // onward.
            curveView.highCurvePath = DensityUtils.buildSmoothCurve(futureHighPoints)
            curveView.lowCurvePath = DensityUtils.buildSmoothCurve(futureLowPoints)
            // Points and paths are assigned directly to the view's fields, so invalidate is needed
            // for the curve to redraw.
            curveView.invalidate()
        }
        adapter?.setData(list)
    }

    fun updateSeeMoreView() {
        // 8 is the value of View.GONE, used while collapsed; the notifyDataSetChanged at the end
        // makes the list rebind with the new footer state.
        adapter?.footerVisibility = if (expanded) -1 else 8
        if (expanded) {
            binding.dailyForecastDailySeeMoreTextView.setText(R.string.fifteen_weather_see_less_string)
            binding.dailyForecastDailySeeMoreIvArrowView.setImageResource(R.mipmap.icon_up_arrow_gray_small)
        } else {
            binding.dailyForecastDailySeeMoreTextView.setText(R.string.fifteen_weather_see_more_string)
            binding.dailyForecastDailySeeMoreIvArrowView.setImageResource(R.mipmap.icon_down_arrow_gray_small)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Mode 0 shows the curve and hides the list; any other value does the reverse, matching the
     * getter's fold to 0 or 1.
     */
    fun updateModeVisibility(mode: Int) {
        if (mode == 0) {
            binding.dailyForecastDailyListView.visibility = GONE
            binding.dailyForecastDailyCurveView.visibility = VISIBLE
        } else {
            binding.dailyForecastDailyListView.visibility = VISIBLE
            binding.dailyForecastDailyCurveView.visibility = GONE
        }
    }

}

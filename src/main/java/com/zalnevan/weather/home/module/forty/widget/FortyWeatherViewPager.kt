/*
 * Shows a calendar of weeks as three horizontal pages, each a vertical RecyclerView list whose
 * FortyOnePageAdapter holds that page's weeks. The pager registers itself as every page adapter's
 * DrawDayListener, so a tapped day comes back through onDaySelected into updateSelectedDay. That
 * method stores the day, tells the outside listener and pushes the date into all three adapters.
 * scrollToDay works out the page from the first day on page 0 and jumps there without animation,
 * flagging the jump so the page-change callback skips it.
 */
package com.zalnevan.weather.home.module.forty.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.WidgetHelper
import app.util.AppUtils
import com.zalnevan.weather.common.widget.FixedViewPager
import com.zalnevan.weather.home.module.forty.adapter.FortyOnePageAdapter
import com.zalnevan.weather.home.module.forty.adapter.FortyViewPagerAdapter
import com.zalnevan.weather.home.module.forty.objects.DrawDayItem
import com.zalnevan.weather.home.module.forty.objects.DrawWeekItem
import listener.DrawDayListener
import java.util.Calendar

/**
 * Pager of three RecyclerView pages, each spanning weekCountPerPage weeks. Day taps on any page come
 * back through onDaySelected and are forwarded to selectedListener.
 */
class FortyWeatherViewPager : FixedViewPager, DrawDayListener {
    private val pageCount: Int = 3
    val weekCountPerPage: Int = 3
    val pagerAdapter: FortyViewPagerAdapter = FortyViewPagerAdapter()
    private var selectedListener: DrawDayListener? = null

    /**
     * Built in step with pageAdapters: the constructor pairs view i with adapter i, so both arrays
     * must stay the same length as pageCount.
     */
    private val pageViews: Array<RecyclerView> = Array(3) {
        RecyclerView(context)
    }

    val pageAdapters: Array<FortyOnePageAdapter> =
        Array(pageCount) {
            FortyOnePageAdapter(context)
        }

    var pageShowCount: Int = 0
    private var selectedDay: DrawDayItem? = null
    private val pageChangeListener: ViewPager.OnPageChangeListener
    /**
     * Set just before a programmatic setCurrentItem; the next onPageSelected clears it and returns
     * early, so only user swipes reach the delayed callback.
     */
    private var suppressPageCallback: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (suppressPageCallback) {
                    suppressPageCallback = false
                    return
                }
                postDelayed({
                    getCurrentFirstCalendar()
                }, 100L)
            }
        }

        this.pageViews.forEach {
            it.layoutManager = LinearLayoutManager(context)
        }

        this.pageAdapters.forEach {
            it.listener = this
        }

        this.pageViews.forEachIndexed { index, recyclerView ->
            recyclerView.adapter = pageAdapters[index]
        }

        pagerAdapter.reset(this.pageViews.asList())

        adapter = pagerAdapter
        addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Gives the first day of the first week on page 0, which is the base date for scrollToDay's
     * page arithmetic; null when that item or its first day is null.
     */
    private fun getFirstData(): DrawDayItem? {
        if (pageAdapters.isNotEmpty()) {
            return (pageAdapters.first().getItem(0) as DrawWeekItem?)?.getFirstDay()
        }
        return null
    }

    /**
     * Null and empty days are ignored, and so is a day on the same date as the current selection,
     * so repeated taps neither re-notify selectedListener nor redraw; otherwise every page adapter
     * gets the new date and is refreshed, so the highlight moves across pages.
     */
    fun updateSelectedDay(day: DrawDayItem?) {
        if (day != null && !day.isEmpty) {
            if (!WidgetHelper.isSameDay(day.calendar, this.selectedDay?.calendar) && !day.isEmpty) {
                this.selectedDay = day
                selectedListener?.onDaySelected(day)
                val calendar = day.calendar
                val calendar2 = if (calendar != null) {
                    AppUtils.copyCalendar(calendar)
                } else {
                    null
                }
                pageAdapters.forEach {
                    it.calendar = calendar2
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The page index is the days from the base date to the target divided by days per page. With
     * weekCountPerPage 3 a page spans 21 days, so a target 25 days after the base lands on page 1
     * (25 / 21, truncated by toInt). The selection is updated before the page moves.
     */
    fun scrollToDay(day: DrawDayItem?) {
        if (day != null && !day.isEmpty) {
            val targetCal = day.calendar ?: return
            var curCal: Calendar? = getFirstData()?.calendar
            // 基准日期
            if (curCal == null) {
                // With no loaded data, the base falls back to a week start computed from the
                // current time.
                curCal = WidgetHelper.getWeekStart(System.currentTimeMillis(), 1)
            }
            val dayEditPosition = WidgetHelper.daysBetweenCalendars(curCal, targetCal) / (weekCountPerPage * 7)
            updateSelectedDay(day)

            if (this.currentItem != dayEditPosition.toInt()) {
                // Raised only when the page will change, so the flag is used up by the
                // onPageSelected that this jump produces.
                suppressPageCallback = true
                setCurrentItem(dayEditPosition.toInt(), false)
            }
        }
    }

    /**
     * Reads the first day's calendar from the adapter whose index equals the current page; a page
     * outside the adapter range gives null.
     */
    fun getCurrentFirstCalendar(): Calendar? {
        if (currentItem < 0 || currentItem >= pageAdapters.size) {
            return null
        }
        return (pageAdapters[currentItem].getItem(0) as DrawWeekItem?)
            ?.getFirstDay()
            ?.calendar
    }

    /**
     * The page adapters call this for taps, routing them through the same de-duplicating path as
     * programmatic selection.
     */
    override fun onDaySelected(day: DrawDayItem?) {
        updateSelectedDay(day)
    }

    fun setSelectedListener(listener: DrawDayListener?) {
        selectedListener = listener
    }
}

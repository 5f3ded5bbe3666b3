/*
 * A horizontally paging week calendar that owns a FortyFloatViewAdapter and registers itself as
 * that adapter's day listener, so a tap inside a page comes back through onDaySelected into
 * selectDay. selectDay drops empty or same-day items, records the item and notifies
 * selectedListener. It then pushes the calendar into the adapter and into every adapter view
 * before a data refresh. Each page change posts a PermissionRequester with the new index after 100
 * ms.
 */
package com.zalnevan.weather.home.module.forty.widget

import android.content.Context
import android.util.AttributeSet
import forty.PermissionRequester
import app.common.WidgetHelper
import app.util.AppUtils
import com.zalnevan.weather.common.widget.FixedViewPager
import com.zalnevan.weather.home.module.forty.adapter.FortyFloatViewAdapter
import com.zalnevan.weather.home.module.forty.objects.DrawDayItem
import listener.DrawDayListener

/**
 * 可左右翻页的周日历视图, 选中日期后同步给各周视图并通知监听器
 */
class FortyWeatherFloatWeekView : FixedViewPager, DrawDayListener {
    var selectedListener: DrawDayListener? = null
    var selectedItem: DrawDayItem? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        floatAdapter = FortyFloatViewAdapter(context).also {
            it.listener = this
            setAdapter(it)
        }

        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(index: Int, offset: Float, offsetPx: Int) {}

            override fun onPageSelected(index: Int) {
                postDelayed(PermissionRequester(this@FortyWeatherFloatWeekView, index), 100)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Declared after the constructor, but its null initializer runs before the secondary
     * constructor body, so the adapter assigned there is not overwritten.
     */
    private var floatAdapter: FortyFloatViewAdapter? = null

    /**
     * 选中某个日期
     *
     * @param item 日期实体
     */
    fun selectDay(item: DrawDayItem?) {
        if (item == null || item.isEmpty) {
            return
        }

        // Picking the day that is already selected returns here, so selectedListener is not
        // notified again and the views are not redrawn.
        if (WidgetHelper.isSameDay(item.calendar, selectedItem?.calendar)) {
            return
        }

        selectedItem = item
        selectedListener?.onDaySelected(item)
        val calendar = item.calendar
            ?.let { AppUtils.copyCalendar(it) }

        floatAdapter?.run {
            this.calendar = calendar
            views.forEach {
                it.selectedDate = this.calendar
                    ?.let { it1 -> AppUtils.copyCalendar(it1) }
                it.invalidate()
            }
            notifyDataSetChanged()
        }
    }

    override fun onDaySelected(item: DrawDayItem?) {
        selectDay(item)
    }

    companion object {
        const val defaultIndex = 0
    }
}

/*
 * Lists weeks in a RecyclerView, one FortyWeatherWeekView per row, built in code rather than
 * inflated. Each bind gives the view its DrawWeekItem and a selected date taken from the shared
 * calendar field through AppUtils.copyCalendar, then invalidates it. The adapter registers itself
 * as every view's select listener and relays day selections to listener.
 */
package com.zalnevan.weather.home.module.forty.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.home.module.forty.objects.DrawDayItem
import com.zalnevan.weather.home.module.forty.objects.DrawWeekItem
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherWeekView
import listener.DrawDayListener
import java.util.Calendar

class FortyOnePageAdapter(context: Context) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>(context, null), DrawDayListener {
    /**
     * Changing this does not rebind rows already on screen; the new value is read at each later
     * bind.
     */
    var calendar: Calendar? = null
    var listener: DrawDayListener? = null
    class FortyOnePageHolder(val weekView: FortyWeatherWeekView) : RecyclerView.ViewHolder(
        weekView
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val weekHolder = holder as FortyOnePageHolder
        super.onBindViewHolder(weekHolder, position)
        /**
         * Unlike the other adapters, a null entry is not skipped; it is handed to the view as a
         * null weekItem.
         */
        val weekItem = getItem(position) as DrawWeekItem?
        val weekWeekView = weekHolder.weekView
        val drawCalendar = calendar
        weekWeekView.weekItem = weekItem
        /**
         * When calendar is null, every row bound from then on gets a null selectedDate; otherwise
         * each row gets the result of copyCalendar rather than the shared field itself.
         */
        weekWeekView.selectedDate = if (drawCalendar != null) AppUtils.copyCalendar(drawCalendar) else null
        /**
         * Requests a redraw so that a recycled view shows its new week instead of the one it drew
         * before.
         */
        weekWeekView.invalidate()
    }

    override fun onCreateViewHolder(p0: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val weekView = FortyWeatherWeekView(context)
        // The same adapter instance listens to every week view it creates.
        weekView.setSelectListener(this)
        return FortyOnePageHolder(weekView)
    }

    override fun onDaySelected(item: DrawDayItem?) {
        if (listener != null) {
            listener!!.onDaySelected(item)
        }
    }
}

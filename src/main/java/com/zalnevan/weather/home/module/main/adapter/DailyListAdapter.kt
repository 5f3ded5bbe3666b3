/*
 * Shows the daily forecast list, one row per DailyWeather with date, weekday label, weather icon,
 * condition and temperature range. getItemCount caps the rows while footerVisibility is View.GONE,
 * so the list stays short until a caller changes that field. Each bind compares the row's calendar
 * with the current time. Past days are dimmed, weekend days get their own colours, and today picks
 * a day or night icon from the clock.
 */
package com.zalnevan.weather.home.module.main.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import common.daysBetweenCalendars
import common.formatDate
import common.getWeekdayText
import common.isDaytime
import common.isWeekend
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import java.util.Calendar

class DailyListAdapter(context: Context) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>(context, null) {

    /** View.GONE while the card is collapsed: only the first COLLAPSED_ROWS rows show; -1 shows all. */
    var footerVisibility: Int = View.GONE

    /**
     * Any value other than View.GONE returns the full count. With View.GONE, 15 days return 8 and
     * 5 days return 5. Changing footerVisibility notifies nothing, so a caller must refresh the
     * adapter for the new count to apply.
     */
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        return if (footerVisibility == View.GONE) minOf(count, COLLAPSED_ROWS) else count
    }

    companion object {
        const val COLLAPSED_ROWS = 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(context)
                .inflate(R.layout.daily_list_item_view, parent, false)
        return ListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ListViewHolder.
        val realHolder: ListViewHolder = holder as ListViewHolder
        super.onBindViewHolder(realHolder, position)
        // A null item binds nothing and leaves the holder's previous content.
        val item: DailyWeather? = getItem(position) as DailyWeather?
        item?.let {
            val now = Calendar.getInstance()
            // As the branches below use it, a negative result marks a day before today, 0 marks
            // today and 1 tomorrow.
            val daysBetween = now.daysBetweenCalendars(it.calendar)
            val isWeekend = isWeekend(it.calendar.get(Calendar.DAY_OF_WEEK))
            // Both branches set every colour and the icon alpha, so a recycled holder never keeps
            // the state of the row it showed before. Past rows use the alternate colour set and
            // half icon alpha.
            if (daysBetween < 0) {
                // 历史数据
                if (isWeekend) {
                    // 周末
                    realHolder.dateView?.setTextColor(Color.parseColor("#664791FF"))
                    realHolder.weekView?.setTextColor(Color.parseColor("#664791FF"))
                } else {
                    realHolder.dateView?.setTextColor(Color.parseColor("#66999999"))
                    realHolder.weekView?.setTextColor(Color.parseColor("#66333333"))
                }
                realHolder.conditionView?.setTextColor(Color.parseColor("#66333333"))
                realHolder.tempRangeView?.setTextColor(Color.parseColor("#66333333"))
                realHolder.weatherImageView?.alpha = 0.5f
            } else {
                // 今天、明天等
                if (isWeekend) {
                    // 周末
                    realHolder.dateView?.setTextColor(Color.parseColor("#4791FF"))
                    realHolder.weekView?.setTextColor(Color.parseColor("#4791FF"))
                } else {
                    realHolder.dateView?.setTextColor(Color.parseColor("#999999"))
                    realHolder.weekView?.setTextColor(Color.parseColor("#333333"))
                }
                realHolder.conditionView?.setTextColor(Color.parseColor("#333333"))
                realHolder.tempRangeView?.setTextColor(Color.parseColor("#333333"))
                realHolder.weatherImageView?.alpha = 1.0f
            }

            // 日期
            realHolder.dateView?.text = formatDate(it.dateMillis, "MM/dd")

            // 星期
            realHolder.weekView?.text = when (daysBetween) {
                -1L -> "昨天"
                // Fixed labels replace the weekday for offsets -1, 0 and 1. Any other offset shows
                // the long weekday name from getWeekdayText.
                0L -> "今天"
                1L -> "明天"
                else -> getWeekdayText(it.calendar.get(Calendar.DAY_OF_WEEK), Calendar.LONG)
            }

            // 天气图标
            val isDaytime = if (daysBetween == 0L) {
                isDaytime()
            } else {
                true
            }
            // 今天在 6 点到 18 点以外使用夜间天气
            val conditionCode = if (daysBetween == 0L) {
                // The hour is read again here rather than taken from now. Rows other than today
                // always use dayConditionCode. Today at hour 5 or 18 uses nightConditionCode, and
                // at 6 or 17 uses dayConditionCode.
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                if (hour !in 6 until 18) it.nightConditionCode else it.dayConditionCode
            } else {
                it.dayConditionCode
            }
            // The code picked above and the daytime flag together choose the drawable through
            // WeatherIconMapper.
            realHolder.weatherImageView?.setImageResource(WeatherIconMapper.getWeatherIconRes(conditionCode, false, isDay = isDaytime))

            realHolder.conditionView?.text = it.condition
            realHolder.tempRangeView?.text = it.tempRange
        }
    }

    /**
     * Each view is null if the layout lacks its id, and every use goes through a safe call.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView? = itemView.findViewById(R.id.daily_list_item_date_view)
        val weekView: TextView? = itemView.findViewById(R.id.daily_list_item_week_view)

        val weatherImageView: ImageView? = itemView.findViewById(R.id.daily_list_item_weather_image_view)
        val conditionView: TextView? = itemView.findViewById(R.id.daily_list_item_condition_view)
        val tempRangeView: TextView? = itemView.findViewById(R.id.daily_list_item_temp_range_view)
    }
}

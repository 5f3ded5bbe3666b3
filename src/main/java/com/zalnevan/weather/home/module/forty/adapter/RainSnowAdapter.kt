package com.zalnevan.weather.home.module.forty.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.WidgetHelper
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper
import lunarinfo.LunarInfoLoader
import java.util.Calendar

/**
 * One row per day: date, weekday, festival or solar-term tag, weather icon, condition and
 * temperature.
 */
class RainSnowAdapter(context: Context, list: List<*>?) : BaseRecyclerAdapter(context, list) {
    class RainSnowItem {
        var timeMillis = -1L
        var iconCode: String? = null
        var condition: String? = null
        var temperature: String? = null
    }

    class RainSnowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dateView = itemView.findViewById<TextView>(R.id.rain_snow_date_view)
        var weekView = itemView.findViewById<TextView>(R.id.rain_snow_week_view)
        var festivalView = itemView.findViewById<TextView>(R.id.rain_snow_festival_view)
        var iconView = itemView.findViewById<ImageView>(R.id.rain_snow_icon_view)
        var condView = itemView.findViewById<TextView>(R.id.rain_snow_cond_view)
        var tempView = itemView.findViewById<TextView>(R.id.rain_snow_temp_view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val snowHolder = holder as RainSnowHolder
        super.onBindViewHolder(snowHolder, position)
        val item = getItem(position) as RainSnowItem? ?: return

        // Weekday text and the weekend flag come from this one default-zone calendar, so they
        // always agree.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = item.timeMillis
        val isWeekend = WidgetHelper.isWeekend(calendar[Calendar.DAY_OF_WEEK])

        val dateView = snowHolder.dateView
        dateView?.text = WidgetHelper.formatDate(item.timeMillis, "MM/dd")
        // Weekend rows use the same blue for date and weekday; other rows keep the date darker
        // than the weekday.
        dateView?.setTextColor(if (isWeekend) Color.parseColor("#4791FF") else Color.parseColor("#333333"))

        val weekView = snowHolder.weekView
        weekView?.text = WidgetHelper.getWeekdayText(calendar[Calendar.DAY_OF_WEEK], 2)
        weekView?.setTextColor(if (isWeekend) Color.parseColor("#4791FF") else Color.parseColor("#999999"))

        val lunarInfo = LunarInfoLoader.getLunarInfo(item.timeMillis)
        // Only the first festival is shown when a day has several.
        val fes = lunarInfo?.festivals?.firstOrNull()
        val terms = lunarInfo?.solarTerm

        // A festival takes precedence over a solar term.
        val festivalView = snowHolder.festivalView
        // GONE rather than INVISIBLE collapses the tag's space; visibility is set in every case
        // because holders are recycled.
        if (fes.isNullOrEmpty() && terms.isNullOrEmpty()) {
            festivalView?.visibility = View.GONE
        } else {
            festivalView?.visibility = View.VISIBLE
            // Background, colour and text are all set in each branch so a recycled holder never
            // keeps the other tag's style.
            if (!fes.isNullOrEmpty()) {
                festivalView?.setBackgroundResource(R.drawable.common_festival_background)
                festivalView?.setTextColor(Color.parseColor("#E88834"))
                festivalView?.text = fes
            } else {
                festivalView?.setBackgroundResource(R.drawable.common_solar_terms_background)
                festivalView?.setTextColor(Color.parseColor("#4791FF"))
                festivalView?.text = terms
            }
        }

        val iconRes = WeatherIconMapper.getWeatherIconRes(item.iconCode)
        snowHolder.iconView?.setImageResource(iconRes)
        snowHolder.condView?.text = item.condition
        snowHolder.tempView?.text = item.temperature
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflateView = LayoutInflater.from(context).inflate(
            R.layout.rain_snow_item,
            parent, false
        )
        return RainSnowHolder(inflateView)
    }


}

/*
 * Binds pollutant cells for a RecyclerView. BaseRecyclerAdapter holds the list, onCreateViewHolder
 * inflates weather_aqi_item for each cell, and onBindViewHolder copies an AqiItem's value, colour
 * and name into the holder's two text views.
 */
package com.zalnevan.weather.home.module.aqi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter

/**
 * The air-quality page's pollutant grid: one cell per pollutant, its value drawn in its level colour
 * above its name.
 */
class WeatherAqiAdapter(context: Context) :
    BaseRecyclerAdapter<WeatherAqiAdapter.AqiItem, WeatherAqiAdapter.AqiHolder>(context, null) {

    class AqiItem {
        var name: String? = null
        var value: String? = null
        /**
         * Passed straight to setTextColor. The default 0 is a fully transparent colour int, so an
         * item whose colour was never set shows an invisible value.
         */
        var color: Int = 0
    }

    class AqiHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val valueView: TextView = itemView.findViewById(R.id.weather_aqi_item_value_view)
        val nameView: TextView = itemView.findViewById(R.id.weather_aqi_item_name_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AqiHolder =
        AqiHolder(LayoutInflater.from(context).inflate(R.layout.weather_aqi_item, parent, false))

    override fun onBindViewHolder(holder: AqiHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A null item returns early, so the holder keeps whatever text a recycled cell last
        // showed.
        val item = getItem(position) ?: return
        holder.valueView.text = item.value
        holder.valueView.setTextColor(item.color)
        holder.nameView.text = item.name
    }
}

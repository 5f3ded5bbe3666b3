/*
 * Binds plain strings to choose_city_item cells, one string per cell, using the NameViewHolder
 * that CityAdapter also uses for its city names.
 */
package com.zalnevan.weather.module.citys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter

/**
 * Grid of names (provinces, prefecture-level cities) for the city pickers; one text cell per name.
 */
class LeaderAdapter(context: Context, data: MutableList<String>?) :
    BaseRecyclerAdapter<String, LeaderAdapter.NameViewHolder>(context, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder {
        return NameViewHolder(LayoutInflater.from(mContext).inflate(R.layout.choose_city_item, parent, false))
    }

    override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
        // A null entry sets null text, which leaves the cell empty.
        holder.nameView.text = getItem(position)
    }

    /**
     * Shared with CityAdapter, so the view id looked up here must exist in choose_city_item for
     * both grids.
     */
    class NameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.choose_city_item_text)
    }
}

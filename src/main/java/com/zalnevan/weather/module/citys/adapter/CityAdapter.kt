/*
 * Binds each DBChinaCity to a choose_city_item cell showing its name. It reuses
 * LeaderAdapter.NameViewHolder, so both picker grids share the same cell layout and view lookup.
 */
package com.zalnevan.weather.module.citys.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordenia.database.core.model.DBChinaCity
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter

/**
 * Grid of the districts of one prefecture-level city, showing each city's name.
 */
class CityAdapter(context: Context, data: MutableList<DBChinaCity>?) :
    BaseRecyclerAdapter<DBChinaCity, LeaderAdapter.NameViewHolder>(context, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderAdapter.NameViewHolder {
        return LeaderAdapter.NameViewHolder(LayoutInflater.from(mContext).inflate(R.layout.choose_city_item, parent, false))
    }

    override fun onBindViewHolder(holder: LeaderAdapter.NameViewHolder, position: Int) {
        // A null item sets null text, which leaves the cell empty.
        holder.nameView.text = getItem(position)?.name
    }
}

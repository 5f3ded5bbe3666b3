/*
 * Lists cities for picking a remind city. The row whose cityId matches selectedCity gets the
 * selected icon and every other row gets the unselected icon. The adapter starts with no data; its
 * owner fills it with setData. After changing selectedCity, the owner has to refresh the rows
 * itself.
 */
package com.zalnevan.weather.home.module.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.dordenia.database.core.model.DBMenuCity

class RemindCityAdapter(context: Context, var selectedCity: DBMenuCity?)
    : BaseRecyclerAdapter<DBMenuCity, RemindCityAdapter.CityViewHolder>(context, null) {

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): CityViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.remind_city_select_item, container, false)
        return CityViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: CityViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val city = getItem(position)
        if (city != null) {
            // The match is by cityId, so another object for the same city still shows as selected;
            // a null selectedCity leaves every row unselected.
            if (selectedCity != null && selectedCity!!.cityId == city.cityId) {
                viewHolder.imageView?.setImageResource(R.mipmap.icon_selected)
            } else {
                viewHolder.imageView?.setImageResource(R.mipmap.icon_non_select)
            }
            viewHolder.textView?.text = city.cityName
        }
    }

    class CityViewHolder : RecyclerView.ViewHolder {
        var imageView: ImageView? = null
        var textView: TextView? = null

        constructor(view: View) : super(view) {
            imageView = view.findViewById(R.id.remind_city_select_item_image)
            textView = view.findViewById(R.id.remind_city_select_item_text)
        }
    }
}

/*
 * Lists operator items in a RecyclerView, each row showing a name and an icon loaded from a URL.
 * onCreateViewHolder always inflates item_calculate into a CalculateViewHolder, and
 * onBindViewHolder casts both the holder and the item at its position back before filling the two
 * views.
 */
package com.zalnevan.weather.home.module.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.CommonUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.operator.model.BaseAdvertise
import com.zalnevan.weather.operator.model.OperatorCesuan

class CalculateAdapter(
    context: Context,
    list: List<BaseAdvertise>?
) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_calculate, parent, false)
        return CalculateViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CalculateViewHolder.
        val realHolder: CalculateViewHolder = holder as CalculateViewHolder
        super.onBindViewHolder(realHolder, position)
        // The list is declared as BaseAdvertise, but each non-null item must be an OperatorCesuan
        // or this cast throws. A null item skips binding and leaves the views as they were.
        val liveCesuan: OperatorCesuan? = getItem(position) as OperatorCesuan?
        liveCesuan?.let {
            realHolder.calculateText?.text = it.name
            // The icon goes through CommonUtils.loadImage with icon_placeholder as placeholder. If
            // either view is absent from the layout, it is skipped.
            realHolder.calculateIcon?.let { icon -> CommonUtils.loadImage(icon, it.iconUrl, R.mipmap.icon_placeholder) }
        }
    }

    class CalculateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val calculateText: TextView? = itemView.findViewById(R.id.tvCalculate)
        val calculateIcon: ImageView? = itemView.findViewById(R.id.ivCalculate)
    }
}

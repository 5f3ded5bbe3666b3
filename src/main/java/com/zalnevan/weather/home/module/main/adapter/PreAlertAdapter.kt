/*
 * Shows weather alerts in a list. Each row has text from getAlertText and an icon chosen by the
 * alert's level. onCreateViewHolder inflates item_alert into an AlertViewHolder, and
 * onBindViewHolder casts the holder and the item back before binding.
 */
package com.zalnevan.weather.home.module.main.adapter

import utils.getAlertText
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.module.weather.objects.weather.PreAlert

class PreAlertAdapter(
        context: Context,
        list: List<PreAlert>?
) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(context)
                .inflate(R.layout.item_alert, parent, false)
        return AlertViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AlertViewHolder.
        val realHolder: AlertViewHolder = holder as AlertViewHolder
        super.onBindViewHolder(realHolder, position)
        // A null alert skips binding and leaves the row's views as they were.
        val alert: PreAlert? = getItem(position) as PreAlert?
        alert?.let {
            realHolder.alertText?.text = getAlertText(it, true)
            // Level matching is exact and case-sensitive. "red" gives the red icon, while "Red" or
            // any unlisted value falls back to the blue icon.
            realHolder.alertIcon?.setImageResource(
                    when (it.level) {
                        "blue" -> R.mipmap.icon_alert_blue
                        "yellow" -> R.mipmap.icon_alert_yellow
                        "white" -> R.mipmap.icon_alert_white
                        "orange" -> R.mipmap.icon_alert_orange
                        "red" -> R.mipmap.icon_alert_red
                        else -> R.mipmap.icon_alert_blue
                    })
        }
    }

    class AlertViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Either view is null when the layout lacks its id, and the safe calls then skip it.
         */
        val alertText: TextView? = itemView.findViewById(R.id.tvAlert)
        val alertIcon: ImageView? = itemView.findViewById(R.id.ivAlert)
    }
}

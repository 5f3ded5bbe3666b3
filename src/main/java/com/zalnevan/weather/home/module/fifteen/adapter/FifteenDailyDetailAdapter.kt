/*
 * Binds a grid of detail items, each with a title, an icon resource and a description, into
 * holders inflated from one item layout. onCreateViewHolder builds every holder the same way
 * whatever the viewType, and applies CardFonts.typeface to the title only there. onBindViewHolder
 * then casts the holder and the item back and fills the three views.
 */
package com.zalnevan.weather.home.module.fifteen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import cardfonts.CardFonts

class FifteenDailyDetailAdapter(context: Context) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>(context, null) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast only holds because onCreateViewHolder returns a DailyDetailHolder for every
        // viewType.
        val detailHolder = holder as DailyDetailHolder
        super.onBindViewHolder(detailHolder, position)
        // A non-null item of another type makes this cast throw. A null item returns here, leaving
        // the holder as the base bind left it.
        val item = getItem(position) as DailyDetailItem? ?: return
        detailHolder.titleView?.text = item.title
        detailHolder.iconView?.setImageResource(item.iconRes)
        detailHolder.descView?.text = item.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.forty_life_index_view, parent, false)
        val vh = DailyDetailHolder(view)
        vh.titleView?.typeface = CardFonts.typeface
        return vh
    }

    class DailyDetailItem {
        var title: String? = null
        var iconRes: Int = 0
        var description: String? = null
    }

    class DailyDetailHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView? = null
        var iconView: ImageView? = null
        var descView: TextView? = null

        init {
            titleView = itemView.findViewById(R.id.forty_life_index_title_view)
            iconView = itemView.findViewById(R.id.forty_life_index_icon_view)
            descView = itemView.findViewById(R.id.forty_life_index_desc_view)
        }
    }
}

package com.zalnevan.weather.home.module.forty.adapter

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

/**
 * Binds LifeIndexItem entries to forty_life_index_view rows.
 */
class FortyLifeIndexAdapter(context: Context) : BaseRecyclerAdapter(context, null) {
    class LifeIndexItem {
        var iconRes = 0
        var title: String? = null
        var desc: String? = null
    }

    class LifeIndexHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById returns null when the layout lacks the id, hence the safe calls in bind.
         */
        var titleView = itemView.findViewById<TextView>(R.id.forty_life_index_title_view)
        var iconView = itemView.findViewById<ImageView>(R.id.forty_life_index_icon_view)
        var descView = itemView.findViewById<TextView>(R.id.forty_life_index_desc_view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders always come from onCreateViewHolder, so this cast holds.
        val viewHolder = holder as LifeIndexHolder
        super.onBindViewHolder(viewHolder, position)
        // A null item returns before any view is set, so the row keeps whatever a recycled holder
        // last showed.
        val item = getItem(position) as LifeIndexItem? ?: return
        viewHolder.titleView?.text = item.title
        viewHolder.iconView?.setImageResource(item.iconRes)
        viewHolder.descView?.text = item.desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflateView = LayoutInflater.from(context).inflate(
            R.layout.forty_life_index_view,
            parent,
            false
        )
        val holder = LifeIndexHolder(inflateView)
        // The title font doesn't vary per item, so it is set once per holder rather than on every
        // bind.
        holder.titleView?.typeface = CardFonts.typeface
        return holder
    }

}

/*
 * Binds a list of LiveIndex entries, which may contain nulls, to item_living_index rows that each
 * show an icon and a description. onCreateViewHolder always makes a LivingIndexViewHolder, and
 * onBindViewHolder casts it back before filling it.
 */
package com.zalnevan.weather.home.module.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.module.weather.objects.weather.LiveIndex
import liveindex.LiveIndexHelper

class LifeIndexAdapter(
    context: Context,
    list: List<LiveIndex?>?
) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(context)
            .inflate(R.layout.item_living_index, parent, false)
        return LivingIndexViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LivingIndexViewHolder.
        val realHolder: LivingIndexViewHolder = holder as LivingIndexViewHolder
        super.onBindViewHolder(realHolder, position)
        // Null entries are skipped, leaving that row's views unchanged.
        val liveItem: LiveIndex? = getItem(position) as LiveIndex?
        liveItem?.let {
            // The icon resource comes from LiveIndexHelper.getIconRes given the whole index
            // object.
            realHolder.imageView?.setImageResource(LiveIndexHelper.getIconRes(it))
            realHolder.descView?.text = it.desc
        }
    }

    class LivingIndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val descView: TextView? = itemView.findViewById(R.id.live_index_item_desc_view)
        val imageView: ImageView? = itemView.findViewById(R.id.live_index_item_image_view)
    }
}

/*
 * Binds each IBasicCPUData item to a row inflated from news_flow_item_view. onBindViewHolder fills
 * the two text views that the holder looked up once.
 */
package com.zalnevan.weather.home.news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter

/**
 * Rows of a news channel: each item's title and its source. A tap goes to the item click listener.
 */
class NewsFlowItemAdapter(context: Context, data: MutableList<IBasicCPUData>) :
    BaseRecyclerAdapter<IBasicCPUData, NewsFlowItemAdapter.NewsItemHolder>(context, data) {

    /**
     * Looks up the title and author views once per inflated row, so binding does not search the
     * layout again.
     */
    class NewsItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.news_flow_item_title)
        val authorView: TextView = itemView.findViewById(R.id.news_flow_item_author)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemHolder {
        return NewsItemHolder(LayoutInflater.from(mContext).inflate(R.layout.news_flow_item_view, parent, false))
    }

    override fun onBindViewHolder(holder: NewsItemHolder, position: Int) {
        // A position with no item binds nothing.
        val item = getItem(position) ?: return
        holder.titleView.text = item.title
        holder.authorView.text = item.author
    }
}

package com.zalnevan.weather.home.module.main.card.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.card.click.NewsRefreshClickListener
import com.zalnevan.weather.databinding.WeatherCardViewNewsFlowBinding
import com.zalnevan.weather.home.module.main.card.BasicViewCard
import com.zalnevan.weather.home.news.ChannelNewsFragment
import com.zalnevan.weather.home.news.config.NewsConfigManager

/**
 * Home card 10: the news channels of the news config under a tab strip, one ChannelNewsFragment
 * per channel, as tall as the weather list so that the news fills the page once its top reaches
 * the list top.
 */
class NewsFlowViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicViewCard(context, attrs, defStyleAttr) {

    companion object {
        /** Reloads the channel shown, from its first page. */
        @JvmStatic
        fun refreshNews(card: NewsFlowViewCard) {
            card.currentChannel()?.refreshChannelNews()
        }
    }

    override fun getViewCardType(): Int = 10

    val refreshHolder: WeatherCardViewNewsFlowBinding =
        WeatherCardViewNewsFlowBinding.inflate(LayoutInflater.from(context), this, true)

    private val mChannelFragments = ArrayList<ChannelNewsFragment>()

    init {
        refreshHolder.refreshView.setOnClickListener(NewsRefreshClickListener(this))
    }

    /**
     * The pages are built once, on the first attach, in the city page's fragment manager.
     */
    override fun loadData() {
        val listHeight = mViewCardControl?.getRecyclerView()?.height ?: 0
        if (listHeight > 0) {
            refreshHolder.viewPager.layoutParams.height =
                listHeight - refreshHolder.tabLayout.layoutParams.height - refreshHolder.shadowView.layoutParams.height
        }
        if (refreshHolder.viewPager.adapter != null) {
            return
        }
        val fragmentManager = mViewCardControl?.provideFragmentManager() ?: return
        val channels = NewsConfigManager.loadChannels()
        channels.forEach { mChannelFragments.add(ChannelNewsFragment().apply { setNewsChannel(it) }) }
        refreshHolder.viewPager.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = mChannelFragments.size

            override fun getItem(position: Int): Fragment = mChannelFragments[position]

            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                super.instantiateItem(container, position).also { item ->
                    (item as? ChannelNewsFragment)?.let { mChannelFragments[position] = it }
                }
        }
        refreshHolder.tabLayout.setViewPager(refreshHolder.viewPager, channels.map { it.channelName ?: "" }.toTypedArray())
    }

    /** True when the channel shown can scroll no further up, or there is none. */
    fun isAtTop(): Boolean = currentChannel()?.isNewsFlowTouchTop() ?: true

    fun scrollToTop() {
        mChannelFragments.forEach { it.scrollToTopPosition() }
    }

    private fun currentChannel(): ChannelNewsFragment? =
        mChannelFragments.getOrNull(refreshHolder.viewPager.currentItem)
}

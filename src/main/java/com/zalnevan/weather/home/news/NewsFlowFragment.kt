/*
 * Builds the news tab's pager from the channels returned by NewsConfigManager.loadChannels. Titles
 * and channel fragments are kept in two lists filled in the same order, so tab i names page i. The
 * adapter serves fragments from mChannelFragments and writes back the instances the pager actually
 * uses, so the refresh button and getAdjacentChildFragmentsAsViewPager reach the pages on screen.
 * Every channel receives the page label from the arguments.
 */
package com.zalnevan.weather.home.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.common.app.KiiNavFragment
import com.zalnevan.weather.databinding.FragmentNewsFlowBinding
import com.zalnevan.weather.home.news.config.NewsConfigManager

/**
 * The news tab's pages: one NewsChannelFragment per channel of the news config under a tab strip,
 * and a floating button that refreshes the channel shown.
 */
class NewsFlowFragment : KiiNavFragment<FragmentNewsFlowBinding>() {

    companion object {
        private const val LABEL_NEWS_KEY: String = "label_news_key"

        /** The content union's "推荐" channel, shown while no news config is stored. */
        private const val DEFAULT_CHANNEL_ID: Int = 1022

        @JvmStatic
        fun newInstance(label: String?): NewsFlowFragment {
            val fragment = NewsFlowFragment()
            // Stored under LABEL_NEWS_KEY, which onHandleArguments reads back; a null label stays
            // null.
            fragment.arguments = Bundle().apply { putString(LABEL_NEWS_KEY, label) }
            return fragment
        }
    }

    private var mNewsPageLabel: String? = null
    private val mChannelFragments = ArrayList<NewsChannelFragment>()

    override fun onHandleArguments(arguments: Bundle?) {
        mNewsPageLabel = arguments?.getString(LABEL_NEWS_KEY)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentNewsFlowBinding {
        return FragmentNewsFlowBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onViewInitialized(view: View) {
        val titles = ArrayList<String>()
        // Cleared first so that a repeat call rebuilds the pages instead of appending to them.
        mChannelFragments.clear()
        NewsConfigManager.loadChannels().forEach {
            // A channel without a name gets an empty tab title, which keeps titles aligned with
            // fragments.
            titles.add(it.channelName ?: "")
            mChannelFragments.add(NewsChannelFragment.newInstance(it.channelId, mNewsPageLabel))
        }
        // With no channels loaded, a single default channel keeps the pager from being empty.
        if (mChannelFragments.isEmpty()) {
            titles.add("推荐")
            mChannelFragments.add(NewsChannelFragment.newInstance(DEFAULT_CHANNEL_ID, mNewsPageLabel))
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = mChannelFragments.size

            override fun getItem(position: Int): Fragment = mChannelFragments[position]

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position)
                // FragmentPagerAdapter reuses a fragment the child manager already holds instead
                // of calling getItem, so the list is updated to that instance. Without this,
                // refreshes would reach a fragment that is not on screen.
                if (fragment is NewsChannelFragment) mChannelFragments[position] = fragment
                return fragment
            }
        }
        binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())

        binding.refreshView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Cancelling first makes the spin restart from the beginning on every click.
                binding.refreshView.cancelAnimation()
                binding.refreshView.startAnimation(binding.refreshView.spinAnimation)
                // getOrNull ignores a current item outside the list.
                mChannelFragments.getOrNull(binding.viewPager.currentItem)?.refreshChannelNews()
            }
        })
    }

    override fun getAdjacentChildFragmentsAsViewPager(): List<KiiNavFragment<*>> = mChannelFragments
}

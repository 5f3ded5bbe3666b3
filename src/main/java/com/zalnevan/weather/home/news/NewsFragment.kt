/*
 * Hosts the news tab. Once the view is ready and an activity is attached, it removes every child
 * fragment and then puts a new NewsFlowFragment into news_flow_container. Both steps commit
 * allowing state loss, and any throwable is logged under one tag instead of crashing. The binding
 * is inflated for the base class, which also receives the status-bar view.
 */
package com.zalnevan.weather.home.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.FragmentNewsBinding
import com.zalnevan.weather.home.HomeBaseFragment
import app.logger.Logger

class NewsFragment : HomeBaseFragment<FragmentNewsBinding>() {

    private fun appendNewsFlowFragment() {
        try {
            hideAllFrag()
            val newsFlowFragment = NewsFlowFragment.newInstance("tab_news")
            childFragmentManager.beginTransaction()
                .replace(R.id.news_flow_container, newsFlowFragment)
                .commitAllowingStateLoss()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
        }
    }

    private fun hideAllFrag() {
        try {
            val fragList = childFragmentManager?.fragments
            // Each child is removed in its own transaction, and these are committed before the
            // replace in appendNewsFlowFragment, so the old children go first.
            fragList?.forEach {
                childFragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
            }
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
        }
    }

    override fun onViewInitialized(view: View) {
        activity?.let {
            appendNewsFlowFragment()
        }
    }

    /**
     * 生成ViewBinding
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentNewsBinding {
        return FragmentNewsBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun provideStatusBarView(): View {
        return binding.newsStatusView
    }
}

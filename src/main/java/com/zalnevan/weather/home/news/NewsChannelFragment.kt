/*
 * Shows one channel of a paged news feed, loaded through NativeCPUManager into a RecyclerView
 * inside a pull-to-refresh layout. Pull-down, the retry button and the first load reset to page 1,
 * and pull-up asks for the next page; each request sets mRequesting. The listener's callbacks
 * route results to the success or failure handler, which clear that flag, end the refresh or
 * load-more animation, and switch between the list and the empty view. mFailedRetry, set by
 * performDataRequest, lets one failed request be retried from page 1.
 */
package com.zalnevan.weather.home.news

import app.display.DensityUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.click.DebouncedClickListener
import resources.ResourceUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.common.app.KiiNavFragment
import com.zalnevan.weather.databinding.FragmentLayoutNewsChannelBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.dordenia.common.utils.NetworkUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class NewsChannelFragment : KiiNavFragment<FragmentLayoutNewsChannelBinding>() {

    companion object {
        private const val CHANNEL_CODE_KEY: String = "CHANNEL_CODE"
        private const val LABEL_NEWS_KEY: String = "label_news_key"

        /**
         * The label is stored only when non-null. onHandleArguments reads it back to choose the
         * manager's app id.
         */
        @JvmStatic
        fun newInstance(
            channelCode: Int,
            channelLabel: String?
        ): NewsChannelFragment {
            val channelFragment = NewsChannelFragment()
            val bundle = Bundle()
            bundle.putInt(CHANNEL_CODE_KEY, channelCode)
            if (channelLabel != null) {
                bundle.putString(LABEL_NEWS_KEY, channelLabel)
            }
            channelFragment.arguments = bundle
            return channelFragment
        }

        /**
         * Posted by the failure handler as its single retry. autoRequestAdvertise restarts from
         * page 1, so a failed later page is retried as a fresh first page.
         */
        private fun runDealWithAdvertiseRequestFailed(
            param: NewsChannelFragment
        ) {
            param.autoRequestAdvertise(false)
        }

        /**
         * autoRefresh runs only while the layout is idle. It fires onRefresh, which calls
         * autoRequestAdvertise, so no request starts while a refresh or load-more is already
         * running.
         */
        private fun runAutoPullToRefresh(
            param: NewsChannelFragment
        ) {
            param.apply {
                val refreshLayout = this.binding.fragmentNewsChannelRefreshLayout
                // 空闲且允许刷新时, 触发自动下拉刷新
                if (refreshLayout.state == RefreshState.None) {
                    refreshLayout.autoRefresh()
                }
            }
        }
    }

    // 新闻页面的 label
    private var mNewsPageLabel: String? = null

    // 请求的 CHANNEL CODE
    private var mChannelId: Int = -20201218
    // 当前请求的页数
    private var mCurrentPage: Int = 1

    // 是否处于加载中
    private var mRequesting: Boolean = false
    // 是否加载失败时需要重试
    private var mFailedRetry: Boolean = false

    // 新闻流的广告管理与适配器
    private var mNewsManager: NativeCPUManager? = null
    private var mNewsAdapter: NewsFlowItemAdapter? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentLayoutNewsChannelBinding {
        return FragmentLayoutNewsChannelBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onHandleArguments(args: Bundle?) {
        // Reads the fragment's own arguments, not args. Bundle.getInt returns 0 when the key is
        // missing; -1 is used only when there are no arguments at all.
        mChannelId = arguments?.getInt(CHANNEL_CODE_KEY) ?: -1
        mNewsPageLabel = arguments?.getString(LABEL_NEWS_KEY)

        // A null or unrecognised label falls through to the same id as "tab_news".
        mNewsManager = when (mNewsPageLabel) {
            "tab_news" -> NativeCPUManager(context, "YOUR_TAB_NEWS_APP_ID", mNewsAdListener)
            "desk_news" -> NativeCPUManager(context, "YOUR_DESK_NEWS_APP_ID", mNewsAdListener)
            else -> NativeCPUManager(context, "YOUR_TAB_NEWS_APP_ID", mNewsAdListener)
        }
        // Each loadAd call asks for a page of 10 items, and the request times out after 10
        // seconds.
        mNewsManager?.setPageSize(10)
        mNewsManager?.setRequestParameter(
            CPUAdRequest.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false)
                .setDownloadAppConfirmPolicy(1)
                .build()
        )
        mNewsManager?.setRequestTimeoutMillis(10000)
    }

    override fun onViewInitialized(contentView: View) {
        // Without a context nothing is set up, so mNewsAdapter stays null and isNewsDataEmpty
        // reports true.
        val context = context ?: return

        mNewsAdapter = NewsFlowItemAdapter(context, ArrayList())

        binding.fragmentNewsChannelRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.fragmentNewsChannelRecyclerView.addItemDecoration(generateItemDecoration(context))
        binding.fragmentNewsChannelRecyclerView.adapter = mNewsAdapter
        // 新闻流 RecyclerView 禁止嵌套滑动
        binding.fragmentNewsChannelRecyclerView.isNestedScrollingEnabled = false

        // A click passes straight to the feed item, which handles it itself.
        mNewsAdapter?.itemClickListener = object: BaseRecyclerAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val basicData = mNewsAdapter?.getItem(position)
                basicData?.handleClick(view)
            }
        }
        // Pull-down restarts at page 1, while pull-up moves on to the next page.
        binding.fragmentNewsChannelRefreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                autoRequestAdvertise(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                moreRequestAdvertise()
            }
        })

        binding.emptyDataRetryButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                autoRequestAdvertise(false)
            }
        })

        // 默认加载一次
        autoRequestAdvertise(false)
    }

    /**
     * Arms a single retry, so that the next failed request is repeated once before the failure is
     * shown.
     */
    override fun performDataRequest() {
        mFailedRetry = true
        autoPullToRefresh()
    }

    /**
     * Shows a toast instead of refreshing while a request is in flight. Exceptions are swallowed,
     * for example when the binding is not available.
     */
    fun refreshChannelNews(scrollToTop: Boolean = true) {
        try {
            if (isAdded) {
                if (mRequesting) {
                    ToastUtils.show("正在加载数据，请稍候")
                    return
                }

                if (scrollToTop) {
                    binding.fragmentNewsChannelRecyclerView.scrollToPosition(0)
                }
                autoPullToRefresh()
            }
        } catch (ignore: Throwable) {
        }
    }

    private fun autoPullToRefresh() {
        // 先结束下拉的动画
        finishPullToRefresh()

        // 无网络时直接请求, 否则触发自动下拉刷新
        if (!NetworkUtils.isNetworkAvailable(context)) {
            autoRequestAdvertise(false)
        } else {
            // The refresh is posted, so the idle-state check in runAutoPullToRefresh runs after
            // finishPullToRefresh has taken effect.
            postRunnable({ runAutoPullToRefresh(this) })
        }
    }

    private fun autoRequestAdvertise(loadFailedText: Boolean = false) {
        // Stops a second request from starting before the listener has answered the first.
        if (mRequesting) {
            return
        }

        // When offline, no request is sent. Both refresh calls run with argument 1, the empty view
        // shows when there is no news yet, and a network tip is displayed.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // With 1, resetRefreshViewState only finishes the refresh; load-more is left as it is.
            resetRefreshViewState(1)
            if (isNewsDataEmpty()) {
                showEmptyView()
            }

            binding.fragmentNewsChannelTipsView.showText(ResourceUtils.getString(R.string.app_string_network_retry_tips))
            return
        }

        // Resets to page 1, so a success replaces the list instead of appending to it.
        resetCurrentRequestPage()
        startRequestAdvertise()
    }

    private fun moreRequestAdvertise() {
        if (mRequesting) {
            return
        }

        // The page is advanced before the request. If it fails, dealWithAdvertiseRequestFailed
        // steps it back, so page 3 failing leaves mCurrentPage at 2.
        increaseCurrentRequestPage()
        startRequestAdvertise()
    }

    private fun startRequestAdvertise(loadFailedText: Boolean = false) {
        val realAdvertiseManager = mNewsManager
        if (realAdvertiseManager == null) {
            // Callers here use the default false, which passes -1, so only load-more is finished.
            // mRequesting is not set on this path.
            resetRefreshViewState(if (loadFailedText) 1 else -1)
            binding.fragmentNewsChannelTipsView.showText("获取数据失败")
            return
        }

        val channelId = mChannelId
        // Set before loadAd. Only the two listener handlers clear it, so every request must end in
        // one of them.
        mRequesting = true
        realAdvertiseManager.loadAd(mCurrentPage, channelId, true)
    }

    private fun dealWithAdvertiseRequestSuccess(adDataList: MutableList<IBasicCPUData>) {
        mRequesting = false
        mFailedRetry = false
        resetRefreshViewState()
        showContentView()

        // Page 1 replaces the adapter data and reports the count, e.g. "已为您推荐10条新内容". Later pages
        // are appended to the existing list in place, followed by a full notifyDataSetChanged.
        if (mCurrentPage <= 1) {
            mNewsAdapter?.setData(adDataList)
            binding.fragmentNewsChannelTipsView.showText("已为您推荐${adDataList.size}条新内容")
        } else {
            val newsAdapter = mNewsAdapter
            if (newsAdapter != null) {
                val oldDataList = newsAdapter.dataList
                oldDataList?.addAll(adDataList)
                newsAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun dealWithAdvertiseRequestFailed(loadFailedText: Boolean) {
        mRequesting = false
        // The retry is used up here, so a second failure falls through to the normal failure path.
        // The 100 ms delay lets the current callback finish first.
        if (mFailedRetry) {
            mFailedRetry = false
            postRunnable({ runDealWithAdvertiseRequestFailed(this) }, 100L)
            return
        }

        mFailedRetry = false
        resetRefreshViewState()
        // Only a load-more page is undone; page 1 stays at 1.
        if (mCurrentPage > 1) {
            mCurrentPage--
        }

        if (isNewsDataEmpty()) {
            showEmptyView()
        }
        // True only when the load returned no items. onAdError passes false, so an error shows no
        // tip.
        if (loadFailedText) {
            binding.fragmentNewsChannelTipsView.showText("暂无更新，休息一会儿再来吧")
        }
    }

    /**
     * Only landing-page callbacks are left open here. Load, error and dislike handling is fixed by
     * NewsAdListenerBase.
     */
    private val mNewsAdListener = object : NewsAdListenerBase() {
        override fun onLpCustomEventCallBack(param: HashMap<String, Any>?, listener: NativeCPUManager.DataPostBackListener?) {

        }

        override fun onExitLp() {

        }
    }

    /**
     * Declared inner so its final overrides can reach the fragment's private request handlers and
     * state.
     */
    abstract inner class NewsAdListenerBase : NativeCPUManager.CPUAdListener {
        final override fun onAdLoaded(adItemList: MutableList<IBasicCPUData>?) {
            // A null or empty result counts as a failure with the "no update" tip, not as an empty
            // success.
            if (adItemList == null || adItemList.isEmpty()) {
                dealWithAdvertiseRequestFailed(true)
            } else {
                dealWithAdvertiseRequestSuccess(adItemList)
            }
        }

        final override fun onAdError(message: String?, code: Int) {
            dealWithAdvertiseRequestFailed(false)
        }

        final override fun onDisLikeAdClick(reason: Int, message: String?) {

        }

        final override fun onVideoDownloadSuccess() {

        }

        final override fun onVideoDownloadFailed() {

        }

    }

    private fun isNewsDataEmpty(): Boolean {
        val localNewsAdapter = mNewsAdapter
        // A null adapter counts as empty, so the empty view can show even before the view was
        // initialised.
        return localNewsAdapter == null || localNewsAdapter.itemCount <= 0
    }

    /**
     * 生成新闻列表的分割线
     */
    private fun generateItemDecoration(context: Context): RecyclerView.ItemDecoration {
        val builder = HorizontalDividerItemDecoration.Builder(context)
        builder.color(Color.parseColor("#EAEAEA"))
        // The 0.5 dp value is truncated to an Int by toInt, so it can come out as a smaller whole
        // pixel count.
        builder.size(DensityUtils.dpToPx(0.5f).toInt())

        return HorizontalDividerItemDecoration(builder)
    }

    private fun resetCurrentRequestPage() {
        mCurrentPage = 1
    }

    private fun increaseCurrentRequestPage() {
        mCurrentPage++
    }

    /**
     * 0 finishes both refresh and load-more, 1 only the refresh, and -1 only the load-more.
     * Exceptions, e.g. from binding access, are ignored.
     */
    private fun resetRefreshViewState(forceNoMore: Int = 0) {
        try {
            if (forceNoMore >= 0) {
                binding.fragmentNewsChannelRefreshLayout.finishRefresh()
            }
            if (forceNoMore <= 0) {
                binding.fragmentNewsChannelRefreshLayout.finishLoadMore()
            }
        } catch (ignore: Throwable) {
        }
    }

    private fun finishPullToRefresh() {
        // Finishes the animation only while refreshing; a running load-more is left alone.
        if (RefreshState.Refreshing == binding.fragmentNewsChannelRefreshLayout.state) {
            binding.fragmentNewsChannelRefreshLayout.finishRefresh()
        }
    }

    private fun showContentView() {
        // The list and the empty view are always switched together, so exactly one of them is
        // visible.
        binding.fragmentNewsChannelRecyclerView.visibility = View.VISIBLE
        binding.fragmentNewsChannelEmptyView.visibility = View.GONE
    }

    private fun showEmptyView() {
        binding.fragmentNewsChannelRecyclerView.visibility = View.GONE
        binding.fragmentNewsChannelEmptyView.visibility = View.VISIBLE
    }

}

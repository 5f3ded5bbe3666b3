/*
 * Shows one news channel as a list that NativeCPUManager fills page by page. Pull-to-refresh, the
 * retry button and refreshChannelNews start over at page 1, and load-more asks for the next page.
 * Each loadAd call sets mRequesting, which blocks new requests until mNewsAdListener sends the
 * answer to the success or failure handler. Those handlers clear the flag, finish the refresh
 * layout, switch between the loading, empty and content views, and then replace or extend the
 * adapter's data. setNewsChannel must be called before any request, or startRequestAdvertise
 * reports failure.
 */
package com.zalnevan.weather.home.news

import app.display.DensityUtils
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.click.DebouncedClickListener
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.bumptech.glide.ToastUtils
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.common.app.KiiNavFragment
import com.zalnevan.weather.databinding.FragmentNewsChannelBinding
import com.zalnevan.weather.home.news.objects.NewsChannel
import com.dordenia.common.utils.NetworkUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import resources.ResourceUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.HashMap

class ChannelNewsFragment : KiiNavFragment<FragmentNewsChannelBinding>() {

    private var mNewsChannel: NewsChannel? = null
    private var mNewsAdapter: NewsFlowItemAdapter? = null
    private var mNewsManager: NativeCPUManager? = null
    /**
     * The page passed to loadAd. Page 1 is a fresh load that replaces the list; higher pages
     * append to it.
     */
    private var mCurrentPage = 1

    /**
     * True from loadAd until a listener callback arrives. Every request path returns early while
     * it is set.
     */
    private var mRequesting = false
    /**
     * Gives the first load after performDataRequest one automatic retry if it fails.
     */
    private var mFailedRetry = false

    override fun onHandleArguments(bundle: Bundle?) {
        // Asks for ten items per page, so the 50-item cap in isAdvertiseDataTouchLimit equals five
        // full pages.
        mNewsManager = NativeCPUManager(context, "YOUR_BAIDU_APP_ID", mNewsAdListener)
            .apply { setPageSize(10) }
        mNewsManager?.setRequestParameter(
            CPUAdRequest.Builder()
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(false)
                .setDownloadAppConfirmPolicy(1)
                .build()
        )
        mNewsManager?.setRequestTimeoutMillis(10 * 1000) // 10s
    }

    override fun onViewInitialized(view: View) {
        val context = context ?: return
        mNewsAdapter = NewsFlowItemAdapter(context, ArrayList())
        binding.fragmentNewsChannelRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.fragmentNewsChannelRecyclerView.addItemDecoration(generateItemDecoration(context))
        binding.fragmentNewsChannelRecyclerView.adapter = mNewsAdapter
        binding.fragmentNewsChannelRecyclerView.isNestedScrollingEnabled = false
        // Each click is passed to the IBasicCPUData at that position through handleClick.
        mNewsAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener{
            override fun onItemClick(view: View, adapterPosition: Int) {
                mNewsAdapter?.getItem(adapterPosition)?.handleClick(view)
            }
        })

        // Pulling down restarts from page 1; pulling up fetches the next page.
        binding.fragmentNewsChannelRefreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                autoRequestAdvertise()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                moreRequestAdvertise()
            }
        })

        binding.emptyDataRetryButton.setOnClickListener(object : DebouncedClickListener(){
            override fun onDebouncedClick(v: View?) {
                autoRequestAdvertise()
            }
        })
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) : FragmentNewsChannelBinding {
        return FragmentNewsChannelBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Sets up the one-time retry before the first load, so a failed first request is repeated once
     * after 100 ms.
     */
    override fun performDataRequest() {
        mFailedRetry = true
        autoRequestAdvertise()
    }

    ///////////////////////////////////////////////////////////////////////////
    // public external method
    ///////////////////////////////////////////////////////////////////////////
    fun setNewsChannel(newsChannel: NewsChannel?) {
        mNewsChannel = newsChannel
    }

    fun getNewsChannel(): NewsChannel? {
        return mNewsChannel
    }

    /**
     * While a request is running, only a toast is shown. Otherwise force=true makes
     * autoRequestAdvertise show the loading view even when the list already has items.
     */
    fun refreshChannelNews(scrollToTop: Boolean = true) {
        if (mRequesting) {
            ToastUtils.show("正在加载数据，请稍候")
            return
        }

        if (scrollToTop) {
            binding.fragmentNewsChannelRecyclerView.scrollToPosition(0)
        }
        autoRequestAdvertise(true)
    }

    /**
     * The list is at the top when it cannot scroll up (direction -1). A null list view also counts
     * as at the top. A fragment that is not added, or any exception, returns false.
     */
    fun isNewsFlowTouchTop(): Boolean = try {
        if (isAdded) {
            !(binding.fragmentNewsChannelRecyclerView?.canScrollVertically(-1) ?: false)
        } else {
            false
        }
    } catch (e: Throwable) {
        false
    }

    fun scrollToTopPosition() {
        try {
            if (isAdded) {
                binding.fragmentNewsChannelRecyclerView.scrollToPosition(0)
            }
        } catch (e : Throwable){
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ad request manager methods
    ///////////////////////////////////////////////////////////////////////////

    private fun dealWithAdvertiseRequestFailed(isAdReturnEmpty: Boolean) {
        // Clears the in-flight flag first, so the retry below or a later user action can start a
        // new request.
        mRequesting = false
        // Goes back to the page that failed, so the next load-more asks for it again. Page 1 stays
        // at 1.
        if (mCurrentPage > 1) mCurrentPage--
        if (mFailedRetry) {
            mFailedRetry = false
            postRunnable(Runnable {
                autoRequestAdvertise()
            }, 100L)
            return
        }

        mFailedRetry = false

        resetRefreshViewState()
        if (isNewsDataEmpty()) {
            showEmptyView()
        }

        // isAdReturnEmpty is true when onAdLoaded got a null or empty list, and false when
        // onAdError was called.
        if (isAdReturnEmpty) {
            binding.fragmentNewsChannelTipsView.showText("暂无更新，休息一会儿再来吧")
        }
    }

    private fun dealWithAdvertiseRequestSuccess(
        cpuAdList: MutableList<IBasicCPUData>
    ) {
        mRequesting = false
        mFailedRetry = false

        resetRefreshViewState()

        showContentView()

        // Page 1 replaces the whole list and shows a tip with the number of items received. Later
        // pages append to the adapter's dataList and redraw the whole list.
        if (mCurrentPage <= 1) {
            mNewsAdapter?.setData(cpuAdList)
            binding.fragmentNewsChannelTipsView.showText(
                StringBuilder("已为您推荐").append(cpuAdList.size).append("条新内容").toString()
            )
        } else {
            mNewsAdapter?.apply {
                if (cpuAdList != null) {
                    dataList?.addAll(cpuAdList)
                }
                notifyDataSetChanged()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ad request manager methods wrapper
    ///////////////////////////////////////////////////////////////////////////
    private fun autoRequestAdvertise(force: Boolean = false) {
        // A refresh that arrives while a request is running is dropped, not queued.
        if (mRequesting) {
            // do not auto refresh while a request is loading
            return
        }

        // When offline, only the refresh animation is finished (argument 1). The empty view
        // appears if nothing is shown yet, and no request is made.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            resetRefreshViewState(1)
            if (isNewsDataEmpty()) {
                showEmptyView()
            }
            binding.fragmentNewsChannelTipsView.showText(ResourceUtils.getString(R.string.app_string_network_retry_tips))
            return
        }

        // An empty list gets the full loading screen. A forced refresh over existing items only
        // shows the loading view on top of them.
        if (isNewsDataEmpty()) {
            showLoadingView()
        } else if (force) {
            showLoadingView(true)
        }

        resetCurrentRequestPage()
        startRequestAdvertise()
    }

    private fun moreRequestAdvertise() {
        if (mRequesting) {
            // do not load more while a request is loading
            return
        }

        // Once the limit is reached, paging stops and the load-more animation ends.
        if (isAdvertiseDataTouchLimit()) {
            ToastUtils.show("暂无更多数据")
            resetRefreshViewState()
            return
        }

        increaseCurrentRequestPage()
        startRequestAdvertise()
    }

    private fun startRequestAdvertise(force: Boolean = false) {
        // With no manager or no channel, the pending animation is ended and a failure tip is
        // shown. force picks which animation: true finishes refresh (1), false finishes load-more
        // (-1).
        if (mNewsManager == null || mNewsChannel == null) {
            resetRefreshViewState(if (force) 1 else -1)
            binding.fragmentNewsChannelTipsView.showText("获取数据失败")
            return
        }

        val newsChannelId = mNewsChannel?.channelId ?: return
        mRequesting = true
        // The page number and channel id tell NativeCPUManager what to load. The reply comes back
        // through mNewsAdListener.
        mNewsManager?.loadAd(mCurrentPage, newsChannelId, true)
    }

    ///////////////////////////////////////////////////////////////////////////
    // private widget methods
    ///////////////////////////////////////////////////////////////////////////
    private fun showLoadingView(light : Boolean = false) {
        // The light form keeps the current list visible under the loading view. The full form also
        // hides the list and the empty view.
        if (light) {
            binding.fragmentNewsChannelLoadingView.show()
        } else {
            binding.fragmentNewsChannelLoadingView.show()
            binding.fragmentNewsChannelRecyclerView.visibility = View.GONE
            binding.fragmentNewsChannelEmptyView.visibility = View.GONE
        }
    }

    private fun showEmptyView() {
        binding.fragmentNewsChannelLoadingView.hide()
        binding.fragmentNewsChannelRecyclerView.visibility = View.GONE
        binding.fragmentNewsChannelEmptyView.visibility = View.VISIBLE
    }

    private fun showContentView() {
        binding.fragmentNewsChannelLoadingView.hide()
        binding.fragmentNewsChannelRecyclerView.visibility = View.VISIBLE
        binding.fragmentNewsChannelEmptyView.visibility = View.GONE
    }

    /**
     * Parsed as (itemCount ?: 0) <= 0, so a null adapter and an adapter with zero items both count
     * as empty.
     */
    private fun isNewsDataEmpty() : Boolean =
        (mNewsAdapter == null || mNewsAdapter?.itemCount ?: 0 <= 0)

    ///////////////////////////////////////////////////////////////////////////
    // private widget methods wrapper
    ///////////////////////////////////////////////////////////////////////////
    private fun resetRefreshViewState(a: Int = 0) {
        // a picks what to finish: 0 ends both refresh and load-more, 1 only refresh, and -1 only
        // load-more. Exceptions from the layout are ignored.
        try {
            if (a >= 0) binding.fragmentNewsChannelRefreshView.finishRefresh()
            if (a <= 0) binding.fragmentNewsChannelRefreshView.finishLoadMore()
        } catch (ignore: Throwable) {
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // private utility method
    ///////////////////////////////////////////////////////////////////////////
    private fun resetCurrentRequestPage() {
        mCurrentPage = 1
    }

    private fun increaseCurrentRequestPage() {
        mCurrentPage++
    }

    private fun isAdvertiseDataTouchLimit(): Boolean {
        // Parsed as page > 5 or (itemCount ?: 0) >= 50. With full 10-item pages, after page 5
        // loads the list holds 50 items, so this check is already true.
        return mCurrentPage > 5 || mNewsAdapter != null && mNewsAdapter?.itemCount ?: 0 >= 50
    }

    private fun generateItemDecoration(context: Context): RecyclerView.ItemDecoration {
        // Sets a half-dp light grey line between news rows; toInt converts the size to whole
        // pixels.
        val builder = HorizontalDividerItemDecoration
            .Builder(context)
            .color(Color.parseColor("#EAEAEA"))
            .size(DensityUtils.dpToPx(0.5F).toInt())
        return HorizontalDividerItemDecoration(builder)
    }

    ///////////////////////////////////////////////////////////////////////////
    // NativeCPUManager listener
    ///////////////////////////////////////////////////////////////////////////

    private
    /**
     * Created as a property initializer, so it already exists when onHandleArguments passes it to
     * NativeCPUManager.
     */
    val mNewsAdListener: NewsCpuAdListener = object : NewsCpuAdListener() {
        override fun onAdError(message: String?, errorCode: Int) {
            dealWithAdvertiseRequestFailed(false)
        }

        override fun onAdLoaded(cpuAdList: MutableList<IBasicCPUData>?) {
            // A null or empty list goes to the failure path with isAdReturnEmpty set to true, so
            // either the one-time retry runs or the no-updates tip is shown.
            if (cpuAdList.isNullOrEmpty()) {
                dealWithAdvertiseRequestFailed(true)
            } else {
                dealWithAdvertiseRequestSuccess(cpuAdList)
            }
        }

        override fun onExitLp() {
        }
    }

    /**
     * Gives empty bodies to the dislike, video-download and landing-page custom-event callbacks,
     * so subclasses do not have to handle them.
     */
    abstract inner class NewsCpuAdListener : NativeCPUManager.CPUAdListener {

        override fun onDisLikeAdClick(p0: Int, p1: String?) {}

        override fun onVideoDownloadSuccess() {}

        override fun onVideoDownloadFailed() {}

        override fun onLpCustomEventCallBack(msg: HashMap<String, Any>?, listener: NativeCPUManager.DataPostBackListener?) {}
    }

}

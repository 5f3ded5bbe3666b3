/*
 * Hosts one ad slot inside this layout. A subclass supplies the slot's name key and a fallback
 * strategy type. requestAdvertise takes a provider from the slot's AdvertiseQueue and asks it to
 * load into this view, passing the view itself as the AdCallback. Those callbacks clear the
 * requesting flag, move the queue index on, forward events to the optional AdvertiseListener and,
 * while carousel is on and the view is not paused, schedule refreshTask to request again. The
 * requesting and paused flags together keep requests from overlapping, and pause, resume and
 * destroy cancel or repost that same task.
 */
package com.zalnevan.weather.advertise

import adconfig.AdvertiseConfigManager
import adlistener.AdvertiseListener
import adprovider.AdCallback
import adprovider.AdProvider
import app.advert.AdvertiseQueue
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zalnevan.weather.advertise.provider.AdResponseType
import com.dordenia.common.utils.NetworkUtils
import app.logger.Logger
import app.preference.PreferenceHelper
import app.common.WidgetHelper
import app.util.AppUtils

abstract class AdvertiseBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), AdCallback {

    companion object {
        private const val TAG = "AdvertiseBaseView"
        const val DEFAULT_STATE = 0
    }

    /** 控件对应的广告名称key，不能为空 */
    abstract fun getAdvertiseNameKey(): String

    /** 控件对应的广告类型，默认不需要埋点，如果需要使用者可以重写 */
    open fun getAdvertiseType(): String? {
        // A null or empty type skips every analytics event built from it on request, failure,
        // success and render.
        return null
    }

    /** 默认的广告策略类型 */
    abstract fun getDefaultStrategyType(): String

    /** 广告状态切换回调 */
    private var advertiseListener: AdvertiseListener? = null
    fun setAdvertiseListener(advertiseListener: AdvertiseListener?) {
        this.advertiseListener = advertiseListener
    }

    /** 广告策略，如果不主动传递，内部会根据广告名称获取 */
    private var strategy: AdvertiseQueue? = null
    fun setAdvertiseStrategy(advertiseQueue: AdvertiseQueue?) {
        // A null argument is ignored, so this setter never clears a strategy that was set earlier
        // or created lazily.
        if (advertiseQueue != null) {
            strategy = advertiseQueue
        }
    }

    /** 当前使用的广告提供商 */
    private var provider: AdProvider? = null
    fun getCurrentProvider(): String? {
        // Null before the first request that finds a provider, and null again after
        // destroyAdvertise.
        return provider?.getProviderName()
    }

    /** 广告父容器左右间距 */
    private var marginLeftRight = 0f
    fun setMarginLeftRight(marginLeftRight: Float) {
        this.marginLeftRight = marginLeftRight
    }

    /** 是否自动轮播 */
    private var carouselEnabled = false

    /** 轮播间隔 */
    private var carouselDistance: Int = PreferenceHelper.BooleanPrefs.getInt(
        "sp_page_ad_carousel_distance_key",
        10
    )

    /** 广告是否正在请求 */
    private var requesting: Boolean = false

    /** 广告是否停止 */
    private var paused: Boolean = false

    /** 广告加载失败次数 */
    private var failureCount = 0

    // 重新请求广告
    private val refreshTask = Runnable { requestAdvertise() }

    /** 开启自动轮播 */
    fun enableCarousel(
        enable: Boolean = true,
        distance: Int = PreferenceHelper.BooleanPrefs.getInt("sp_page_ad_carousel_distance_key", 10)
    ) {
        carouselEnabled = enable
        // The distance is in seconds: onLoadSuccess multiplies it by 1000 for postDelayed, so the
        // default 10 gives a 10 000 ms wait.
        carouselDistance = distance
    }

    /** 请求广告，返回是否发起了请求 */
    open fun requestAdvertise(): Boolean {
        // Every early exit returns false. The no-network and dislike exits also hide the whole
        // view, while the busy or paused exit leaves it as it is.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            visibility = View.GONE
            return false
        }

        // 判断广告是否禁止点击不喜欢
        if (isAdvertiseDislike(getAdvertiseNameKey())) {
            visibility = View.GONE
            return false
        }

        // 防重复请求
        if (requesting || paused) {
            // A request in flight ends through onLoadFailed or onLoadSuccess, which clear
            // requesting. While paused, nothing starts until resumeAdvertise posts refreshTask
            // again.
            return false
        }

        // 清理之前的请求
        provider?.let {
            // The old provider is released before a new one is chosen, so only one provider holds
            // this slot at a time.
            it.release(getAdvertiseNameKey())
            provider = null
        }

        // Builds the strategy lazily, once. If createDefaultAdStrategy returns null, the provider
        // check below reports failure and a later call tries to build it again.
        synchronized(this@AdvertiseBaseView) {
            // 创建广告配置策略
            if (strategy == null) {
                strategy = createDefaultAdStrategy()
            }
        }

        // 获取可使用的广告提供商
        val provider = strategy?.getAdvertiseProvider()
        // Without a provider no callback will arrive, so failure is reported here and no refresh
        // is scheduled.
        if (provider == null) {
            advertiseListener?.onAdvertiseFailed()
            return false
        }
        // Set before loadAdvertise, so a callback that fires synchronously still sees the flag and
        // clears it.
        requesting = true
        this.provider = provider
        Logger.errorWithTag(
            TAG,
            "requestAdvertise [${getAdvertiseNameKey()}] provider=${provider.getProviderName()}"
        )

        // 广告请求埋点
        val logType = getAdvertiseType()
        val logProvider = provider.getProviderName()
        if (!logType.isNullOrEmpty() && !logProvider.isNullOrEmpty()) {
            // For example, type "home" with provider "csj" logs "home_csj_qq".
            AppUtils.logEvent("${logType}_${logProvider}_qq", null)
        }

        // 发起广告请求
        provider.loadAdvertise(
            context,
            getAdvertiseNameKey(),
            getAdvertiseContainer(),
            marginLeftRight,
            this
        )
        return true
    }

    /**
     * Unlike pauseAdvertise, this leaves the paused and requesting flags and the strategy
     * untouched, so a later requestAdvertise goes on from the same queue position.
     */
    fun destroyAdvertise() {
        // 清理重新渲染刷新任务
        removeCallbacks(refreshTask)
        // 先停止当前广告请求&清理数据
        provider?.let {
            it.release(getAdvertiseNameKey())
            provider = null
        }
        // 清理控件
        removeAllViews()
    }

    /** 页面停止广告重新渲染 */
    fun pauseAdvertise() {
        paused = true
        // Removing the pending task stops a scheduled refresh. A load already in flight still
        // calls back, but its callback schedules nothing because paused is checked.
        removeCallbacks(refreshTask)
        Logger.errorWithTag(TAG, "pauseAdvertise [${getAdvertiseNameKey()}]")
    }

    /** 页面恢复重新请求广告 */
    fun resumeAdvertise() {
        paused = false
        // 若广告正在请求，则由回调接口处理下一步，否则才由控件自己处理
        if (!requesting) {
            // 清理重新渲染刷新任务
            removeCallbacks(refreshTask)
            // The request runs from the view's message queue rather than directly. Removing the
            // task first keeps only one refresh pending.
            post(refreshTask)
            Logger.errorWithTag(TAG, "resumeAdvertise [${getAdvertiseNameKey()}]")
        }
    }

    private fun getAdvertiseContainer(): ViewGroup {
        // The view itself is the ad container, so hiding the container hides this whole view.
        return this
    }

    /** 名称为空或当天点击过不喜欢时不展示广告 */
    private fun isAdvertiseDislike(nameKey: String): Boolean {
        // An empty key counts as disliked, so a slot with no name never requests.
        if (nameKey.isEmpty()) {
            return true
        }
        // The stored value is a time in milliseconds, 0 when never set. Only a time on the same
        // day as now blocks the slot, so it can show again the next day.
        val dislikeTime = PreferenceHelper.BooleanPrefs.getLong("sp_advertise_click_dislike_$nameKey", 0L)
        return WidgetHelper.isSameDayMillis(dislikeTime, System.currentTimeMillis())
    }

    private fun createDefaultAdStrategy(): AdvertiseQueue? {
        var strategy: AdvertiseQueue? = null
        val nameKey = getAdvertiseNameKey()
        val defaultStrategyType = getDefaultStrategyType()
        if (nameKey.isNotEmpty()) {
            val advertisePolicy = AdvertiseConfigManager.getAdvertisePolicy(nameKey)
            // A policy that passes isValid wins. Otherwise a queue is built from the default type
            // alone, and an empty default type or an empty key yields null.
            strategy = if (advertisePolicy != null && advertisePolicy.isValid()) {
                // local data
                AdvertiseQueue(advertisePolicy, defaultStrategyType)
            } else {
                // default data
                if (defaultStrategyType.isNotEmpty()) {
                    AdvertiseQueue(null, defaultStrategyType)
                } else {
                    null
                }
            }
        }
        return strategy
    }

    override fun onAdImpression() {
        advertiseListener?.onAdvertiseImpression()
    }

    override fun onAdClick() {
        advertiseListener?.onAdvertiseClick()
    }

    override fun onAdClose() {
        advertiseListener?.onAdvertiseClose()
    }

    override fun onVideoStart() {

    }

    override fun onVideoPause() {

    }

    override fun onVideoComplete() {
        // Video ads defer the carousel refresh to this point, because onLoadSuccess skips
        // AD_TYPE_VIDEO. Completion or error therefore requests again at once instead of after
        // carouselDistance.
        if (carouselEnabled && !paused) {
            removeCallbacks(refreshTask)
            post(refreshTask)
        }
    }

    override fun onVideoError() {
        if (carouselEnabled && !paused) {
            removeCallbacks(refreshTask)
            post(refreshTask)
        }
    }

    override fun onLoadFailed(provider: String?, code: Int, msg: String?) {
        Logger.errorWithTag(TAG, "loadAdvertiseFailed [${getAdvertiseNameKey()}] code=${code}, msg=${msg}")
        val logPrefix = getAdvertiseType()
        if (!logPrefix.isNullOrEmpty() && !provider.isNullOrEmpty()) {
            // qqsb -> 广告请求失败
            AppUtils.logEvent("${logPrefix}_${provider}_qqsb", null)
        }

        // Cleared first, so the listener or a later refresh can start a new request.
        requesting = false
        advertiseListener?.onAdvertiseFailed()
        failureCount++
        // 切换到下一个
        strategy?.let {
            // Advancing the index makes the next request try the next provider in the queue.
            it.index = it.index + 1
        }

        // Code 1 hides the slot. Codes 1 and 2 both stop the carousel retry below, and any other
        // code retries.
        if (code == 1) {
            getAdvertiseContainer().visibility = View.GONE
        }

        // 下次重新渲染广告
        if (carouselEnabled && !paused && code != 2 && code != 1) {
            removeCallbacks(refreshTask)
            // The wait grows by 2 s with each failure in a row and is capped at 10 s: failures 1
            // to 5 wait 2, 4, 6, 8 and 10 s, and every later failure waits 10 s.
            val time = failureCount * 2000L
            postDelayed(refreshTask, if (time > 10 * 1000) 10 * 1000L else time)
        }
    }

    override fun onLoadSuccess(provider: String?, type: AdResponseType) {
        Logger.errorWithTag(TAG, "loadAdvertiseSuccess [${getAdvertiseNameKey()}], type=${type}")
        val logPrefix = getAdvertiseType()
        if (!logPrefix.isNullOrEmpty() && !provider.isNullOrEmpty()) {
            // qqcg -> 广告请求成功
            AppUtils.logEvent("${logPrefix}_${provider}_qqcg", null)
        }

        requesting = false
        advertiseListener?.onAdvertiseSuccess()
        // A success resets the backoff, so the next failure starts again at 2 s.
        failureCount = 0
        // 默认切换到下以个
        strategy?.let {
            it.index = it.index + 1
        }

        // 视频物料由播放回调处理，无回调的视频物料间隔加倍
        this.provider?.getProviderName()
        // AD_TYPE_VIDEO waits for onVideoComplete or onVideoError instead. AD_TYPE_VIDEO_NO_CB
        // doubles the wait (a distance of 10 gives 20 000 ms), and any other type waits the
        // distance in seconds.
        if (carouselEnabled && !paused && type != AdResponseType.AD_TYPE_VIDEO) {
            removeCallbacks(refreshTask)
            val time =
                if (type == AdResponseType.AD_TYPE_VIDEO_NO_CB) carouselDistance * 2L else carouselDistance.toLong()
            postDelayed(refreshTask, time * 1000)
        }
    }

    override fun onAdRendered(provider: String?) {
        val adContainerView = getAdvertiseContainer()
        // The view becomes visible only on render, which undoes a GONE set by requestAdvertise or
        // by a code 1 failure.
        adContainerView.visibility = View.VISIBLE
        advertiseListener?.onAdvertiseRendered()

        val logPrefix = getAdvertiseType()
        if (!logPrefix.isNullOrEmpty() && !provider.isNullOrEmpty()) {
            // zx -> 广告曝光
            AppUtils.logEvent("${logPrefix}_${provider}_zx", null)
        }
    }

}

/*
 * Shows a rotating one-line text ad from the Baidu native SDK. Each successful load takes the
 * first response, swaps its title into a TextSwitcher with a fade-and-slide animation, and posts
 * the next switch 5000 ms later. Failures and empty results retry after 150 ms through
 * scheduleSwitch. The flags isPaused and isLoading gate every post. The close button sets
 * isPaused, cancels the pending runnable and hides the view, and nothing in this class clears
 * isPaused again.
 */
package com.zalnevan.weather.advertise.textchain

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextSwitcher
import androidx.viewbinding.ViewBindings
import app.util.AppUtils
import app.ui.click.DebouncedClickListener
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.bumptech.glide.e_2
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.AdvertiseBaiTextChainViewBinding
import app.adconfig.AdKeyMap
import app.display.DensityUtils
import app.logger.Logger
import app.ui.callbacks.RunnableTask
import app.preference.PreferenceHelper
import widget.TextSwitcherViewFactory

/**
 * 自渲染文字链广告
 */
class BaiTextChainAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        const val DEFAULT_FLAG = 0

        private const val INDEX_TEXT_CHAIN_KEY = "index_text_chain"

        /**
         * 调度下一次轮询
         */
        private fun scheduleSwitch(view: BaiTextChainAdView) {
            // The early return while paused or loading stops a late SDK callback from starting a
            // second chain. Removing before posting keeps at most one pending switch.
            if (view.isPaused || view.isLoading) return
            view.removeCallbacks(view.switchRunnable)
            // 150 ms is the short retry gap used after a failure or an empty result, compared with
            // 5000 ms after a successful load.
            view.postDelayed(view.switchRunnable, 150L)
        }
    }

    // 是否暂停，用于关闭广告点击回调后停止再次请求的调度
    @JvmField
    var isPaused = false

    // 是否正加载
    @JvmField
    var isLoading = false

    private val binding: AdvertiseBaiTextChainViewBinding
    /**
     * Both animation sets are built once in init and reused by the switcher for every text change.
     */
    private val inAnimation: AnimationSet
    private val outAnimation: AnimationSet

    @JvmField
    var nativeManager: BaiduNativeManager? = null

    /**
     * Assigned in init, so it is set once construction finishes. removeCallbacks only cancels
     * posts of this same instance, which is why every post uses it.
     */
    lateinit var switchRunnable: Runnable

    lateinit var adListener: BaiduNativeManager.FeedAdListener

    init {
        // 先inflate布局
        val contentView = LayoutInflater.from(context).inflate(
            R.layout.advertise_bai_text_chain_view, this, false
        )
        addView(contentView)

        // 缺少必需的子view时抛出的异常
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + contentView.resources.getResourceName(id)
        )

        // 开始findView
        val closeView = ViewBindings.findChildViewById<ImageView>(contentView, R.id.ad_bai_text_chain_close_view)
            ?: throw missingView(R.id.ad_bai_text_chain_close_view)
        val contentLayout = contentView as LinearLayout
        ViewBindings.findChildViewById<ImageView>(contentView, R.id.ad_bai_text_chain_logo_view)
            ?: throw missingView(R.id.ad_bai_text_chain_logo_view)
        val adTextView = ViewBindings.findChildViewById<TextSwitcher>(contentView, R.id.ad_bai_text_chain_title_view)
            ?: throw missingView(R.id.ad_bai_text_chain_title_view)
        // 根布局同时作为广告容器
        binding = AdvertiseBaiTextChainViewBinding(contentLayout, closeView, contentLayout, adTextView)

        // 创建nativeManager
        try {
            // Any Throwable from the slot lookup or the SDK constructor is swallowed, so
            // construction still succeeds with a null nativeManager.
            val key = AdKeyMap.getSlotId(INDEX_TEXT_CHAIN_KEY)
            if (!key.isNullOrEmpty()) {
                nativeManager = BaiduNativeManager(AppUtils.application.applicationContext, key)
            }
        } catch (e: Throwable) {
            // ignore
        }

        binding.adBaiTextChainCloseView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // The key is a non-empty constant, so the close time is always written, using the
                // same key pattern as the self-ad views.
                if (INDEX_TEXT_CHAIN_KEY.isNotEmpty()) {
                    PreferenceHelper.BooleanPrefs.putLong(
                            "sp_advertise_click_dislike_$INDEX_TEXT_CHAIN_KEY",
                            System.currentTimeMillis()
                    )
                }
                // Setting isPaused makes a load that is still in flight return early in
                // onNativeLoad. It also turns later scheduleSwitch calls into no-ops.
                isPaused = true
                removeCallbacks(switchRunnable)
                Logger.errorWithTag("BaiTextChainAdView","pauseAdvertise")
                setVisibility(View.GONE)
            }
        })

        binding.adBaiTextChainTitleView.setFactory(TextSwitcherViewFactory(context))

        // Worked example: at density 2.0 the offset is 44 px. New text slides up from 44 px below
        // into place while the old text slides 44 px upward, and both fade over 400 ms.
        val offset = DensityUtils.dp2px(22f)
        // Passing true makes the alpha and translate parts share one interpolator, so they move in
        // step.
        inAnimation = AnimationSet(true)
        inAnimation.addAnimation(AlphaAnimation(0f, 1f))
        inAnimation.addAnimation(TranslateAnimation(0f, 0f, offset, 0f))
        inAnimation.setDuration(400)
        outAnimation = AnimationSet(true)
        outAnimation.addAnimation(AlphaAnimation(1f, 0f))
        outAnimation.addAnimation(TranslateAnimation(0f, 0f, 0f, -offset))
        outAnimation.setDuration(400)
        binding.adBaiTextChainTitleView.setInAnimation(inAnimation)
        binding.adBaiTextChainTitleView.setOutAnimation(outAnimation)

        // RunnableTask type 1 loads the next ad (adListener is assigned below and read only when
        // it runs): nothing while paused or loading; without a manager, or when the ad was closed
        // today, the view hides.
        switchRunnable = RunnableTask(this, 1)

        adListener = object : BaiduNativeManager.FeedAdListener {
            override fun onNativeLoad(list: List<NativeResponse?>?) {
                // Cleared first so that neither scheduleSwitch nor the check further down is
                // blocked by the request that just finished.
                isLoading = false
                // Only the first response is used. A null list, an empty list or a null first
                // entry counts as no data and retries after 150 ms.
                val data = list?.firstOrNull()
                if (data == null) {
                    scheduleSwitch(this@BaiTextChainAdView)
                    return
                }

                // A close that happened during the request wins: nothing is shown and no further
                // switch is posted.
                if (isPaused) return
                // Each load makes the view visible and replaces the switcher text, which runs the
                // in and out animations. It then registers the root container as the only
                // clickable view, with an empty creative list.
                setVisibility(View.VISIBLE)
                binding.adBaiTextChainTitleView.setText(data.title)

                // 注册
                data.registerViewForInteraction(
                    binding.adBaiTextChainContainerView,
                    arrayListOf<View>(binding.adBaiTextChainContainerView), ArrayList(), e_2()
                )

                // 开始调度，每5秒调度一次
                if (!isPaused && !isLoading) {
                    // Removing before posting keeps only one pending switch, even if another post
                    // was queued while this load was running.
                    removeCallbacks(switchRunnable)
                    postDelayed(switchRunnable, 5000L)
                }
            }

            // Both failure paths clear isLoading before rescheduling. Otherwise scheduleSwitch
            // would return early and the rotation would stop.
            override fun onNativeFail(code: Int, message: String?, data: NativeResponse?) {
                Logger.errorWithTag("BaiTextChainAdView","onLoadFail: ${code}, $message")
                isLoading = false
                scheduleSwitch(this@BaiTextChainAdView)
            }

            override fun onNoAd(code: Int, message: String?, data: NativeResponse?) {
                // 请求失败
                Logger.errorWithTag("BaiTextChainAdView","onNoAd: ${code}, $message")
                isLoading = false
                scheduleSwitch(this@BaiTextChainAdView)
            }

            override fun onVideoDownloadSuccess() {
                // ignore
            }

            override fun onLpClosed() {
                // 广告落地页关闭
            }

            override fun onVideoDownloadFailed() {
                // ignore
            }
        }
    }
}

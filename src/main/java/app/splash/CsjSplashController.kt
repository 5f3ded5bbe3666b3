/*
 * Loads and shows a Pangle (CSJ) splash ad as one AdNode step. isReady hides the overlay's skip
 * control and starts an asynchronous load. On a successful render, the load listener puts the ad
 * view into the container and hands display events to the show listener. A load failure, a render
 * failure or a rendered ad without a view calls advance(), while closing a shown ad calls
 * complete(). Each stage also reports an analytics event.
 */
package app.splash

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adconfig.AdKeyMap
import app.display.DensityUtils
import overlay.SplashOverlay
import app.logger.Logger
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 穿山甲(CSJ/Pangle) 开屏广告控制器
 */
class CsjSplashController(
    private val context: Context,
    private val container: ViewGroup,
    private val codeId: String?,
    private val slot: SplashOverlay?,
    private val timeoutMs: Long,
) : AdNode() {

    private val loadListener = object : TTAdNative.CSJSplashAdListener {
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            // 将广告与 View 绑定后才算可用
        }

        override fun onSplashLoadFail(e: CSJAdError?) {
            Logger.debugWithTag(TAG, "csj" + ": onError ${e?.toString()}")
            trackAnalyse("kp_csj_qqsb")
            advance()
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            Logger.debugWithTag(TAG, "csj" + ": onSplashAdLoad")
            trackAnalyse("kp_csj_qqcg")
            // A rendered ad with no view cannot be displayed, so it is handled like a failure and
            // the chain advances.
            if (ad != null && ad.splashView != null) {
                val view = ad.splashView
                // The container is cleared first, so the ad view is its only child.
                container.removeAllViews()
                container.addView(view)
                // Show, click and close callbacks are wired only after the view has been attached.
                ad.setSplashAdListener(showListener)
            } else {
                advance()
            }
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, e: CSJAdError?) {
            Logger.debugWithTag(TAG, "csj" + ": onError ${ad?.toString()}")
            trackAnalyse("kp_csj_qqsb")
            advance()
        }
    }

    private val showListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(ad: CSJSplashAd?) {
            Logger.debugWithTag(TAG, "csj" + ": onAdShow")
            trackAnalyse("kp_csj_zx")
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            Logger.debugWithTag(TAG, "csj" + ": onAdClicked")
            trackAnalyse("kp_csj_dj")
        }

        // A close of any closeType finishes this node with complete() rather than advance().
        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            Logger.debugWithTag(TAG, "csj" + ": onAdClose")
            complete()
        }
    }

    /**
     * Returns true once a load request has been sent, not when an ad is available. False means the
     * slot id or the ad manager was missing, in which case the load listener is never registered
     * for this call.
     */
    override fun isReady(): Boolean {
        processSplashAction()
        return loadSplashAd()
    }

    private fun processSplashAction() {
        Logger.debugWithTag(TAG, "csj" + ": processSplashAction")
        trackAnalyse("kp_csj_qq")
        slot?.let {
            // The skip control is made invisible and its click handler is removed.
            it.skipView.visibility = View.INVISIBLE
            it.skipView.setOnClickListener(null)
        }
    }

    private fun loadSplashAd(): Boolean {
        val splashId = AdKeyMap.getSlotId(codeId)
        // A null or empty mapped slot id stops here, before any SDK call.
        if (splashId.isNullOrEmpty()) return false

        val screenWidth = DensityUtils.screenWidth()
        // Subtracts 120dp from the height. For example, on a 1080×2340 px screen at density 3,
        // dpToPx(120) is 360, so the requested area is 1080×1980 px.
        val screenHeight = DensityUtils.screenHeight() - DensityUtils.dpToPx(120).toInt()

        val ttAdNative = TTAdSdk.getAdManager()?.createAdNative(context) ?: return false
        // Express sizes are given in dp and image sizes in px, both taken from the same reduced
        // area. The slot id is looked up again from codeId.
        val adSlot = AdSlot.Builder()
            .setCodeId(AdKeyMap.getSlotId(codeId))
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(
                DensityUtils.pxToDp(screenWidth),
                DensityUtils.pxToDp(screenHeight)
            )
            .setImageAcceptedSize(screenWidth, screenHeight)
            .build()
        // timeoutMs is converted with toInt(), which keeps only the low 32 bits for values outside
        // the Int range.
        ttAdNative.loadSplashAd(adSlot, loadListener, timeoutMs.toInt())
        return true
    }

    companion object {
        private const val TAG = "Splash"
    }
}

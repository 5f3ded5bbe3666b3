/*
 * Requests a splash advertisement from the CSJ ad SDK and shows it inside the given container.
 * isReady hides the overlay's skip view, checks the mapped slot id and starts an asynchronous load
 * with loadListener. It returns whether the request was issued, not whether an ad arrived. A load
 * failure, a render failure or a render without a view calls advance(). A rendered view replaces
 * the container's children and hands later events to splashListener, whose close event calls
 * complete(). Callbacks log debug lines, and most also report kp_csj_ analytics events.
 */
package splash

import app.display.DensityUtils
import overlay.SplashOverlay
import app.logger.Logger
import app.splash.AdNode
import app.util.AppUtils
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import app.adconfig.AdKeyMap

/**
 * codeId is resolved through AdKeyMap before it reaches the SDK; timeoutMillis becomes the SDK
 * load timeout.
 */
class SplashAdController(
    val context: Context,
    val container: ViewGroup,
    val codeId: String?,
    val overlay: SplashOverlay?,
    val timeoutMillis: Long
) : AdNode() {

    /**
     * Constant, so logEvent always reports and every event name starts with kp_csj_.
     */
    private val sdkName: String
        get() = "csj"
    /**
     * Set only after a render that produced a view; stays null after any failure.
     */
    var splashAd: CSJSplashAd? = null

    override fun isReady(): Boolean {
        Logger.debugWithTag("Splash", "$sdkName: processSplashAction")
        logEvent("qq")
        if (overlay != null) {
            // The skip view is hidden and its click listener removed before any ad loads; nothing
            // in this class restores it.
            overlay.skipView.visibility = View.INVISIBLE
            overlay.skipView.setOnClickListener(null)
        }
        // An unmapped or empty slot id returns false without contacting the SDK.
        if (AdKeyMap.getSlotId(codeId).isNullOrEmpty()) {
            return false
        }
        val screenWidth = DensityUtils.screenWidth()
        // Height excludes 120 dp: on a 2400 px screen at density 3, 2400 - 360 = 2040 px. The
        // express size passes the same area converted to dp.
        val screenHeight = DensityUtils.screenHeight() - DensityUtils.dpToPx(120).toInt()
        // If the ad manager or the native loader is null, the safe-call chain yields null and
        // isReady returns false; otherwise it returns true before any callback fires. The Long
        // timeout is cut to Int, so values above Int.MAX_VALUE wrap.
        TTAdSdk.getAdManager()?.createAdNative(context)?.loadSplashAd(
            AdSlot.Builder()
                .setCodeId(AdKeyMap.getSlotId(codeId))
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(DensityUtils.pxToDp(screenWidth), DensityUtils.pxToDp(screenHeight))
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build(),
            loadListener,
            timeoutMillis.toInt()
        ) ?: return false
        return true
    }

    // Reports "kp_<sdk>_<event>" when the SDK name is set
    private fun logEvent(event: String) {
        if (sdkName.isNotEmpty()) {
            AppUtils.logEvent("kp_${sdkName}_$event", null)
        }
    }


    /**
     * Built during construction, so it already exists when isReady passes it to the SDK; only the
     * render callbacks decide the outcome.
     */
    val loadListener = object : TTAdNative.CSJSplashAdListener {

        override fun onSplashLoadFail(error: CSJAdError?) {
            Logger.debugWithTag("Splash", "$sdkName: onError $error")
            logEvent("qqsb")
            advance()
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            Logger.debugWithTag("Splash", "$sdkName: onError $ad")
            logEvent("qqsb")
            advance()
        }

        // The success event is logged before the view is checked, so a null view logs qqcg and
        // then still advances.
        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            Logger.debugWithTag("Splash", "$sdkName: onSplashAdLoad")
            logEvent("qqcg")
            if (ad == null || ad.splashView == null) {
                advance()
            } else {
                val view = ad.splashView
                // Earlier children are cleared so the ad view is the container's only child.
                container.removeAllViews()
                container.addView(view)
                splashAd = ad
                ad.setSplashAdListener(splashListener)
            }
        }

        // A completed load alone does nothing; display waits for onSplashRenderSuccess or
        // onSplashRenderFail.
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) = Unit
    }

    val splashListener = object : CSJSplashAd.SplashAdListener {

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            Logger.debugWithTag("Splash", "$sdkName: onAdClicked")
            logEvent("dj")
        }

        // Every closeType ends the node through complete(), and no analytics event is sent.
        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            Logger.debugWithTag("Splash", "$sdkName: onAdClose")
            complete()
        }

        override fun onSplashAdShow(ad: CSJSplashAd?) {
            Logger.debugWithTag("Splash", "$sdkName: onAdShow")
            logEvent("zx")
        }
    }
}

/*
 * Relays the events of a Baidu express interstitial to the AdCallback and shows the ad once it is
 * cached. Success is reported only from onAdCacheSuccess, which also calls show with the activity
 * given at construction; onADLoaded only logs. Load errors, no-ad and cache failures all reach
 * onLoadFailed with code 0.
 */
package provider.baidu

import adprovider.AdCallback
import android.app.Activity
import app.logger.Logger
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.zalnevan.weather.advertise.provider.AdResponseType
import express.ExpressRenderGenerator

class BaiduInteractionListener(
    private val callback: AdCallback?,
    private val generator: ExpressRenderGenerator?,
    private val ad: ExpressInterstitialAd,
    private val activity: Activity) : ExpressInterstitialListener {

    /**
     * Only logs; success is reported from onAdCacheSuccess instead.
     */
    override fun onADLoaded() {
        Logger.debugWithTag("BaiduInteractionAdGenerator", "onADLoaded")
    }

    override fun onAdFailed(code: Int, message: String?) {
        Logger.debugWithTag("BaiduInteractionAdGenerator", "onAdFailed Error: $code, $message")
        callback?.onLoadFailed("baidu", 0, message)
    }

    override fun onADExposed() {
        Logger.debugWithTag("BaiduInteractionAdGenerator", "onADExposed")
    }

    override fun onADExposureFailed() {}

    override fun onAdClick() {
        Logger.debugWithTag("BaiduInteractionAdGenerator", "onAdClick")
        callback?.onAdClick()
    }

    /**
     * Forwards the close to the callback.
     */
    override fun onAdClose() {
        Logger.debugWithTag("BaiduInteractionAdGenerator", "onAdClose")
        callback?.onAdClose()
    }

    override fun onLpClosed() {
        Logger.debugWithTag("BaiduInteractionAdGenerator", "onLpClosed")
    }

    /**
     * Unlike the feed listeners, this keeps the SDK message in the failure text.
     */
    override fun onNoAd(code: Int, message: String?) {
        Logger.debugWithTag("BaiduInteractionAdGenerator", "onNoAd Error: $code, $message")
        callback?.onLoadFailed("baidu", 0, "no ad $message")
    }

    override fun onVideoDownloadSuccess() {}

    override fun onVideoDownloadFailed() {}

    override fun onAdCacheFailed() {
        Logger.debugWithTag("BaiduInteractionAdGenerator", "onAdCacheFailed")
        callback?.onLoadFailed("baidu", 0, "cache failed")
    }

    /**
     * Success and rendering are reported before show is called, so the callback receives them even
     * if showing throws.
     */
    override fun onAdCacheSuccess() {
        Logger.debugWithTag("BaiduInteractionAdGenerator", "onAdReady")
        callback?.onLoadSuccess("baidu", AdResponseType.AD_TYPE_IMAGE)
        callback?.onAdRendered("baidu")
        ad.show(activity)
    }
}

/*
 * Receives the result of a templated Baidu feed request started by BaiduAdGenerator and renders
 * the first returned ad into the caller's container. onNativeLoad builds a BaiAdFeedNativeView at
 * the given width, replaces the container's children with it, registers the container for
 * interaction and then reports success and rendering. The nested dislike listener clears the
 * container and stores the close time under the slot key, which BaiduAdGenerator reads to block
 * the slot for the rest of that day. The nested interaction listener forwards only clicks.
 */
package provider.baidu

import adprovider.AdCallback
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.logger.Logger
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XAdNativeResponse
import com.zalnevan.weather.advertise.provider.AdResponseType
import com.zalnevan.weather.advertise.provider.bai.view.BaiAdFeedNativeView
import app.preference.PreferenceHelper

class BaiduFeedAdListener(val callback: AdCallback?,
                          val feedGenerator: BaiduModelRenderGenerator,
                          val context: Context,
                          val adWidth: Float,
                          val container: ViewGroup,
                          val advertiseKey: String?) : BaiduNativeManager.FeedAdListener {

    /**
     * Only the first response is used; a null or empty list fails with code 0.
     */
    override fun onNativeLoad(ads: List<NativeResponse?>?) {
        val nativeResponse: NativeResponse? = ads?.firstOrNull()
        if (nativeResponse != null) {
            // A response that is not an XAdNativeResponse casts to null, has a null title and so
            // fails the check below like an ad without a title.
            val xAdNativeResponse: XAdNativeResponse? = nativeResponse as? XAdNativeResponse
            if (xAdNativeResponse?.title.isNullOrEmpty()) {
                Logger.debugWithTag("BaiduModelRenderGenerator", "loadAdvertise Error: No advertise")
                callback?.onLoadFailed("baidu", 0, "No advertise return!")
                return
            } else {
                try {
                    val adView = BaiAdFeedNativeView(context)
                    adView.setAdvertiseNameKey(advertiseKey)
                    adView.setAdvertiseListener(callback)
                    adView.setAdProvider("baidu")
                    // The title check above guarantees the cast succeeded, so the non-null
                    // assertion holds here.
                    adView.renderAd(xAdNativeResponse!!, adWidth)
                    val feedCloseListener = BaiduFeedDislikeListener(container, advertiseKey, callback, feedGenerator)
                    adView.setOnFeedCloseListener(feedCloseListener)
                    val adType : AdResponseType = if (xAdNativeResponse?.styleType == 37)
                        AdResponseType.AD_TYPE_VIDEO_NO_CB else AdResponseType.AD_TYPE_IMAGE
                    // Failures while attaching the view are only logged; the load still goes on to
                    // report success.
                    try {
                        container.visibility = View.VISIBLE
                        container.removeAllViews()
                        container.addView(adView)
                    } catch (e: Throwable) {
                        Logger.errorWithThrowable("Utils.runSafety", e)
                    }

                    // The whole container is the click view, so a tap anywhere in it reaches
                    // BaiduFeedInteractionListener.
                    val clickViewList = arrayListOf<View>(container)
                    val acrList = arrayListOf<View>()
                    xAdNativeResponse?.registerViewForInteraction(
                        container, clickViewList, acrList, BaiduFeedInteractionListener(callback))

                    callback?.onLoadSuccess("baidu", adType)
                    callback?.onAdRendered("baidu")

                } catch (err: Exception) {
                    callback?.onLoadFailed("baidu", 3, "Advertise render error!")
                }
            }
        } else {
            Logger.debugWithTag("BaiduModelRenderGenerator", "loadAdvertise Error: No advertise")
            callback?.onLoadFailed("baidu", 0, "No advertise return!")
        }
    }

    /**
     * The SDK code and message are only logged; the callback receives code 0 and a fixed text.
     */
    override fun onNativeFail(code: Int, message: String?, response: NativeResponse?) {
        Logger.debugWithTag("BaiduProviderManager", "onLoadFail: $code, $message")
        callback?.onLoadFailed("baidu", 0, "failed")
    }

    override fun onNoAd(code: Int, message: String?, response: NativeResponse?) {
        Logger.debugWithTag("BaiduProviderManager", "loadAdvertise onNoAd: $code, $message")
        callback?.onLoadFailed("baidu", 0, "onNoAd")
    }

    override fun onLpClosed() {}
    override fun onVideoDownloadFailed() {}
    override fun onVideoDownloadSuccess() {}

    class BaiduFeedDislikeListener(
        private val container: ViewGroup,
        private val advertiseKey: String?,
        private val callback: AdCallback?,
        private val feedGenerator: BaiduModelRenderGenerator) : BaiAdFeedNativeView.FeedCloseListener {

        /**
         * The view is removed and hidden before the close is reported; if any step throws, the
         * exception is logged and onAdClose is not called.
         */
        override fun onFeedClose() {
            try {
                container.removeAllViews()
                container.visibility = View.GONE
                // A null or empty key stores nothing, so closing such an ad never blocks a later
                // load.
                if (advertiseKey != null && advertiseKey.isNotEmpty()) {
                    PreferenceHelper.booleanPrefs.putLong("sp_advertise_click_dislike_$advertiseKey",
                        System.currentTimeMillis())
                }
                callback?.onAdClose()
            } catch (e: Throwable) {
                Logger.errorWithThrowable("Utils.runSafety", e)
            }
        }
    }

    /**
     * Only clicks reach the callback; exposure, status and union-click events are just logged.
     */
    class BaiduFeedInteractionListener(
        private val callback: AdCallback?) : NativeResponse.AdInteractionListener {

        override fun onAdClick() {
            callback?.onAdClick()
            Logger.debugWithTag("BaiduModelRenderGenerator", "onAdClick")
        }

        override fun onADExposed() {
            Logger.debugWithTag("BaiduModelRenderGenerator", "onADExposed")
        }

        override fun onADExposureFailed(code: Int) {
            Logger.debugWithTag("BaiduModelRenderGenerator", "onADExposureFailed:$code")
        }

        override fun onADStatusChanged() {
            Logger.debugWithTag("BaiduModelRenderGenerator", "onADStatusChanged")
        }

        override fun onAdUnionClick() {
            Logger.debugWithTag("BaiduModelRenderGenerator", "onAdUnionClick")
        }
    }
}

/*
 * Receives the ad SDK's load result for an interstitial express request. It caches the first
 * returned ad under the CSJ code id, wires up its listeners and renders it. The ad previously
 * cached under the same code id goes to InteractionAdListener, which destroys it after the new ad
 * renders. Video ads also get an ExpressVideoListener, and a DislikeDialog is attached only when
 * an activity, a scene and filter words are all present.
 */
package ads.csj

import adprovider.AdCallback
import advert.DislikeDialog
import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zalnevan.weather.advertise.provider.AdResponseType
import app.logger.Logger

class NativeExpressLoadListener(
    private val callback: AdCallback?,
    private val cache: AdCache,
    private val codeId: String,
    private val activity: Activity?,
    private val scene: String?
) : TTAdNative.NativeExpressAdListener {
    override fun onError(errCode: Int, msg: String?) {
        Logger.errorWithTag("CSJProviderManager", "loadAdvertise[interaction] Error: $errCode, $msg")
        callback?.onLoadFailed(cache.providerName, errCode, msg)
    }

    override fun onNativeExpressAdLoad(
        ads: MutableList<TTNativeExpressAd>?
    ) {
        // Only the first ad is used; a null or empty list is reported as a failure with code 0.
        val nativeExpressAd = ads?.firstOrNull()
        if (nativeExpressAd == null) {
            Logger.errorWithTag("CSJProviderManager", "loadAdvertise[interaction] Error: No advertise")
            callback?.onLoadFailed(cache.providerName, 0, "No advertise return!")
            return
        }
        // The old ad is not destroyed here but handed on, so it lives until the new ad renders.
        val previousAd = cache.adsByCodeId.remove(codeId)
        cache.adsByCodeId[codeId] = nativeExpressAd
        // Horizontal and vertical video modes both count as video; any other image mode is
        // reported as image.
        val type = if (nativeExpressAd.imageMode == TTAdConstant.IMAGE_MODE_VIDEO
            || nativeExpressAd.imageMode == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL
        ) {
            AdResponseType.AD_TYPE_VIDEO
        } else {
            AdResponseType.AD_TYPE_IMAGE
        }
        try {
            nativeExpressAd.setExpressInteractionListener(
                InteractionAdListener(callback, activity, cache, nativeExpressAd, previousAd)
            )
            if (type == AdResponseType.AD_TYPE_VIDEO) {
                nativeExpressAd.setVideoAdListener(ExpressVideoListener(callback, cache))
            }
            if (activity != null && !scene.isNullOrEmpty()) {
                val words = nativeExpressAd.dislikeInfo?.filterWords
                if (words != null && words.isNotEmpty()) {
                    val dislikeDialog = DislikeDialog(activity)
                    dislikeDialog.setFilterWords(words)
                    // The scene becomes the key under which DislikeCallback records the dislike
                    // time.
                    dislikeDialog.dislikeCallback = DislikeCallback(scene, callback, cache)
                    nativeExpressAd.setDislikeDialog(dislikeDialog)
                }
            }
            nativeExpressAd.render()
        } catch (e: Throwable) {
            // Failures while wiring or rendering are only logged and do not reach the callback.
            Logger.errorWithThrowable("Utils.runSafety", e)
        }
        // Runs after the try block whether or not it threw, so load success is reported even if
        // render was not started.
        callback?.onLoadSuccess(cache.providerName, type)
    }
}

/*
 * Relays the interaction events of one interstitial express ad to the AdCallback, and shows the ad
 * once rendering succeeds. On success it shows the ad on the activity if there is one, then
 * destroys the ad this one replaced in the cache, and reports the render.
 */
package ads.csj

import adprovider.AdCallback
import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import app.logger.Logger

class InteractionAdListener(
    private val callback: AdCallback?,
    private val activity: Activity?,
    private val cache: AdCache,
    private val expressAd: TTNativeExpressAd,
    private val previousAd: TTNativeExpressAd?
) : TTNativeExpressAd.AdInteractionListener {
    override fun onAdDismiss() {
        callback?.onAdClose()
    }

    override fun onAdClicked(view: View?, type: Int) {
        callback?.onAdClick()
    }

    override fun onAdShow(view: View?, type: Int) {
    }

    override fun onRenderFail(view: View?, message: String?, errorCode: Int) {
        Logger.errorWithTag("CSJProviderManager", "onRenderFail[interaction]: code=$errorCode, msg=$message")
        // A render failure reaches the caller as a load failure with code 3 and the SDK's message.
        callback?.onLoadFailed(cache.providerName, 3, message)
    }

    override fun onRenderSuccess(view: View?, dpWidth: Float, dpHeight: Float) {
        Logger.errorWithTag(
            "CSJProviderManager",
            "onRenderSuccess[interaction]: width=$dpWidth, height=$dpHeight"
        )
        val activity = activity
        if (activity != null) {
            // With no activity the ad renders but is not shown, though onAdRendered is still
            // reported.
            expressAd.showInteractionExpressAd(activity)
        }
        // The replaced ad is destroyed in a later message on the view's queue, after this ad has
        // been asked to show; with no view it is not destroyed here.
        view?.post {
            previousAd?.destroy()
        }
        callback?.onAdRendered(cache.providerName)
    }
}

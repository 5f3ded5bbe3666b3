/*
 * loadAdvertise checks its arguments, the slot's dislike mark for today and the SDK manager,
 * failing early with the matching code. It then asks the SDK for one express ad. The loaded ad is
 * stored in adsByKey under the slot key and given an interaction listener. Loading is reported
 * before render() is called, and only a successful render puts the ad's view into the container.
 * release destroys the ad held for a key, and a new load for a key destroys the previous ad first.
 * loadInterstitial always fails with -1.
 */
package ads.csj

import adprovider.AdCallback
import adprovider.AdProvider
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.adconfig.AdKeyMap
import app.common.WidgetHelper
import app.display.DensityUtils
import app.preference.PreferenceHelper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zalnevan.weather.advertise.provider.AdResponseType

/**
 * The CSJ feed provider ("csj"): loads one express feed ad for a slot and puts its view into the
 * slot's container. Failure codes as in adprovider.AdCallback.
 */
class CsjAdProvider : AdProvider {

    /**
     * Holds at most one loaded ad per slot key, so that release or the next load for that key can
     * destroy it.
     */
    private val adsByKey = HashMap<String, TTNativeExpressAd>()

    override fun getProviderName(): String = "csj"

    override fun loadAdvertise(
        context: Context?,
        nameKey: String?,
        container: ViewGroup?,
        marginLeftRight: Float,
        callback: AdCallback?
    ) {
        // The slot id is looked up before the checks, so a key AdKeyMap does not know fails with
        // code 0, like a missing context or container.
        val codeId = AdKeyMap.getSlotId(nameKey)
        if (context == null || nameKey.isNullOrEmpty() || container == null || codeId.isNullOrEmpty()) {
            callback?.onLoadFailed(getProviderName(), 0, "Illegal Argument!")
            return
        }
        // The mark is the time of the last dislike for this key, 0 when none was stored. A mark
        // from earlier today fails with code 1, and a mark from yesterday or earlier lets the
        // request go on.
        val dislikeTime = PreferenceHelper.BooleanPrefs.getLong("sp_advertise_click_dislike_$nameKey", 0L)
        if (WidgetHelper.isSameDayMillis(dislikeTime, System.currentTimeMillis())) {
            callback?.onLoadFailed(getProviderName(), 1, "The user has clicked dislike in current day!")
            return
        }
        val manager = TTAdSdk.getAdManager()
        if (manager == null) {
            callback?.onLoadFailed(getProviderName(), 2, "get csj TTManager error! null")
            return
        }
        // The ad is as wide as the container's parent less its side margins, in dp; height free.
        val dpWidth = (DensityUtils.screenWidth() - 2 * marginLeftRight) / DensityUtils.getDensity()
        // Worked example: a 1080 px screen, marginLeftRight 30 and density 3 give (1080 - 60) / 3
        // = 340 dp. A height of 0 leaves the height to the ad.
        val slot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(dpWidth, 0f)
            .build()
        manager.createAdNative(context).loadNativeExpressAd(slot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                // Any SDK load error is reported as code 0 with the SDK's message, and the SDK's
                // own code is not passed on.
                callback?.onLoadFailed(getProviderName(), 0, message)
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                // Only the first ad is used, and a null or empty list fails with code 0.
                val ad = ads?.firstOrNull()
                if (ad == null) {
                    callback?.onLoadFailed(getProviderName(), 0, "No advertise return!")
                    return
                }
                // Destroys the ad an earlier load left for this key before storing the new one.
                adsByKey.remove(nameKey)?.destroy()
                adsByKey[nameKey] = ad
                // The listener is set before render(), so the render outcome reaches it.
                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View?, type: Int) {
                        callback?.onAdClick()
                    }

                    override fun onAdShow(view: View?, type: Int) {
                        callback?.onAdImpression()
                    }

                    // This comes after onLoadSuccess was already reported, so the callback can see
                    // success followed by a code 3 failure.
                    override fun onRenderFail(view: View?, message: String?, code: Int) {
                        callback?.onLoadFailed(getProviderName(), 3, message)
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        // When the ad has no view, neither onAdRendered nor a failure is reported.
                        val adView = ad.expressAdView ?: return
                        // The container is shown and emptied only here, so a failed render leaves
                        // it as it was.
                        container.visibility = View.VISIBLE
                        container.removeAllViews()
                        container.addView(adView)
                        callback?.onAdRendered(getProviderName())
                    }
                })
                // Success is always reported as an image ad, before rendering starts.
                callback?.onLoadSuccess(getProviderName(), AdResponseType.AD_TYPE_IMAGE)
                ad.render()
            }
        })
    }

    override fun loadInterstitial(activity: Activity?, nameKey: String?, callback: AdCallback?) {
        callback?.onLoadFailed(getProviderName(), -1, "csj feed provider has no interstitial")
    }

    override fun release(nameKey: String?) {
        if (nameKey.isNullOrEmpty()) return
        // An unknown key does nothing, and the destroyed ad is no longer held.
        adsByKey.remove(nameKey)?.destroy()
    }
}

/*
 * Loads interstitial express ads through the ad SDK for the two interaction names, and frees them
 * on release. loadInterstitial checks its arguments, lazily creates the shared AdCache and maps
 * the name to a CSJ code id. It refuses to load if the user disliked this name today; otherwise it
 * asks the SDK and hands the result to NativeExpressLoadListener, which caches the ad under the
 * CSJ code id. release maps the name the same way and removes and destroys that cached ad.
 * loadAdvertise is not implemented and always fails.
 */
package ads.csj

import app.adconfig.AdKeyMap
import adprovider.AdCallback
import adprovider.AdProvider
import app.display.DensityUtils
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import app.common.WidgetHelper
import app.logger.Logger
import app.preference.PreferenceHelper

class GromoreInteractionProvider : AdProvider {

    /**
     * Null until the first interstitial load, so a release before that does nothing.
     */
    private var cache: AdCache? = null

    override fun release(name: String?) {
        cache?.also { cache ->
            val csjKeys = arrayOf(getCsjKey(name))
            for (key in csjKeys) {
                if (!key.isNullOrEmpty()) {
                    // Removed from the cache before destroy, so the entry is gone even if destroy
                    // throws.
                    val interactionAd = cache.adsByCodeId.remove(key)
                    try {
                        interactionAd?.destroy()
                    } catch (e: Throwable) {
                        Logger.errorWithThrowable("Utils.runSafety", e)
                    }
                }
            }
        }
    }

    override fun loadInterstitial(
        context: Activity?,
        codeId: String?,
        callback: AdCallback?,
    ) {
        if (context == null || codeId.isNullOrEmpty()) {
            callback!!.onLoadFailed("gromore", 0, "context is null or name key is empty")
            return
        }

        // Only these two names are served; any other name fails with code 3 before the cache is
        // created.
        if (codeId != "interaction" && codeId != "interaction_new") {
            callback!!.onLoadFailed("gromore", 3, "The ad is not interaction")
            return
        }

        // Locked so that concurrent first loads create only one cache.
        synchronized(this) {
            if (cache == null) {
                cache = AdCache("gromore")
            }
        }

        // Reads the field into a local, so the rest of the method uses one non-null instance.
        val cache = cache ?: return
        val csjKey = getCsjKey(codeId)

        if (csjKey.isNullOrEmpty()) {
            callback!!.onLoadFailed(
                cache.providerName,
                0,
                "Illegal Argument!"
            )
            return
        }

        // Looks up the dislike time under the name, which NativeExpressLoadListener passes to
        // DislikeCallback as its scene, so one dislike blocks this name while isSameDayMillis
        // matches it with now; the default 0 means no dislike was recorded.
        if (!codeId.isEmpty()) {
            val lastTime =
                PreferenceHelper.BooleanPrefs.getLong("sp_advertise_click_dislike_$codeId", 0L)
            if (WidgetHelper.isSameDayMillis(lastTime, System.currentTimeMillis())) {
                callback!!.onLoadFailed(
                    cache.providerName,
                    1,
                    "The user has clicked dislike in current day!"
                )
                return
            }
        }

        // get TTManager
        val manager: TTAdManager? = TTAdSdk.getAdManager()
        if (manager == null) {
            callback!!.onLoadFailed(cache.providerName, 2, "get csj TTManager error! null")
            return
        }

        try {
            // Screen width minus a 20 dp margin on each side, converted to dp; e.g. 1080 px at
            // density 3 gives (1080 - 60 * 2) / 3 = 320 dp, and the height is passed as 0.
            val devWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(20f) * 2
            val dpWidth = (devWidth / DensityUtils.getDensity()).toFloat()
            val dpHeight = 0f

            val adSlot: AdSlot = AdSlot.Builder()
                .setCodeId(csjKey)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(dpWidth, dpHeight)
                .build()
            // The listener gets the CSJ key for caching and the original name as the dislike
            // scene.
            manager.createAdNative(context).loadInteractionExpressAd(
                adSlot, NativeExpressLoadListener(callback, cache, csjKey, context, codeId)
            )
        } catch (e: Throwable) {
            // A failure while building the slot or starting the request is reported as code 0 with
            // the exception message.
            callback!!.onLoadFailed(cache.providerName, 0, "Cause Exception: " + e.message)
        }
    }

    // Maps the provider's name key to the CSJ code id
    fun getCsjKey(name: String?): String? {
        return if (name.isNullOrEmpty()) null else AdKeyMap.getSlotId(name)
    }

    override fun loadAdvertise(
        context: Context?,
        codeId: String?,
        container: ViewGroup?,
        endDelaySecond: Float,
        callback: AdCallback?,
    ) {
        // Only interstitials are served by this provider, so this path always reports -1.
        callback?.onLoadFailed("gromore", -1, "not imp")
    }

    override fun getProviderName(): String {
        return "gromore"
    }
}

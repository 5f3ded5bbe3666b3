/*
 * Starts a Baidu ad request for a logical slot key. loadAdvertise sends "index_lowerLeft" to a
 * self-rendered feed request and every other key to a templated feed request, while
 * loadInterstitial accepts only the two interstitial keys. Each path maps the key to a slot id
 * through AdKeyMap, validates its arguments and skips the slot if a dislike was stored for that
 * key today. It then hands an SDK request to a listener that renders into the container or shows
 * the interstitial. Failures reach onLoadFailed with code 0 for bad input, exceptions or no ad, 1
 * for a same-day dislike and 3 for a render-type mismatch.
 */
package provider.baidu

import adprovider.AdCallback
import adprovider.AdProvider
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.common.WidgetHelper
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.RequestParameters
import com.bumptech.glide.f_2
import app.adconfig.AdKeyMap
import express.ExpressRenderGenerator
import app.preference.PreferenceHelper

class BaiduAdGenerator : AdProvider {

    /**
     * Passed as the first argument of every callback made here; the listeners pass the same
     * literal "baidu".
     */
    override fun getProviderName(): String {
        return "baidu"
    }

    /**
     * Lazily created generators, one per render path; each is built at most once per instance and
     * then reused by every later request on that path.
     */
    private var feedGenerator: BaiduModelRenderGenerator? = null
    private var interactionGenerator: BaiduSelfRenderGenerator? = null
    private var expressGenerator: ExpressRenderGenerator? = null

    override fun loadAdvertise(
        context: Context?,
        key: String?,
        container: ViewGroup?,
        marginHorizontal: Float,
        callback: AdCallback?) {

        // A null key, or a key AdKeyMap maps to null or empty, fails here with code 0 before any
        // generator is created.
        val advertiseKey = AdKeyMap.getSlotId(key)
        if (advertiseKey.isNullOrEmpty()) {
            callback?.onLoadFailed(getProviderName(), 0, "Illegal Argument!")
            return
        }

        // Only this exact key takes the self-rendered path, and BaiduSelfRenderFeedListener builds
        // a view only for this same key, so the two checks must stay in step.
        val selfRender = key == "index_lowerLeft"
        if (selfRender) {
            if (!selfRender) {
                callback?.onLoadFailed(getProviderName(), 3, "render type not match")
                return
            }
            // Locking on this instance keeps two concurrent loads from each creating a generator.
            synchronized(this) {
                if (interactionGenerator == null) {
                    interactionGenerator = BaiduSelfRenderGenerator()
                }
            }
            val generator = interactionGenerator
            if (generator == null) {
                callback?.onLoadFailed(getProviderName(), 0, "Render generator create failed")
                return
            }
            // Context and container are checked only after the generator exists, so a call with
            // bad arguments still leaves the generator created.
            if (context == null || advertiseKey.isNullOrEmpty() || container == null) {
                callback?.onLoadFailed(getProviderName(), 0, "Illegal Argument!")
                return
            }

            // An empty key or a dislike clicked today blocks the slot
            if (key.isNullOrEmpty() ||
                WidgetHelper.isSameDayMillis(PreferenceHelper.booleanPrefs.getLong("sp_advertise_click_dislike_$key", 0L), System.currentTimeMillis())
            ) {
                // Code 1 sets the dislike block apart from the code-0 input failures; the
                // timestamp is written by BaiduFeedDislikeListener under the same key.
                callback?.onLoadFailed(getProviderName(), 1, "The user has clicked dislike in current day!")
                return
            }

            try {
                val nativeManager = BaiduNativeManager(context, advertiseKey)
                app.display.DensityUtils.getScreenWidth()
                app.display.DensityUtils.getDensity()
                val requestParameters: RequestParameters = RequestParameters.Builder()
                    .build()
                val expressAdInteractionListener = BaiduSelfRenderFeedListener(
                    callback, generator, context, key, container
                )
                // The result arrives later in BaiduSelfRenderFeedListener; the catch below covers
                // only exceptions thrown while building or sending the request.
                nativeManager.loadFeedAd(requestParameters, expressAdInteractionListener)
            } catch (e: Throwable) {
                callback?.onLoadFailed(getProviderName(), 0, "Cause Exception: ${e.message}")
            }

        } else {
            synchronized(this) {
                if (feedGenerator == null) {
                    feedGenerator = BaiduModelRenderGenerator()
                }
            }
            val generator = feedGenerator
            if (generator == null) {
                callback?.onLoadFailed(getProviderName(), 0, "Render generator create failed")
                return
            }
            if (context == null || advertiseKey.isNullOrEmpty() || container == null) {
                callback?.onLoadFailed(getProviderName(), 0, "Illegal Argument!")
                return
            }

            // An empty key or a dislike clicked today blocks the slot
            if (key.isNullOrEmpty() ||
                WidgetHelper.isSameDayMillis(PreferenceHelper.booleanPrefs.getLong("sp_advertise_click_dislike_$key", 0L), System.currentTimeMillis())
            ) {
                callback?.onLoadFailed(getProviderName(), 1, "The user has clicked dislike in current day!")
                return
            }

            try {
                val feedNativeManager = BaiduNativeManager(context, advertiseKey)
                // The ad width is the screen width minus both horizontal margins, divided by
                // density: width 1080, margin 24 and density 3.0 give (1080 − 48) / 3 = 344. The
                // logical key, not the slot id, is passed last so the dislike record matches the
                // check above.
                val listener = BaiduFeedAdListener(
                    callback, generator, context,
                    (app.display.DensityUtils.getScreenWidth() - 2 * marginHorizontal) / app.display.DensityUtils.getDensity(),
                    container, key
                )
                val requestParameters: RequestParameters = RequestParameters.Builder()
                    .build()
                feedNativeManager.loadFeedAd(requestParameters, listener)
            } catch (e: Throwable) {
                callback?.onLoadFailed(getProviderName(), 0, "Cause Exception: ${e.message}")
            }
        }
    }

    override fun loadInterstitial(activity: Activity?, key: String?, callback: AdCallback?) {
        val advertiseKey: String? = AdKeyMap.getSlotId(key)
        if (advertiseKey.isNullOrEmpty()) {
            callback?.onLoadFailed(getProviderName(), 0, "Illegal Argument!")
            return
        }
        // Any other key fails with code 3, even when AdKeyMap gave it a slot id.
        val expressInteraction = key == "interaction" || key == "interaction_new"
        if (!expressInteraction) {
            callback?.onLoadFailed(getProviderName(), 3, "Render type error，非插屏广告")
            return
        }
        synchronized(this) {
            if (expressGenerator == null) {
                expressGenerator = ExpressRenderGenerator()
            }
        }
        val generator = expressGenerator
        if (generator == null) {
            callback?.onLoadFailed(getProviderName(), 0, "Render generator create failed")
            return
        }
        // The activity is needed both to create the ad and, later in BaiduInteractionListener, to
        // show it.
        if (activity == null || advertiseKey.isNullOrEmpty()) {
            callback?.onLoadFailed(getProviderName(), 0, "Illegal Argument!")
            return
        }

        // An empty key or a dislike clicked today blocks the slot
        if (key.isNullOrEmpty() ||
            WidgetHelper.isSameDayMillis(PreferenceHelper.booleanPrefs.getLong("sp_advertise_click_dislike_$key", 0L), System.currentTimeMillis())
        ) {
            callback?.onLoadFailed(getProviderName(), 1, "The user has clicked dislike in current day!")
            return
        }

        try {
            // Nothing is shown from this method; BaiduInteractionListener calls show once the SDK
            // reports the ad cached.
            val expressAd = ExpressInterstitialAd(activity, advertiseKey)
            val expressAdInteractionListener = BaiduInteractionListener(
                callback, generator, expressAd, activity
            )
            expressAd.setLoadListener(expressAdInteractionListener)
            expressAd.setDownloadListener(f_2())
            expressAd.setDialogFrame(false)
            expressAd.load()
        } catch (e: Throwable) {
            callback?.onLoadFailed(
                getProviderName(), 0,
                "Cause Exception: ${e.message}"
            )
        }
    }

    /**
     * Has no body, so the lazily created generators live as long as this instance.
     */
    override fun release(key: String?) {
    }

}

/*
 * Fills a host container with a locally configured ad chosen by placement id, reporting each
 * outcome to an AdCallback. loadAdvertise runs a fixed chain of guards: the arguments, a same-day
 * dislike stored in preferences, and an ad found through UserFlags. It then picks one of three
 * view types by placement id, binds image, title and, for two of them, description and action
 * label, and attaches click and dismiss listeners. Only once a view exists does it touch the
 * container, swapping in the view and firing onLoadSuccess and then onAdRendered.
 */
package ad.self

import advertise.selfad.SelfAdBigImageClickListener
import advertise.selfad.SelfAdImageTextClickListener
import advertise.selfad.SelfAdLowerLeftClickListener
import adprovider.AdCallback
import adprovider.AdProvider
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.advertise.provider.AdResponseType
import com.zalnevan.weather.advertise.provider.self.view.SelfAdBigImageView
import com.zalnevan.weather.advertise.provider.self.view.SelfAdImageTextView
import com.zalnevan.weather.advertise.provider.self.view.SelfAdLowerLeftView
import app.common.CommonUtils
import app.common.WidgetHelper
import app.user.UserFlags
import app.preference.PreferenceHelper

/**
 * Renders a locally configured ad into the caller's container. Every callback uses the source name
 * "zalnevan".
 */
class SelfAdProvider : AdProvider {
    /**
     * Every early return reports through onLoadFailed with the provider's source name and a code:
     * 0 for bad arguments, a missing ad or a thrown error, 1 for a same-day dislike, 3 for an
     * unknown placement; a null callback makes every outcome silent.
     */
    override fun loadAdvertise(
        context: Context?,
        placeId: String?,
        container: ViewGroup?,
        ratio: Float,
        callback: AdCallback?
    ) {
        if (context == null || placeId.isNullOrEmpty() || container == null) {
            callback?.onLoadFailed(
                "zalnevan",
                0, "Illegal Argument!"
            )
            return
        }
        if (!placeId.isNullOrEmpty()) {
            // The key is per placement, e.g. placeId "baping" reads
            // sp_advertise_click_dislike_baping; with nothing stored, the default 0L is what gets
            // compared against the current time.
            val clickDislikeTime = PreferenceHelper.instance.getLong("sp_advertise_click_dislike_${placeId}", 0L)
            if (WidgetHelper.isSameDayMillis(clickDislikeTime, System.currentTimeMillis())) {
                callback?.onLoadFailed(
                    "zalnevan",
                    1, "The user has clicked dislike in current day!"
                )
                return
            }
        }
        // A null result means no ad is configured for this placement, and the load ends with code
        // 0.
        val selfAd = UserFlags.findSelfAdvertise(placeId)
        if (selfAd == null) {
            callback?.onLoadFailed(
                "zalnevan",
                0, "no self advertise!"
            )
            return
        }
        // The same default image is passed as both trailing arguments of every loadImage call
        // below.
        val defaultRes = R.mipmap.advertise_image_default
        var targetView: FrameLayout? = null
        // Placement ids outside these three groups leave targetView null, so a configured ad for,
        // say, "splash" still fails below with code 3.
        when (placeId) {
            "index_lowerLeft" -> {
                val selfAdView = SelfAdLowerLeftView(context)
                selfAdView.advertiseNameKey = placeId
                CommonUtils.loadImage(
                    selfAdView.binding.advertiseNativeImageView, selfAd.getImageUrl(),
                    defaultRes, defaultRes
                )
                selfAdView.binding.advertiseNativeTitleView.text = selfAd.getTitle()
                selfAdView.setOnClickListener(
                    SelfAdLowerLeftClickListener(callback, selfAd, selfAdView)
                )
                // Dismissing hides the whole container and also reports onAdClose; the image-text
                // group below only hides the container.
                selfAdView.dislikeListener = ContainerHideCallback(container, callback)
                targetView = selfAdView
            }
            "baping", "air_bottom", "index_bottom", "detail_bottom", "exit_dialog" -> {
                val selfAdView = SelfAdBigImageView(context)
                selfAdView.advertiseNameKey = placeId
                CommonUtils.loadImage(
                    selfAdView.binding.advertiseCommonImageView, selfAd.getImageUrl(),
                    defaultRes, defaultRes
                )
                selfAdView.binding.advertiseCommonTitleView.text = selfAd.getTitle()
                selfAdView.binding.advertiseCommonDescView.text = selfAd.getDesc() ?: ""
                // Action text and icon depend on isDownload(); the image-text branch repeats the
                // same choice.
                if (selfAd.isDownload()) { // 下载
                    selfAdView.binding.advertiseCommonActionView.text = "立即下载"
                    selfAdView.binding.advertiseCommonActionIconView.setImageResource(R.mipmap.advertise_icon_download)
                } else {
                    selfAdView.binding.advertiseCommonActionView.text = "立即查看"
                    selfAdView.binding.advertiseCommonActionIconView.setImageResource(R.mipmap.advertise_icon_see_more)
                }
                selfAdView.setOnClickListener(
                    SelfAdBigImageClickListener(callback, selfAd, selfAdView)
                )
                selfAdView.dislikeListener = ContainerHideCallbackAlt(container, callback)
                targetView = selfAdView
            }
            "air_above48hours", "index_below24hours", "detail_above24hours" -> {
                val selfAdView = SelfAdImageTextView(context)
                selfAdView.advertiseNameKey = placeId
                CommonUtils.loadImage(
                    selfAdView.binding.advertiseCommonImageView, selfAd.getImageUrl(),
                    defaultRes, defaultRes
                )
                selfAdView.binding.advertiseCommonTitleView.text = selfAd.getTitle()
                selfAdView.binding.advertiseCommonDescView.text = selfAd.getDesc() ?: ""
                if (selfAd.isDownload()) { // 下载
                    selfAdView.binding.advertiseCommonActionView.text = "立即下载"
                    selfAdView.binding.advertiseCommonActionIconView.setImageResource(R.mipmap.advertise_icon_download)
                } else {
                    selfAdView.binding.advertiseCommonActionView.text = "立即查看"
                    selfAdView.binding.advertiseCommonActionIconView.setImageResource(R.mipmap.advertise_icon_see_more)
                }
                selfAdView.setOnClickListener(
                    SelfAdImageTextClickListener(callback, selfAd, selfAdView)
                )
                selfAdView.dislikeListener = ContainerHideOnDismiss(container)
                targetView = selfAdView
            }
        }
        if (targetView == null) {
            callback?.onLoadFailed("zalnevan", 3, "render self view error!")
            return
        }
        // The container is changed only here, after a view exists, so every failed guard leaves
        // its current content and visibility untouched.
        try {
            container.visibility = View.VISIBLE
            // Clearing first keeps a single ad view in the container when the same container is
            // loaded again.
            container.removeAllViews()
            container.addView(targetView)
            // Success is reported before onAdRendered; if anything in this block throws,
            // onLoadFailed gets code 0 and the exception message, which becomes the text "null"
            // when the message is null.
            callback?.onLoadSuccess(
                "zalnevan",
                AdResponseType.AD_TYPE_IMAGE
            )
            callback?.onAdRendered("zalnevan")
        } catch (e: Throwable) {
            callback?.onLoadFailed(
                "zalnevan",
                0,
                e.message.toString()
            )
        }
    }

    /**
     * Matches the source name passed in every callback from this class.
     */
    override fun getProviderName(): String {
        return "zalnevan"
    }

    fun onAdEvent(eventName: String?) {}

    /**
     * Interstitial requests fail at once with code 0; the activity is not used.
     */
    override fun loadInterstitial(activity: Activity?, placeId: String?, callback: AdCallback?) {
        callback?.onLoadFailed("zalnevan", 0, "self not support interaction ad")
    }

    /** Self ads hold nothing beyond their view. */
    override fun release(nameKey: String?) {}

}

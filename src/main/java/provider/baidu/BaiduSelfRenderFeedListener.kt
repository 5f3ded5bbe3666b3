/*
 * Receives the result of the self-rendered Baidu feed request and fills the container with a
 * BaiAdLowerLeftView built from the first returned ad. The view's image comes from the single
 * image URL, else from the first of several image URLs, else from a default drawable, and its
 * title is copied from the response. After the view replaces the container's children, the
 * container is registered with BaiduSelfRenderInteractionListener and success and rendering are
 * reported. The no-ad and failure callbacks report code 0.
 */
package provider.baidu

import adprovider.AdCallback
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.common.CommonUtils
import app.logger.Logger
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XAdNativeResponse
import com.bumptech.glide.e_2
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.advertise.provider.AdResponseType
import com.zalnevan.weather.advertise.provider.bai.view.BaiAdLowerLeftView

class BaiduSelfRenderFeedListener(
    private val callback: AdCallback?,
    private val imageLoader: BaiduSelfRenderGenerator,
    private val context: Context,
    private val advertiseKey: String?,
    private val container: ViewGroup) : BaiduNativeManager.FeedAdListener {

    override fun onNativeLoad(ads: List<NativeResponse?>?) {
        // Only the first response is used; a null or empty list fails with code 0.
        val nativeResponse: NativeResponse? = ads?.firstOrNull()
        if (nativeResponse != null) {
            // Only the cast result's title is checked; the view is then filled from nativeResponse
            // itself.
            val xAdNativeResponse: XAdNativeResponse? = nativeResponse as? XAdNativeResponse
            if (xAdNativeResponse?.title.isNullOrEmpty()) {
                Logger.debugWithTag("BaiduSelfRenderGenerator", "loadAdvertise Error: No advertise")
                callback?.onLoadFailed("baidu", 0, "No advertise return!")
                return
            } else {
                val container = this@BaiduSelfRenderFeedListener.container
                val callback = this@BaiduSelfRenderFeedListener.callback

                var adView: View? = null
                // Only this key builds a view; for any other key adView stays null and the load
                // fails below with code 3.
                if (advertiseKey == "index_lowerLeft") {
                    val lowerLeftAdvertiseView = BaiAdLowerLeftView(context)
                    lowerLeftAdvertiseView.setAdvertiseNameKey(advertiseKey)
                    lowerLeftAdvertiseView.setAdvertiseListener(callback)
                    // Image source order: a non-empty imageUrl, then the first multiPicUrls entry,
                    // then the default mipmap.
                    val imageUrl = nativeResponse.imageUrl
                    if (imageUrl != null && imageUrl.isNotEmpty()) {
                        CommonUtils.loadImage(
                            lowerLeftAdvertiseView.binding.advertiseNativeImageView,
                            nativeResponse.imageUrl,
                            R.mipmap.advertise_image_default,
                            R.mipmap.advertise_image_default
                        )
                    } else {
                        // Comparing with true treats a null list the same as an empty one.
                        if (nativeResponse.multiPicUrls?.isNotEmpty() == true) {
                            CommonUtils.loadImage(
                                lowerLeftAdvertiseView.binding.advertiseNativeImageView,
                                nativeResponse.multiPicUrls?.firstOrNull(),
                                R.mipmap.advertise_image_default,
                                R.mipmap.advertise_image_default
                            )
                        } else {
                            lowerLeftAdvertiseView.binding.advertiseNativeImageView.setImageResource(
                                R.mipmap.advertise_image_default)
                        }
                    }
                    lowerLeftAdvertiseView.binding.advertiseNativeTitleView.text = nativeResponse.title
                    val viewList = arrayListOf<View>(lowerLeftAdvertiseView.binding.advertiseNativeContentView)
                    val clickViewList = arrayListOf<View>()
                    // The response is registered twice: here on the content view with e_2(), and
                    // below on the container with BaiduSelfRenderInteractionListener, which is the
                    // one that forwards clicks to the callback.
                    nativeResponse.registerViewForInteraction(
                        lowerLeftAdvertiseView.binding.advertiseNativeContentView,
                        viewList, clickViewList, e_2())
                    adView = lowerLeftAdvertiseView
                }

                if (adView != null && container != null) {
                    container.visibility = View.VISIBLE
                    container.removeAllViews()
                    // The ad view fills the container's width and takes only the height it needs.
                    container.addView(adView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT))

                    // Registering the container makes a tap anywhere in it reach
                    // BaiduSelfRenderInteractionListener, which forwards clicks to the callback.
                    val clickViewList = arrayListOf<View>(container)
                    val acrList = arrayListOf<View>()
                    nativeResponse.registerViewForInteraction(
                        container, clickViewList, acrList, BaiduSelfRenderInteractionListener(callback))
                    callback?.onLoadSuccess("baidu", AdResponseType.AD_TYPE_IMAGE)
                    callback?.onAdRendered("baidu")
                } else {
                    // Reached when no view was built, so the container is left untouched.
                    callback?.onLoadFailed("baidu", 3, "generate ad view failed")
                    return
                }
            }
        } else {
            Logger.debugWithTag("BaiduSelfRenderGenerator", "loadAdvertise Error: No advertise")
            callback?.onLoadFailed("baidu", 0, "No advertise return!")
        }
    }

    /**
     * The SDK code and message are only logged; the callback receives code 0 and a fixed text.
     */
    override fun onNativeFail(code: Int, message: String?, response: NativeResponse?) {
        Logger.debugWithTag("BaiduSelfRenderGenerator", "loadAdvertise Error: $code, $message")
        callback?.onLoadFailed("baidu", 0, "failed")
    }

    override fun onNoAd(code: Int, message: String?, response: NativeResponse?) {
        Logger.debugWithTag("BaiduSelfRenderGenerator", "loadAdvertise onNoAd:$code, $message")
        callback?.onLoadFailed("baidu", 0, "onNoAd")
    }

    override fun onLpClosed() {}
    override fun onVideoDownloadFailed() {}
    override fun onVideoDownloadSuccess() {}
}

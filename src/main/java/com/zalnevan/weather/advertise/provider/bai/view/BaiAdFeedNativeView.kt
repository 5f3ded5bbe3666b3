/*
 * Renders a Baidu native feed response into an inflated layout and wires its click and close
 * handling. renderAd binds the data and adjusts the picture layout by the response's style type.
 * It then registers the native view as the clickable area and hooks the close button to the
 * FeedCloseListener. The AdCallback and the provider name are read only when the native view is
 * missing, to report a failure, so both must be set before renderAd.
 */
package com.zalnevan.weather.advertise.provider.bai.view

import adprovider.AdCallback
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.e_2
import com.baidu.mobads.sdk.api.StyleParams
import com.baidu.mobads.sdk.api.XAdNativeResponse
import com.zalnevan.weather.databinding.AdBaiFeedNativeViewBinding
import app.logger.Logger

class BaiAdFeedNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    private var binding: AdBaiFeedNativeViewBinding

    private var advertiseListener: AdCallback? = null
    private var feedCloseListener: FeedCloseListener? = null
    private var adProvider: String? = null

    init {
        // Inflated without attaching and then added, so the binding root becomes this layout's
        // only child.
        binding = AdBaiFeedNativeViewBinding
            .inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setAdProvider(provider: String?) {
        this.adProvider = provider
    }

    fun setAdvertiseNameKey(key: String?) {

    }

    fun setAdvertiseListener(listener: AdCallback?) {
        this.advertiseListener = listener
    }

    fun setOnFeedCloseListener(listener: FeedCloseListener?) {
        this.feedCloseListener = listener
    }

    fun renderAd(advertise: XAdNativeResponse, adWidthDP: Float) {
        val nativeView = binding.baiAdFeedNativeView
        if (nativeView == null) {
            advertiseListener?.onLoadFailed(adProvider, 0, "No advertise return!")
            return
        }

        nativeView.setAdData(advertise)
        nativeView.setBackgroundColor(Color.WHITE)
        Logger.errorWithTag("BaiAdFeedNativeView", "getStyleType: " + advertise.getStyleType())

        val nativeViewTemp = binding.baiAdFeedNativeView
        val styleType = advertise.getStyleType()
        Logger.errorWithTag("BaiduModelRenderGenerator", "advertise.styleType = $styleType")
        val params: StyleParams.Builder? = when (styleType) {
            28, 29 -> {
                // The picture height follows a 16:9 ratio of the width minus 30 dp. For example, a
                // width of 360 dp gives (360-30)*9/16 = 185.625, which truncates to 185 dp.
                val heightDP = (adWidthDP - 30) * 9 / 16f
                StyleParams.Builder()
                    .setFirstPicHeightDp(heightDP.toInt())
                    .setTitleRightDp(35)
            }
            // Styles 33 and 34 get a fixed 128x96 dp picture with set margins. Every other style
            // keeps the SDK's own layout, because params stays null.
            33, 34 -> {
                StyleParams.Builder()
                    .setFirstPicWidthDp(128)
                    .setFirstPicHeightDp(96)
                    .setFirstPicLeftDp(15)
                    .setFirstPicTopDp(18)
                    .setFirstPicRightDp(10)
                    .setFirstPicBottomDp(18)
                    .setTitleRightDp(35)
            }
            else -> {
                null
            }
        }
        if (params != null) {
            nativeViewTemp.changeViewLayoutParams(params.build())
        }

        // Only the native view itself is registered as clickable, with an empty external list.
        val clickViews = arrayListOf<View>(binding.baiAdFeedNativeView)
        val extenalClickViewList = ArrayList<View>()
        advertise.registerViewForInteraction(
            binding.baiAdFeedNativeView, clickViews,
            extenalClickViewList, e_2()
        )

        // The close listener is read when the view is clicked, so a listener set after renderAd
        // still takes effect.
        binding.baiAdFeedCloseView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                feedCloseListener?.onFeedClose()
            }

        })
    }

    interface FeedCloseListener {
        fun onFeedClose()
    }
}

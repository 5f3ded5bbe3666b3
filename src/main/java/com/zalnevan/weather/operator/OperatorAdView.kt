/*
 * Container view for one operator entry. The whole view forwards clicks to an
 * OperatorAdClickListener. checkImageAdViewVisibility lazily adds one ImageAdView child, wires its
 * close button to trackingHelper, shows it only while adData is set and loads the entry's icon.
 */
package com.zalnevan.weather.operator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.common.CommonUtils
import app.ui.callbacks.ClickHandler
import com.zalnevan.weather.operator.model.OperatorAdver
import listener.OperatorAdClickListener

/**
 * 运营位View
 */
class OperatorAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        const val STATE_IDLE = 0

    }

    var adId: String? = null

    var adData: OperatorAdver? = null

    var adUrl: String? = null

    var imageAdView: ImageAdView? = null

    init {
        // 广告点击事件
        setOnClickListener(OperatorAdClickListener(this, context))
    }

    /**
     * Declared after the init block, so it is not yet set while init runs. The close listener is
     * only wired later, in checkImageAdViewVisibility, after construction.
     */
    val trackingHelper: ClickHandler = ClickHandler(this, 3)

    fun setShowClose(show: Boolean) {
    }

    /** The image-style view shows the entry's picture, with its close button, while an entry is set. */
    fun checkImageAdViewVisibility() {
        // The child is created and added only once; later calls reuse it and just update its
        // visibility and image.
        val view = imageAdView ?: ImageAdView(context).also {
            it.setAdCloseListener(trackingHelper)
            addView(it)
            imageAdView = it
        }
        view.visibility = if (adData != null) VISIBLE else GONE
        CommonUtils.loadImage(view.binding.operatorImageStyleImageView, adData?.iconUrl)
    }

}

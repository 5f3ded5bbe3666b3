/*
 * Shows a static weather picture as a synoptic background. setupBackgroundView adds a hidden
 * ImageView aligned to the bottom, and updateBackground later fills it and this view's own
 * background from WeatherIconMapper using the current weather type. setupBackgroundView has to run
 * first, because updateBackground reports failure through the callback when the image view is
 * absent. Showing and hiding can run 500 ms linear alpha animations, and their listeners receive
 * this view.
 */
package com.zalnevan.weather.module.synopticbg.quiescent

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.zallatra.anim.QuiescentBackgroundEndListener
import app.zallatra.anim.QuiescentBackgroundStartListener
import com.zalnevan.weather.module.synopticbg.ZallatraBackground
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper

class QuiescentBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ZallatraBackground(context, attrs, defStyleAttr) {

    /**
     * Stays null until setupBackgroundView creates it, and stays null when there is no background
     * data or the type is not 0.
     */
    var imageView: ImageView? = null

    override fun setupBackgroundView(width: Int, height: Int) {
        val backgroundData = this.mBackgroundData ?: return
        // The foreground image is only used when the background type is 0
        if (backgroundData.backgroundType != 0) {
            return
        }

        imageView = ImageView(context).apply {
            // FIT_END keeps the aspect ratio and pushes the picture to the bottom-right edge.
            scaleType = ImageView.ScaleType.FIT_END
            visibility = View.GONE
        }
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.BOTTOM
        }.also {
            addView(imageView, it)
        }
    }

    override fun onShowStart() {}

    override fun onShowEnd() {}

    override fun fadeOut() {
        val alphaAnim = AlphaAnimation(1F, 0F).apply {
            duration = 500L
            interpolator = LinearInterpolator()
            setAnimationListener(QuiescentBackgroundEndListener(this@QuiescentBackground))
        }
        startAnimation(alphaAnim)
    }

    override fun updateBackground(animate: Boolean, callback: ZallatraBackground.ZallatraCallback?) {
        // With no image view, for example when the background type was not 0, the caller gets
        // onFailed and nothing is drawn.
        imageView ?: run {
            callback?.onFailed()
            return
        }

        val imageRes = WeatherIconMapper.imageResource(mBackgroundData?.weatherType)
        val bgRes = WeatherIconMapper.backgroundResource(mBackgroundData?.weatherType)
        imageView?.setImageResource(imageRes)
        setBackgroundResource(bgRes)
        // onReady fires once the resources are set, before any fade-in has started.
        callback?.onReady()

        if (animate) {
            AlphaAnimation(0F, 1F).apply {
                duration = 500L
                interpolator = LinearInterpolator()
                setAnimationListener(QuiescentBackgroundStartListener(this@QuiescentBackground))
            }.also {
                startAnimation(it)
            }
        } else {
            // The image view was created GONE, so the path without animation makes it visible
            // here.
            alpha = 1F
            imageView?.visibility = View.VISIBLE
        }
    }

}

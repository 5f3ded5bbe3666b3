/*
 * updateBackground sets a drawable that WeatherIconMapper picks from the Background's weather
 * type, reports onReady, and fades in over 500 ms when animate is set. fadeOut fades the view to
 * transparent over 500 ms and then detaches it from its parent. setupBackgroundView has nothing to
 * size, because a view background is drawn to the view's bounds.
 */
package com.zalnevan.weather.module.synopticbg.dynamic

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import com.bumptech.glide.e_2
import com.zalnevan.weather.module.synopticbg.ZallatraBackground
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper

/**
 * Background type 1. No animation library is built in, so it shows the weather type's
 * background art and fades like the quiescent one.
 */
class DynamicBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZallatraBackground(context, attrs, defStyleAttr) {

    override fun setupBackgroundView(width: Int, height: Int) {}

    override fun fadeOut() {
        startAnimation(AlphaAnimation(1F, 0F).apply {
            duration = 500L
            interpolator = LinearInterpolator()
            setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    // The view removes itself once fully faded, so the old background does not
                    // stay in the container under its replacement.
                    e_2.removeFromParent(this@DynamicBackground)
                }
            })
        })
    }

    override fun updateBackground(animate: Boolean, callback: ZallatraCallback?) {
        // Without data nothing is drawn, and only onFailed is reported.
        val data = mBackgroundData ?: run {
            callback?.onFailed()
            return
        }
        setBackgroundResource(WeatherIconMapper.backgroundResource(data.weatherType))
        // onReady fires before the fade-in starts, so the caller hears "ready" while the view is
        // still becoming visible.
        callback?.onReady()
        if (animate) {
            startAnimation(AlphaAnimation(0F, 1F).apply {
                duration = 500L
                interpolator = LinearInterpolator()
            })
        }
    }
}

/*
 * Image view carrying a rotation about its own center that callers start on it. The rotation turns
 * 360 degrees linearly in 300 ms and repeats once, so it runs for 600 ms, then keeps its final
 * angle. cancelAnimation stops it only mid-run, swallows any throwable, and also runs on detach.
 */
package com.zalnevan.weather.home.news.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

class FloatingRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val spinAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).also {
        it.interpolator = LinearInterpolator()
        it.duration = 300L
        it.repeatCount = 1
        it.fillAfter = true
    }

    fun cancelAnimation() {
        try {
            if (spinAnimation.hasStarted() && !spinAnimation.hasEnded()) {
                spinAnimation.cancel()
                clearAnimation()
            }
        } catch (e: Throwable) {
        }
    }

    override fun onDetachedFromWindow() {
        cancelAnimation()
        super.onDetachedFromWindow()
    }
}

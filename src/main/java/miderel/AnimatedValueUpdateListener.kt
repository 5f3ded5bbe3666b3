/*
 * Frame listener for two loading widgets: one gets the animation fraction as its drawing progress
 * and is redrawn, and the other has its height scaled by the animated value and is laid out again.
 */
package miderel

import android.animation.ValueAnimator
import android.view.View
import com.zalnevan.weather.home.news.widget.CircleBallAnimView
import com.zalnevan.weather.home.news.widget.NewsLoadingView

class AnimatedValueUpdateListener(val view: View, val flags: Int) : ValueAnimator.AnimatorUpdateListener {
    // 0 drives a CircleBallAnimView, any other value a NewsLoadingView
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        if (flags == 0) {
            with(view as CircleBallAnimView) {
                progress = animation!!.animatedFraction
                invalidate()
            }
        } else {
            with(view as NewsLoadingView) {
                val value = animation?.animatedValue
                if (value is Float) {
                    // The Float scales loadingSize and toInt() truncates the result, so
                    // loadingSize 120 with value 0.5 gives fixedHeight 60; a value that is not a
                    // Float changes nothing.
                    fixedHeight = (loadingSize * value).toInt()
                    requestLayout()
                }
            }
        }
    }
}

/*
 * Update listener for a NewsFlowToastView expand animation that sets fixedWidth to minHeight times
 * the animated Float, truncated by toInt() (40 × 1.75 = 70), then requests layout; a value that is
 * not a Float changes nothing.
 */
package miderel

import android.animation.ValueAnimator
import com.zalnevan.weather.home.news.widget.NewsFlowToastView

class NewsFlowToastExpandRetryListener(val view: NewsFlowToastView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        with(view) {
            val value = animation?.animatedValue
            if (value is Float) {
                fixedWidth = (minHeight * value).toInt()
                requestLayout()
            }
        }
    }
}

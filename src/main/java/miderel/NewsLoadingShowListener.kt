/*
 * Sets the loading view to VISIBLE as soon as its show animation starts, so it is on screen while
 * that animation runs.
 */
package miderel

import android.animation.Animator
import android.view.View
import com.zalnevan.weather.home.news.widget.NewsLoadingView

class NewsLoadingShowListener(val view: NewsLoadingView) : NewsLoadingView.LoadingAnimatorListener() {
    override fun onAnimationStart(animation: Animator?) {
        view.visibility = View.VISIBLE
    }
}

/*
 * When the loading view's hide animation ends, the view is set to GONE and isShowing is cleared.
 */
package miderel

import android.animation.Animator
import android.view.View
import com.zalnevan.weather.home.news.widget.NewsLoadingView

class NewsLoadingHideListener(val view: NewsLoadingView) : NewsLoadingView.LoadingAnimatorListener() {
    override fun onAnimationEnd(animation: Animator?) {
        view.visibility = View.GONE
        view.isShowing = false
    }
}

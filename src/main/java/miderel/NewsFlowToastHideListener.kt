/*
 * When the toast's hide animation ends, the view is set to GONE, which takes it out of layout, and
 * isDelayPosted is cleared.
 */
package miderel

import android.animation.Animator
import android.view.View
import com.zalnevan.weather.home.news.widget.NewsFlowToastView

class NewsFlowToastHideListener(val view: NewsFlowToastView) : NewsFlowToastView.ToastAnimatorListener() {
    override fun onAnimationEnd(animation: Animator?) {
        view.visibility = View.GONE
        view.isDelayPosted = false
    }
}

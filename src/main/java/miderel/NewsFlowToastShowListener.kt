/*
 * Makes the toast visible as its show animation starts and, once that animation ends, posts a
 * RunnableTask on the view to run after displayDuration milliseconds.
 */
package miderel

import android.animation.Animator
import android.view.View
import app.ui.callbacks.RunnableTask
import com.zalnevan.weather.home.news.widget.NewsFlowToastView

class NewsFlowToastShowListener(val view: NewsFlowToastView) : NewsFlowToastView.ToastAnimatorListener() {
    override fun onAnimationEnd(animation: Animator?) {
        view.postDelayed(RunnableTask(view, 9), view.displayDuration)
    }

    override fun onAnimationStart(animation: Animator?) {
        view.visibility = View.VISIBLE
    }
}

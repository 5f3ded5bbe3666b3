/*
 * Drives one view from a ValueAnimator. In progress mode an Int animated value becomes the
 * progress view's current progress and triggers a redraw. In any other mode a Float value scales
 * the news loading view's loadingSize into a fixed height and triggers a relayout.
 */
package app.anim

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import com.zalnevan.jbui.widget.JBUIProgressView
import com.zalnevan.weather.home.news.widget.NewsLoadingView

/**
 * 根据 mode 把动画的当前值同步到进度条或新闻加载视图上
 */
class AnimUpdateListener(val target: View, val mode: Int) :
    AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        when (mode) {
            MODE_PROGRESS_VIEW -> {
                (target as JBUIProgressView).let {
                    val value = animation!!.animatedValue
                    if (value!=null&&value is Int){
                        it.currentProgress = value
                        it.invalidate()
                    }
                }
            }
            else -> {
                (target as NewsLoadingView).let {
                    if (animation!=null){
                        val value = animation.animatedValue
                        if (value!=null&&value is Float){
                            // Example: loadingSize 120 and value 0.5 give fixedHeight 60, and
                            // toInt truncates any fraction.
                            it.fixedHeight = (it.loadingSize*value).toInt()
                            it.requestLayout()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val MODE_PROGRESS_VIEW = 0
    }
}

/*
 * Frame that hosts the news loading layout and either grows into view or fades out of it. Its
 * height comes only from fixedHeight through onMeasure, so it stays collapsed at 0 until show
 * animates it. isShowing keeps show from starting a second animation.
 */
package com.zalnevan.weather.home.news.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import miderel.NewsLoadingHideListener
import miderel.NewsLoadingShowListener
import com.zalnevan.dragonflyweather.R
import app.display.DensityUtils
import kotlin.math.abs

class NewsLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    var fixedHeight: Int = 0
    val loadingSize = DensityUtils.dpToPx(36f).toInt()

    var isShowing: Boolean = false

    init {
        inflate(context, R.layout.news_flow_loading_view, this)
    }

    fun show() {
        if (isShowing) {
            return
        }
        isShowing = true
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300)
        animator.addUpdateListener { animation ->
            val fraction = animation.animatedValue as Float
            // Height grows from 0.6 to 1.0 of loadingSize while alpha goes from 0 to 1. At
            // fraction 0.5 the slop is 1 - 0.5 * 0.4 = 0.8, so the height is about 0.8 * 36 dp.
            val progress = abs(1 - fraction)
            val slop = 1f - progress * 0.4f
            fixedHeight = (loadingSize * slop).toInt()
            val f = if (fraction > 1f) 1f else fraction
            alpha = f
            requestLayout()
        }
        animator.addListener(NewsLoadingShowListener(this))
        animator.start()
    }

    fun hide() {
        // Only a shown view fades out, over 50 ms, with NewsLoadingHideListener attached;
        // otherwise it is made GONE at once without animating.
        if (isShowing) {
            val animator = ValueAnimator.ofFloat(1f, 0f).setDuration(50)
            animator.addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                val f = if (fraction < 0f) 0f else fraction
                alpha = f
            }
            animator.addListener(NewsLoadingHideListener(this))
            animator.start()
        } else {
            visibility = View.GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Repeat and cancel are fixed no-ops; subclasses may override start and end.
     */
    open class LoadingAnimatorListener : Animator.AnimatorListener {
        final override fun onAnimationRepeat(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
        }

        final override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationStart(p0: Animator?) {
        }
    }
}

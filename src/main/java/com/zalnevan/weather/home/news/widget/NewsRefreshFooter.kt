package com.zalnevan.weather.home.news.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import com.zalnevan.weather.databinding.NewsFlowRefreshFooterBinding
import app.compat.b
import app.compat.d_2
import app.compat.e_2

/**
 * Load-more footer whose loading icon spins while the list is pulled up to load.
 */
class NewsRefreshFooter @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), b {

    /**
     * One turn per 300ms, repeating until cancelled. fillAfter keeps the last angle after it
     * stops.
     */
    private val spinAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).also {
        it.interpolator = LinearInterpolator()
        it.duration = 300L
        it.repeatCount = Animation.INFINITE
        it.repeatMode = Animation.RESTART
        it.fillAfter = true
    }

    private val binding: NewsFlowRefreshFooterBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = NewsFlowRefreshFooterBinding.inflate(inflater, this, true)
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): k7.b {
        return k7.b.d
    }

    override fun e(): Boolean {
        return false
    }

    override fun h(refreshLayout: e_2, height: Int, maxDragHeight: Int) {
    }

    /**
     * Stops the spin only if it is running, and always returns 0.
     */
    override fun b(refreshLayout: e_2, success: Boolean): Int {
        if (spinAnimation.hasStarted() && !spinAnimation.hasEnded()) {
            spinAnimation.cancel()
            binding.newsRefreshFooterLoadingView.clearAnimation()
        }
        return 0
    }

    override fun a(kernel: d_2, height: Int, maxDragHeight: Int) {
    }

    override fun i(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun f(refreshLayout: e_2, height: Int, maxDragHeight: Int) {
    }

    override fun d(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun c(noMoreData: Boolean): Boolean {
        return false
    }

    override fun g(
        refreshLayout: e_2,
        oldState: com.scwang.smart.refresh.layout.constant.RefreshState,
        newState: com.scwang.smart.refresh.layout.constant.RefreshState) {
        // The spin starts only on the PullUpToLoad state. Other state changes leave it running or
        // stopped as it is.
        if (newState == com.scwang.smart.refresh.layout.constant.RefreshState.PullUpToLoad) {
            binding.newsRefreshFooterLoadingView.startAnimation(spinAnimation)
        }
    }
}

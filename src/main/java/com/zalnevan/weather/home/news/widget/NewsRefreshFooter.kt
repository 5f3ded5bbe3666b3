/*
 * Load-more footer for SmartRefreshLayout that inflates its layout into itself and spins the
 * footer loading view while the layout is pulled up to load. onStateChanged starts an endless
 * linear rotation of one turn per 300 ms on entering PullUpToLoad. onFinish cancels the rotation
 * and clears it from the view. Drag, color and horizontal callbacks are ignored.
 */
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
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class NewsRefreshFooter @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), RefreshFooter {

    /**
     * Repeats without end, so only onFinish stops it.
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

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate style moves the footer along with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // The guard skips cancelling when the spin never started or has already ended.
        if (spinAnimation.hasStarted() && !spinAnimation.hasEnded()) {
            spinAnimation.cancel()
            binding.newsRefreshFooterLoadingView.clearAnimation()
        }
        // No extra delay is asked of the layout before it finishes.
        return 0
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // false tells the layout that this footer shows no separate no-more-data state.
        return false
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: com.scwang.smart.refresh.layout.constant.RefreshState,
        newState: com.scwang.smart.refresh.layout.constant.RefreshState) {
        // Every entry into PullUpToLoad restarts the rotation on the loading view.
        if (newState == com.scwang.smart.refresh.layout.constant.RefreshState.PullUpToLoad) {
            binding.newsRefreshFooterLoadingView.startAnimation(spinAnimation)
        }
    }
}

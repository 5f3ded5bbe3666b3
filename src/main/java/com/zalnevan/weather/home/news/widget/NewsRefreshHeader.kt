/*
 * Pull-to-refresh header for SmartRefreshLayout that wraps a NewsLoadingView from its inflated
 * layout. The loading view is shown when the layout enters the pull-down, release or refreshing
 * state, and hidden in onFinish; every other callback does nothing. Because show returns early
 * while isShowing is set, the repeated state changes of one pull start only one grow animation.
 */
package com.zalnevan.weather.home.news.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalnevan.weather.databinding.ViewLayoutRefreshHeaderBinding
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class NewsRefreshHeader @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), RefreshHeader {

    private var loadingView: NewsLoadingView? = null

    init {
        val inflater = LayoutInflater.from(context)
        loadingView = ViewLayoutRefreshHeaderBinding.inflate(inflater, this, true).fragmentNewsChannelLoadingView
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate style moves the header together with the content while pulling.
        return SpinnerStyle.Translate
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Fades the loading view out, or hides it at once if it was never shown; 0 asks the layout
        // for no extra delay before it finishes.
        loadingView?.hide()
        return 0
    }

    override fun onStateChanged(
            refreshLayout: RefreshLayout,
            oldState: com.scwang.smart.refresh.layout.constant.RefreshState,
            newState: com.scwang.smart.refresh.layout.constant.RefreshState) {
        // These three states lead to show; any other state leaves the loading view as it is until
        // onFinish.
        when (newState) {
            com.scwang.smart.refresh.layout.constant.RefreshState.PullDownToRefresh,
            com.scwang.smart.refresh.layout.constant.RefreshState.ReleaseToRefresh,
            com.scwang.smart.refresh.layout.constant.RefreshState.Refreshing -> {
                loadingView?.show()
            }
            else -> {
            }
        }
    }
}

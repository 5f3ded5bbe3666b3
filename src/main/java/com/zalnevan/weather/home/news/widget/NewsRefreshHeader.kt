package com.zalnevan.weather.home.news.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zalnevan.weather.databinding.ViewLayoutRefreshHeaderBinding
import app.compat.c_2
import app.compat.d_2
import app.compat.e_2

/**
 * Pull-to-refresh header that shows the news loading view while refreshing.
 */
class NewsRefreshHeader @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), c_2 {

    private var loadingView: NewsLoadingView? = null

    init {
        val inflater = LayoutInflater.from(context)
        loadingView = ViewLayoutRefreshHeaderBinding.inflate(inflater, this, true).fragmentNewsChannelLoadingView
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

    override fun d(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun a(kernel: d_2, height: Int, maxDragHeight: Int) {
    }

    override fun i(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun f(refreshLayout: e_2, height: Int, maxDragHeight: Int) {
    }

    override fun h(refreshLayout: e_2, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    /**
     * Fades the loading view out when refreshing finishes, regardless of success, and returns 0.
     */
    override fun b(refreshLayout: e_2, success: Boolean): Int {
        loadingView?.hide()
        return 0
    }

    override fun g(
            refreshLayout: e_2,
            oldState: com.scwang.smart.refresh.layout.constant.RefreshState,
            newState: com.scwang.smart.refresh.layout.constant.RefreshState) {
        // Shown from the first pull through the refresh itself; show() ignores calls once already
        // shown. Other states leave the view as it is.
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

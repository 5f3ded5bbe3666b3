/*
 * A horizontal RecyclerView that snaps one item per page with PagerSnapHelper and notifies a
 * listener whenever scrolling comes to rest. It adds up horizontal scroll deltas in scrollOffset
 * and treats the screen width as the page size. setCurrentPosition smooth-scrolls, so the
 * page-changed callback also fires once that scroll settles.
 */
package com.zalnevan.weather.home.module.forty.widget

import app.display.DensityUtils
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class FortyHorizontalRecyclerView : RecyclerView {
  // 用于记录当前滚动的位置
  private var scrollOffset = 0
  private var pageScrollListener: PageScrollListener? = null
  /**
   * Screen width in pixels, read once at construction and used as the width of one page.
   */
  private val itemWidth = DensityUtils.getScreenWidth()

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initView(context)
  }

  private fun initView(context: Context) {
    // 滚动监听器，记录当前滚动的距离
    val scrollListener: OnScrollListener = object : OnScrollListener() {
      // 滚动停止时调用
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // RecyclerView 滚动状态 停止 时
        if (newState == SCROLL_STATE_IDLE) {
          // 计算当前页数，以 scrollOffset / itemWidth 为准
          val currentPosition = scrollOffset / itemWidth
          pageScrollListener?.onPageChanged()
        }
      }

      // 监听滚动事件，记录滚动的距离
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 累计滚动的距离
        scrollOffset += dx
      }
    }
    val linearLayoutManager = LinearLayoutManager(context).apply {
      orientation = LinearLayoutManager.HORIZONTAL
    }
    // 设置 LayoutManager（水平方向的 LinearLayoutManager）
    layoutManager = linearLayoutManager
    // 使用 PagerSnapHelper 使每页精确地停靠
    val pagerSnapHelper = PagerSnapHelper()
    pagerSnapHelper.attachToRecyclerView(this)
    addOnScrollListener(scrollListener)
  }

  // 设置初始化页面
  fun setCurrentPosition(targetPosition: Int) {
    smoothScrollToPosition(targetPosition)
  }

  fun setOnPageScrollListener(pageScrollListener: PageScrollListener?) {
    this.pageScrollListener = pageScrollListener
  }

  interface PageScrollListener {
    fun onPageChanged( )
  }
}

/*
 * Shows a horizontally scrolling strip of fixed-width tabs, each with a title and subtitle, kept
 * in step with a ViewPager. setViewPager makes this view the pager's page listener, and setTabData
 * stores the tab entries. Both end in populateTabs, which builds one tab per adapter page only
 * once a pager with an adapter and non-empty data are both present. A tab click moves the pager.
 * The pager's onPageSelected callback then scrolls the strip and restyles the tabs, so selection
 * flows from the pager back to the strip.
 */
package com.zalnevan.weather.home.module.fifteen.widget

import app.display.DensityUtils
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.logger.Logger
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.home.module.fifteen.bean.TabEntity

class FifteenSlidingTabLayout : HorizontalScrollView, ViewPager.OnPageChangeListener {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Notified after a click changes the page (onTabSelect) or hits the page already shown
     * (onTabReselect); setOnTabSelectListener writes this same field.
     */
    @JvmField
    var tabSelectListener: OnTabSelectListener? = null

    @JvmField
    val tabContainer: LinearLayout
    @JvmField
    var viewPager: ViewPager? = null
    /**
     * Private copy of the list passed to setTabData, read by page position in populateTabs.
     */
    private val tabEntities = ArrayList<TabEntity>()
    /**
     * Page count taken from the adapter at the last populateTabs call; it bounds restyling and the
     * scroll check in onPageSelected.
     */
    private var tabCount = 0
    /**
     * Fixed at construction to a sixth of the screen width, so six tabs span the screen; on a 1080
     * px screen each tab is 180 px.
     */
    private val tabWidth: Int

    /**
     * Last page reported by onPageSelected, kept so a rebuild in populateTabs highlights that page
     * rather than page 0.
     */
    private var currentTab: Int = 0

    companion object {
        /**
         * Fallback page used when a clicked view cannot be found in the tab container.
         */
        const val DEFAULT_TAB_INDEX: Int = 0
    }

    init {
        // Stretches the container to the viewport width when the tabs together are narrower than
        // the screen.
        isFillViewport = true
        setWillNotDraw(false)
        // With clipping off for children and padding, tab views may draw past their own bounds.
        clipChildren = false
        clipToPadding = false

        tabWidth = (DensityUtils.screenWidth() / 6)

        tabContainer = LinearLayout(context)
        addView(tabContainer)
    }

    private fun populateTabs(){
        val pager = viewPager
        if (pager == null || pager.adapter == null || tabEntities.isEmpty())return

        // Clears old tabs first, so repeated calls from either setter rebuild the strip instead of
        // appending to it.
        tabContainer.removeAllViews()
        pager.adapter?.let {
            tabCount = it.count
            for (i in 0 until tabCount){
                // Each tab is inflated fresh with no parent; its layout params are supplied when
                // it is added below.
                val layout = View.inflate(context, R.layout.fifteen_sliding_tab, null)

                val entity = tabEntities[i]

                entity?.run {
                    val event = View.OnClickListener { clicked ->
                        // 根据被点击的 View 在容器中的位置确定下标，找不到时使用默认值
                        val index = tabContainer.indexOfChild(clicked)
                        val clickedIndex = if (index >= 0) index else DEFAULT_TAB_INDEX

                        // 自己控制 ViewPager 的滚动
                        val currentPager = viewPager ?: return@OnClickListener
                        // 点击未选中的 Tab 则回调 select，点击已选中的 Tab 则回调 reselect
                        if (currentPager.currentItem != clickedIndex) {
                            // Passing false jumps without animation; when the item changes, the
                            // pager calls onPageSelected on this view, which scrolls and restyles
                            // the strip.
                            currentPager.setCurrentItem(clickedIndex, false)
                            tabSelectListener?.onTabSelect()
                        } else {
                            tabSelectListener?.onTabReselect()
                        }
                    }

                    val titleView = layout.findViewById<TextView>(R.id.sliding_tab_text_view)
                    val subTitleView = layout.findViewById<TextView>(R.id.sliding_tab_sub_text)

                    // A tab is added only when its layout has both text views; otherwise it gets
                    // no click handler and no slot.
                    if (titleView != null && subTitleView!=null) {
                        titleView.text = tabTitle
                        subTitleView.text = tabSubTitle
                        layout.setOnClickListener(event)
                        val lp = LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                        tabContainer.addView(layout, i, lp)
                    }
                }
            }
            updateTabStyles(currentTab)
        }
    }

    /**
     * Walks every page index and marks the one equal to position as selected, with opaque white
     * title and subtitle and a visible indicator; the rest get translucent white text and a GONE
     * indicator.
     */
    private fun updateTabStyles(position: Int) {
        for (i in 0 until tabCount) {
            val tabView = tabContainer.getChildAt(i)
            val title = tabView.findViewById<TextView?>(R.id.sliding_tab_text_view)
            val subTitleView = tabView.findViewById<TextView>(R.id.sliding_tab_sub_text)
            val indicatorView = tabView.findViewById<View?>(R.id.sliding_tab_indicator)

            if (title != null) {
                title.setTextColor(if (i == position) Color.parseColor("#FFFFFF") else Color.parseColor("#99FFFFFF"))
                subTitleView.setTextColor(if (i == position) Color.parseColor("#FFFFFF") else Color.parseColor("#99FFFFFF"))
            }

            if (indicatorView != null) {
                indicatorView.visibility = if (i == position) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        currentTab = position

        // Skips scrolling before any tabs are built, or for a position at or past the tab count.
        if (tabCount > 0 && position < tabCount) {
            val selectedTab = tabContainer.getChildAt(position)
            // Places the selected tab's left edge three tab widths from the strip's left edge.
            // With 180 px tabs, page 5 has left 900, giving 900 − 540 = 360. For pages 0 to 2 the
            // value is negative, and HorizontalScrollView.scrollTo clamps it to 0.
            val scrollX = selectedTab.left - (tabWidth*3)
            scrollTo(scrollX, 0)
        }

        updateTabStyles(position)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Requires setViewPager to have succeeded first; with no pager or adapter, the data is logged
     * as an error and dropped, not kept for later.
     */
    fun setTabData(tabEntities: List<TabEntity>?){
        if (tabEntities==null || tabEntities.isEmpty()){
            Logger.errorWithTag("FifteenSlidingTabLayout", "TabEntities can not be null or empty!")
            return
        }
        val pager = viewPager
        if (pager == null || pager.adapter == null){
            Logger.errorWithTag("FifteenSlidingTabLayout", "ViewPager or ViewPager's adapter can not be NULL!")
            return
        }

        // Copies the entries, so later additions or removals on the caller's list do not reach the
        // tabs.
        this.tabEntities.clear()
        this.tabEntities.addAll(tabEntities)
        populateTabs()
    }

    /**
     * A null pager, or one without an adapter, is logged and ignored, leaving any previous pager
     * and its listener in place.
     */
    fun setViewPager(viewPager: ViewPager?){
        if (viewPager == null || viewPager.adapter == null){
            Logger.errorWithTag("FifteenSlidingTabLayout", "ViewPager or ViewPager's adapter can not be NULL!")
            return
        }
        // Detaches from the previous pager so it stops driving this strip.
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager

        // 先移除再添加监听，多次调用 setViewPager 方法不会重复监听
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager?.addOnPageChangeListener(this)

        populateTabs()
    }

    /**
     * Callbacks carry no position; a listener that needs the page reads it from the ViewPager.
     */
    interface OnTabSelectListener {
        fun onTabSelect()
        fun onTabReselect()
    }

    fun setOnTabSelectListener(l: OnTabSelectListener?) {
        this.tabSelectListener = l
    }

}

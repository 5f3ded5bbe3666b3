/*
 * Provides a horizontal bottom-tab bar. setTabEntities inflates one equally weighted child view
 * per TabEntity into an inner LinearLayout. updateTabViews recolours the tabs and swaps their
 * icons by index. Child position and entity position must stay aligned, because styling looks up
 * the child and the entity by the same index. currentTab holds the selected index, and
 * setCurrentTabType changes it by matching an entity id.
 */
package com.zalnevan.weather.home.tab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listener.WidgetClickListener
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.home.tab.entity.TabEntity

/*
 * Describe: 首页-自定义Tab组件
 */
class CommonTabLayout : FrameLayout {

    /**
     * This is an index into tabEntities, not an id. If a shorter list replaces the tabs, it can
     * point past the end, and then no tab is styled as selected.
     */
    @JvmField
    var currentTab = DEFAULT_TAB_POSITION
    /**
     * This list is the source of truth for tab order, and the container's children mirror it
     * one-to-one.
     */
    private val tabEntities = ArrayList<TabEntity>()
    @JvmField
    var tabContainer: LinearLayout? = null
    @JvmField
    var tabSelectListener: OnTabSelectListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Disabling clipping lets tab children draw outside their bounds.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setWillNotDraw(false)
        setClipChildren(false)
        setClipToPadding(false)

        // This is the only direct child. Every tab view goes inside it, filling the whole layout.
        tabContainer = LinearLayout(context)
        tabContainer?.apply { orientation = LinearLayout.HORIZONTAL }
        tabContainer?.let { addView(it, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
    }

    companion object {
        const val DEFAULT_TAB_POSITION = 0 //默认选中首页Tab
    }

    fun getCurrentTabEntity(): TabEntity? {
        return getTabEntity(currentTab)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        tabSelectListener = listener
    }

    /**
     * An out-of-range position, including a negative one, returns null instead of throwing.
     */
    fun getTabEntity(position: Int): TabEntity? {
        if (position in tabEntities.indices) {
            return tabEntities[position]
        }
        return null
    }

    /**
     * The loop runs over the entity count, not the container's child count. With three tabs and
     * currentPosition 1, tab 1 gets #4791ff and its selectIcon, while tabs 0 and 2 get #666666 and
     * normalIcon.
     */
    fun updateTabViews(currentPosition: Int) {
        val childCount = tabEntities.size
        for (index in 0 until childCount) {
            val tabView = tabContainer?.getChildAt(index)
            val tabIcon = tabView?.findViewById<ImageView>(R.id.common_tab_image_view)
            val tabText = tabView?.findViewById<TextView>(R.id.common_tab_text_view)

            val currentColor = if (index == currentPosition) "#4791ff" else "#666666"
            tabText?.setTextColor(Color.parseColor(currentColor))

            val tabEntity = getTabEntity(index)
            if (tabIcon != null && tabEntity != null) {
                tabIcon.setImageResource(if (index == currentPosition) {
                    tabEntity.selectIcon //选中态
                } else {
                    tabEntity.normalIcon //普通态
                })
            }
        }
    }

    /**
     * When no entity id equals type, both currentTab and the styling stay unchanged. If ids
     * repeat, the first match wins.
     */
    fun setCurrentTabType(type: String) {
        for (index in tabEntities.indices) {
            if (tabEntities[index].id == type) {
                currentTab = index
                updateTabViews(index)
                break
            }
        }
    }

    fun setTabEntities(entities: List<TabEntity>?) {
        // A null or empty list is ignored, so the existing tabs and views are kept.
        if (entities.isNullOrEmpty()) return
        tabEntities.clear()
        tabEntities.addAll(entities)
        // The old views are removed before new ones are added, so indices restart at 0 and match
        // the refreshed entity list.
        tabContainer?.removeAllViews()
        if (tabEntities.isNotEmpty()) {
            val childCount = tabEntities.size
            for (index in 0 until childCount) {
                val tabView = View.inflate(context, R.layout.common_tab, null)
                val tabEntity = tabEntities[index]
                val tabIcon = tabView.findViewById<ImageView>(R.id.common_tab_image_view)
                val tabText = tabView.findViewById<TextView>(R.id.common_tab_text_view)

                if (tabText != null && tabIcon != null && tabEntity != null) {
                    tabText.text = tabEntity.title
                    tabIcon.setImageResource(tabEntity.normalIcon)
                }
                // The same listener instance type is attached to every tab view, each built with
                // this layout and the constant 4.
                tabView.setOnClickListener(WidgetClickListener(this, 4))

                // A zero width with weight 1 splits the row equally. For example, four tabs each
                // get a quarter of the width.
                val lp = LinearLayout.LayoutParams(0, MATCH_PARENT).apply {
                    weight = 1f
                    gravity = Gravity.CENTER
                }
                tabContainer?.addView(tabView, index, lp)
            }
        }
        // currentTab is not reset here, so the previous selection index is reapplied to the new
        // tabs.
        updateTabViews(currentTab)
    }

    /**
     * This is the callback contract for selecting a new tab and re-tapping the current tab.
     */
    interface OnTabSelectListener {
        fun onTabSelect(currentEntity: TabEntity)

        fun onTabReselect(currentEntity: TabEntity)
    }
}

/*
 * Passes touch interception and touch handling to ViewPager, logging any exception and reporting
 * the event as not handled. When forbiddenScroll is set, both methods return false before reaching
 * ViewPager, so the pager neither takes touches away from its children nor responds to swipes.
 */
package com.zalnevan.weather.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.logger.Logger

/**
 * ViewPager whose touch handling logs and swallows any exception and can be locked.
 */
open class FixedViewPager : ViewPager {

    /**
     * 禁止滚动/点击事件
     */
    var forbiddenScroll: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Not intercepting leaves every event to the child views.
        if (forbiddenScroll) {
            return false
        }
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        } ?: false // 异常后返回False
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (forbiddenScroll) {
            // Not handling touches here means ViewPager's paging gestures never start while
            // locked.
            return false
        }
        return try {
            super.onTouchEvent(ev)
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        } ?: false // 异常后返回False
    }

}

/*
 * Passes each of the three touch entry points to SmartRefreshLayout. If any of them throws, the
 * exception is logged under a fixed tag and the event is reported as not handled.
 */
package com.zalnevan.weather.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.logger.Logger

/**
 * SmartRefreshLayout whose touch handling logs and swallows any exception.
 */
class FixedRefreshLayout : SmartRefreshLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The try is an expression, so the super result passes through unchanged; the catch yields
        // null, which the elvis turns into false.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        } ?: false // 异常后返回False
    }

    /**
     * Returning false after an exception stops this layout from taking over the gesture from its
     * children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        } ?: false // 异常后返回False
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(event)
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        } ?: false // 异常后返回False
    }

}

/*
 * Watches touches passing to its children and, once a drag goes mainly upward at least touchSlop
 * pixels from the down point, notifies SlideUpListener and takes over the gesture.
 */
package com.zalnevan.weather.module.desktop.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import base.framework.core.BuildConfig

/**
 * 拦截向上滑动的手势并通知回调
 */
class PushAdFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var callbackTouch: SlideUpListener? = null
    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f
    /**
     * Raw pixels compared directly with event coordinates, not scaled by density.
     */
    private var touchSlop = 30

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        try {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    this.downX = event.x
                    this.downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    moveX = event.x
                    moveY = event.y
                    val offsetX = moveX - downX
                    val offsetY = moveY - downY
                    //只要上滑就触发回调
                    if (Math.abs(offsetX) < Math.abs(offsetY)) {
                        // Example: down at y=500 and a move to y=460 with x unchanged gives
                        // offsetY=-40, which triggers; a move to y=480 (-20) does not.
                        if (offsetY < 0 && Math.abs(offsetY) >= touchSlop) {
                            callbackTouch?.onSlideUp(true)
                            // Returning true intercepts the gesture, so children receive
                            // ACTION_CANCEL.
                            return true
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            if (BuildConfig.DEBUG) {
                throwable.printStackTrace()
            }
        }

        return super.onInterceptTouchEvent(event)
    }

    fun setCallbackTouch(callback: SlideUpListener?) {
        this.callbackTouch = callback
    }

    interface SlideUpListener {
        fun onSlideUp(isSlideUp: Boolean)
    }
}

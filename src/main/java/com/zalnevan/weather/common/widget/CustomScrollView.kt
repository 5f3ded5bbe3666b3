/*
 * A NestedScrollView that passes scroll offset changes to one listener and reports when scrolling,
 * including any fling, has come to rest after the finger lifts. When a touch ends and an end
 * listener is set, it calls onTouchEnd and posts a shared check runnable. The runnable polls the
 * scroller and reschedules itself until the scroller finishes or a tick cap is hit, then calls
 * onScrollSettled. A new ACTION_DOWN resets idleTicks and cancels any pending check, so settle
 * detection restarts from each release.
 */
package com.zalnevan.weather.common.widget

import android.content.Context
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet
import android.view.MotionEvent
import app.common.config.AppConfig

class CustomScrollView : NestedScrollView {

    private var scrollListener : ScrollListener? = null
    private var scrollEndListener : ScrollEndListener? = null

    private val scrollCheckRunnable : ScrollCheckRunnable = ScrollCheckRunnable()
    /**
     * Counts check runs since the last release and is reset on ACTION_DOWN and on settling; with
     * the cap test idleTicks > 10, a scroller that never finishes settles on the 11th run, about
     * 11 × 200 ms = 2.2 s after release.
     */
    private var idleTicks : Int = 0

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when(ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    idleTicks = 0
                    // Dropping a queued check here keeps one left over from an earlier release
                    // from reporting settled in the middle of a new drag.
                    cancelCheck()
                }

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // Polling is scheduled only when an end listener is set, so without one no
                    // checks are posted.
                    scrollEndListener?.run {
                        onTouchEnd()
                        scheduleCheck()
                    }
                }
            }
        }
        // The event always reaches super, so the code above only observes touches and never
        // changes how scrolling is handled.
        return super.dispatchTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged2(this, l, t, oldl, oldt)
    }

    fun setScrollEndListener(listener: ScrollEndListener?) {
        scrollEndListener = listener
    }

    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    ///////////////////////////////////////////////////////////////////////////
    // inner class
    ///////////////////////////////////////////////////////////////////////////
    // Checks every 200 ms; reports the end of scrolling once the scroller has finished or after 10 checks
    private inner class ScrollCheckRunnable : Runnable {

        override fun run() {
            idleTicks++
            cancelCheck()
            if (isScrollerFinished() || idleTicks > 10) {
                idleTicks = 0
                scrollEndListener?.onScrollSettled()
            } else {
                scheduleCheck()
            }
        }
    }

    private fun scheduleCheck() {
        postDelayed(scrollCheckRunnable, 200)
    }

    private fun cancelCheck() {
        removeCallbacks(scrollCheckRunnable)
    }

    // The scroller of NestedScrollView is private, so it is read through reflection
    private fun isScrollerFinished() : Boolean {
        try {
            val scrollerField = NestedScrollView::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val mScroller = scrollerField.get(this)
            // isFinished is looked up on the field's declared type, so it is resolved for whatever
            // scroller class the field holds.
            val isFinishedMethod = scrollerField.type.getMethod("isFinished")
            isFinishedMethod.isAccessible = true
            return isFinishedMethod.invoke(mScroller) as Boolean
        } catch (ex : Throwable) {
            if (AppConfig.isDebug) {
                ex.printStackTrace()
            }
        }

        // Any reflection failure lands here and counts as finished, so the first check after
        // release reports settled at once.
        return true
    }

    ///////////////////////////////////////////////////////////////////////////
    // Listener
    ///////////////////////////////////////////////////////////////////////////
    interface ScrollListener {
        fun onScrollChanged2(scrollView : NestedScrollView, left : Int, top : Int, oldLeft : Int, oldTop : Int)
    }

    interface ScrollEndListener {
        fun onTouchEnd()

        /**
         * The empty default lets implementers supply only onTouchEnd.
         */
        fun onScrollSettled() {

        }
    }
}

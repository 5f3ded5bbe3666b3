/*
 * RecyclerView that hands vertical drags over to a nested scrolling child and takes them back.
 * dispatchTouchEvent compares each event with the copy kept in lastTouchEvent. An upward drag
 * while the list cannot scroll further down sets dispatchToChild; a mostly downward drag while the
 * child reports canNestScroll clears it and sets interceptPending. On either switch the event is
 * rewritten to ACTION_DOWN, and onInterceptTouchEvent reads the two flags to decide who gets it.
 */
package com.zalnevan.weather.home.module.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class NestRecyclerView : RecyclerView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var lastTouchEvent: MotionEvent? = null

    /**
     * When true, touch events are not intercepted so the child can handle scrolling.
     */
    var dispatchToChild: Boolean = false

    var interceptPending: Boolean = false

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        // Without a registered child the handover is skipped and events pass through unchanged.
        val childNestEnable = this.nestScrollChild != null
        var updateEventAction = false

        lastTouchEvent?.let { last ->
            val dx: Float = event.x - last.x
            val dy: Float = event.y - last.y
            // dy is the current y minus the previous y; for example 480 − 500 = −20 is an upward
            // finger move, and the downward branch also needs |dy| > |dx|, so sideways swipes do
            // not take control back.
            if (childNestEnable && abs(dy) > 0.0f) {
                if (dy > 0.0f) {
                    // move down
                    if (abs(dy) > abs(dx)) {
                        if (nestScrollChild?.canNestScroll() == true && dispatchToChild) {
                            dispatchToChild = false
                            interceptPending = true

                            updateEventAction = true
                        }
                    }
                } else {
                    // move up
                    if (!canScrollVertically(1) && !dispatchToChild) {
                        dispatchToChild = true

                        updateEventAction = true
                    }
                }
            }
        }

        // update last event
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // The copy is made with obtain because the incoming event is not kept, and the old
            // copy is recycled first; any other action clears it, so the next gesture starts with
            // no delta.
            lastTouchEvent?.recycle()
            lastTouchEvent = MotionEvent.obtain(event)
        } else {
            lastTouchEvent?.recycle()
            lastTouchEvent = null
        }

        // modify event action
        if (updateEventAction) {
            // The action is changed only after lastTouchEvent was copied, so the stored copy keeps
            // the real action.
            event.action = MotionEvent.ACTION_DOWN
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The flag is cleared here, so only the first event after the switch is intercepted, which
        // takes the gesture back from the child.
        if (interceptPending) {
            interceptPending = false
            return true
        }

        if (dispatchToChild) {
            return false
        }

        return super.onInterceptTouchEvent(ev)
    }

    private var nestScrollChild: NestScrollChild? = null
    fun setNestScrollChild(child: NestScrollChild?) {
        nestScrollChild = child
    }

    interface NestScrollChild {
        fun canNestScroll(): Boolean
    }

}

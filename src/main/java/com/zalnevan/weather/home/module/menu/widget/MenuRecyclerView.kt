/*
 * A RecyclerView with a capped height that can keep a touch gesture away from its parent. The cap
 * comes from the styleable attribute, or else 430dp in pixels, and onMeasure turns it into an
 * AT_MOST spec. While consumeAllTouchEvent is set, dispatchTouchEvent stops ancestors from
 * intercepting between press and release.
 */
package com.zalnevan.weather.home.module.menu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnevan.dragonflyweather.R
import app.display.DensityUtils
import app.logger.Logger

class MenuRecyclerView : RecyclerView {

    var consumeAllTouchEvent = false

    var maxHeight = DensityUtils.dpToPx(430F).toInt()
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle) {
        // If reading the attributes fails, the error is logged and the default height stays.
        try {
            context.obtainStyledAttributes(attrs, R.styleable.MenuRecyclerView).apply {
                // index 0 of the MenuRecyclerView styleable holds the max height
                this@MenuRecyclerView.maxHeight =
                    getLayoutDimension(0, maxHeight)
            }.recycle()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
        }
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        if (consumeAllTouchEvent) {
            if (e?.action == MotionEvent.ACTION_DOWN) {
                // From here on, ancestors cannot intercept the gesture until the matching UP or
                // CANCEL below lifts the block.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e?.action == MotionEvent.ACTION_UP || e?.action == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(e)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // With maxHeight above 0 the parent's height spec is replaced, so the list wraps its
        // content up to maxHeight. A value of 0 or less keeps the parent's spec.
        super.onMeasure(widthSpec, if (maxHeight > 0)
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec)
    }
}

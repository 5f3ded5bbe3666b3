/*
 * Draws a one-pixel light grey line above every list item except the one at adapter position 0.
 * getItemOffsets reserves that pixel above each item and sets the line height, and onDraw then
 * paints the line into the gap across the padded width.
 */
package com.zalnevan.weather.home.module.menu.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import graphics.PaintUtils
import androidx.recyclerview.widget.RecyclerView

class MenuItemDecoration : RecyclerView.ItemDecoration() {

    private var dividerPaint: Paint
    /**
     * Stays 0 until getItemOffsets has seen an item past position 0, so until then onDraw draws
     * rectangles with no height.
     */
    private var dividerHeight = 0f

    init {
        dividerPaint = PaintUtils.createPaint(false, true)
        dividerPaint.color = Color.parseColor("#EEEEEE")
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = 1
            dividerHeight = 1F
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        if (childCount <= 0) return
        for (index in 0 until childCount) {
            val childView = parent.getChildAt(index)
            if (parent.getChildAdapterPosition(childView) != 0) {
                // Spans from the child's top minus dividerHeight to its top, which is the 1-pixel
                // gap reserved by outRect.top.
                c.drawRect(
                    (parent.paddingLeft + 0F),
                    (childView.top - dividerHeight),
                    (parent.width - parent.paddingRight + 0F),
                    (childView.top + 0F),
                    dividerPaint
                )
            }
        }
    }
}

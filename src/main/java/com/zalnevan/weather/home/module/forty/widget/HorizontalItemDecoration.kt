/*
 * Leaves a strip of dividerWidth pixels on the right of each RecyclerView child and draws a short
 * vertical divider in it, centered on the child's vertical midpoint and 2 × dividerExtent tall.
 * When divider is null, offsets are zero and nothing is drawn.
 */
package com.zalnevan.weather.home.module.forty.widget

import app.display.DensityUtils
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemDecoration() : RecyclerView.ItemDecoration() {
    private var divider: ColorDrawable? = ColorDrawable(Color.parseColor("#EEF0F2"))
    private var childBounds: Rect = Rect();
    private var dividerExtent = DensityUtils.dpToPx(10f).toInt()
    private var dividerWidth = DensityUtils.dpToPx(0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (this.divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        outRect.set(0, 0, this.dividerWidth, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getLayoutManager() == null || this.divider == null) {
            return
        }

        val divider = this.divider!!
        canvas.save()
        // Keeps dividers out of the parent's padding when the list clips to padding; the save and
        // restore around it limit the clip to this pass.
        if (parent.clipToPadding) {
            canvas.clipRect(
                parent.paddingLeft, parent.paddingTop,
                parent.width - parent.paddingRight,
                parent.height - parent.paddingBottom
            )
        }

        parent.layoutManager?.let { layoutManager ->
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)

                parent.layoutManager?.getDecoratedBoundsWithMargins(child, this.childBounds)

                // The bounds include decoration and margins, and translationX makes the divider
                // follow a child that is moving in an animation. For example, right 300, centerY
                // 80, width 1 px and extent 20 px give a divider from (299, 60) to (300, 100).
                val right: Int = this.childBounds.right + Math.round(child.translationX)
                val left = right - this.dividerWidth
                val top = childBounds.centerY() - this.dividerExtent
                val bottom = childBounds.centerY() + this.dividerExtent

                divider.setBounds(left, top, right, bottom)

                divider.draw(canvas)
            }
        }
        canvas.restore()
    }
}

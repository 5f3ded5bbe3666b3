/*
 * Draws a thin vertical divider at the right edge of each visible RecyclerView child, without
 * adding space between items. The divider is a fixed-color ColorDrawable, 0.5dp wide and 32dp
 * tall, centered vertically on the child's decorated bounds. onDraw repaints it beneath the items
 * on every decoration pass.
 */
package com.zalnevan.weather.home.module.aqi.widget

import app.display.DensityUtils
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 在列表项右侧绘制竖向分割线。
 */
class AqiItemDecoration : RecyclerView.ItemDecoration() {

    private val bounds = Rect()

    private var divider: ColorDrawable? = ColorDrawable(Color.parseColor("#EEF0F2"))

    /**
     * Half of the divider's 32dp height.
     */
    private val halfHeight = DensityUtils.dpToPx(16f).toInt()

    private val lineWidth = DensityUtils.dpToPx(0.5f).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // A ColorDrawable reports an intrinsic size of -1, so both offsets clamp to 0 and the
        // divider overlaps the item's right edge instead of getting its own space.
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // This sets the offsets to left 0, top 0, right the divider's intrinsic width, and bottom
        // its intrinsic height, each no less than 0.
        outRect[0, 0, divider!!.intrinsicWidth.coerceAtLeast(0)] = (divider?.intrinsicHeight ?: 0).coerceAtLeast(0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val layoutManager = parent.layoutManager

        if (divider == null || layoutManager == null) {
            return
        }

        // The saved canvas state is restored at the end, so the padding clip does not affect later
        // drawing.
        canvas.save()

        if (parent.clipToPadding) {
            canvas.clipRect(
                parent.paddingLeft, parent.paddingTop,
                (parent.width - parent.paddingRight), (parent.height - parent.paddingBottom)
            )
        }

        if (parent.layoutManager != null) {

            val childCount = parent.childCount
            for (index in 0 until childCount) {
                val child: View = parent.getChildAt(index)

                parent.layoutManager?.getDecoratedBoundsWithMargins(
                    child,
                    bounds
                )

                // Adding translationX keeps the divider attached to items moving in an animation;
                // the line ends exactly at the right bound and extends lineWidth to the left.
                val layoutX = bounds.right + Math.round(child.translationX)

                divider?.setBounds(
                    layoutX - lineWidth,
                    bounds.centerY() - halfHeight,
                    layoutX,
                    bounds.centerY() + halfHeight
                )
                divider?.draw(canvas)
            }
        }

        canvas.restore()
    }

}

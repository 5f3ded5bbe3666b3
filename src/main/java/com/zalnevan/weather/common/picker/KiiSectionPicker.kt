package com.zalnevan.weather.common.picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.display.DensityUtils

/**
 * A wheel of items between minValue and maxValue, each shown by its toString(), like NumberPicker's
 * displayed values: the selected item in the middle row between two divider lines, its neighbours
 * above and below. A drag moves the selection one item per row height (a drag down shows the
 * previous item), past the ends only when the wheel wraps.
 */
class KiiSectionPicker<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnValueChangedListener<T> {
        fun onValueChanged(picker: KiiSectionPicker<T>, oldVal: T, newVal: T)
    }

    var minValue = 0
        set(value) {
            field = value
            if (position < value) position = value
            invalidate()
        }
    var maxValue = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Items of the positions minValue..maxValue, in order. */
    var displayedValues: List<T> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    private var position = 0
    private var wrapSelectorWheel = true
    private var valueChangedListener: OnValueChangedListener<T>? = null
    private var lastTouchY = 0f
    private var dragDistance = 0f

    /** Label of the selected item. Setting a label selects the item shown with it; others are ignored. */
    var value: String
        get() = itemAt(position)?.toString() ?: ""
        set(label) {
            val index = displayedValues.indexOfFirst { it.toString() == label }
            if (index >= 0 && minValue + index <= maxValue) {
                position = minValue + index
                invalidate()
            }
        }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val dividerPaint = Paint().apply {
        color = Color.LTGRAY
        strokeWidth = DensityUtils.dpToPx(1f)
    }

    fun setOnValueChangedListener(listener: OnValueChangedListener<T>?) {
        valueChangedListener = listener
    }

    fun setWrapSelectorWheel(wrap: Boolean) {
        wrapSelectorWheel = wrap
    }

    private fun itemAt(pos: Int): T? =
        if (pos in minValue..maxValue) displayedValues.getOrNull(pos - minValue) else null

    /** The position [delta] items away, wrapped or clamped; null past an end of a wheel that does not wrap. */
    private fun positionAfter(delta: Int): Int? {
        val count = maxValue - minValue + 1
        if (count <= 0) return null
        val target = position + delta
        return when {
            target in minValue..maxValue -> target
            wrapSelectorWheel -> minValue + Math.floorMod(target - minValue, count)
            else -> null
        }
    }

    private fun moveBy(delta: Int) {
        val target = positionAfter(delta) ?: return
        val oldItem = itemAt(position)
        val newItem = itemAt(target) ?: return
        position = target
        invalidate()
        if (oldItem != null) {
            valueChangedListener?.onValueChanged(this, oldItem, newItem)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rowHeight = height / 3f
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                dragDistance = 0f
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                dragDistance += event.y - lastTouchY
                lastTouchY = event.y
                while (rowHeight > 0f && dragDistance >= rowHeight) {
                    moveBy(-1)
                    dragDistance -= rowHeight
                }
                while (rowHeight > 0f && dragDistance <= -rowHeight) {
                    moveBy(1)
                    dragDistance += rowHeight
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rowHeight = height / 3f
        canvas.drawLine(0f, rowHeight, width.toFloat(), rowHeight, dividerPaint)
        canvas.drawLine(0f, rowHeight * 2, width.toFloat(), rowHeight * 2, dividerPaint)
        for (row in -1..1) {
            val pos = positionAfter(row) ?: continue
            val label = itemAt(pos)?.toString() ?: continue
            textPaint.textSize = DensityUtils.spToPx(if (row == 0) 20f else 15f)
            textPaint.color = if (row == 0) Color.BLACK else Color.GRAY
            val centerY = rowHeight * (row + 1.5f)
            canvas.drawText(label, width / 2f, centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        }
    }
}

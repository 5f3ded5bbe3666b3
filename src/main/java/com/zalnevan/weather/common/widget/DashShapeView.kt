/*
 * Draws a single horizontal dashed line across the view's vertical center, running between the
 * left and right padding. Color and stroke width are public properties that request a redraw when
 * changed. onDraw copies them into the shared paint on every pass, because the paint's values are
 * set only once when it is created.
 */
package com.zalnevan.weather.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import graphics.PaintUtils
import app.display.DensityUtils

class DashShapeView : View {

    var dashColor = Color.parseColor("#EAEAEA")
        set(value) {
            field = value
            invalidate()
        }

    var dashWidth: Float = DensityUtils.dpToPx(1.0f)
        set(value) {
            field = value
            invalidate()
        }

    private val path = Path()
    /**
     * The dash pattern is 4dp drawn and 5dp skipped, scaled by the screen density.
     */
    private val paint: Paint = PaintUtils.createPaint(false, true).apply {
        val density = DensityUtils.dpToPx(1.0f)
        strokeWidth = dashWidth
        color = dashColor
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(density * 4f, density * 5f), 0f)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The line's length and position depend on the view size, so a size change forces a
        // redraw.
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        paint.color = dashColor
        paint.strokeWidth = dashWidth
        // The path is rebuilt from the current measured size on every draw.
        path.reset()
        path.moveTo(paddingLeft.toFloat(), measuredHeight / 2F)
        path.lineTo(measuredWidth.toFloat() - paddingRight, measuredHeight / 2F)
        canvas?.drawPath(path, paint)
    }

}

/*
 * Draws a row of seven weekday labels, each centered horizontally in an equal column of the padded
 * width and centered vertically in the padded height, with one center-aligned paint set up in the
 * constructor.
 */
package com.zalnevan.weather.home.module.forty.widget

import app.display.DensityUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import graphics.PaintUtils

class FortyWeatherWeekHeadView : View {
    private val textPaint: Paint
    private val weekDayLabels: Array<String> = arrayOf("日", "一", "二", "三", "四", "五", "六") // 星期显示文本

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, style: Int) : super(context, set, style) {
        val paint = PaintUtils.createPaint(false, true)
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = DensityUtils.spToPx(14f)
        paint.color = Color.parseColor("#B3FFFFFF")
        textPaint = paint
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }

        val metrics = textPaint.fontMetrics
        val textHeight = metrics.bottom - metrics.top
        val availableHeight = height - paddingTop - paddingBottom
        // Centers the text box (font metrics top to bottom) in the padded height: with 40 px
        // available, top -15 and bottom 5, the baseline sits 25 px below paddingTop, so the glyph
        // box spans 10 to 30.
        val baseline = paddingTop + availableHeight - metrics.bottom - (availableHeight - textHeight) / 2f

        weekDayLabels.indices.forEach { index ->
            val columnLeft = getColumnX(index)
            val columnCenter = columnLeft + (getColumnX(index + 1) - columnLeft) / 2f
            canvas.drawText(weekDayLabels[index], columnCenter, baseline, textPaint)
        }
    }

    /**
     * Left edge of column day within the padded width; day 7 returns the right edge, which onDraw
     * uses to center the last label.
     */
    fun getColumnX(day: Int): Float {
        return paddingLeft + ((getWidth() - paddingLeft - paddingRight) * day / 7.0f)
    }
}

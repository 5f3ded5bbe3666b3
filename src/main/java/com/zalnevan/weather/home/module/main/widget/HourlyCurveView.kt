/*
 * Draws one temperature per hour as a single path spread evenly across the width and scaled
 * between the hours' lowest and highest values. setHourlyData replaces the parallel times and
 * temps lists together and recomputes the range before redrawing, so index i in both lists always
 * refers to the same hour.
 */
package com.zalnevan.weather.home.module.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.common.WidgetHelper
import app.display.DensityUtils
import com.zalnevan.weather.module.weather.objects.weather.HourWeather
import kotlin.math.ceil

/**
 * Hourly temperature curve: one point an hour joined by a line, each with its temperature above it
 * and its hour under the curve (every n-th point when they do not fit side by side).
 */
class HourlyCurveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Highest and lowest temperature of the hours set last; 0 without hours. */
    var maxTemperature = 0
        private set
    var minTemperature = 0
        private set

    private val times = ArrayList<Long>()
    private val temps = ArrayList<Int>()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dpToPx(1.5f)
        color = Color.parseColor("#FF8A3D")
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(11f)
        textAlign = Paint.Align.CENTER
        color = Color.DKGRAY
    }

    fun setHourlyData(list: List<HourWeather>?) {
        times.clear()
        temps.clear()
        list?.forEach {
            times.add(it.time)
            // A missing or unparsable temperature becomes 0 and takes part in max and min.
            temps.add(it.temperature?.toIntOrNull() ?: 0)
        }
        maxTemperature = temps.maxOrNull() ?: 0
        minTemperature = temps.minOrNull() ?: 0
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (temps.isEmpty()) return
        val lineHeight = textPaint.textSize * 1.5f
        val top = paddingTop + lineHeight
        // Leaves one text line above for the temperature labels and one and a half below for the
        // hour labels.
        val bottom = height - paddingBottom - lineHeight * 1.5f
        val step = (width - paddingLeft - paddingRight) / temps.size.toFloat()
        // The label stride is how many points one "00:00"-wide label plus a fifth of spacing
        // spans. A 30 px label and a 20 px step give ceil(36 / 20) = 2, so every second hour is
        // labelled; the stride is never below 1.
        val every = ceil(textPaint.measureText("00:00") * 1.2f / step).toInt().coerceAtLeast(1)
        fun x(i: Int) = paddingLeft + step * (i + 0.5f)
        // Equal max and min would divide by zero, so a flat series is drawn at mid height.
        fun y(t: Int) = if (maxTemperature == minTemperature) (top + bottom) / 2
            else bottom - (t - minTemperature) * (bottom - top) / (maxTemperature - minTemperature)
        val path = Path()
        temps.forEachIndexed { i, t -> if (i == 0) path.moveTo(x(i), y(t)) else path.lineTo(x(i), y(t)) }
        canvas.drawPath(path, linePaint)
        for (i in temps.indices step every) {
            canvas.drawText("${temps[i]}°", x(i), y(temps[i]) - lineHeight / 3, textPaint)
            canvas.drawText(WidgetHelper.formatDate(times[i], "HH:mm"), x(i), height - paddingBottom - lineHeight / 3, textPaint)
        }
    }
}

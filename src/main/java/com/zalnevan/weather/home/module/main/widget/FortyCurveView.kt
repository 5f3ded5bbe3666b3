/*
 * Draws the days as two temperature polylines, scaled between the lowest low and the highest high,
 * with rain and snow dots along the bottom and a label for one selected day. setFortyWeatherData
 * rebuilds every derived field in one pass: highs, lows, range, rain and snow flags, and
 * selection. It then redraws and only afterwards notifies curveListener, so a listener reading
 * hasRain or hasSnow sees the new list. onTouchEvent and onDraw use the same column width, which
 * is the width minus horizontal padding divided by the day count, so a tap maps to the column
 * where onDraw centres that day.
 */
package com.zalnevan.weather.home.module.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.common.WidgetHelper
import app.display.DensityUtils
import com.zalnevan.weather.home.module.forty.widget.drawTempLine
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather

/**
 * Forty-day temperature curve: the days' highs and lows as two polylines, the selected day's values
 * and date as text, and a dot under each rain (blue) or snow (grey) day. Today is selected at first;
 * a tap selects the day under it.
 */
class FortyCurveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Set curveListener before calling setFortyWeatherData, because the callback is made
     * synchronously at the end of that call.
     */
    interface OnCurveListener {
        /** Called after each new list, once hasRain and hasSnow are known. */
        fun onCurviseDone()
    }

    var curveListener: OnCurveListener? = null

    var hasRain = false
        private set
    var hasSnow = false
        private set

    private val days = ArrayList<DailyWeather>()
    /**
     * -1 means no selection: nothing is highlighted and currentSelectTime falls back to the
     * current time.
     */
    private var selectedIndex = -1
    /**
     * Parallel to days by index; a missing or non-integer temperature becomes 0 and still counts
     * toward the range.
     */
    private var highs: List<Int> = emptyList()
    private var lows: List<Int> = emptyList()
    /**
     * The highest high and the lowest low set the vertical range shared by both lines; both are 0
     * for an empty list.
     */
    private var maxTemperature = 0
    private var minTemperature = 0

    private val highColor = Color.parseColor("#FF8A3D")
    private val lowColor = Color.parseColor("#3D8AFF") // also the rain dots

    /** Time of the selected day; now when no day is selected. */
    val currentSelectTime: Long
        get() = days.getOrNull(selectedIndex)?.timeMillis ?: System.currentTimeMillis()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dpToPx(1.5f)
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(11f)
        textAlign = Paint.Align.CENTER
        color = Color.DKGRAY
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Keeps the valid days; a null or empty list clears the curve. */
    fun setFortyWeatherData(list: List<DailyWeather?>?) {
        days.clear()
        list?.forEach { if (it != null && it.isValid) days.add(it) }
        highs = days.map { it.maxTemperature?.toIntOrNull() ?: 0 }
        lows = days.map { it.minTemperature?.toIntOrNull() ?: 0 }
        maxTemperature = highs.maxOrNull() ?: 0
        minTemperature = lows.minOrNull() ?: 0
        hasRain = days.any { it.isRainy }
        hasSnow = days.any { it.isSnowy }
        val now = System.currentTimeMillis()
        // Picks the first day for which WidgetHelper.daysBetween(now, day) is not negative; when
        // no day qualifies the result is -1.
        selectedIndex = days.indexOfFirst { WidgetHelper.daysBetween(now, it.timeMillis) >= 0 }
        invalidate()
        curveListener?.onCurviseDone()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no days the view does not consume touches.
        if (days.isEmpty()) return super.onTouchEvent(event)
        // Returning true for every event keeps the gesture coming to this view up to ACTION_UP,
        // and only the release changes the selection.
        if (event.action == MotionEvent.ACTION_UP) {
            val step = (width - paddingLeft - paddingRight) / days.size.toFloat()
            if (step > 0f) {
                // Example: width 400, padding 20 on each side and 40 days give a step of 9; a
                // release at x 200 gives (200 - 20) / 9 = 20, so day 20. Taps inside the padding
                // are clamped to the first or last day.
                selectedIndex = ((event.x - paddingLeft) / step).toInt().coerceIn(0, days.size - 1)
                invalidate()
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (days.isEmpty()) return
        val max = maxTemperature
        val min = minTemperature
        // Each text line is 1.5 times the text size; two lines stay free above the curves for the
        // label and two below for the dots.
        val lineHeight = textPaint.textSize * 1.5f
        val top = paddingTop + lineHeight * 2
        val bottom = height - paddingBottom - lineHeight * 2
        val step = (width - paddingLeft - paddingRight) / days.size.toFloat()
        fun x(i: Int) = paddingLeft + step * (i + 0.5f)
        // Maps a temperature linearly, with min at bottom and max at top. For example, min 10, max
        // 30, top 50 and bottom 250 put 20 at 250 - 10 * 200 / 20 = 150. Equal min and max would
        // divide by zero, so the line is centred instead.
        fun y(t: Int) = if (max == min) (top + bottom) / 2 else bottom - (t - min) * (bottom - top) / (max - min)

        drawTempLine(canvas, linePaint, highs, highColor, ::x, ::y)
        drawTempLine(canvas, linePaint, lows, lowColor, ::x, ::y)

        val dotY = height - paddingBottom - lineHeight / 2
        days.forEachIndexed { i, day ->
            if (day.isRainy || day.isSnowy) {
                // A day that is both rainy and snowy gets the rain colour.
                dotPaint.color = if (day.isRainy) lowColor else Color.GRAY
                canvas.drawCircle(x(i), dotY, DensityUtils.dpToPx(2f), dotPaint)
            }
        }

        val selected = selectedIndex
        if (selected >= 0) {
            linePaint.color = Color.LTGRAY
            canvas.drawLine(x(selected), top, x(selected), bottom, linePaint)
            val date = WidgetHelper.formatDate(days[selected].timeMillis, "M/d")
            val label = "$date ${highs[selected]}°/${lows[selected]}°"
            val half = textPaint.measureText(label) / 2
            // Keeps the label's centre at least half its width inside the padding so neither end
            // is cut off; when the label is wider than the content area the left bound wins.
            val labelX = x(selected).coerceAtMost(width - paddingRight - half).coerceAtLeast(paddingLeft + half)
            canvas.drawText(label, labelX, paddingTop + lineHeight, textPaint)
        }
    }
}

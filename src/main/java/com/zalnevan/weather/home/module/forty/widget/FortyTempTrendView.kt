package com.zalnevan.weather.home.module.forty.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.common.WidgetHelper
import app.display.DensityUtils
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather

/**
 * Forty-day temperature trend: highs and lows as two lines, with the highest high and the lowest
 * low as text, a dot on each higher-temperature (high line) and lower-temperature (low line) day,
 * the day of the update time marked "今天", and the first and last dates under the lines.
 */
class FortyTempTrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Update time of the trend; its day is drawn as today. */
    var updateTime: Long = 0
        set(value) {
            field = value
            todayIndex = days.indexOfFirst { WidgetHelper.daysBetween(value, it.timeMillis) == 0L }
        }

    /** Days given before the view had a width; drawn as soon as it is laid out. */
    var pendingWeathers: List<DailyWeather>? = null

    /** Width left for the lines; 0 until the view is laid out. */
    val contentWidth: Float
        get() = (width - paddingLeft - paddingRight).coerceAtLeast(0).toFloat()

    private val days = ArrayList<DailyWeather>()
    private var highs: List<Int> = emptyList()
    private var lows: List<Int> = emptyList()
    private var maxTemperature = 0
    private var minTemperature = 0
    private var todayIndex = -1

    private val highColor = Color.parseColor("#FF8A3D")
    private val lowColor = Color.parseColor("#3D8AFF")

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

    fun setTrendData(list: List<DailyWeather>, updateTime: Long) {
        days.clear()
        list.filterTo(days) { it.isValid }
        highs = days.map { it.maxTemperature?.toIntOrNull() ?: 0 }
        lows = days.map { it.minTemperature?.toIntOrNull() ?: 0 }
        maxTemperature = highs.maxOrNull() ?: 0
        minTemperature = lows.minOrNull() ?: 0
        this.updateTime = updateTime // also finds today among the new days
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val pending = pendingWeathers
        if (pending != null && contentWidth > 0f) {
            pendingWeathers = null
            setTrendData(pending, updateTime)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (days.isEmpty()) return
        val max = maxTemperature
        val min = minTemperature
        val lineHeight = textPaint.textSize * 1.5f
        val top = paddingTop + lineHeight * 2
        val bottom = height - paddingBottom - lineHeight * 2
        val step = contentWidth / days.size
        fun x(i: Int) = paddingLeft + step * (i + 0.5f)
        fun y(t: Int) = if (max == min) (top + bottom) / 2 else bottom - (t - min) * (bottom - top) / (max - min)
        fun text(s: String, x: Float, y: Float) {
            val half = textPaint.measureText(s) / 2
            canvas.drawText(s, x.coerceAtMost(width - paddingRight - half).coerceAtLeast(paddingLeft + half), y, textPaint)
        }

        val today = todayIndex
        if (today >= 0) {
            linePaint.color = Color.LTGRAY
            canvas.drawLine(x(today), top, x(today), bottom, linePaint)
            text("今天", x(today), paddingTop + lineHeight)
        }

        drawTempLine(canvas, linePaint, highs, highColor, ::x, ::y)
        drawTempLine(canvas, linePaint, lows, lowColor, ::x, ::y)
        days.forEachIndexed { i, day ->
            if (day.isHigherTemperature) {
                dotPaint.color = highColor
                canvas.drawCircle(x(i), y(highs[i]), DensityUtils.dpToPx(3f), dotPaint)
            }
            if (day.isLowerTemperature) {
                dotPaint.color = lowColor
                canvas.drawCircle(x(i), y(lows[i]), DensityUtils.dpToPx(3f), dotPaint)
            }
        }

        val hi = highs.indexOf(max)
        text("$max°", x(hi), y(max) - lineHeight / 2)
        val lo = lows.indexOf(min)
        text("$min°", x(lo), y(min) + lineHeight)
        val dateY = height - paddingBottom - lineHeight / 3
        text(WidgetHelper.formatDate(days.first().timeMillis, "M/d"), x(0), dateY)
        text(WidgetHelper.formatDate(days.last().timeMillis, "M/d"), x(days.size - 1), dateY)
    }
}

/** Draws [temps] as one polyline in [color] with [paint]; shared with FortyCurveView. */
internal fun drawTempLine(canvas: Canvas, paint: Paint, temps: List<Int>, color: Int, x: (Int) -> Float, y: (Int) -> Float) {
    val path = Path()
    temps.forEachIndexed { i, t -> if (i == 0) path.moveTo(x(i), y(t)) else path.lineTo(x(i), y(t)) }
    paint.color = color
    canvas.drawPath(path, paint)
}

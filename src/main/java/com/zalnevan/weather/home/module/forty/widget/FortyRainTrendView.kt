package com.zalnevan.weather.home.module.forty.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.common.WidgetHelper
import app.display.DensityUtils
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather

/**
 * Forty-day rain and snow trend: one bar a day, as high as the day's precipitation probability
 * (full height for a rain or snow day without one), blue for rain, grey for snow, purple for both,
 * a flat light bar for a dry day; the day of the update time is marked "今天" and the first and last
 * dates stand under the bars.
 */
class FortyRainTrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var lastUpdateTime: Long = 0
    private var pendingData: List<DailyWeather>? = null
    private val days = ArrayList<DailyWeather>()
    /** Per day of [days]: whether it is the day of [lastUpdateTime]. */
    private var isToday: List<Boolean> = emptyList()

    private val rainAndSnowColor = Color.parseColor("#9B6BD6")
    private val rainColor = Color.parseColor("#3D8AFF")
    private val dryColor = Color.parseColor("#E0E0E0")

    /** 0 until the view is laid out. */
    val viewWidth: Float
        get() = width.toFloat()

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(11f)
        textAlign = Paint.Align.CENTER
        color = Color.DKGRAY
    }

    fun setLastUpdateTime(time: Long) {
        lastUpdateTime = time
        markToday()
    }

    /** Holds the days until the view has a width; null drops what was held. */
    fun setWeatherDataBeforeLayout(data: List<DailyWeather>?) {
        pendingData = data
    }

    fun setData(data: List<DailyWeather>, updateTime: Long) {
        lastUpdateTime = updateTime
        days.clear()
        days.addAll(data)
        markToday()
        invalidate()
    }

    private fun markToday() {
        isToday = days.map { WidgetHelper.daysBetween(lastUpdateTime, it.timeMillis) == 0L }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val pending = pendingData
        if (pending != null && w > 0) {
            pendingData = null
            setData(pending, lastUpdateTime)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (days.isEmpty()) return
        val lineHeight = textPaint.textSize * 1.5f
        val top = paddingTop + lineHeight
        val bottom = height - paddingBottom - lineHeight
        val step = (width - paddingLeft - paddingRight) / days.size.toFloat()
        val gap = step / 4
        fun text(s: String, x: Float, y: Float) {
            val half = textPaint.measureText(s) / 2
            canvas.drawText(s, x.coerceAtMost(width - paddingRight - half).coerceAtLeast(paddingLeft + half), y, textPaint)
        }
        days.forEachIndexed { i, day ->
            val left = paddingLeft + step * i + gap
            val wet = day.isRainy || day.isSnowy
            val percent = if (wet) (day.rainProbability?.toIntOrNull() ?: 100).coerceIn(0, 100) else 0
            barPaint.color = when {
                day.isRainAndSnow -> rainAndSnowColor
                day.isRainy -> rainColor
                day.isSnowy -> Color.GRAY
                else -> dryColor
            }
            val barTop = (bottom - (bottom - top) * percent / 100f).coerceAtMost(bottom - DensityUtils.dpToPx(2f))
            canvas.drawRect(left, barTop, left + step - 2 * gap, bottom, barPaint)
            if (isToday[i]) {
                text("今天", left + step / 2 - gap, paddingTop + lineHeight / 1.5f)
            }
        }
        val dateY = height - paddingBottom - lineHeight / 3
        text(WidgetHelper.formatDate(days.first().timeMillis, "M/d"), paddingLeft + step / 2, dateY)
        text(WidgetHelper.formatDate(days.last().timeMillis, "M/d"), width - paddingRight - step / 2, dateY)
    }
}

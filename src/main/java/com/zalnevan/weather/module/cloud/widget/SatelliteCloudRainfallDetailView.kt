package com.zalnevan.weather.module.cloud.widget

import android.content.Context
import com.zalnevan.weather.module.cloud.objects.MinutelyRainfallResult
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.display.DensityUtils

/**
 * Minutely precipitation at the chosen point: a line saying whether it will rain within the given
 * minutes, then one bar a minute as high as its intensity (relative to the largest, at least
 * 1 mm/h), "现在" and the last minute under the bars. Null data shows that there is none.
 */
class SatelliteCloudRainfallDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var rainfall: List<Float>? = null

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3D8AFF") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.spToPx(12f)
        color = Color.DKGRAY
    }

    /** Precipitation intensity (mm/h) of each coming minute, from now on. */
    fun setRainfallData(data: MinutelyRainfallResult.Rainfall?) {
        rainfall = data?.precipitation?.map { it.toFloat() }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = rainfall
        val lineHeight = textPaint.textSize * 1.5f
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        textPaint.textAlign = Paint.Align.LEFT
        val summary = when {
            data.isNullOrEmpty() -> "暂无降水数据"
            data.all { it <= 0f } -> "未来${data.size}分钟无降水"
            else -> "未来${data.size}分钟有降水"
        }
        canvas.drawText(summary, left, paddingTop + lineHeight * 0.75f, textPaint)
        if (data.isNullOrEmpty()) return
        val top = paddingTop + lineHeight
        val bottom = height - paddingBottom - lineHeight
        val scale = maxOf(data.maxOrNull() ?: 0f, 1f)
        val step = (right - left) / data.size
        data.forEachIndexed { i, value ->
            val barTop = bottom - (bottom - top) * (value.coerceAtLeast(0f) / scale)
            canvas.drawRect(left + step * i, barTop, left + step * (i + 1), bottom, barPaint)
        }
        val labelY = height - paddingBottom - lineHeight / 3
        canvas.drawText("现在", left, labelY, textPaint)
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText("${data.size}分钟", right, labelY, textPaint)
    }
}

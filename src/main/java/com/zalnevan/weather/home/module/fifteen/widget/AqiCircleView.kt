package com.zalnevan.weather.home.module.fifteen.widget

import app.display.DensityUtils
import aqi.AqiLevelHelper
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Half-ring AQI gauge: a grey track, a coloured arc proportional to the index, and the number with
 * its text centred.
 */
class AqiCircleView : View {
    private var airQuality = 0
    var description: String? = null
    private var centerX = 0f
    private var centerY = 0f
    private var arcBounds = RectF()
    private var sweepRatio = 0f

    // Track Paint
    private var trackPaint = Paint()

    // Progress Paint
    private val progressPaintWidth = DensityUtils.dp2px(3.5f)
    private var progressPaint = Paint()
    private var progressColor = Color.parseColor("#6EC46E")
    private var numberPaint = Paint()
    private var numberTextSize = DensityUtils.dp2px(24f)
    private var numberColor = Color.parseColor("#6EC46E")
    private var descPaint = Paint()
    private var descTextSize = DensityUtils.dp2px(13f)
    /**
     * Replaced by the font line height once descPaint is configured.
     */
    private var descOffset = descTextSize
    private var descColor = Color.parseColor("#6EC46E")
    private val radius = DensityUtils.dp2px(30f)

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        if (context != null) {
            // track paint
            trackPaint.run {
                isAntiAlias = true
                color = Color.parseColor("#EFF0F1")
                strokeWidth = progressPaintWidth
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
            }
            // progress paint
            progressPaint.run {
                isAntiAlias = true
                color = progressColor
                strokeWidth = progressPaintWidth
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.STROKE
            }
            // number paint
            numberPaint.run {
                isAntiAlias = true
                color = numberColor
                textSize = numberTextSize
                textAlign = Paint.Align.CENTER
                fontMetrics
            }
            // description paint
            descPaint.run {
                isAntiAlias = true
                color = descColor
                textSize = descTextSize
                textAlign = Paint.Align.CENTER
                val fm = fontMetrics
                // Bottom minus top is the full line height, used to place the description one line
                // below the number.
                descOffset = fm.bottom - fm.top
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        // draw outer track
        canvas.save()
        canvas.translate(centerX, centerY)
        // After rotating 175°, the arc starts 5° below the left horizontal and sweeps 190° over
        // the top to 5° below the right.
        canvas.rotate(175f)
        canvas.drawArc(arcBounds, 0f, 190f, false, trackPaint)
        canvas.restore()

        // draw progress
        progressPaint.color = progressColor
        canvas.save()
        canvas.translate(centerX, centerY)
        canvas.rotate(175f)
        // sweepRatio tops out at 100, so the arc reaches at most 175°, 15° short of the track's
        // 190°.
        canvas.drawArc(arcBounds, 0f, 1.75f * sweepRatio, false, progressPaint)
        canvas.restore()

        // draw number
        numberPaint.color = numberColor
        // The baseline sits at the centre, so the number is drawn above it and the description 7dp
        // plus one line lower.
        canvas.drawText(
            airQuality.toString(),
            centerX,
            centerY,
            numberPaint
        )
        // draw description
        descPaint.color = descColor
        description?.also {
            canvas.drawText(
                it,
                centerX,
                centerY + DensityUtils.dp2px(7f) + descOffset,
                descPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode != MeasureSpec.EXACTLY) {
            // If the size is not exact, use the diameter plus one stroke width on each side, about
            // 60dp + 7dp = 67dp.
            widthSize = 2 * radius.toInt() + 2 * progressPaintWidth.toInt()
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = 2 * radius.toInt() + 2 * progressPaintWidth.toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        centerY = h / 2f
        // Bounds are centred on the origin because onDraw translates to the centre first. The
        // radius is fixed, not scaled to the view size.
        arcBounds.top = -radius
        arcBounds.left = -radius
        arcBounds.right = radius
        arcBounds.bottom = radius
    }

    fun setAirQuality(quality: Int) {
        airQuality = quality
        // Piecewise linear and continuous: 0–200 maps to 0–66.7, 200–300 to 66.7–83.3, and 300–500
        // to 83.3–100. Anything above 500 is held at 100. For example, 150 gives 50, which draws
        // an 87.5° arc.
        val ratio: Float = when {
            quality <= 200 -> {
                (quality / 3f)
            }
            quality <= 300 -> {
                ((quality + 200) / 6f)
            }
            quality <= 500 -> {
                ((quality + 700) / 12f)
            }
            else -> {
                100f
            }
        }
        sweepRatio = ratio

        // The text and all three colours follow the index value; invalidate applies them.
        description = AqiLevelHelper.getLevelText(quality, false)
        progressColor = AqiLevelHelper.getLevelColor(airQuality)
        numberColor = AqiLevelHelper.getLevelColor(airQuality)
        descColor = AqiLevelHelper.getLevelColor(airQuality)

        invalidate()
    }
}

/*
 * Draws a semicircular-style AQI gauge: a 270° track, a gradient progress arc with a knob at its
 * tip, the current value with its level text and an icon, and seven scale labels spaced around the
 * arc. setAirQuality maps the AQI onto a non-linear 0–100 sweep ratio so that the scale points 0,
 * 50, 100, 150, 200, 300 and 500 sit 45° apart. onSizeChanged must run before onDraw can place the
 * arc center and the labels. Until it does, the center is (0, 0) and the labels are skipped.
 */
package com.zalnevan.weather.home.module.aqi.widget

import app.display.DensityUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.zalnevan.dragonflyweather.R
import resources.ResourceUtils
import aqi.AqiLevelHelper

class AqiDashboardView : View {

    private var measuredWidth = 0

    /**
     * Radius of the arc. The view's default size, the label positions and the vertical placement
     * of the value text are all derived from it.
     */
    private val radius = DensityUtils.dp(86.0f)
    private val labelOffset = DensityUtils.dp(22.0f)
    private var centerX = 0f
    private var centerY = 0f

    private val trackPaint = Paint()
    private val progressPaint = Paint()
    private val knobPaint = Paint()
    private val scalePaint = Paint()
    private val valuePaint = Paint()
    private val qualityPaint = Paint()
    /**
     * scaleLabels and levelLabels are paired by index with the seven label positions built in
     * onSizeChanged.
     */
    private val scaleLabels = arrayOf("0", "50", "100", "150", "200", "300", "500")
    private val levelLabels = arrayOf(
        "健康", "优", "良", "轻度", "中度", "重度", "严重"
    )

    private var labelXs: FloatArray? = null
    private var labelYs: FloatArray? = null
    private var qualityText: String? = null
    private var airQuality = 0
    private val arcRect = RectF()
    /**
     * Progress as a percentage of the 270° arc, from 0 to 100 for inputs from 0 up.
     */
    private var sweepRatio = 0f
    var iconBitmap: Bitmap? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        trackPaint.isAntiAlias = true
        trackPaint.color = Color.parseColor("#19FFFFFF")
        trackPaint.strokeWidth = DensityUtils.dp(6.0f)
        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.style = Paint.Style.STROKE

        val sweepColors = intArrayOf(
            Color.parseColor("#7ACC7A"),
            Color.parseColor("#F5DC62"),
            Color.parseColor("#FFA64D"),
            Color.parseColor("#E66045"),
            Color.parseColor("#E64545"),
            Color.parseColor("#992E52"),
            0,
            Color.parseColor("#7ACC7A")
        )
        // The gradient is centered on the local origin. Because the arcs are drawn after
        // translating to the center and rotating by 135°, its first color starts where the arc
        // starts.
        val sweepGradient = SweepGradient(0f, 0f, sweepColors, null)

        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = DensityUtils.dp(6.0f)
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.style = Paint.Style.STROKE
        progressPaint.shader = sweepGradient

        knobPaint.isAntiAlias = true
        knobPaint.strokeCap = Paint.Cap.ROUND
        knobPaint.style = Paint.Style.FILL
        knobPaint.shader = sweepGradient

        scalePaint.isAntiAlias = true
        scalePaint.color = Color.parseColor("#B3FFFFFF")
        scalePaint.style = Paint.Style.FILL
        scalePaint.textAlign = Paint.Align.CENTER
        scalePaint.textSize = DensityUtils.sp(12.0f)

        valuePaint.isAntiAlias = true
        valuePaint.color = Color.parseColor("#FFFFFF")
        valuePaint.style = Paint.Style.FILL
        valuePaint.textAlign = Paint.Align.CENTER
        valuePaint.textSize = DensityUtils.sp(70.0f)

        qualityPaint.isAntiAlias = true
        qualityPaint.color = Color.parseColor("#FFFFFF")
        qualityPaint.style = Paint.Style.FILL
        qualityPaint.textAlign = Paint.Align.CENTER
        qualityPaint.textSize = DensityUtils.sp(16.0f)

        iconBitmap = ResourceUtils.loadBitmap(R.mipmap.aqi_icon_desc_qs)
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return

        canvas.save()
        canvas.translate(centerX, centerY)
        // The 135° rotation puts angle 0 at the lower left. The 270° arc then runs clockwise over
        // the top to the lower right.
        canvas.rotate(135.0f)
        canvas.drawArc(arcRect, 0.0f, 270.0f, false, trackPaint)
        canvas.restore()

        canvas.save()
        canvas.translate(centerX, centerY)
        canvas.rotate(135.0f)
        // sweepRatio × 2.7 turns the percentage into degrees. For example, 75 % gives 202.5°.
        canvas.drawArc(arcRect, 0.0f, sweepRatio * 2.7f, false, progressPaint)
        canvas.restore()

        canvas.save()
        canvas.translate(centerX, centerY)
        canvas.rotate(135.0f)
        val sweepAngle = sweepRatio * 2.7
        // The knob sits on the circle at the same angle as the end of the progress arc, in the
        // same rotated frame.
        val knobX = Math.cos(Math.toRadians(sweepAngle)) * radius
        val knobY = Math.sin(Math.toRadians(sweepAngle)) * radius
        canvas.drawCircle(knobX.toFloat(), knobY.toFloat(), DensityUtils.onePixel() * 5.0f, knobPaint)
        canvas.restore()

        val valueText = airQuality.toString()
        val offset = radius * Math.cos(Math.toRadians(45.0)).toFloat()
        // The top of the value text is aligned with the height of the arc's 45° points, radius ×
        // cos 45° above the center.
        val valueBaseline = centerY - offset + Math.abs(valuePaint.ascent())
        canvas.drawText(valueText, centerX, valueBaseline, valuePaint)

        qualityText?.let { text ->
            val baseline = valueBaseline + Math.abs(valuePaint.descent()) + Math.abs(qualityPaint.ascent())
            canvas.drawText(text, centerX, baseline, qualityPaint)
            iconBitmap?.let { bitmap ->
                val textWidth = if (text.isNotEmpty()) qualityPaint.measureText(text) else 0f
                val iconLeft = centerX + textWidth / 2.0f + DensityUtils.dp(4.0f)
                // This works out to baseline + (descent − |ascent|) / 2, the vertical middle of
                // the level text. The icon is centered there, 4 dp to the right of the text.
                val iconCenterY = baseline + Math.abs(qualityPaint.ascent() - qualityPaint.descent()) / 2.0f - Math.abs(qualityPaint.ascent())
                canvas.drawBitmap(bitmap, iconLeft, iconCenterY - bitmap.height / 2.0f, null)
            }
        }

        val xPositions = labelXs
        val yPositions = labelYs
        if (xPositions == null || yPositions == null) return

        val count = xPositions.size
        for (index in 0 until count) {
            // Each scale number is drawn just above its anchor point, and its level name just
            // below.
            canvas.drawText(scaleLabels[index], xPositions[index], yPositions[index] - Math.abs(scalePaint.descent()), scalePaint)
            canvas.drawText(levelLabels[index], xPositions[index], yPositions[index] + Math.abs(scalePaint.ascent()), scalePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // When the size is not exact, the view asks for 2 × (radius + 50 dp) wide and 2 × radius +
        // 45 dp high, leaving room for the outer labels.
        measuredWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            else -> ((DensityUtils.dp(50f) + radius) * 2).toInt()
        }

        val measuredHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            else -> (radius * 2 + DensityUtils.dp(45f)).toInt()
        }

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        centerX = width / 2.0f
        // The center sits one radius above the bottom edge, so the full circle would touch the
        // bottom of the view.
        centerY = height - radius
        val r = radius
        arcRect.top = -r
        arcRect.left = -r
        arcRect.right = r
        arcRect.bottom = r

        val sin45 = radius * Math.sin(Math.toRadians(45.0)).toFloat()
        val cos45 = radius * Math.cos(Math.toRadians(45.0)).toFloat()
        // Seven anchors at 45° steps from the lower left, over the top, to the lower right, pushed
        // out from the arc by labelOffset. The diagonal anchors move 1.2 × labelOffset
        // horizontally, and the upper diagonals move a further 2 dp up.
        labelXs = floatArrayOf(
            centerX - sin45 - labelOffset * 6 / 5,
            centerX - radius - labelOffset,
            centerX - sin45 - labelOffset * 6 / 5,
            centerX,
            centerX + sin45 + labelOffset * 6 / 5,
            centerX + radius + labelOffset,
            centerX + sin45 + labelOffset * 6 / 5
        )
        labelYs = floatArrayOf(
            centerY + cos45,
            centerY,
            centerY - cos45 - DensityUtils.dp(2.0f),
            centerY - radius - labelOffset,
            centerY - cos45 - DensityUtils.dp(2.0f),
            centerY,
            centerY + cos45
        )
    }

    fun setAirQuality(quality: Int) {
        airQuality = quality
        // The mapping is piecewise linear so that the seven scale values line up with the seven
        // anchors. 200 gives 66.7, 250 gives 75, 300 gives 83.3 and 500 gives 100. Anything above
        // 500 stays at 100.
        sweepRatio = when {
            quality <= 200 -> quality / 3.0f
            quality <= 300 -> (quality + 200) / 6.0f
            quality > 500 -> 100.0f
            else -> (quality + 700) / 12.0f
        }
        qualityText = AqiLevelHelper.getLevelText(quality, false)
        invalidate()
    }
}

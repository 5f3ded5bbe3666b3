/*
 * Draws a horizontally scrolling daily AQI chart with one column per day. Each column holds a
 * dashed guide line, a day label, a date label, a colored level tag, and a dot with its value on a
 * smoothed trend curve. setWeatherAqiData turns AqiPoint records into DailyAqi models, scales the
 * values into the chart band and builds the curve paths and the line gradient, then resets the
 * scroll. onDraw only reads that prepared state plus the scroll position. The vertical layout is
 * fixed once in init, so setWeatherAqiData can rely on chartTop and chartHeight being ready.
 */
package com.zalnevan.weather.home.module.aqi.widget

import app.display.DensityUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewConfiguration
import app.common.WidgetHelper
import com.zalnevan.weather.common.widget.ScrollableView
import graphics.PaintUtils
import aqi.AqiLevelHelper
import chart.AqiPoint
import java.util.Calendar

class AqiDailyTrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollableView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Largest number of points fed into one curve path before setWeatherAqiData starts a new
         * segment.
         */
        const val segmentSize: Int = 30
    }

    /**
     * Six columns fill the screen width, so data longer than six days has to scroll.
     */
    private val itemWidth: Float = DensityUtils.screenWidth() / 6f
    private val viewHeight = DensityUtils.dp(176.5f)
    private val horizontalPadding = DensityUtils.dp(2.5f)

    /**
     * Vertical pixels per AQI unit. For example, values from 40 to 140 with a chartHeight of 100
     * px give 1 px per unit.
     */
    private var pixelsPerUnit = 0f
    private var valueOffset = 0f

    override fun getViewHeight(): Int = viewHeight.toInt()

    private val valuePaint = PaintUtils.createPaint(false, true).apply {
        textSize = DensityUtils.dp(15f)
        color = Color.parseColor("#333333")
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }
    private val dotPaint = PaintUtils.createPaint(false, true).apply {
        color = Color.parseColor("#7ACC7A")
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = DensityUtils.dp(1f)
        style = Paint.Style.STROKE
        color = Color.parseColor("#7ACC7A")
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = DensityUtils.dp(0.5f)
        style = Paint.Style.STROKE
        color = Color.parseColor("#DDDDDD")
        pathEffect = DashPathEffect(floatArrayOf(4f, 8f), 0f)
    }
    private val dateLabelPaint = PaintUtils.createPaint(false, true).apply {
        textSize = DensityUtils.dp(11f)
        color = Color.parseColor("#999999")
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }
    private val dayLabelPaint = PaintUtils.createPaint(false, true).apply {
        textSize = DensityUtils.dp(14f)
        color = Color.parseColor("#333333")
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }
    private val descriptionPaint = PaintUtils.createPaint(false, true).apply {
        textSize = DensityUtils.dp(12f)
        color = Color.parseColor("#FFFFFF")
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }
    private val tagPaint = PaintUtils.createPaint(false, true).apply {
        style = Paint.Style.FILL
    }
    private val backgroundPaint = PaintUtils.createPaint(false, true).apply {
        style = Paint.Style.FILL
    }

    /**
     * Baselines and bands for each row of the column, all computed in init from dp offsets and
     * never changed afterwards.
     */
    private var dayLabelY = 0f
    private var dateLabelY = 0f
    private var descriptionY = 0f
    private var lineTop = 0f
    private var lineBottom = 0f
    private var chartTop = 0f
    private var chartHeight = 0f

    /**
     * Positions of the dots, one per dataList entry, in content coordinates. The entry at an index
     * belongs to the model at the same index.
     */
    private var trendPoints: Array<TrendPoint>? = null
    /**
     * The curve is split into several paths when there are many points; consecutive paths share
     * one endpoint.
     */
    private val curvePaths = ArrayList<Path>()
    private val tagRect = RectF()
    /**
     * Highlight band drawn behind one column. Its top and bottom cover the full view height, and
     * its horizontal position follows the scroll progress.
     */
    private val thumbRect = RectF()
    /**
     * Reused for each dashed guide line so onDraw does not allocate.
     */
    private val scratchPath = Path()

    private val dataList: MutableList<DailyAqi> = ArrayList()

    init {
        setWillNotDraw(false)
        val configuration = ViewConfiguration.get(context)
        minFlingVelocity = configuration?.scaledMinimumFlingVelocity ?: 0
        // Fling speed is capped at a quarter of the system maximum.
        maxFlingVelocity = ((configuration?.scaledMaximumFlingVelocity ?: 0) / 4.0f).toInt()

        val shaderColors = intArrayOf(
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#F2F9FF"),
            Color.parseColor("#FFFFFF")
        )
        // Vertical white-to-pale-blue-to-white gradient across the view height, used only to fill
        // thumbRect.
        backgroundPaint.shader = LinearGradient(
            0f, 0f, 0f, viewHeight,
            shaderColors, null, Shader.TileMode.REPEAT
        )

        thumbRect.top = 0f
        thumbRect.bottom = viewHeight

        valueOffset = DensityUtils.dp(6f)

        // Rows stack from the top: day label, 3 dp gap, date label, 5.5 dp gap, 14 dp tag pill
        // with the description centered in it, then 15 dp down to the top of the guide lines.
        val topPadding = DensityUtils.dp(10f)
        dayLabelY = DensityUtils.textBaseline(topPadding, dayLabelPaint)

        val dayLabelHeight = DensityUtils.textHeight(dayLabelPaint)
        val dateLabelTop = topPadding + dayLabelHeight + DensityUtils.dp(3f)
        dateLabelY = DensityUtils.textBaseline(dateLabelTop, dateLabelPaint)

        val dateLabelHeight = DensityUtils.textHeight(dateLabelPaint)
        val tagTop = dateLabelTop + dateLabelHeight + DensityUtils.dp(5.5f)
        tagRect.top = tagTop
        tagRect.bottom = tagTop + DensityUtils.dp(14f)

        val descriptionTop = tagTop + DensityUtils.dp(7f)
        // The description is vertically centered on the tag's midline, which is 7 dp below its
        // top, half of the 14 dp tag height.
        descriptionY = DensityUtils.textCenterBaseline(descriptionTop, descriptionPaint)

        val lineBaseY = tagTop + DensityUtils.dp(14f) + DensityUtils.dp(15f)
        lineTop = lineBaseY
        val dateLabelBottomPadding = DensityUtils.dp(15f)
        // Guide lines stop 15 dp above the bottom of the view.
        lineBottom = viewHeight - dateLabelBottomPadding

        chartTop = lineTop + DensityUtils.dp(15f)
        // The dots use the band that starts 15 dp below the top of the guide lines and ends 5 dp
        // above their bottom. The highest AQI lands at chartTop and the lowest at chartTop +
        // chartHeight.
        chartHeight = (lineBottom - chartTop) - DensityUtils.dp(5f)
    }

    /**
     * Total width is one column per model plus the padding on both sides. With no data it is 0, so
     * the view cannot scroll.
     */
    override fun getContentWidth(): Int {
        if (dataList.isEmpty()) return 0
        return (itemWidth * dataList.size + horizontalPadding * 2).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        val scrollX = scrollX
        val totalWidth = getContentWidth()
        val viewWidth = measuredWidth

        if (viewWidth > 0) {
            val extra = totalWidth - viewWidth
            // Progress is the scroll divided by the larger of the scrollable extra width and the
            // view width, clamped to 1. For example, 10 columns of 100 px with 5 px padding give
            // 1010 px of content. In a 600 px view the extra width is 410, so the divisor is 600.
            // At scrollX 300 the progress is 0.5, and the band's left edge is 105 + 800 × 0.5 =
            // 505.
            val denominator = if (extra >= viewWidth) extra else viewWidth
            var progress = scrollX.toFloat() / denominator
            if (progress > 1.0f) progress = 1.0f
            val padding = horizontalPadding
            val columnWidth = itemWidth
            // At progress 0 the band covers the second column, and at progress 1 it covers the
            // last column (left = 5 + 100 + 800 = 905 in the example).
            thumbRect.left = padding + columnWidth + (totalWidth - padding * 2 - columnWidth * 2) * progress
            thumbRect.right = thumbRect.left + columnWidth
        }
        // The band is drawn before the columns so it stays behind them. It is drawn even when the
        // view width is still 0, in that case with the previous horizontal position.
        canvas.drawRect(thumbRect, backgroundPaint)

        val dataSize = dataList.size
        for (index in 0 until dataSize) {
            val left = horizontalPadding + itemWidth * index
            val data = dataList.getOrNull(index) ?: continue
            val centerX = left + itemWidth / 2f

            scratchPath.reset()
            scratchPath.moveTo(centerX, lineTop)
            scratchPath.lineTo(centerX, lineBottom)
            canvas.drawPath(scratchPath, gridPaint)

            // Day and date labels take the model's alpha, so earlier days appear faded.
            data.dayText?.let { day ->
                dayLabelPaint.alpha = data.alpha
                canvas.drawText(day, centerX, dayLabelY, dayLabelPaint)
            }
            data.dateText?.let { date ->
                dateLabelPaint.alpha = data.alpha
                canvas.drawText(date, centerX, dateLabelY, dateLabelPaint)
            }
            // The tag is a 30 dp wide rounded pill centered on the column, with the model's color
            // and alpha.
            tagPaint.color = data.color
            tagRect.left = centerX - DensityUtils.dp(15f)
            tagRect.right = centerX + DensityUtils.dp(15f)
            val tagRadius = DensityUtils.dp(4f)
            tagPaint.alpha = data.alpha
            canvas.drawRoundRect(tagRect, tagRadius, tagRadius, tagPaint)
            // The description stays fully opaque white on top of the tag.
            data.description?.let { desc ->
                canvas.drawText(desc, centerX, descriptionY, descriptionPaint)
            }
        }

        // Curve segments are drawn before the dots so the dots and values sit on top of the line.
        if (curvePaths.size > 0) {
            for (path in curvePaths) {
                canvas.drawPath(path, linePaint)
            }
        }

        trendPoints?.let { points ->
            val size = points.size
            for (index in 0 until size) {
                val data = dataList.getOrNull(index)
                // The value text sits valueOffset (6 dp) above the dot. A point with no matching
                // model shows 0 at full opacity with color 0.
                val aqiValue = data?.aqi ?: 0
                valuePaint.alpha = data?.alpha ?: 255
                canvas.drawText(
                    aqiValue.toString(),
                    points[index].x,
                    points[index].y - valueOffset,
                    valuePaint
                )
                dotPaint.color = data?.color ?: 0
                dotPaint.alpha = data?.alpha ?: 255
                canvas.drawCircle(
                    points[index].x,
                    points[index].y,
                    DensityUtils.dp(3f),
                    dotPaint
                )
            }
        }
    }

    /**
     * Rebuilds all chart state from the records: models, scale, dot positions, curve paths and
     * line gradient. A null or empty list returns early and leaves the previous data in place.
     * Null records are skipped, so indexes refer to the non-null records in their original order.
     */
    fun setWeatherAqiData(aqiDataList: List<AqiPoint?>?) {
        if (aqiDataList == null || aqiDataList.isEmpty()) return

        dataList.clear()
        var maxAqi = Int.MIN_VALUE
        var minAqi = Int.MAX_VALUE

        for (record in aqiDataList) {
            if (record == null) continue
            val model = DailyAqi()
            val timeMillis = record.timestamp
            val aqiValue = record.aqi
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            val weekday = calendar.get(Calendar.DAY_OF_WEEK)

            model.aqi = aqiValue
            // daysOffset is the whole-day distance from now, as given by WidgetHelper.daysBetween.
            // A negative value fades the item to alpha 77 out of 255.
            val daysOffset = WidgetHelper.daysBetween(System.currentTimeMillis(), timeMillis)
            // Past days are drawn faded
            model.alpha = if (daysOffset < 0) 77 else 255

            // Offsets from -1 to 2 get fixed relative-day labels. Every other offset falls back to
            // the weekday text from Calendar.DAY_OF_WEEK.
            model.dayText = when (daysOffset) {
                -1L -> "昨天"
                0L -> "今天"
                1L -> "明天"
                2L -> "后天"
                else -> WidgetHelper.getWeekdayText(weekday, 2)
            }

            model.dateText = WidgetHelper.formatDate(timeMillis, "MM/dd")
            Color.parseColor("#333333")
            model.color = AqiLevelHelper.getLevelColor(aqiValue)
            model.description = AqiLevelHelper.getLevelText(aqiValue, true)

            // The maximum and minimum over the non-null records set the vertical scale.
            maxAqi = maxOf(aqiValue, maxAqi)
            minAqi = minOf(aqiValue, minAqi)
            dataList.add(model)
        }

        val diff = maxAqi - minAqi
        // If all values are equal, the range is 0 and the scale is 0, so every dot lands on
        // chartTop.
        pixelsPerUnit = if (diff > 0) chartHeight / diff else 0f

        val pointCount = getTrendViewDataSize()
        val points = Array(pointCount) { TrendPoint() }
        trendPoints = points

        val buffer = ArrayList<PointF>()
        curvePaths.clear()

        for (index in 0 until pointCount) {
            val aqiValue = dataList.getOrNull(index)?.aqi ?: 0
            points[index].x = horizontalPadding + index * itemWidth + itemWidth / 2
            // Higher values sit higher. With maxAqi 140, a scale of 1 px per unit and a value of
            // 90, y is chartTop + 50.
            points[index].y = chartTop + (maxAqi - aqiValue) * pixelsPerUnit

            // Only the first curve point is nudged right by 1.5 dp plus half a pixel. The dot
            // itself stays at the column center.
            val controlX = if (index == 0) {
                points[index].x + DensityUtils.dp(1.5f) + 0.5f
            } else {
                points[index].x
            }
            buffer.add(PointF(controlX, points[index].y))

            // A segment is closed once it holds 30 points, but only if more than three points
            // remain after this index. With 40 points, indexes 0–29 form one path and 29–39 the
            // next. With 32 points, no split happens and all 32 form one path.
            if (buffer.size >= segmentSize && pointCount - index > 3) {
                DensityUtils.createCurvePath(buffer)?.let { segment ->
                    curvePaths.add(segment)
                }
                buffer.clear()
                // The new segment starts at the point that ended the previous one, so the curve
                // stays continuous.
                buffer.add(PointF(points[index].x, points[index].y))
            }
        }

        // Whatever is left after the loop, always at least one point, becomes the final segment.
        if (buffer.isNotEmpty()) {
            DensityUtils.createCurvePath(buffer)?.let { segment ->
                curvePaths.add(segment)
            }
            buffer.clear()
        }

        var lineShader: LinearGradient? = null
        val gradientPointCount = getTrendViewDataSize()
        // LinearGradient needs at least two colors, so a single point leaves the line in
        // linePaint's plain color.
        if (gradientPointCount < 2) {
            linePaint.shader = null
        } else {
            runCatching {
                val colors = IntArray(gradientPointCount)
                for (index in 0 until gradientPointCount) {
                    val model = dataList.getOrNull(index)
                    // The gradient color stops follow the items, one evenly spaced stop per
                    // column. Faded items carry their alpha into the line color.
                    colors[index] = if (model == null) {
                        0
                    } else if (model.alpha != 255) {
                        // Replace the color's alpha channel with the item's alpha
                        (minOf(255, maxOf(0, model.alpha)) shl 24) + (model.color and 0xFFFFFF)
                    } else {
                        model.color
                    }
                }
                // The gradient runs horizontally from the first column center to the last one. If
                // building it throws, lineShader stays null and the line falls back to the plain
                // color.
                lineShader = LinearGradient(
                    horizontalPadding + itemWidth / 2,
                    lineBottom,
                    horizontalPadding + (gradientPointCount - 1) * itemWidth + itemWidth / 2,
                    lineBottom,
                    colors,
                    null,
                    Shader.TileMode.REPEAT
                )
            }
            linePaint.shader = lineShader
        }

        // New data always starts scrolled to the beginning.
        scrollTo(0, 0)
        invalidate()
    }

    private fun getTrendViewDataSize(): Int = dataList.size

    /**
     * Display model for one day, filled by setWeatherAqiData. alpha is either 77 for past days or
     * 255.
     */
    class DailyAqi {
        var aqi: Int = 0
        var color: Int = 0
        var alpha: Int = 255
        var dayText: String? = null
        var dateText: String? = null
        var description: String? = null
    }

    /**
     * A dot position in content coordinates.
     */
    class TrendPoint {
        var x: Float = 0f
        var y: Float = 0f
    }
}

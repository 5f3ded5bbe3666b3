/*
 * Draws a horizontally scrolling hourly AQI chart with one column per hour. Each column has a time
 * label, a colored level badge, a dashed vertical grid line, and a value label with a dot, and
 * smoothed curve segments join the dots. setWeatherAqiData turns the input points into TrendItem
 * entries, derives the vertical scale from their min and max, places each Point, and builds the
 * curve Paths and a horizontal color gradient for the line; onDraw only reads that prepared state.
 * The fixed vertical layout (label baselines, badge bounds, grid and plot limits) is computed once
 * in init from chartHeight and the paint metrics. getContentWidth and getViewHeight report sizes
 * to ScrollableView, and onDraw moves a highlight band across the columns in proportion to
 * scrollX.
 */
package com.zalnevan.weather.home.module.aqi.widget

import app.display.DensityUtils
import graphics.PaintUtils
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
import com.zalnevan.weather.common.widget.ScrollableView
import com.dordenia.common.utils.CollectionUtils
import app.common.WidgetHelper
import aqi.AqiLevelHelper
import chart.AqiPoint
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * 逐小时空气质量折线图
 */
class AqiHourlyTrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollableView(context, attrs, defStyleAttr) {

    /**
     * Upper bound on points per smoothed Path; longer series are split into several Paths that
     * share their boundary point.
     */
    private val maxPointsPerPath = 30

    /**
     * Each hourly column is a sixth of the screen width, so about six hours fit across a
     * full-width view; every x position and the content width are built from this value.
     */
    private val itemWidth = DensityUtils.screenWidth() / 6f

    // 2.5dp 边距
    private val sidePadding = DensityUtils.dpToPx(2.5f)

    private val valueTextPaint: Paint

    private val dotPaint: Paint

    private val linePaint: Paint

    private val gridPaint: Paint

    private val timeTextPaint: Paint

    private val levelTextPaint: Paint

    private val levelBgPaint: Paint

    private val gradientPaint: Paint

    /**
     * Smoothed curve segments rebuilt by setWeatherAqiData and drawn in list order by onDraw.
     */
    private val curvePaths: ArrayList<Path>

    /**
     * Level badge bounds; top and bottom are fixed in init, while left and right are moved to each
     * column during drawing.
     */
    private val levelRect = RectF()

    /**
     * Highlight band behind the current column; it spans the full chart height, and its horizontal
     * bounds are recomputed from scrollX on each draw.
     */
    private val scrollRect = RectF()

    /**
     * Gap between a dot and the baseline of the value text drawn above it.
     */
    private var valueOffset = 0f

    /**
     * Top of the dashed grid lines, 15dp below the level badge.
     */
    private var gridTop = 0f

    private var timeBaseline = 0f

    private var levelBaseline = 0f

    /**
     * Bottom of the grid lines, 15dp above the chart bottom; also the y of the line gradient's
     * horizontal axis.
     */
    private var gridBottom = 0f

    private val gridPath = Path()

    private val items = arrayListOf<TrendItem>()

    /**
     * Dot centers, one per item in the same order; null until data has been set.
     */
    private var points: Array<Point>? = null

    private val chartHeight = DensityUtils.dpToPx(158.5f)

    /**
     * Y position of the highest value; the lowest value lands at plotTop + plotRange.
     */
    private var plotTop = 0f

    private var plotRange = 0f

    /**
     * Pixels per AQI unit, set in setWeatherAqiData; 0 when all values are equal.
     */
    private var yScale = 0f

    init {
        setWillNotDraw(false)
        val viewConfiguration: ViewConfiguration? = ViewConfiguration.get(context)
        // The maximum fling velocity is set to a quarter of the system value; if no
        // ViewConfiguration is available, both limits fall back to 0.
        minFlingVelocity = viewConfiguration?.scaledMinimumFlingVelocity ?: 0
        maxFlingVelocity = ((viewConfiguration?.scaledMaximumFlingVelocity ?: 0) / 4f).toInt()

        valueTextPaint = PaintUtils.createPaint(false, true).apply {
            textSize = DensityUtils.dpToPx(15f)
            color = Color.parseColor("#333333")
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }

        dotPaint = PaintUtils.createPaint(false, true).apply {
            color = Color.parseColor("#7ACC7A")
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }

        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = DensityUtils.dpToPx(1f)
            style = Paint.Style.STROKE
            color = Color.parseColor("#7ACC7A")
        }

        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = DensityUtils.dpToPx(0.5f)
            style = Paint.Style.STROKE
            color = Color.parseColor("#DDDDDD")
            pathEffect = DashPathEffect(floatArrayOf(4f, 8f), 0f)
        }

        timeTextPaint = PaintUtils.createPaint(false, true).apply {
            textSize = DensityUtils.dpToPx(13f)
            color = Color.parseColor("#333333")
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }

        levelTextPaint = PaintUtils.createPaint(false, true).apply {
            textSize = DensityUtils.dpToPx(12f)
            color = Color.parseColor("#FFFFFF")
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }

        levelBgPaint = PaintUtils.createPaint(false, true).apply {
            style = Paint.Style.FILL
        }

        gradientPaint = PaintUtils.createPaint(false, true).apply {
            style = Paint.Style.FILL
        }

        curvePaths = arrayListOf()

        // 绘制渐变图层
        val gradientColors = intArrayOf(
            Color.parseColor("#FFFFFF"), Color.parseColor("#F2F9FF"),
            Color.parseColor("#FFFFFF")
        )
        // Vertical white to light blue to white fade over the whole chart height, used only to
        // fill the scroll highlight band.
        gradientPaint.shader = LinearGradient(
            0f, 0f, 0f, chartHeight,
            gradientColors, null, Shader.TileMode.REPEAT
        )

        scrollRect.top = 0f
        scrollRect.bottom = chartHeight

        valueOffset = DensityUtils.dpToPx(6f)

        // 10dp
        var top = DensityUtils.dpToPx(10f)
        // The time baseline sits one ascent below the 10dp top margin, so the tops of the glyphs
        // start at that margin.
        timeBaseline = top + Math.abs(timeTextPaint.ascent())
        top += Math.abs(timeTextPaint.ascent() - timeTextPaint.descent())
        // 5dp
        top += DensityUtils.dpToPx(5f)
        levelRect.top = top
        levelRect.bottom = top + DensityUtils.dpToPx(14f)
        // 7dp
        val baselineFix = Math.abs(levelTextPaint.ascent() - levelTextPaint.descent()) / 2f
        // Centers the level text in the 14dp badge: start at the badge's vertical middle, go up
        // half the text height, then down by the ascent to reach the baseline.
        levelBaseline = top + DensityUtils.dpToPx(7f) - baselineFix
        levelBaseline += Math.abs(levelTextPaint.ascent())
        // 14dp
        top += DensityUtils.dpToPx(14f)
        // 15dp
        gridTop = top + DensityUtils.dpToPx(15f)
        // 15dp
        gridBottom = chartHeight - DensityUtils.dpToPx(15f)
        // plot区域顶部和底部高度
        plotTop = gridTop + DensityUtils.dpToPx(15f)
        // Leaves 5dp above gridBottom unused, so the lowest dot sits 5dp above the end of the grid
        // lines.
        plotRange = gridBottom - plotTop - DensityUtils.dpToPx(5f)
    }

    override fun getViewHeight(): Int {
        return chartHeight.toInt()
    }

    /**
     * Rebuilds items, points, curve paths and the line shader from the given points, then scrolls
     * back to the start and redraws. A null or empty list is ignored and the previous chart stays;
     * null entries inside the list are skipped.
     */
    fun setWeatherAqiData(aqiHistories: List<AqiPoint?>?) {
        if (!aqiHistories.isNullOrEmpty()) {

            items.clear()

            var minVal = Int.MAX_VALUE
            var maxVal = Int.MIN_VALUE
            var color: Int
            var pointAlpha: Int

            aqiHistories?.forEach {
                val item = it?.let { point ->
                    TrendItem().apply {

                        val timestamp = point.time
                        // The hour label uses the device's default time zone.
                        val hourOfDay = (Calendar.getInstance().apply {
                            timeInMillis = timestamp
                        })[Calendar.HOUR_OF_DAY]

                        value = point.aqi
                        val diff =
                            WidgetHelper.hoursBetween(System.currentTimeMillis(), timestamp)
                        // When hoursBetween(now, timestamp) is negative, the hour is drawn at
                        // alpha 77 (about 30%); otherwise it is fully opaque. This alpha carries
                        // through to the time label, badge, value, dot and line color.
                        pointAlpha = if (diff < 0) {
                            // 透明度约30%
                            77
                        } else {
                            255
                        }
                        alpha = pointAlpha
                        // The hour whose difference is exactly 0 is labeled "现在" in darker text;
                        // every other hour shows as HH:00, so 7 becomes "07:00".
                        if (diff == 0L) {
                            timeText = "现在"
                            color = Color.parseColor("#333333")
                        } else {
                            timeText = String.format(Locale.getDefault(), "%02d:00", hourOfDay)
                            color = Color.parseColor("#666666")
                        }
                        this.color = color

                        levelColor = AqiLevelHelper.getLevelColor(value)
                        levelText = AqiLevelHelper.getLevelText(value, true)
                    }
                }

                item?.let {
                    minVal = min(it.value, minVal)
                    maxVal = max(it.value, maxVal)
                    items.add(item)
                }
            }

            // Example: values from 40 to 140 give a diff of 100, so yScale = plotRange / 100, and
            // each AQI unit moves a point that far down from plotTop.
            val diff = maxVal - minVal
            yScale = if (diff > 0) {
                plotRange / diff.toFloat()
            } else {
                0f
            }

            val viewDataSize = getTrendViewDataSize()
            this.points = Array(viewDataSize) {
                Point()
            }

            val tempPoints = arrayListOf<PointF>()

            curvePaths.clear()

            for (index in 0 until viewDataSize) {
                var value: Int
                CollectionUtils.safeGet(items, index).let {
                    value = it?.value ?: 0
                }
                // Column center; for index 2 this is sidePadding + 2.5 * itemWidth.
                points?.get(index)?.x =
                    sidePadding + index * itemWidth + itemWidth / 2

                // Higher values sit higher: maxVal maps to plotTop and minVal to plotTop +
                // plotRange, so in the 40..140 example a value of 90 lands halfway. If all values
                // are equal, yScale is 0 and every point lies on plotTop.
                points?.get(index)?.y =
                    plotTop + yScale * (maxVal - value).toFloat()

                var x = points?.get(index)?.x ?: 0f

                // The curve's first point is nudged right by 1.5dp plus half a pixel; the dot
                // itself keeps the unshifted x.
                if (index == 0) {
                    // 首个点向右偏移
                    x += (DensityUtils.dpToPx(1.5f) + 0.5f)
                }

                tempPoints.add(
                    PointF(
                        x,
                        points?.get(index)?.y ?: 0f
                    )
                )

                // Once 30 points are collected and more than 3 items remain after this one, the
                // segment is closed and a new one starts from this same point, so the segments
                // meet. With 48 items the split happens at index 29 (48 - 29 = 19), giving Paths
                // over 0..29 and 29..47. With 32 items, 32 - 29 = 3, so no split occurs and one
                // Path holds all 32 points.
                if (tempPoints.size >= maxPointsPerPath && viewDataSize - index > 3) {
                    DensityUtils.buildSmoothPath(tempPoints)?.let {
                        curvePaths.add(it)
                    }
                    tempPoints.clear()
                    tempPoints.add(
                        PointF(
                            points?.get(index)?.x ?: 0f,
                            points?.get(index)?.y ?: 0f
                        )
                    )
                }
            }
            // Closes the last, or only, segment with whatever points remain.
            if (tempPoints.size > 0) {
                // 贝塞尔曲线
                DensityUtils.buildSmoothPath(tempPoints)?.let {
                    curvePaths.add(it)
                }
                tempPoints.clear()
            }

            // The line is colored by a horizontal gradient through each item's level color,
            // running from the first to the last column center. With fewer than 2 items, or if
            // building the gradient throws, the shader is null and the line uses linePaint's solid
            // color.
            linePaint.shader = if (getTrendViewDataSize() >= 2) {
                runCatching {
                    val gradientColors = IntArray(getTrendViewDataSize())
                    for (index in 0 until getTrendViewDataSize()) {
                        CollectionUtils.safeGet(items, index).let { item ->
                            pointAlpha = item?.alpha ?: 0
                            gradientColors[index] = if (item == null) {
                                0
                            } else if (pointAlpha != 255) {
                                // Replaces the top alpha byte: a level color on an hour with alpha
                                // 77 keeps its RGB and gets 0x4D as its alpha, so dimmed hours
                                // also dim the line.
                                val alphaX = min(255, max(0, pointAlpha))
                                (item.levelColor and 0x00FFFFFF) + (alphaX shl 24)
                            } else {
                                item.levelColor
                            }
                        }
                    }
                    LinearGradient(
                        sidePadding + itemWidth / 2,
                        gridBottom,
                        sidePadding + itemWidth * (getTrendViewDataSize() - 1) + itemWidth / 2,
                        gridBottom,
                        gradientColors,
                        null,
                        Shader.TileMode.REPEAT
                    )
                }.getOrNull()
            } else {
                null
            }
            // Resets the scroll to the first column, since the content width may have changed.
            scrollTo(0, 0)
            invalidate()
        }
    }

    /**
     * One column per item plus sidePadding on both sides; 0 when there are no items.
     */
    override fun getContentWidth(): Int {
        return if (items.isNotEmpty()) {
            (sidePadding * 2 + items.size * itemWidth).toInt()
        } else {
            0
        }
    }

    private fun getTrendViewDataSize() = items.size

    /**
     * Draws in layers: first the highlight band, then each column's grid line, time label and
     * level badge, then the curve segments, and finally values and dots on top.
     */
    override fun onDraw(canvas: Canvas) {
        val offsetX = scrollX
        val contentWidth = getContentWidth()
        val boardX = measuredWidth
        // Before the view is measured, the band keeps its previous horizontal bounds.
        if (boardX > 0) {
            var scrollWidth = contentWidth - boardX
            // The divisor is never smaller than the view width, so with short content the band
            // does not reach the full range.
            scrollWidth = if (scrollWidth < boardX) {
                boardX
            } else {
                scrollWidth
            }

            var per = offsetX.toFloat() / scrollWidth
            per = if (per > 1) 1f else per

            // Maps scroll progress to the band position: at 0 it covers the second column, and at
            // 1 the last column. With 24 items and per = 0.5, left = sidePadding + 12 * itemWidth,
            // which is the thirteenth column.
            val left = sidePadding + itemWidth + (contentWidth - sidePadding * 2 - itemWidth * 2) * per

            scrollRect.left = left
            scrollRect.right = left + itemWidth
        }
        // 绘制当前滑动区域背景色
        canvas.drawRect(scrollRect, gradientPaint)

        // 绘制网格线和底部说明
        val drawLen = items.size
        for (index in 0 until drawLen) {
            val drawX = sidePadding + index * itemWidth
            val item: TrendItem? = CollectionUtils.safeGet(items, index)
            item?.let {
                val realX = drawX + itemWidth / 2

                // draw grid
                gridPath.reset()
                gridPath.moveTo(realX, gridTop)
                gridPath.lineTo(realX, gridBottom)
                canvas.drawPath(gridPath, gridPaint)

                var drawText = it.timeText
                if (drawText != null) {
                    timeTextPaint.color = it.color
                    timeTextPaint.alpha = it.alpha
                    canvas.drawText(drawText, realX, timeBaseline, timeTextPaint)
                }

                levelBgPaint.color = it.levelColor

                // The badge is 30dp wide and centered on the column, with 4dp corner radii.
                levelRect.left = realX - DensityUtils.dpToPx(15f)

                levelRect.right = realX + DensityUtils.dpToPx(15f)

                DensityUtils.dpToPx(4f).let { score ->

                    // 绘制空气质量描述背景
                    levelBgPaint.alpha = it.alpha
                    // The badge background follows the item's alpha, but the white level text is
                    // always drawn opaque.
                    canvas.drawRoundRect(levelRect, score, score, levelBgPaint)

                    // 绘制空气质量描述文案
                    drawText = it.levelText
                    if (drawText != null) {
                        // 绘制描述文案
                        canvas.drawText(drawText!!, realX, levelBaseline, levelTextPaint)
                    }
                }
            }
        }

        // 绘制贝塞尔曲线
        if (curvePaths.size > 0) {
            for (linePath in curvePaths) {
                canvas.drawPath(linePath, linePaint)
            }
        }

        // 绘制AQI数据点
        points?.let {
            val pointLen = it.size
            for (index in 0 until pointLen) {
                CollectionUtils.safeGet(items, index).let { item ->
                    val value = item?.value ?: 0
                    // The value text and dot take the item's alpha, so dimmed hours stay dimmed
                    // here too.
                    valueTextPaint.alpha = item?.alpha ?: 255
                    canvas.drawText(
                        value.toString(),
                        it[index].x,
                        it[index].y - valueOffset,
                        valueTextPaint
                    )

                    // draw aqi level dot
                    dotPaint.color = item?.levelColor ?: 0
                    dotPaint.alpha = item?.alpha ?: 255
                    // Dot with a 3dp radius in the item's level color, centered on its Point.
                    canvas.drawCircle(
                        it[index].x,
                        it[index].y,
                        DensityUtils.dpToPx(3f),
                        dotPaint
                    )
                }
            }
        }
    }

    /**
     * Mutable dot center in view pixels, filled by setWeatherAqiData.
     */
    class Point {
        var x = 0f
        var y = 0f
    }

    /**
     * Per-hour display data: AQI value, time label and its text color, level color and text, and
     * the alpha applied to all of the hour's drawing.
     */
    class TrendItem {
        var value: Int = 0
        var timeText: String? = null
        var levelColor: Int = 0
        var levelText: String? = null
        var color = 0
        var alpha = 255

    }
}

/*
 * Draws a horizontally scrollable chart of hourly forecasts. Each hour gets a column with its
 * time, weather icon, description, a dot on a temperature curve with its value, wind text and rain
 * text. The constructor sets up the paints and works out, once, the column width and each row's
 * vertical position inside a fixed 210dp height. setWeatherData turns HourWeather records into
 * HourlyEntry objects, scales their temperatures into the curve band, builds the path and
 * invalidates. onDraw paints the labels, then the path, then the dots, so the dots cover the line.
 */
package com.zalnevan.weather.home.module.fifteen.widget

import app.display.DensityUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewConfiguration
import graphics.PaintUtils
import app.common.WidgetHelper
import app.util.AppUtils
import com.zalnevan.weather.common.widget.ScrollableView
import com.zalnevan.weather.module.weather.objects.weather.HourWeather
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import resources.ResourceUtils
import com.zalnevan.weather.module.weather.resource.WeatherIconMapper

class FifteenDaysHourlyTrendView : ScrollableView {
    val timeTextPaint: Paint
    val tempTextPaint: Paint
    val titleTextPaint: Paint
    val subTextPaint: Paint
    val detailTextPaint: Paint
    val linePaint: Paint
    val dotOuterPaint: Paint
    val dotInnerPaint: Paint
    var path: Path? = null
    /**
     * One entry per non-null hour, in input order; an entry's index is the column it is drawn in.
     */
    val entries = ArrayList<HourlyEntry>()
    /**
     * Overwritten in the constructor by a width derived from the screen.
     */
    var columnWidth = DensityUtils.dp2px(60.0f)
    val dotRadius = DensityUtils.dp2px(3.0f)
    val paddingHorizontal = DensityUtils.dp2px(8.0f)
    /**
     * Gap between a dot and its temperature label's baseline. The constructor adds the label
     * paint's descent, so descenders clear the dot.
     */
    var labelOffset = DensityUtils.dp2px(4.0f)
    val iconSize = DensityUtils.dp2px(24.0f)
    var iconBounds: Rect? = Rect()
    private val viewHeight: Float = DensityUtils.dp2px(210.0f)
    /**
     * Row baselines and tops, filled in by the constructor. trendStartTop is the y of the highest
     * temperature, and trendHeight is the distance down to the lowest.
     */
    var timeStartTop = 0.0f
    var iconStartTop = 0.0f
    var tempStartTop = 0.0f
    var trendStartTop = 0.0f
    var trendHeight = 0.0f
    var windStartTop = 0.0f
    var detailStartTop = 0.0f

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null) : this(context, attributeSet, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val mTimeTextColor = Color.parseColor("#333333")
        val mTempTextColor = Color.parseColor("#333333")
        val mTitleTextColor = Color.parseColor("#333333")
        val mSubTextColor = Color.parseColor("#333333")
        val mDetailColor = Color.parseColor("#666666")
        this.timeTextPaint = Paint().also {
            initTextPaint(
                it,
                DensityUtils.sp2px(13.0f),
                mTimeTextColor
            )
        }
        this.tempTextPaint = Paint().also {
            initTextPaint(
                it,
                DensityUtils.sp2px(14.0f),
                mTempTextColor
            )
        }
        this.titleTextPaint = Paint().also {
            initTextPaint(
                it,
                DensityUtils.sp2px(16.0f),
                mTitleTextColor
            )
        }
        this.subTextPaint = Paint().also {
            initTextPaint(
                it,
                DensityUtils.sp2px(12.0f),
                mSubTextColor
            )
        }
        this.detailTextPaint = Paint().also {
            initTextPaint(
                it,
                DensityUtils.sp2px(11.0f),
                mDetailColor
            )
        }
        this.linePaint = PaintUtils.createPaint(false, true).also {
            it.strokeWidth = DensityUtils.dp2px(1.5f)
            it.style = Paint.Style.STROKE
            it.color = Color.parseColor("#66CCFF")
            it.setShadowLayer(DensityUtils.dp2px(0.5f), 0.0f, DensityUtils.dp2px(0.5f), Color.parseColor("#3366CCFF"))
        }
        this.dotOuterPaint = PaintUtils.createPaint(false, true).also {
            it.strokeWidth = DensityUtils.sp2px(1.5f)
            it.style = Paint.Style.STROKE
            it.color = Color.WHITE
        }
        this.dotInnerPaint = PaintUtils.createPaint(false, true).also {
            it.color = Color.parseColor("#66CCFF")
            it.style = Paint.Style.FILL
        }
        setWillNotDraw(false)
        val context = AppUtils.application.applicationContext
        val viewConfig = ViewConfiguration.get(context)
        ViewConfiguration.getTapTimeout()
        val minimumFlingVelocity = viewConfig?.scaledMinimumFlingVelocity ?: 0
        // Fling speed is capped at a quarter of the system maximum. A null configuration gives 0
        // for both limits.
        val maximumFlingVelocity = ((viewConfig?.scaledMaximumFlingVelocity ?: 0) / 4.0f).toInt()
        minFlingVelocity = minimumFlingVelocity
        maxFlingVelocity = maximumFlingVelocity
        // Six columns span the screen between the side paddings. A 1080-pixel screen with 24-pixel
        // padding gives (1080 − 48) / 6 = 172 pixels per column.
        columnWidth = (DensityUtils.getScreenWidth() - 2 * paddingHorizontal) / 6.0f
        // Rows stack from the top: a 10dp gap, the time text, a 10dp gap, the icon, a 2dp gap and
        // the description text. The curve starts 8dp plus one title-text height lower, leaving
        // room for the topmost temperature label.
        var height = DensityUtils.dp2px(10.0f)
        timeStartTop = DensityUtils.getBaselineFromTop(height, timeTextPaint)
        height += DensityUtils.getTextHeight(timeTextPaint)
        iconStartTop = height + DensityUtils.dp2px(10.0f)
        height = iconStartTop + iconSize
        tempStartTop = DensityUtils.getBaselineFromTop(height + DensityUtils.dp2px(2.0f), tempTextPaint)
        height += DensityUtils.dp2px(2.0f) + DensityUtils.getTextHeight(tempTextPaint)
        titleTextPaint?.also {
            trendStartTop = height + DensityUtils.dp2px(8.0f) + DensityUtils.getTextHeight(it)
            labelOffset += Math.abs(it.descent())
        }
        // The lower rows are placed from the bottom up. The rain row ends 15dp above the 210dp
        // bottom, and the wind row sits 2dp above it. The space between the curve top and the wind
        // row, less 8dp, becomes the curve's height.
        height = viewHeight - DensityUtils.dp2px(15.0f) - DensityUtils.getTextHeight(detailTextPaint)
        detailTextPaint?.also {
            detailStartTop = DensityUtils.getBaselineFromTop(height, it)
        }
        height -= DensityUtils.dp2px(2.0f) + DensityUtils.getTextHeight(subTextPaint)
        subTextPaint?.also {
            windStartTop = DensityUtils.getBaselineFromTop(height, it)
        }
        trendHeight = ((height - trendStartTop) - DensityUtils.dp2px(8.0f))
    }

    private fun drawLabels(canvas: Canvas) {
        val iterator = entries.iterator()
        var xPos = 0
        var item: HourlyEntry
        while (iterator.hasNext()) {
            item = iterator.next()
            // Uses the same column-centre formula as the points in setWeatherData, so labels line
            // up under their dots. Centred text alignment lets drawText use the centre directly.
            val xCenter = paddingHorizontal + xPos * columnWidth + columnWidth / 2.0f
            item.timeText?.also {
                canvas.drawText(
                    it,
                    xCenter,
                    timeStartTop,
                    timeTextPaint
                )
            }
            // One shared Rect is reused for every icon, set to an iconSize square centred on the
            // column.
            item.icon?.also { icon ->
                iconBounds?.also {
                    it.top = iconStartTop.toInt()
                    it.bottom = (iconStartTop + iconSize).toInt()
                    it.left = (xCenter - iconSize / 2).toInt()
                    it.right = (xCenter + iconSize / 2).toInt()
                    icon.bounds = it
                    icon.draw(canvas)
                }
            }
            item.summaryText?.also {
                canvas.drawText(
                    it,
                    xCenter,
                    tempStartTop,
                    tempTextPaint
                )
            }
            item.windText?.also {
                canvas.drawText(
                    it,
                    xCenter,
                    windStartTop,
                    subTextPaint
                )
            }
            item.rainText?.also {
                canvas.drawText(
                    it,
                    xCenter,
                    detailStartTop,
                    detailTextPaint
                )
            }
            xPos++
        }
    }

    private fun drawPoints(canvas: Canvas) {
        val iterator = entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            entry.point?.also { pointF ->
                val textDegree = "${entry.temperature}\u00B0"
                // The white stroke ring is drawn over the filled dot at the same radius, outlining
                // it.
                canvas.drawCircle(
                    pointF.x,
                    pointF.y,
                    dotRadius,
                    dotInnerPaint
                )
                canvas.drawCircle(
                    pointF.x,
                    pointF.y,
                    dotRadius,
                    dotOuterPaint
                )
                // The value with a degree sign, drawn labelOffset above the dot.
                canvas.drawText(
                    textDegree,
                    pointF.x,
                    pointF.y - labelOffset,
                    titleTextPaint
                )
            }
        }
    }

    override fun getContentWidth(): Int {
        // Total scrollable width is every column plus both side paddings. For example, 24 columns
        // of 172 pixels with 24-pixel paddings give 4176.
        return (entries.size * columnWidth + 2 * paddingHorizontal).toInt()
    }

    override fun getViewHeight(): Int {
        return viewHeight.toInt()
    }

    private fun initTextPaint(textPaint: Paint?, textSize: Float, textColor: Int) {
        textPaint?.also {
            it.isFakeBoldText = false
            it.isAntiAlias = true
            it.textSize = textSize
            it.color = textColor
            it.style = Paint.Style.FILL
            it.textAlign = Paint.Align.CENTER
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return
        try {
            drawLabels(canvas)
            // The path is null until setWeatherData first receives data.
            path?.also {
                canvas.drawPath(it, linePaint)
            }
            drawPoints(canvas)
        } catch (e: Throwable) {
        }
    }

    fun setWeatherData(data: List<HourWeather?>?) {
        // Null or empty input is ignored, keeping the entries and path already shown.
        if (data != null && data.isNotEmpty()) {
            this.entries.clear()
            var mMinTemperature = Int.MAX_VALUE
            var mMaxTemperature = Int.MIN_VALUE
            // Null hours are skipped, so later hours shift left into the freed column instead of
            // leaving a gap.
            data.forEach { hourWeather ->
                val mPair = if (hourWeather != null) {
                    val hourlyEntry = HourlyEntry()
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = hourWeather.time
                    // The temperature is parsed with 0 passed as the default.
                    val temp = AppUtils.parseDoubleToIntOrDefault(hourWeather.temperature, 0)
                    // An hour for which WidgetHelper.hoursBetween from now returns 0 gets a fixed
                    // label instead of its HH:00 time.
                    if (WidgetHelper.hoursBetween(System.currentTimeMillis(), hourWeather.time) == 0L) {
                        hourlyEntry.timeText = "现在"
                    } else {
                        hourlyEntry.timeText = String.format(
                            Locale.getDefault(), "%02d:00", calendar.get(Calendar.HOUR_OF_DAY)
                        )
                    }
                    hourlyEntry.summaryText = hourWeather.description
                    // Hours 6 through 18, both ends included, pick the daytime icon variant.
                    val daytime = if (calendar.get(Calendar.HOUR_OF_DAY) in 6..18) {
                        true
                    } else {
                        false
                    }
                    val resId = WeatherIconMapper.getWeatherIconRes(
                        hourWeather.conditionCode,
                        false,
                        true,
                        daytime
                    )
                    hourlyEntry.icon = ResourceUtils.loadDrawable(resId)
                    hourlyEntry.temperature = temp
                    hourlyEntry.windText = hourWeather.windText
                    hourlyEntry.rainText = hourWeather.rainText
                    hourlyEntry
                } else {
                    null
                }
                mPair?.also { entry ->
                    val temperature = entry.temperature
                    mMinTemperature = min(temperature, mMinTemperature)
                    mMaxTemperature = max(temperature, mMaxTemperature)
                    this.entries.add(entry)
                }
            }
            // A spread under 5 degrees is widened downward to exactly 5, so small changes do not
            // stretch across the whole band. For temperatures of 20 to 22, the scale becomes 17 to
            // 22.
            if (mMaxTemperature - mMinTemperature < 5) {
                mMinTemperature = mMaxTemperature - 5
            }
            // Pixels per degree across trendHeight.
            val mHeightRatio = if (mMaxTemperature - mMinTemperature > 0) {
                trendHeight / (mMaxTemperature - mMinTemperature)
            } else {
                0.0f
            }
            val mPoints = ArrayList<PointF>()
            for ((index, entry) in this.entries.withIndex()) {
                val temperature = entry.temperature
                var mPoint = PointF()
                mPoint.x = paddingHorizontal + index * columnWidth + columnWidth / 2
                // Hotter values sit higher: the maximum lands on trendStartTop and the minimum
                // lands trendHeight below it. On a 17 to 22 scale, 20 sits 2/5 of the way down.
                mPoint.y = trendStartTop + (mMaxTemperature - temperature) * mHeightRatio
                this.entries[index].point = mPoint
                mPoints.add(mPoint)
            }
            // The path is built from the same points the dots are drawn at.
            this.path = DensityUtils.createCurvePath(mPoints)
            invalidate()
        }
    }

    /**
     * Per-column display data. point stays null until setWeatherData places it, and drawPoints
     * skips any entry without one.
     */
    inner class HourlyEntry {
        var point: PointF? = null
        var timeText: String? = null
        var summaryText: String? = null
        var icon: Drawable? = null
        var windText: String? = null
        var rainText: String? = null
        var temperature: Int = 0
    }
}

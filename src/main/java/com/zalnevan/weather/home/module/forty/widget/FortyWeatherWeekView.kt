/*
 * Draws one week as a row of day cells, each with a date label, an optional weather icon and high
 * and low temperature lines, and outlines the cell whose calendar matches selectedDate. Vertical
 * positions for the text and icon are computed once in the constructor from the paint sizes.
 * onMeasure fixes the size to the screen width and a dimension-resource height. Touches pass
 * through a GestureDetector, and a completed single tap is turned into a day index by its x
 * position and reported to the listener set with setSelectListener.
 */
package com.zalnevan.weather.home.module.forty.widget

import app.display.DensityUtils
import graphics.PaintUtils
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.home.module.forty.objects.DrawWeekItem
import listener.DrawDayListener
import resources.ResourceUtils
import app.common.WidgetHelper
import java.util.Calendar

class FortyWeatherWeekView : View, View.OnTouchListener {
    /**
     * Only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true just for the
     * up event of a tap, which is when onTouch selects a day.
     */
    class GestureListener : GestureDetector.OnGestureListener {
        override fun onDown(p0: MotionEvent?): Boolean {
            return false
        }

        override fun onFling(
            p0: MotionEvent?,
            p1: MotionEvent?,
            p2: Float,
            p3: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(p0: MotionEvent?) {
        }

        override fun onScroll(
            p0: MotionEvent?,
            p1: MotionEvent?,
            p2: Float,
            p3: Float
        ): Boolean {
            return false
        }

        override fun onShowPress(p0: MotionEvent?) {
        }

        override fun onSingleTapUp(p0: MotionEvent?): Boolean {
            return true
        }
    }

    private var listener: DrawDayListener? = null
    var weekItem: DrawWeekItem? = null
    private val iconSize = DensityUtils.dpToPx(24f)
    /**
     * Inset on both left and right; drawing and tap mapping both divide only the width between the
     * two insets.
     */
    private val horizontalPadding = DensityUtils.dpToPx(15f)
    /**
     * selectionRect and iconBounds are refilled for each day in onDraw rather than allocated per
     * draw.
     */
    private val selectionRect = RectF()
    private var iconBounds = Rect()
    var selectedDate: Calendar? = null
    private val selectionPaint: Paint
    private val dayTextPaint: Paint
    private val subTextPaint: Paint
    /**
     * Read from a dimension resource; used as the measured height and to place the bottom of the
     * selection frame.
     */
    private var viewHeight = 0f
    private var degreeSymbolWidth = 0f
    private lateinit var gestureDetector: GestureDetector
    private var todayBaseline: Float = 0f
    private var dayBaseline: Float = 0f
    private var iconTop: Float = 0f
    private var firstLineBaseline: Float = 0f
    private var secondLineBaseline: Float = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, style: Int) : super(context, set, style) {
        val strokePaint = PaintUtils.createPaint(false, true)
        strokePaint.strokeWidth = DensityUtils.dpToPx(1f)
        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        selectionPaint = strokePaint

        Paint().setAntiAlias(true)

        val paint = Paint().apply {
            isFakeBoldText = false
            isAntiAlias = true
            textSize = DensityUtils.spToPx(14f)
            color = Color.WHITE
            this.style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
        }
        paint.setShadowLayer(3f, 1f, 1f, Color.parseColor("#33000000"))
        dayTextPaint = paint

        val tempPaint = PaintUtils.createPaint(false, true)
        tempPaint.textSize = DensityUtils.spToPx(13f)
        tempPaint.color = Color.parseColor("#D9FFFFFF")
        tempPaint.style = Paint.Style.FILL
        tempPaint.textAlign = Paint.Align.CENTER
        tempPaint.setShadowLayer(3f, 1f, 1f, Color.parseColor("#33000000"))
        subTextPaint = tempPaint

        if (context != null) {
            viewHeight = ResourceUtils.getDimension(R.dimen.forty_week_view_default_height)
            gestureDetector = GestureDetector(context, GestureListener())
            isClickable = true;
            setOnTouchListener(this)

            // In onDraw, temperature text is shifted right by half of this width.
            degreeSymbolWidth = if ("°".isEmpty()) {
                0f
            } else {
                subTextPaint.measureText("°")
            }

            var offY = DensityUtils.dpToPx(5f)
            // todayBaseline uses the paint at 14sp and dayBaseline uses it at 13dp. Both center on
            // the same point, 5dp plus half the 14sp text height measured before the size change,
            // so the two label sizes share one vertical center.
            var textHeight = DensityUtils.getTextHeight(dayTextPaint)
            todayBaseline = DensityUtils.getBaselineForCenter(offY + textHeight / 2, dayTextPaint)
            dayTextPaint.textSize = DensityUtils.dpToPx(13f)
            dayBaseline = DensityUtils.getBaselineForCenter(offY + textHeight / 2, dayTextPaint)

            // The icon starts 6dp below the date text band. The first temperature line's text top
            // sits 5dp below the icon, and the second line is one sub-text height plus 2dp lower.
            offY += textHeight
            iconTop = offY + DensityUtils.dpToPx(6f)
            val iconBottom = iconTop + iconSize
            textHeight = DensityUtils.getTextHeight(subTextPaint)
            offY = DensityUtils.dpToPx(5f)
            firstLineBaseline = DensityUtils.getBaselineForTop(iconBottom + offY, subTextPaint)
            secondLineBaseline = firstLineBaseline + textHeight + DensityUtils.dpToPx(2f)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) return

        this.weekItem ?: return
        val dates = this.weekItem!!.drawDays
        if (dates == null) return

        // Columns split the width between the insets by the number of days: a 1080 px view with 45
        // px insets and seven days gives 990 / 7 ≈ 141.4 px per column, with the first centered at
        // 45 + 70.7 ≈ 115.7.
        val dayWidth = (measuredWidth - horizontalPadding - horizontalPadding) / dates.size
        if (dayWidth <= 0) return

        var centerX = horizontalPadding + dayWidth / 2f
        dates.forEach { weekItem ->
            if (weekItem != null && !weekItem.isEmpty) {
                // The selection is drawn only for a non-empty day whose calendar matches
                // selectedDate, beneath the label, icon and temperatures drawn after it.
                if (WidgetHelper.isSameDay(weekItem.calendar, this.selectedDate)) {
                    this.selectionRect.left = centerX - dayWidth / 2f
                    this.selectionRect.top = DensityUtils.dpToPx(3f)
                    this.selectionRect.right = centerX + dayWidth / 2f
                    this.selectionRect.bottom = viewHeight - DensityUtils.dpToPx(2f)
                    // The outline is stroked at alpha 51, then the same rect is filled at alpha 25
                    // with the same paint; the style is reset to STROKE each time because the fill
                    // leaves it at FILL.
                    this.selectionPaint.alpha = 51
                    this.selectionPaint.style = Paint.Style.STROKE
                    canvas.drawRoundRect(
                        this.selectionRect,
                        DensityUtils.dpToPx(4f),
                        DensityUtils.dpToPx(4f),
                        this.selectionPaint
                    )
                    this.selectionPaint.alpha = 25
                    this.selectionPaint.style = Paint.Style.FILL
                    canvas.drawRoundRect(
                        this.selectionRect,
                        DensityUtils.dpToPx(4f),
                        DensityUtils.dpToPx(4f),
                        this.selectionPaint
                    )
                }
            }

            if (weekItem != null) {
                val displayDate = weekItem.getDisplayDate()
                if (displayDate != null) {
                    // Empty days still show their label, at half alpha. isDateNumber selects 14sp
                    // with todayBaseline, otherwise 13dp with dayBaseline, matching the pairs
                    // measured in the constructor.
                    dayTextPaint.alpha = if (weekItem.isEmpty) 128 else 255
                    dayTextPaint.textSize =
                        if (weekItem.isDateNumber) DensityUtils.spToPx(14f) else DensityUtils.dpToPx(13f)
                    canvas.drawText(
                        displayDate,
                        centerX,
                        if (weekItem.isDateNumber) todayBaseline else dayBaseline,
                        dayTextPaint
                    )
                }
            }

            if (weekItem != null) {
                val curDrawable = weekItem.iconDrawable
                if (curDrawable != null) {
                    // A square of iconSize centered on the column, with its top at iconTop.
                    this.iconBounds.left = (centerX - this.iconSize / 2f).toInt()
                    this.iconBounds.top = this.iconTop.toInt()
                    this.iconBounds.right = (centerX + this.iconSize / 2f).toInt()
                    this.iconBounds.bottom = (this.iconTop + this.iconSize).toInt()
                    curDrawable.bounds = this.iconBounds
                    curDrawable.draw(canvas)
                }

                val offX = centerX + degreeSymbolWidth / 2
                val maxTemp = weekItem.drawHighTemp
                if (maxTemp != null) {
                    canvas.drawText(
                        maxTemp,
                        offX,
                        this.firstLineBaseline,
                        this.subTextPaint
                    )
                }

                val minTemp = weekItem.drawLowTemp
                if (minTemp != null) {
                    canvas.drawText(
                        minTemp,
                        offX,
                        this.secondLineBaseline,
                        this.subTextPaint
                    )
                }
            }

            // Advances one column even for null entries, so later days keep their slots.
            centerX += dayWidth
        }
    }

    override fun onTouch(view: View?, e: MotionEvent?): Boolean {
        if (e == null) return false
        if (gestureDetector.onTouchEvent(e)) {
            val x = e.x

            // A tap between the insets maps to a column one seventh of the inner width: at width
            // 1080 with 45 px insets, x = 300 gives 7 × 255 / 990 ≈ 1.8, so index 1. A tap on an
            // inset sends nothing.
            val newIndex = if (x < horizontalPadding || x > (measuredWidth - horizontalPadding)) {
                null
            } else {
                (7 * (x - horizontalPadding) / (measuredWidth - horizontalPadding - horizontalPadding)).toInt()
            }

            if (newIndex != null) {
                // An index outside drawDays, as when the week has fewer than seven entries,
                // reports null to the listener.
                val isInStep = newIndex >= 0 && newIndex < (weekItem?.drawDays?.size ?: 0)
                listener?.onDaySelected(
                    if (isInStep) {
                        weekItem?.drawDays?.get(newIndex)
                    } else {
                        null
                    }
                )
            }

            // Any completed tap is consumed, whether or not it hit a day.
            return true
        } else {
            return false
        }
    }

    fun getDrawWeekItem(): DrawWeekItem? {
        return weekItem
    }

    /**
     * The parent's measure specs are ignored: width is always the screen width and height the
     * dimension-resource height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = DensityUtils.getScreenWidth()
        val h = viewHeight.toInt()
        setMeasuredDimension(w, h)
    }

    fun setSelectListener(listener: DrawDayListener?) {
        this.listener = listener
    }
}

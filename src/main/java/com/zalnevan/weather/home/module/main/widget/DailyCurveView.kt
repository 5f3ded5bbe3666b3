/*
 * Draws a horizontally scrolling strip of daily forecast columns, each a fixed slot of itemWidth
 * holding date, subtitle, day and night texts, two icons, both temperatures, two extra lines and a
 * colored tag, with high and low temperature curves and points drawn over them. All vertical
 * positions are computed once in init from the fixed view height. Curve paths and per-item points
 * come from outside in content coordinates and are only drawn here. A touch picks a column by its
 * x position, shades it after the tap timeout and, on a clean tap, reports its timestamp to the
 * listener.
 */
package com.zalnevan.weather.home.module.main.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.util.AppUtils
import com.zalnevan.weather.common.widget.ScrollableView
import app.display.DensityUtils
import com.dordenia.common.utils.CollectionUtils

/**
 * Horizontally scrolling daily forecast chart with high and low temperature curves.
 */
class DailyCurveView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollableView(context, attrs, defStyle) {

    // --- Data Model ---
    class DailyItem {
        /**
         * Passed to ItemClickListener.onItemClick when this column is tapped.
         */
        var timestamp: Long = 0
        var dateText: String? = null
        var subtitleText: String? = null
        var isPast: Boolean = false // drawn dimmed and never shown as selected
        var dayText: String? = null
        /**
         * Only switches the date text to selectedColor; it plays no part in touch selection.
         */
        var isHighlighted: Boolean = false
        var nightText: String? = null
        
        var topIcon: Drawable? = null
        var bottomIcon: Drawable? = null
        
        /**
         * Only drawn as text with a degree sign; the view never uses it to place points or curves.
         */
        var highTemp: Int = 0
        var lowTemp: Int = 0
        
        /**
         * Set by the caller in the same coordinates as the curve paths; a null point is skipped in
         * drawPoints.
         */
        var highPoint: PointF? = null
        var lowPoint: PointF? = null
        
        var tagText: String? = null
        var tagColor: Int = 0
        
        /**
         * Drawn on the first extra line, while extraText goes on the second.
         */
        var windText: String? = null
        var extraText: String? = null
    }

    /**
     * Columns in left-to-right order; index i occupies x from edgePadding + i * itemWidth, and the
     * size drives getContentWidth. The list is public and nothing here invalidates when it
     * changes.
     */
    val items = ArrayList<DailyItem>()

    // Curves, drawn solid
    var highCurvePath: Path? = null
    var lowCurvePath: Path? = null

    // Companion paths, drawn faded before the curves
    var highFillPath: Path? = null
    var lowFillPath: Path? = null
    
    // --- Styles ---
    private val darkTextColor = Color.parseColor("#333333")
    private val selectedColor = Color.parseColor("#4791FF") // Theme Blue
    private val grayTextColor = Color.parseColor("#999999")
    private val highTempColor = Color.parseColor("#FAA865")
    private val lowTempColor = Color.parseColor("#66CCFF")
    
    // Layout Constants
    val edgePadding = DensityUtils.dpToPx(5f) // Horizontal padding at both ends
    var itemWidth = DensityUtils.dpToPx(60f) // Recalculated in init from the screen width
    private val iconSize = DensityUtils.dpToPx(24f)
    
    // Vertical Distribution
    private val viewHeight = DensityUtils.dpToPx(429f)
    
    // --- Paints ---
    private val titlePaint = Paint().apply {
        setupTextPaint(DensityUtils.spToPx(15f), darkTextColor)
    }
    private val subtitlePaint = Paint().apply {
        setupTextPaint(DensityUtils.spToPx(11f), darkTextColor)
    }
    
    // Text Sizes
    private val textSizeNormal = DensityUtils.spToPx(15f)
    private val textSizeSmall = DensityUtils.spToPx(14f) // For texts of 4 or more characters
    
    /**
     * Shared by the day and night texts, whose textSize differs by text length, so every use sets
     * the size again before drawing.
     */
    private val dayTextPaint = Paint().apply {
        setupTextPaint(textSizeNormal, darkTextColor)
    }
    private val tempTextPaint = Paint().apply {
        setupTextPaint(DensityUtils.spToPx(16f), darkTextColor)
    }
    private val tagTextPaint = Paint().apply {
        setupTextPaint(DensityUtils.spToPx(12f), Color.WHITE)
    }
    private val tagBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    /**
     * Serves both the faded fill path and the solid high curve; drawCurves switches its alpha
     * between the two draws.
     */
    private val highLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = DensityUtils.spToPx(1.5f)
        color = highTempColor
        style = Paint.Style.STROKE
        // Shadow
        val shadowRadius = DensityUtils.dpToPx(2f)
        val shadowDy = DensityUtils.dpToPx(1f)
        setShadowLayer(shadowRadius, 0f, shadowDy, Color.parseColor("#66FFB233"))
    }
    private val lowLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = DensityUtils.spToPx(1.5f)
        color = lowTempColor
        style = Paint.Style.STROKE
        // Shadow
        val shadowRadius = DensityUtils.dpToPx(2f)
        val shadowDy = DensityUtils.dpToPx(1f)
        setShadowLayer(shadowRadius, 0f, shadowDy, Color.parseColor("#6672D2FB"))
    }
    
    // White ring around the points
    private val pointStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = DensityUtils.spToPx(1.5f)
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private val pointFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = highTempColor
        style = Paint.Style.FILL
    }
    
    // Selection Background Paint (Gray Box)
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F2F2F2")
        style = Paint.Style.FILL
    }
    
    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#F6F6F6")
        style = Paint.Style.FILL
        strokeWidth = DensityUtils.dpToPx(0.5f)
    }
    
    // Extra Text Paints
    private val extraTextPaint1 = Paint().apply {
        setupTextPaint(DensityUtils.spToPx(12f), Color.parseColor("#333333"))
    }
    private val extraTextPaint2 = Paint().apply {
        setupTextPaint(DensityUtils.spToPx(11f), Color.parseColor("#666666"))
    }
    
    private val dashPathEffect = DashPathEffect(floatArrayOf(DensityUtils.dpToPx(4f), DensityUtils.dpToPx(4f)), 0f)

    // --- Dimensions ---
    private val pointRadius = DensityUtils.dpToPx(3f)
    private val tagWidth = DensityUtils.dpToPx(30f)
    private val tagHeight = DensityUtils.dpToPx(16f)
    
    /**
     * Reused rectangles so that drawing allocates none per frame; each draw method overwrites all
     * four sides before using them.
     */
    private val iconBounds = Rect()
    private val tagBounds = RectF()
    private val selectionBounds = RectF()
    
    // Touch State
    private var selectedIndex = -1
    /**
     * Down position, used to measure finger travel against mTouchSlop; reset to 0 on up and on
     * cancel.
     */
    private var downX = 0f
    private var downY = 0f

    // Listeners
    private var itemClickListener: ItemClickListener? = null

    // Y Positions (Calculated in init)
    private var titleBaseline = 0f
    private var subtitleBaseline = 0f
    private var dayTextBaseline = 0f
    
    private var topIconTop = 0f
    private var highTempBaseline = 0f
    
    var bottomBoundary = 0f // Bottom of the top label block (after High Temp)
    
    private var lowTempBaseline = 0f
    private var bottomIconTop = 0f
    private var nightTextBaseline = 0f
    private var extraBaseline1 = 0f
    private var extraBaseline2 = 0f
    
    private var tagTop = 0f // Anchored by bottom
    private var tagTextBaseline = 0f
    
    var chartGap = DensityUtils.dpToPx(60f) // Height available for chart
    // Shows the pressed item once the tap timeout has passed
    private val pendingClickRunnable = Runnable {
        // Only redraws; drawSelection then shades selectedIndex, which ACTION_DOWN has already
        // set.
        invalidate()
    }
    /**
     * Delay before the pressed column is shaded, and again before a tap is reported.
     */
    private var tapTimeout = 0L

    /**
     * Lays out the fixed vertical grid in two passes. The top block runs downward from a 10dp
     * margin, each top being the previous top plus the previous text height plus a gap. The bottom
     * block runs upward from the tag, which sits 25dp above the view bottom, and what remains
     * between the two blocks becomes chartGap.
     */
    init {
        // Without a context, the default 60dp itemWidth and the inherited fling limits are kept,
        // but the vertical layout below still runs.
        if (context != null) {
            setWillNotDraw(false)
            
            // Scroll Config
            val vc = ViewConfiguration.get(AppUtils.application.applicationContext)
            tapTimeout = ViewConfiguration.getTapTimeout().toLong()
            minFlingVelocity = vc?.scaledMinimumFlingVelocity ?: 0
            // Maximum fling velocity is cut to a quarter of the system value, which slows flings.
            maxFlingVelocity = (vc?.scaledMaximumFlingVelocity ?: 0) / 4
            
            // Calculate fixed item width to strictly fit 6 items on screen
            // Screen Width - 2*Padding = Available
            // Available / 6 = Item Width
            val screenWidth = DensityUtils.screenWidth()
            // For example, with a 1080px screen and an edgePadding of 15px, itemWidth = (1080 -
            // 30) / 6 = 175px, and any columns past six are reached by scrolling.
            itemWidth = (screenWidth - (edgePadding * 2)) / 6.0f
        }

        // --- Top block, laid out downward ---
        
        val titleTop = DensityUtils.dpToPx(10f)
        titleBaseline = DensityUtils.baselineFromTop(titleTop, titlePaint)
        
        val subtitleTop = DensityUtils.dpToPx(5f) + DensityUtils.textHeight(titlePaint) + titleTop
        subtitleBaseline = DensityUtils.baselineFromTop(subtitleTop, subtitlePaint)
        
        val dayTextTop = DensityUtils.dpToPx(6f) + DensityUtils.textHeight(subtitlePaint) + subtitleTop
        dayTextBaseline = DensityUtils.baselineFromTop(dayTextTop, dayTextPaint)
        
        topIconTop = DensityUtils.dpToPx(10f) + DensityUtils.textHeight(dayTextPaint) + dayTextTop
        
        val highTempTop = DensityUtils.dpToPx(10f) + iconSize + topIconTop
        highTempBaseline = DensityUtils.baselineFromTop(highTempTop, tempTextPaint)
        
        // Within this class it is read back only to compute chartGap.
        bottomBoundary = DensityUtils.dpToPx(15f) + DensityUtils.textHeight(tempTextPaint) + highTempTop
        
        // --- Bottom block, laid out upward from the tag ---

        tagTop = viewHeight - DensityUtils.dpToPx(25f) - tagHeight
        // The tag text is centered vertically on the tag box's midline.
        tagTextBaseline = DensityUtils.baselineFromCenter(tagHeight / 2f + tagTop, tagTextPaint)
        
        // Each bottom row's top is the top of the row below it, minus its own text height and a
        // gap; here that is 12dp plus the text height above the tag.
        val extraTop2 = tagTop - DensityUtils.dpToPx(12f) - DensityUtils.textHeight(extraTextPaint2)
        extraBaseline2 = DensityUtils.baselineFromTop(extraTop2, extraTextPaint2)
        
        val extraTop1 = extraTop2 - (DensityUtils.textHeight(extraTextPaint1) + DensityUtils.dpToPx(5f))
        extraBaseline1 = DensityUtils.baselineFromTop(extraTop1, extraTextPaint1)
        
        val nightTextTop = extraTop1 - (DensityUtils.textHeight(dayTextPaint) + DensityUtils.dpToPx(10f))
        nightTextBaseline = DensityUtils.baselineFromTop(nightTextTop, dayTextPaint)
        
        bottomIconTop = nightTextTop - (DensityUtils.dpToPx(10f) + iconSize)
        
        // lowTempTop also bounds chartGap, which ends 15dp above it.
        val lowTempTop = bottomIconTop - (DensityUtils.dpToPx(10f) + DensityUtils.textHeight(tempTextPaint))
        lowTempBaseline = DensityUtils.baselineFromTop(lowTempTop, tempTextPaint)
        
        // Space left between the two blocks
        chartGap = lowTempTop - DensityUtils.dpToPx(15f) - bottomBoundary
    }

    /**
     * Centered alignment means every x passed to drawText in this view is the column center, not
     * its left edge.
     */
    private fun Paint.setupTextPaint(textSize: Float, color: Int) {
        this.isFakeBoldText = false
        this.isAntiAlias = true
        this.textSize = textSize
        this.color = color
        this.style = Paint.Style.FILL
        this.textAlign = Paint.Align.CENTER
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Fixed height taken from the layout constants, independent of the number of items.
     */
    override fun getViewHeight(): Int {
        return viewHeight.toInt()
    }

    /**
     * For example, 7 items at 175px with 15px of padding give 30 + 1225 = 1255px.
     */
    override fun getContentWidth(): Int {
        return (edgePadding * 2 + items.size * itemWidth).toInt()
    }

    /**
     * Tracks taps, then always returns what the superclass returns, so this tap tracking never
     * consumes an event on its own.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event!!.x
            downY = event.y
            // Converts the touch x to a content column by adding scrollX and removing the left
            // padding; for example, x 100, scrollX 400 and padding 15 give 485 / 175, which is
            // column 2.
            val relativeX = event.x + scrollX - edgePadding
            selectedIndex = (relativeX / itemWidth).toInt()
            // The shade is delayed by tapTimeout, so a press that turns into a scroll does not
            // flash it.
            postDelayed(pendingClickRunnable, tapTimeout)
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (selectedIndex != -1) {
                val deltaX = Math.abs(event!!.x - downX).toInt()
                val deltaY = Math.abs(event.y - downY).toInt()
                // Movement past the touch slop turns the press into a drag: the pending shade is
                // dropped and the selection is cleared.
                if (deltaX >= mTouchSlop || deltaY >= mTouchSlop) {
                    removeCallbacks(pendingClickRunnable)
                    selectedIndex = -1
                    invalidate()
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            val deltaX = Math.abs(event!!.x - downX).toInt()
            val deltaY = Math.abs(event.y - downY).toInt()
            
            downX = 0f
            downY = 0f
            
            val relativeX = event.x + scrollX - edgePadding
            val index = (relativeX / itemWidth).toInt()
            
            // A click needs small travel, an in-range column and the same column as at down. The
            // report and the reset are posted after tapTimeout, so the shaded column stays visible
            // for a moment first.
            if (deltaX < mTouchSlop && deltaY < mTouchSlop && index != -1 && index < items.size && index == selectedIndex) {
                 postDelayed({ 
                     // Reports the item's timestamp, not its index.
                     itemClickListener?.onItemClick(items[index].timestamp)
                     selectedIndex = -1
                     invalidate()
                 }, tapTimeout)
            } else {
                // Any other release removes the pending shade and redraws with no selection.
                removeCallbacks(pendingClickRunnable)
                selectedIndex = -1
                invalidate()
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // Cancel clears all tap state without reporting anything.
            downX = 0f
            downY = 0f
            removeCallbacks(pendingClickRunnable)
            selectedIndex = -1
            invalidate()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The draw order sets the layering: the selection shade at the back, then texts and icons,
     * then curves, then points on top of the curves.
     */
    override fun onDraw(canvas: Canvas?) {
         if (canvas == null) return
         try {
            drawSelection(canvas)
            drawItems(canvas)
            drawCurves(canvas)
            drawPoints(canvas)
         } catch (e: Throwable) {
         }
    }

    private fun drawSelection(canvas: Canvas) {
        if (selectedIndex != -1) {
             val item = CollectionUtils.safeGet(items, selectedIndex)
             // A past item is never shaded, even while pressed.
             if (item != null && !item.isPast) {
                 val left = edgePadding + selectedIndex * itemWidth
                 selectionBounds.left = left
                 selectionBounds.right = left + itemWidth
                 selectionBounds.top = 0f
                 // The shade spans the column's full view height.
                 selectionBounds.bottom = getViewHeight().toFloat()
                 canvas.drawRect(selectionBounds, selectionPaint)
             }
        }
    }

    /**
     * Every text in a column is centered on centerX. Past items use alpha 102 out of 255 for
     * texts, icons and the tag background.
     */
    private fun drawItems(canvas: Canvas) {
        val count = items.size
        for (i in 0 until count) {
            val startX = edgePadding + i * itemWidth
            val item = items[i]
            val centerX = startX + itemWidth / 2.0f
            
            val alpha = if (item.isPast) 102 else 255
            
            // 1. Date
            if (item.dateText != null) {
                // Paints are shared by all items, so color and alpha are set for every item
                // instead of carrying over from the previous one.
                titlePaint.color = if (item.isHighlighted) selectedColor else darkTextColor
                titlePaint.alpha = alpha
                canvas.drawText(item.dateText!!, centerX, titleBaseline, titlePaint)
            }
            
            // 2. Subtitle
            if (item.subtitleText != null) {
                subtitlePaint.color = grayTextColor
                subtitlePaint.alpha = alpha
                canvas.drawText(item.subtitleText!!, centerX, subtitleBaseline, subtitlePaint)
            }
            
            // 3. Day Text
            if (item.dayText != null) {
                dayTextPaint.alpha = alpha
                // For example, a four-character text drops from 15sp to 14sp.
                dayTextPaint.textSize = if (item.dayText!!.length >= 4) textSizeSmall else textSizeNormal
                canvas.drawText(item.dayText!!, centerX, dayTextBaseline, dayTextPaint)
            }
            
            // 4. Top Icon
            if (item.topIcon != null) {
                val drawable = item.topIcon
                // The value is the icon's top edge; the icon extends iconSize downward and is
                // centered horizontally on the column.
                val iconCenterY = topIconTop
                iconBounds.top = iconCenterY.toInt()
                iconBounds.bottom = (iconCenterY + iconSize).toInt()
                iconBounds.left = (centerX - iconSize / 2).toInt()
                iconBounds.right = (centerX + iconSize / 2).toInt()
                drawable?.bounds = iconBounds
                drawable?.alpha = alpha
                drawable?.draw(canvas)
            }
            
            // 5. High Temp Text
            tempTextPaint.alpha = alpha
            // Both temperatures are always drawn, and since the fields default to 0, an unset item
            // shows 0°.
            canvas.drawText("${item.highTemp}°", centerX, highTempBaseline, tempTextPaint)
            
            // 6. Low Temp Text
            canvas.drawText("${item.lowTemp}°", centerX, lowTempBaseline, tempTextPaint)
            
            // 7. Bottom Icon
            if (item.bottomIcon != null) {
                val drawable = item.bottomIcon
                val iconCenterY = bottomIconTop
                iconBounds.top = iconCenterY.toInt()
                iconBounds.bottom = (iconCenterY + iconSize).toInt()
                iconBounds.left = (centerX - iconSize / 2).toInt()
                iconBounds.right = (centerX + iconSize / 2).toInt()
                drawable?.bounds = iconBounds
                drawable?.alpha = alpha
                drawable?.draw(canvas)
            }
            
            // 8. Night Text
            if (item.nightText != null) {
                dayTextPaint.alpha = alpha
                dayTextPaint.textSize = if (item.nightText!!.length >= 4) textSizeSmall else textSizeNormal
                canvas.drawText(item.nightText!!, centerX, nightTextBaseline, dayTextPaint)
            }
            
            // 9. First extra line
            if (item.windText != null) {
                extraTextPaint1.alpha = alpha
                canvas.drawText(item.windText!!, centerX, extraBaseline1, extraTextPaint1)
            }
            
            // 10. Second extra line
            if (item.extraText != null) {
                extraTextPaint2.alpha = alpha
                canvas.drawText(item.extraText!!, centerX, extraBaseline2, extraTextPaint2)
            }
            
            // 11. Tag
            if (item.tagText != null) {
                tagBounds.top = tagTop
                tagBounds.bottom = tagTop + tagHeight
                tagBounds.left = centerX - tagWidth / 2
                tagBounds.right = centerX + tagWidth / 2
                
                tagBackgroundPaint.color = item.tagColor
                tagBackgroundPaint.alpha = alpha
                canvas.drawRoundRect(tagBounds, DensityUtils.dpToPx(4f), DensityUtils.dpToPx(4f), tagBackgroundPaint)
                // The tag text is drawn with tagTextPaint, whose alpha is not changed per item.
                canvas.drawText(item.tagText!!, centerX, tagTextBaseline, tagTextPaint)
            }
        }
    }
    
    /**
     * Each faded path is drawn before its solid curve so the curve lies on top. Alpha is set
     * before every draw because one paint serves both paths.
     */
    private fun drawCurves(canvas: Canvas) {
        // Draw faded high path first
        if (highFillPath != null) {
            highLinePaint.alpha = 76 // approx 0.3
            canvas.drawPath(highFillPath!!, highLinePaint)
        }
        
        // Draw High Curve Line
        if (highCurvePath != null) {
            highLinePaint.alpha = 255 // Solid line
            canvas.drawPath(highCurvePath!!, highLinePaint)
        }
        
        // Draw faded low path first
        if (lowFillPath != null) {
            lowLinePaint.alpha = 76 // approx 0.3
            canvas.drawPath(lowFillPath!!, lowLinePaint)
        }
        
        // Draw Low Curve Line
        if (lowCurvePath != null) {
            lowLinePaint.alpha = 255 // Solid line
            canvas.drawPath(lowCurvePath!!, lowLinePaint)
        }
    }

    /**
     * Each point is a filled dot in its curve's color with a white ring of the same radius stroked
     * over it, dimmed for past items like the rest of the column.
     */
    private fun drawPoints(canvas: Canvas) {
        for (item in items) {
             val alpha = if (item.isPast) 102 else 255
             pointFillPaint.alpha = alpha
             
             // High Point
             if (item.highPoint != null) {
                 pointFillPaint.color = highTempColor
                 pointFillPaint.alpha = alpha
                 canvas.drawCircle(item.highPoint!!.x, item.highPoint!!.y, pointRadius, pointFillPaint)
                 // The ring is drawn after the fill so that it stays visible over the dot's edge.
                 canvas.drawCircle(item.highPoint!!.x, item.highPoint!!.y, pointRadius, pointStrokePaint)
             }
             
             // Low Point
             if (item.lowPoint != null) {
                 pointFillPaint.color = lowTempColor
                 pointFillPaint.alpha = alpha
                 canvas.drawCircle(item.lowPoint!!.x, item.lowPoint!!.y, pointRadius, pointFillPaint)
                 canvas.drawCircle(item.lowPoint!!.x, item.lowPoint!!.y, pointRadius, pointStrokePaint)
             }
        }
    }

    /**
     * Receives the tapped item's timestamp once the tap timeout has passed.
     */
    interface ItemClickListener {
        fun onItemClick(timestamp: Long)
    }
    
    companion object {
        const val DEFAULT_STATE = 0
    }
}

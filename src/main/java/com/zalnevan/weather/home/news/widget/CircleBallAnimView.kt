/*
 * Draws two balls that slide toward each other, meet in the middle and part again, with their
 * overlap painted in a third color. The constructor reads the cbav_ attributes, replaces
 * out-of-range values with defaults and sets up one ValueAnimator whose updates set reversed and
 * progress. The progress setter invalidates, so every animation frame reaches onDraw, which turns
 * progress into two circle centers and scaled radii. onMeasure sizes the view from the same radii,
 * spacing and scales. Attaching cancels any running pass and posts a RunnableTask, and detaching
 * cancels the animator.
 */
package com.zalnevan.weather.home.news.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import miderel.CircleBallAnimatorListener
import app.ui.callbacks.RunnableTask
import com.zalnevan.dragonflyweather.R
import app.display.DensityUtils
import kotlin.math.max

class CircleBallAnimView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = CircleBallAnimView.DEFAULT_FLAGS
) : View(context, attributeSet, defStyleAttr) {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val defaultColorFirst = Color.parseColor("#FF4040")
    private val defaultColorSecond = Color.parseColor("#00EEEE")
    private val defaultColorThird = Color.parseColor("#000000")
    private val defaultMinScale = 0.7f
    private val defaultMaxScale = 1.3f
    private val defaultDuration = 350
    private val defaultStartDelay = 80
    private val defaultRadius: Float = DensityUtils.dpToPx(6f)
    private val defaultSpacing = DensityUtils.dpToPx(0.8f)
    private val defaultMinProgress = 0.2f
    private val defaultMaxProgress = 0.8f
    private val padding = DensityUtils.dpToPx(1f)

    private var radius1 = defaultRadius
    private var radius2 = defaultRadius
    private var spacing = defaultSpacing
    private var firstScale = defaultMaxScale
    private var secondScale = defaultMinScale

    private var primaryDuration = defaultDuration
    /**
     * Although named as a duration, it is used as the animator's start delay. A positive value
     * gives a single delayed accelerate-decelerate pass, and zero gives an endless linear loop
     * with no delay.
     */
    private var secondaryDuration = defaultStartDelay
    private var firstColor = defaultColorFirst
    private var secondColor = defaultColorSecond
    private var thirdColor = defaultColorThird

    /**
     * Below lowerProgressLimit the balls grow toward their scale, above upperProgressLimit they
     * shrink back, and in between both stay fully scaled; init keeps lower within 0..0.5 and upper
     * within 0.5..1.
     */
    private var lowerProgressLimit = defaultMinProgress
    private var upperProgressLimit = defaultMaxProgress

    private val paint1: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = firstColor
    }
    private val paint2: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = secondColor
    }
    private val paint3: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = thirdColor
    }

    /**
     * Distance each ball center travels over one pass, radius1 + spacing + radius2; with the
     * defaults that is 6 + 0.8 + 6 = 12.8 dp.
     */
    private var totalWidth = 0f
    /**
     * The paths are reused across frames and reset in onDraw; path3 only ever receives the
     * intersection.
     */
    private val path1: Path = Path()
    private val path2: Path = Path()
    private val path3: Path = Path()

    @JvmField
    val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    /**
     * True for the first half of a pass (fraction <= 0.5); it decides which radius and paint the
     * ball starting on the left uses.
     */
    @JvmField
    var reversed = true

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    @JvmField
    var isStarted = false

    init {
        // runCatching keeps a failure while reading attributes from aborting construction; values
        // assigned before the failure are kept, and the range checks below still run.
        attributeSet?.runCatching {
            val typedArray = context.obtainStyledAttributes(this, R.styleable.CircleBallAnimView)
            radius1 = typedArray.getDimension(R.styleable.CircleBallAnimView_cbav_radius1, radius1)
            radius2 = typedArray.getDimension(R.styleable.CircleBallAnimView_cbav_radius2, radius2)
            spacing = typedArray.getDimension(R.styleable.CircleBallAnimView_cbav_spacing, spacing)
            secondScale =
                typedArray.getFloat(R.styleable.CircleBallAnimView_cbav_ball2_scale, secondScale)
            firstScale =
                typedArray.getFloat(R.styleable.CircleBallAnimView_cbav_ball1_scale, firstScale)
            firstColor =
                typedArray.getColor(R.styleable.CircleBallAnimView_cbav_ball1_color, firstColor)
            secondColor =
                typedArray.getColor(R.styleable.CircleBallAnimView_cbav_ball2_color, secondColor)
            thirdColor =
                typedArray.getColor(R.styleable.CircleBallAnimView_cbav_overlap_color, thirdColor)
            primaryDuration =
                typedArray.getInt(R.styleable.CircleBallAnimView_cbav_primary_duration, primaryDuration)
            secondaryDuration =
                typedArray.getInt(R.styleable.CircleBallAnimView_cbav_secondary_duration, secondaryDuration)
            lowerProgressLimit =
                typedArray.getFloat(R.styleable.CircleBallAnimView_cbav_lower_progress_limit, lowerProgressLimit)
            upperProgressLimit =
                typedArray.getFloat(R.styleable.CircleBallAnimView_cbav_upper_progress_limit, upperProgressLimit)
            typedArray.recycle()
        }
        // 兜底
        radius1 = if (radius1 > 0) radius1 else defaultRadius
        radius2 = if (radius2 > 0) radius2 else defaultRadius
        spacing = if (spacing >= 0) spacing else defaultSpacing
        secondScale = if (secondScale >= 0) secondScale else defaultMinScale
        firstScale = if (firstScale >= 0) firstScale else defaultMaxScale
        primaryDuration = if (primaryDuration > 0) primaryDuration else defaultDuration
        secondaryDuration = if (secondaryDuration >= 0) secondaryDuration else defaultStartDelay
        lowerProgressLimit =
            if (lowerProgressLimit < 0f || lowerProgressLimit > 0.5f) defaultMinProgress else lowerProgressLimit
        upperProgressLimit =
            if (upperProgressLimit < 0.5f || upperProgressLimit > 1f) defaultMaxProgress else upperProgressLimit

        totalWidth = radius1 + spacing + radius2
        paint1.color = firstColor
        paint2.color = secondColor
        paint3.color = thirdColor

        this.animator.also {
            it.duration = primaryDuration.toLong()
            if (secondaryDuration > 0) {
                it.startDelay = secondaryDuration.toLong()
                it.interpolator = AccelerateDecelerateInterpolator()
            } else {
                it.repeatCount = ValueAnimator.INFINITE
                it.repeatMode = ValueAnimator.RESTART
                it.interpolator = LinearInterpolator()
            }
            it.addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                reversed = fraction <= 0.5f
                progress = fraction
            }
            it.addListener(CircleBallAnimatorListener(this))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animator.isRunning) {
            animator.cancel()
        }
        // Any running run is cancelled, then a fresh start (both flags reset) is posted to the
        // message queue so it happens after attachment completes.
        post(RunnableTask(this, 8))
    }

    override fun onDetachedFromWindow() {
        // Stops the updates, so progress is no longer set and invalidate is no longer called on a
        // detached view.
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val y = measuredHeight / 2f
        val innerRadius: Float
        val outerRadius: Float
        val innerPaint: Paint
        val outerPaint: Paint
        // At fraction 0.5 both centers coincide, so swapping roles there makes each color turn
        // back. The first color goes from the left to the center and back to the left, and the
        // second mirrors it on the right.
        if (reversed) {
            innerRadius = radius1
            outerRadius = radius2
            innerPaint = paint1
            outerPaint = paint2
        } else {
            innerRadius = radius2
            outerRadius = radius1
            innerPaint = paint2
            outerPaint = paint1
        }

        // As progress goes from 0 to 1, startX1 runs from center - totalWidth/2 to center +
        // totalWidth/2 and startX2 runs the other way. At progress 0.25 with totalWidth 12.8, they
        // are 3.2 left and 3.2 right of center.
        val startX1 = measuredWidth / 2f - totalWidth / 2f + totalWidth * progress
        val startX2 = measuredWidth / 2f + totalWidth / 2f - totalWidth * progress
        val innerR: Float
        val outerR: Float
        when {
            // Ramp up uses k = progress / lowerProgressLimit. With a limit of 0.2 and progress
            // 0.1, k = 0.5, so the left-starting ball has radius * (1 + 0.5 * 0.3) = 1.15 radius
            // at the default scale of 1.3.
            progress < lowerProgressLimit -> {
                val k = 1f / lowerProgressLimit * progress
                innerR = innerRadius * (1 + k * (firstScale - 1))
                outerR = outerRadius * (1 + k * (secondScale - 1))
            }
            // Ramp down mirrors it: k falls from 1 at upperProgressLimit to 0 at progress 1. With
            // 0.8 and progress 0.9, k = -0.1 / -0.2 = 0.5.
            progress > upperProgressLimit -> {
                val k = (progress - 1) / (upperProgressLimit - 1)
                innerR = innerRadius * (1 + k * (firstScale - 1))
                outerR = outerRadius * (1 + k * (secondScale - 1))
            }
            else -> {
                innerR = innerRadius * firstScale
                outerR = outerRadius * secondScale
            }
        }
        path1.reset()
        path1.addCircle(startX1, y, innerR, Path.Direction.CW)
        path2.reset()
        path2.addCircle(startX2, y, outerR, Path.Direction.CW)
        // The intersection is drawn last, so the overlap shows thirdColor on top of both balls;
        // the left-starting ball is drawn first, under the other.
        path3.op(path1, path2, Path.Op.INTERSECT)
        canvas.drawPath(path1, innerPaint)
        canvas.drawPath(path2, outerPaint)
        canvas.drawPath(path3, paint3)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)

        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        // Never below 1, so a scale under 1 does not shrink the measured size.
        val scale = max(max(secondScale, firstScale), 1f)
        val finalWidth: Int
        if (modeWidth == MeasureSpec.EXACTLY) {
            finalWidth = sizeWidth
        } else {
            // Used only when the width is not exact: both full diameters times the largest scale,
            // plus spacing and padding. At density 1 with the defaults, 24 * 1.3 + 0.8 + 1 = 33
            // px.
            finalWidth = ((radius1 * 2 + radius2 * 2) * scale + spacing + padding).toInt()
        }

        val finalHeight: Int
        if (modeHeight == MeasureSpec.EXACTLY) {
            finalHeight = sizeHeight
        } else {
            // The largest diameter times the scale, plus padding, truncated: 12 * 1.3 + 1 = 16.6,
            // giving 16 px at density 1 with the defaults.
            finalHeight = (2 * max(radius1, radius2) * scale + padding).toInt()
        }
        setMeasuredDimension(finalWidth, finalHeight)
    }

}

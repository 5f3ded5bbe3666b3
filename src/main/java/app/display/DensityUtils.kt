package app.display

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import java.util.Calendar
import kotlin.math.roundToInt

/**
 * Sizes and screen: dp/sp conversions, screen and bar sizes, text metrics for custom views and
 * the smooth curves the trend views draw. Metrics come from the system resources, so no context
 * is needed except where the real display is asked for.
 */
object DensityUtils {

    /** The start origins after which the home page locates again: the app launch and the pushes. */
    @JvmField
    val locationOrigins: Set<String> = setOf(
        "start_origin_value_splash",
        "start_origin_value_notification",
        "start_origin_value_weather_notification",
        "start_origin_value_alert_notification"
    )

    /** Update-check day mark: whether and when an automatic update check was marked. */
    @JvmField
    var marked: Boolean = false

    @JvmField
    var markTime: Long = 0L

    private val metrics: DisplayMetrics
        get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun getDensity(): Float = metrics.density

    @JvmStatic
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

    @JvmStatic
    fun dpToPx(dp: Int): Float = dpToPx(dp.toFloat())

    @JvmStatic
    fun dp(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Float = dpToPx(dp)

    @JvmStatic
    fun spToPx(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics)

    @JvmStatic
    fun sp(sp: Float): Float = spToPx(sp)

    @JvmStatic
    fun sp2px(sp: Float): Float = spToPx(sp)

    @JvmStatic
    fun pxToDp(px: Int): Float = px / metrics.density

    /** One dp in pixels, for hairlines. */
    @JvmStatic
    fun onePixel(): Float = dpToPx(1f)

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun screenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenWidth(): Int = screenWidth()

    /** The usable screen height (without the navigation bar). */
    @JvmStatic
    fun screenHeight(): Int = metrics.heightPixels

    /** The real height of the display, bars included. */
    @JvmStatic
    fun screenHeight(context: Context?): Int {
        val manager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return screenHeight()
        val real = DisplayMetrics()
        manager.defaultDisplay.getRealMetrics(real)
        return real.heightPixels
    }

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = screenHeight(context)

    @JvmStatic
    fun statusBarHeight(): Int = systemDimen("status_bar_height")

    @JvmStatic
    fun getStatusBarHeight(): Int = statusBarHeight()

    /** The inset above shared content: the status bar. */
    @JvmStatic
    fun getTopInset(): Int = statusBarHeight()

    @JvmStatic
    fun navigationBarHeight(): Int = systemDimen("navigation_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(): Int = navigationBarHeight()

    /** A navigation bar takes room when the real display is taller than the usable one. */
    @JvmStatic
    fun hasNavigationBar(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return false
        val real = DisplayMetrics()
        val usable = DisplayMetrics()
        manager.defaultDisplay.getRealMetrics(real)
        manager.defaultDisplay.getMetrics(usable)
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels
    }

    private fun systemDimen(name: String): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun textHeight(paint: Paint): Float = paint.fontMetrics.let { it.descent - it.ascent }

    @JvmStatic
    fun getTextHeight(paint: Paint): Float = textHeight(paint)

    /** The baseline for text whose top edge is at [top]. */
    @JvmStatic
    fun baselineFromTop(top: Float, paint: Paint): Float = top - paint.fontMetrics.ascent

    @JvmStatic
    fun getBaselineFromTop(top: Float, paint: Paint): Float = baselineFromTop(top, paint)

    @JvmStatic
    fun getBaselineForTop(top: Float, paint: Paint): Float = baselineFromTop(top, paint)

    @JvmStatic
    fun textBaseline(top: Float, paint: Paint): Float = baselineFromTop(top, paint)

    /** The baseline for text centred vertically on [centerY]. */
    @JvmStatic
    fun baselineFromCenter(centerY: Float, paint: Paint): Float =
        paint.fontMetrics.let { centerY - (it.ascent + it.descent) / 2f }

    @JvmStatic
    fun getBaselineForCenter(centerY: Float, paint: Paint): Float = baselineFromCenter(centerY, paint)

    @JvmStatic
    fun textCenterBaseline(centerY: Float, paint: Paint): Float = baselineFromCenter(centerY, paint)

    /** A smooth curve through [points] (cubic segments with Catmull-Rom tangents). */
    @JvmStatic
    fun buildSmoothCurve(points: List<PointF>): Path = curve(points, null)

    @JvmStatic
    fun buildSmoothPath(points: List<PointF>): Path = buildSmoothCurve(points)

    @JvmStatic
    fun createCurvePath(points: List<PointF>): Path = buildSmoothCurve(points)

    /**
     * The curve through [first] and [second] (either may be missing), its end shaped towards
     * [next] so that it joins the curve that goes on from [second].
     */
    @JvmStatic
    fun buildEdgeCurve(first: PointF?, second: PointF?, next: PointF?): Path =
        curve(listOfNotNull(first, second), next)

    private fun curve(points: List<PointF>, next: PointF?): Path {
        val path = Path()
        if (points.isEmpty()) return path
        path.moveTo(points[0].x, points[0].y)
        for (i in 0 until points.size - 1) {
            val previous = points[maxOf(i - 1, 0)]
            val start = points[i]
            val end = points[i + 1]
            val after = points.getOrNull(i + 2) ?: next ?: end
            path.cubicTo(
                start.x + (end.x - previous.x) / 6f, start.y + (end.y - previous.y) / 6f,
                end.x - (after.x - start.x) / 6f, end.y - (after.y - start.y) / 6f,
                end.x, end.y
            )
        }
        return path
    }

    @JvmStatic
    fun toCalendar(timeInMillis: Long): Calendar =
        Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = toCalendar(first)
        val b = toCalendar(second)
        return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
    }
}

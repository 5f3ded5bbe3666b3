/*
 * Paints the whole bounds with the first color, then draws a vertical linear gradient over a band
 * 592 dp tall at the bottom. updateGradient builds the shader and the band rectangle lazily.
 * onBoundsChange clears the shader, so the next draw rebuilds both for the new size.
 */
package app.background

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import app.display.DensityUtils
import com.dordenia.common.utils.runSafety as safety

class GradientBackgroundDrawable(val colors: List<Int>): Drawable() {

    val paint = graphics.PaintUtils.createPaint(false, true)
    val edgeHeight = DensityUtils.dp2px(592f)

    val gradientRect = Rect()

    override fun draw(canvas: Canvas) {
        safety {
            colors.firstOrNull()?.let { canvas.drawColor(it) }
            updateGradient()
            canvas.drawRect(gradientRect, paint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        paint.shader = null
    }

    fun updateGradient() {
        // The shader and band are built on first draw and rebuilt after each bounds change.
        if (paint.shader == null && colors.isNotEmpty()) {
            paint.shader = LinearGradient(
                0f,
                (bounds.bottom - edgeHeight),
                0f,
                bounds.bottom.toFloat(),
                colors.toIntArray(),
                null, /* positions */
                Shader.TileMode.CLAMP
            )

            gradientRect.left = bounds.left
            gradientRect.right = bounds.right
            // The band's top and bottom come from bounds.height(), while the shader's end points
            // come from bounds.bottom. For example, a height of 2000 with an edge of 1776 px gives
            // a band from 224 to 2000.
            gradientRect.top = bounds.height() - edgeHeight.toInt()
            gradientRect.bottom = bounds.height()
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // A null filter clears the previous filter.
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return android.graphics.PixelFormat.TRANSLUCENT
    }
    
}

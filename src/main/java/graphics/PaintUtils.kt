package graphics

import android.graphics.Paint

/** The paints the custom views start from. */
object PaintUtils {

    @JvmStatic
    fun createPaint(fakeBold: Boolean, antiAlias: Boolean): Paint = Paint().apply {
        isAntiAlias = antiAlias
        isFakeBoldText = fakeBold
    }
}

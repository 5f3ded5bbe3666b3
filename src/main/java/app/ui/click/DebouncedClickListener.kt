/*
 * Base click listener that drops clicks arriving within timeInterval milliseconds (600 by default)
 * of the last accepted one.
 */
package app.ui.click

import android.view.View
import kotlin.math.abs

abstract class DebouncedClickListener(val timeInterval: Long = 600) :
    View.OnClickListener {

    var lastClickTime: Long = 0

    final override fun onClick(v: View?) {
        val current = System.currentTimeMillis()
        // Because of abs, a clock that moves back by less than timeInterval also blocks the click.
        if (abs(current - lastClickTime) < timeInterval) {
            return
        }
        lastClickTime = current
        onDebouncedClick(v)
    }

    abstract fun onDebouncedClick(v: View?)
}

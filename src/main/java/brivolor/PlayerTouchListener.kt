package brivolor

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Keeps touches on the player from reaching the views beneath it.
 */
class PlayerTouchListener(val player: CloudVideoPlayer) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}

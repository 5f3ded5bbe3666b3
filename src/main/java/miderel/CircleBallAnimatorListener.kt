/*
 * Keeps a CircleBallAnimView's animator running in alternating directions by flipping reversed on
 * every start and repeat, and by starting the animator again each time it ends.
 */
package miderel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zalnevan.weather.home.news.widget.CircleBallAnimView

class CircleBallAnimatorListener(val view: CircleBallAnimView) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        // Android calls onAnimationCancel before onAnimationEnd, so this flag is already set when
        // onAnimationEnd checks it, and the restart is skipped.
        view.isStarted = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!view.isStarted) {
            view.animator.start()
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        view.reversed = !view.reversed
    }

    override fun onAnimationStart(animation: Animator) {
        view.reversed = !view.reversed
    }
}

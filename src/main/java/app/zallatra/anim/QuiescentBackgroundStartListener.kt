/*
 * When the animation it listens to starts, makes the background's imageView visible; a null
 * imageView means the call is skipped.
 */
package app.zallatra.anim

import android.view.View
import android.view.animation.Animation
import com.zalnevan.weather.module.synopticbg.ZallatraBackground
import com.zalnevan.weather.module.synopticbg.quiescent.QuiescentBackground

class QuiescentBackgroundStartListener(
    private val background: QuiescentBackground
) : ZallatraBackground.SimpleAnimationListener() {

    override fun onAnimationStart(animation: Animation?) {
        background.imageView?.visibility = View.VISIBLE
    }

}

/*
 * When the animation it listens to ends, hands the given QuiescentBackground to
 * e_2.removeFromParent; start and repeat callbacks come from SimpleAnimationListener.
 */
package app.zallatra.anim

import android.view.animation.Animation
import com.bumptech.glide.e_2
import com.zalnevan.weather.module.synopticbg.ZallatraBackground
import com.zalnevan.weather.module.synopticbg.quiescent.QuiescentBackground

class QuiescentBackgroundEndListener(
    private val background: QuiescentBackground
) : ZallatraBackground.SimpleAnimationListener() {

    override fun onAnimationEnd(animation: Animation?) {
        e_2.removeFromParent(background)
    }

}

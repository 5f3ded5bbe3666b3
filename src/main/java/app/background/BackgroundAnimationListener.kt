package app.background

import android.view.animation.Animation
import com.bumptech.glide.e_2
import com.zalnevan.weather.module.synopticbg.ZallatraBackground
import com.zalnevan.weather.module.synopticbg.dynamic.DynamicBackground

/**
 * desc   : 动态背景
 */
class BackgroundAnimationListener(val background: DynamicBackground): ZallatraBackground.AnimationListenerAdapter() {

    /**
     * When the animation ends, the lottie view is handled first, then the background goes to
     * e_2.removeFromParent.
     */
    override fun onAnimationEnd(animation: Animation?) {
        background.lottieView?.a()
        e_2.removeFromParent(background)
    }

}

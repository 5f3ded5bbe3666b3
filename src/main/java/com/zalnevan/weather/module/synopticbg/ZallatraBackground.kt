/*
 * An abstract base for the home weather backgrounds. A subclass receives its Background through
 * setBackground; updateBackground then draws it and reports the outcome through ZallatraCallback,
 * and fadeOut takes the view away. The show-start, show-end, pause and resume hooks do nothing
 * unless overridden.
 */
package com.zalnevan.weather.module.synopticbg

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.widget.FrameLayout
import com.zalnevan.weather.module.weather.objects.weather.Background

/**
 * A home weather background view built from one Background; ZallatraBgManager adds it to the
 * home container and fades out the one it replaces.
 */
abstract class ZallatraBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This stays null until setBackground is called; DynamicBackground reports onFailed when it is
     * still null.
     */
    var mBackgroundData: Background? = null

    fun setBackground(background: Background?) {
        mBackgroundData = background
    }

    abstract fun setupBackgroundView(width: Int, height: Int)

    open fun onShowStart() {}

    open fun onShowEnd() {}

    abstract fun fadeOut()

    abstract fun updateBackground(animate: Boolean, callback: ZallatraCallback?)

    open fun pauseAnimation() {}

    open fun resumeAnimation() {}

    /**
     * Every callback method has an empty default, so implementers override only the outcomes they
     * care about.
     */
    interface ZallatraCallback {
        fun onReady() {}
        fun onFailed() {}
        fun onCancelled() {}
        fun onDismissed() {}
    }

    open class SimpleAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
    }

    /**
     * This adds nothing to SimpleAnimationListener. DynamicBackground subclasses it to override
     * only onAnimationEnd.
     */
    open class AnimationListenerAdapter : SimpleAnimationListener()
}

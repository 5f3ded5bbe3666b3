/*
 * Text view that opens to show a message for a while and then collapses again. fixedWidth is
 * passed to onMeasure as the exact height, so 0 hides the text and minHeight (36 dp) shows it.
 */
package com.zalnevan.weather.home.news.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.display.DensityUtils

/**
 * 信息流列表Toast
 */
class NewsFlowToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    val displayDuration: Long = 2000L
    var fixedWidth: Int = 0
    var isDelayPosted: Boolean = false
    @JvmField
    val minHeight = DensityUtils.dpToPx(36f).toInt()

    fun showText(text: String?) {
        text ?: return
        if (text.isEmpty()) {
            return
        }
        setText(text)
        // While a cycle is running, only the text changes, and that cycle still collapses the view
        // on its own schedule.
        if (isDelayPosted) {
            return
        }
        // After 50 ms the view opens to minHeight; 2000 ms later it returns to 0 and clears the
        // flag.
        postDelayed({
            isDelayPosted = true
            fixedWidth = minHeight
            requestLayout()
            postDelayed({
                fixedWidth = 0
                requestLayout()
                isDelayPosted = false
            }, displayDuration)
        }, 50L)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Subclasses must supply onAnimationEnd; cancel and repeat are fixed no-ops.
     */
    abstract class ToastAnimatorListener : Animator.AnimatorListener {
        final override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }

        final override fun onAnimationRepeat(animation: Animator?) {
        }
    }
}

/*
 * Base for home-screen cards, each a FrameLayout used directly as a list item. Subclasses supply a
 * type number and may override loadData and refresh. The base calls loadData on every attach to a
 * window and unregisters the card from AppEventBus on every detach, and the final overrides stop
 * subclasses from skipping either step.
 */
package com.zalnevan.weather.home.module.main.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import cardcontrol.ViewCardControl
import app.event.AppEventBus

abstract class BasicViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var mViewCardControl: ViewCardControl? = null

    init {
        // The card is the list's item view itself: as wide as the list, as tall as its content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    abstract fun getViewCardType(): Int

    open fun loadData() {}
    open fun refresh() {}

    fun setViewCardControl(viewCardControl: ViewCardControl?) {
        mViewCardControl = viewCardControl
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        loadData()
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppEventBus.unregister(this)
    }
}

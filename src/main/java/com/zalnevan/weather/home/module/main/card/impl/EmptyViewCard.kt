/*
 * Placeholder card that reports view card type 0, inflates no layout and does nothing on refresh.
 */
package com.zalnevan.weather.home.module.main.card.impl

import android.content.Context
import android.util.AttributeSet

import com.zalnevan.weather.home.module.main.card.BasicViewCard

class EmptyViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicViewCard(context, attrs, defStyleAttr) {

    override fun getViewCardType(): Int {
        return 0
    }

    override fun refresh() {
    }

}

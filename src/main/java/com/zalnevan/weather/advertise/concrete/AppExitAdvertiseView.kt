/*
 * Binds the base ad view to the "exit_dialog" slot, with "csj" as the strategy type when that key
 * has no valid policy. It keeps the null ad type, so it logs no analytics events.
 */
package com.zalnevan.weather.advertise.concrete

import android.content.Context
import android.util.AttributeSet
import com.zalnevan.weather.advertise.AdvertiseBaseView

class AppExitAdvertiseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AdvertiseBaseView(context, attrs, defStyleAttr) {

    override fun getAdvertiseNameKey(): String {
        return "exit_dialog"
    }

    override fun getDefaultStrategyType(): String {
        return "csj"
    }
}

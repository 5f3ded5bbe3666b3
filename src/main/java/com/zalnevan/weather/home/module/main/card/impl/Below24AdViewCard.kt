/*
 * A card that shows the below-24-hours ad container on a light background and shows or hides
 * itself by the stored daily-ad flag.
 */
package com.zalnevan.weather.home.module.main.card.impl

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.zalnevan.weather.databinding.WeatherCardViewBelow24AdBinding
import com.zalnevan.weather.home.module.main.card.BasicViewCard
import app.preference.PreferenceHelper

class Below24AdViewCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicViewCard(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, so init can add the root itself.
     */
    val binding: WeatherCardViewBelow24AdBinding =
        WeatherCardViewBelow24AdBinding.inflate(LayoutInflater.from(context), this, false)

    override fun getViewCardType(): Int =
        4

    init {
        addView(binding.root)
        setBackgroundColor(Color.parseColor("#F3F7FA"))
        // Posted, so the flag check and the ad resume run after construction finishes rather than
        // inside init.
        post { refreshVisibility() }
    }

    fun refreshVisibility() {
        // The ad resumes only when the flag is true; otherwise the card goes GONE and takes no
        // space in the list.
        if (PreferenceHelper.getBoolean("enable_advertise_daily_key", false)) {
            visibility = VISIBLE
            binding.adContainer.resumeAdvertise()
        } else {
            visibility = GONE
        }
    }
}

/*
 * Card that shows a fixed video-info layout; its title uses the shared card title typeface, and
 * its weather-video and satellite-cloud views get click listeners built with this card.
 */
package com.zalnevan.weather.home.module.main.card.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.card.click.BrivoLorClickListener
import app.card.click.VideoPlayClickListener
import cardfonts.CardFonts
import com.zalnevan.weather.databinding.WeatherCardViewVideoInfoBinding
import com.zalnevan.weather.home.module.main.card.BasicViewCard

class VideoInfoViewCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BasicViewCard(context, attrs, defStyleAttr) {

    init {
        // The binding is kept only inside this block, so the views are set up once at construction
        // and are not touched again here.
        val binding = WeatherCardViewVideoInfoBinding.inflate(LayoutInflater.from(context), this, true)
        binding.videoInfoCardTitleTextView.typeface = CardFonts.titleTypeface
        binding.videoInfoCardWeatherVideoView.setOnClickListener(VideoPlayClickListener(this))
        binding.videoInfoCardSatelliteCloudView.setOnClickListener(BrivoLorClickListener(this))
    }

    override fun getViewCardType(): Int {
        return 2
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}

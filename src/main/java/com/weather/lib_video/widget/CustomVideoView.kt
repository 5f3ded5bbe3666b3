package com.weather.lib_video.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * The VideoView of the weather video player.
 */
class CustomVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    /** Plays [url] once started; an empty url is ignored. */
    fun setVideoUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            setVideoPath(url)
        }
    }
}

/*
 * Opens WeatherVideoActivity for the video card's weather video. With no network it only shows a
 * toast. Missing weather data or video info ends the click without any feedback.
 */
package app.card.click

import android.content.Context
import android.content.Intent
import android.view.View
import app.voice.VoicePlayer
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.ToastUtils
import com.zalnevan.weather.home.module.main.card.impl.VideoInfoViewCard
import com.weather.lib_video.WeatherVideoActivity
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.common.utils.NetworkUtils

class VideoPlayClickListener(val card: VideoInfoViewCard) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View?) {
        if (!NetworkUtils.isNetworkAvailable(card.context)) {
            ToastUtils.show("请连接网络")
            return
        }

        val viewCardInfo = card.mViewCardControl
        val weatherData = viewCardInfo?.weatherData
        if (weatherData == null) {
            return
        }

        val videoInfo = weatherData.extras?.videoInfo
        if (videoInfo != null) {
            // Stop any playing audio before the video opens
            if (VoicePlayer.isPlaying()) {
                VoicePlayer.stop()
            }
            // Audio is stopped once video info exists, even if the context then turns out to be
            // null and nothing opens.
            val context: Context? = card.context
            val url = videoInfo.videoUrl
            if (context != null) {
                val intent = Intent(context, WeatherVideoActivity::class.java)
                // A null or empty URL does not stop the launch; the activity is simply started
                // without the video_url extra.
                if (!url.isNullOrEmpty()) {
                    intent.putExtra("video_url", url)
                }
                ActivityUtils.startActivitySafely(context, intent)
            }
        }
    }

}
